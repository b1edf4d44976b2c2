package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.zebripoetry.web.WebBrowseActivity;

/**
 * Shows the loading dialog while a page loads and the web view once it has loaded; native:// links
 * go to the url router.
 */
public final class WebBrowseViewClient extends WebViewClient {
    final WebBrowseActivity activity;

    public WebBrowseViewClient(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return (StringUtils.isNotBlank(url) && url.startsWith("native://") && AppUrlRouter.routeUrlWithFallback(url, null)) || super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        WebBrowseActivity.getPageHelper(activity).showDialog(LoadingDialog.class, null);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Only this callback changes the WebView's visibility, and it does so once a page has
        // finished loading.
        webView.setVisibility(View.VISIBLE);
        WebBrowseActivity.pageHelperOf(activity).dismissDialog(LoadingDialog.class);
    }
}
