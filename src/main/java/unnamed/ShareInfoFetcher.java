/*
 * Runs a share-info API call and wraps either the response or the exception in an ApiResult. One
 * error gets special handling: an HTTP 417 makes it reload the switch configuration and then retry
 * the call once. The boolean argument controls this, and false skips both the reload and the error
 * notification, so the error is only logged and returned.
 */
package unnamed;

import com.vallenix.android.common.exception.ApiException;
import com.vallenix.android.common.exception.HttpStatusException;
import com.vallenix.android.common.exception.RequestAbortedException;
import com.google.gson.JsonObject;
import com.zensazo.android.common.base.activity.YtkActivity;

public class ShareInfoFetcher extends BaseFetcher {
    private boolean retryOnFailure = true;

    public ShareInfoFetcher(BaseApi api) {
        super(api);
    }

    public final ApiResult fetchData(boolean z) {
        boolean z2 = false;
        try {
        	BaseApi api = this.api;
        	YtkActivity baseRequest = this.activityRef.get();
        	// execute's second argument is true only when retryOnFailure is set and z is false.
        	if (this.retryOnFailure && !z) {
        		z2 = true;
        	}
        	ApiResult result = new ApiResult(api.execute(baseRequest, z2));
        	return result;
        } catch (RequestAbortedException e) {
        	LogUtils.logException(ShareInfoFetcher.class, "", e);
        	return new ApiResult(e);
        } catch (final ApiException e) {
        	if (!z) {
        		LogUtils.logException(ShareInfoFetcher.class, "", e);
        		return new ApiResult(e);
        	}
        	// The retry calls fetchData(false), so a second failure returns its error instead of
        	// reloading again: at most one reload per call.
        	if ((e instanceof HttpStatusException) && ((HttpStatusException) e).getStatusCode() == 417) {
        		try {
        			// Through isLocalSwitch, a cached API reloads into the no-login switch store
        			// and any other API into ConfigManager.
        			final boolean isCachedRequest = this.api instanceof CachedApi;
        			// Reload the switch config from the server, then retry once
        			new SwitchApi() {
        				@Override
        				public final Object getResult() {
        					return null;
        				}

        				@Override
        				public final JsonObject buildSwitchJson() {
        					return null;
        				}

        				@Override
        				public final boolean isLocalSwitch() {
        					return isCachedRequest;
        				}
        			}.execute(this.activityRef.get());
        			return fetchData(false);
        		} catch (Exception e2) {
        			LogUtils.logException(ShareInfoFetcher.class, "", e2);
        			// If reloading or retrying throws, the exception is logged and null is
        			// returned, so callers must accept a null result.
        			return null;
        		}
        	}
        	if (this.retryOnFailure) {
        		// notifyError is posted to the main thread, and the error result is still returned
        		// right away.
        		AppUtils.runOnMainThread(new Runnable() {
        			public final void run() {
        				ShareInfoFetcher.this.api.notifyError(e);
        			}
        		});
        	}
        	LogUtils.logException(ShareInfoFetcher.class, "", e);
        	return new ApiResult(e);
        }
    }
}
