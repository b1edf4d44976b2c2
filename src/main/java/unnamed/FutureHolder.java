package unnamed;

import java.util.concurrent.Future;

/**
 * Keeps a pending Future together with its ResultCache. Both fields are public and stay null until
 * a caller assigns them.
 */
public final class FutureHolder<T extends Entity> {

	public ResultCache handler;
	public Future<T> future;

}
