package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ConfigProvider {

	/**
	 * May return null, so callers must handle the case where no token is present.
	 */
	@Nullable
	String getToken();

	/**
	 * Declared non-null, so implementations must always return a URL.
	 */
	@NonNull
	String getBaseUrl();

	int getChannelId();

	int getVersionCode();

}
