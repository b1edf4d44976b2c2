/*
 * Receives payment results as handler messages and reports them to the web page of a
 * GeneralShareWebAppActivity. It does this by loading a callback URL built from the activity's
 * stored callback and a status argument. The activity is held through a weak reference. If that
 * activity has been collected, or is another kind of activity, the result is dropped without any
 * effect.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AlipayResultHandler extends Handler
{
    private WeakReference<Activity> activityRef;
    
    public AlipayResultHandler(final Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
    }
    
    /**
     * Returns null when the activity is gone or is not a GeneralShareWebAppActivity; handleMessage
     * then ignores the message.
     */
    private WebView getWebView() {
        if (this.activityRef.get() == null || !(this.activityRef.get() instanceof GeneralShareWebAppActivity)) {
            return null;
        }
        return GeneralShareWebAppActivity.getWebView((GeneralShareWebAppActivity)this.activityRef.get());
    }
    
    /**
     * Uses the same guard as getWebView but falls back to an empty string; handleMessage only
     * calls it after getWebView returned non-null.
     */
    private String getCurrentUrl() {
        if (this.activityRef.get() == null || !(this.activityRef.get() instanceof GeneralShareWebAppActivity)) {
            return "";
        }
        return GeneralShareWebAppActivity.getCallback((GeneralShareWebAppActivity)this.activityRef.get());
    }
    
    @Override
    public final void handleMessage(final Message message) {
        // Message 1 carries a map holding a resultStatus string; message 2 only builds a log tag
        // and changes nothing visible.
        switch (message.what) {
            case 1: {
                if (this.getWebView() != null) {
                    final Map map = (Map)message.obj;
                    map.get("result");
                    // Each recognised status gets its own callback arguments: "9000" passes null
                    // and "0", "6001" passes "2", and "8000" passes a pending-confirmation
                    // message. Any other status, including a missing one, is logged as a payment
                    // failure and passes "1".
                    final String resultStatus = (String)map.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.buildTag(this.getClass().getName());
                        this.getWebView().loadUrl(UrlFormatter.formatCallback(this.getCurrentUrl(), new Object[] { null, "0" }));
                        return;
                    }
                    if (TextUtils.equals(resultStatus, "6001")) {
                        this.getWebView().loadUrl(UrlFormatter.formatCallback(this.getCurrentUrl(), new Object[] { "2" }));
                        return;
                    }
                    if (TextUtils.equals(resultStatus, "8000")) {
                        this.getWebView().loadUrl(UrlFormatter.formatCallback(this.getCurrentUrl(), new Object[] { "支付结果确认中" }));
                        return;
                    }
                    LogUtils.logMessage(this.getClass().getName(), "支付失败");
                    this.getWebView().loadUrl(UrlFormatter.formatCallback(this.getCurrentUrl(), new Object[] { "1" }));
                }
                break;
            }
            case 2: {
                final String name = this.getClass().getName();
                new StringBuilder("检查结果为：").append(message.obj);
                LogUtils.buildTag(name);
                break;
            }
            default: {}
        }
    }
}
