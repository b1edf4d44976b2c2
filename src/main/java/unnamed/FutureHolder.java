package unnamed;

import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.network.ExecutionContext;

import java.util.concurrent.Future;

/**
 * Keeps a pending Future together with its ExecutionContext. Both fields are public and stay null until
 * a caller assigns them.
 */
public final class FutureHolder<T extends OSSResult> {

	public ExecutionContext handler;
	public Future<T> future;

}
