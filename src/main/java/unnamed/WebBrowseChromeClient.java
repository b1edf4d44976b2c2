/*
 * Puts the page's title into the WebBrowseActivity title bar, but only when the launching intent's
 * "title" extra is blank.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vallenix.android.zebripoetry.web.WebBrowseActivity;

/**
 * Puts the page's title in the title bar when the caller gave none.
 */
public final class WebBrowseChromeClient extends WebChromeClient {
    final WebBrowseActivity activity;

    public WebBrowseChromeClient(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Checked again on every title event, so a title the caller passed in is never replaced by
        // the page's.
        if (StringUtils.isBlank(activity.getIntent().getStringExtra("title"))) {
            WebBrowseActivity.getTitleBar(activity).setTitle(title);
        }
    }
}
