/*
 * Runs a URL through the handler chain while skipping one excluded router; if no handler takes it,
 * an http or https URL opens in the in-app web page, and any other URL is reported as unhandled.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class RouteDispatcher extends HandlerChain<Object> {

	RouteDispatcher() {}

	@Override
	public final boolean handlesExcept(@NonNull String url, @Nullable Object data, @NonNull UrlRouter<Object> exception) {
		boolean result = true;
		if (!super.handlesExcept(url, data, exception)) {
			if (AppUrlRouter.isValidUrl(url)) {
				AppUrlRouter.openWebUrl(url);
			} else {
				result = false;
			}
		}
		return result;
	}
}
