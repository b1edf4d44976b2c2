/*
 * Passes each message to the GeneralShareWebAppActivity static method chosen by message.what,
 * handing over the activity and the whole message so that method reads its own payload. The
 * handled requests cover the page title, left, right and share buttons, share info and sharing,
 * toasts, navigation, opening schemas, downloads, refreshing, loading and finishing pages, opening
 * web views and parsing callbacks.
 */
package unnamed;

import android.os.Message;

import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;

public final class ShareMessageHandler extends BaseHandler
{
    /**
     * Held as a strong reference, so a queued message keeps the activity reachable until it is
     * handled.
     */
    final GeneralShareWebAppActivity activity;
    
    public ShareMessageHandler(final GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        // The codes 10 through 25 each map to exactly one branch, so the order of the checks does
        // not affect which method runs; any other what value is ignored.
        if (message.what == 11) {
            GeneralShareWebAppActivity.onSetTitle(this.activity, message);
        }
        else if (message.what == 19) {
            GeneralShareWebAppActivity.onSetLeftButton(this.activity, message);
        }
        else if (message.what == 20) {
            GeneralShareWebAppActivity.onSetRightButton(this.activity, message);
        }
        else if (message.what == 12) {
            GeneralShareWebAppActivity.onSetShareButton(this.activity, message);
        }
        else if (message.what == 15) {
            GeneralShareWebAppActivity.onSetShareInfo(this.activity, message);
        }
        else if (message.what == 16) {
            GeneralShareWebAppActivity.onShareAndLoad(this.activity, message);
        }
        else if (message.what == 14) {
            GeneralShareWebAppActivity.onShowToast(this.activity, message);
        }
        else if (message.what == 10) {
            GeneralShareWebAppActivity.onNavigate(this.activity, message);
        }
        else if (message.what == 13) {
            GeneralShareWebAppActivity.onShareToPlatform(this.activity, message);
        }
        else if (message.what == 18) {
            GeneralShareWebAppActivity.onOpenSchema(this.activity, message);
        }
        else if (message.what == 17) {
            GeneralShareWebAppActivity.onDownload(this.activity, message);
        }
        else if (message.what == 21) {
            GeneralShareWebAppActivity.onRefresh(this.activity, message);
        }
        else if (message.what == 23) {
            GeneralShareWebAppActivity.onLoadPage(this.activity, message);
        }
        else if (message.what == 22) {
            GeneralShareWebAppActivity.onParseCallback(this.activity, message);
        }
        else if (message.what == 24) {
            GeneralShareWebAppActivity.onFinishPage(this.activity, message);
        }
        else if (message.what == 25) {
            GeneralShareWebAppActivity.onOpenWebView(this.activity, message);
        }
    }
}
