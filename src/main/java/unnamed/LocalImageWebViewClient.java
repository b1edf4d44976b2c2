package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallenix.android.zebripoetry.web.BaseWebAppActivity;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;

public final class LocalImageWebViewClient extends WebViewClient
{
    final BaseWebAppActivity activity;
    
    public LocalImageWebViewClient(final BaseWebAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
        // Only URLs ending in .jpg, .jpeg or .png, in any letter case, are served here; all others
        // fall through to normal loading.
        if (url != null && url.startsWith("ytklocalimage://") && (url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".jpeg") || url.toLowerCase().endsWith(".png"))) {
            try {
                return new WebResourceResponse("image/*", "base64", new FileInputStream(new File(URLDecoder.decode(url.substring(16), "UTF-8"))));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(webView, url);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        return (StringUtils.isNotBlank(url) && url.startsWith("native://") && AppUrlRouter.routeUrlWithFallback(url, null)) || super.shouldOverrideUrlLoading(webView, url);
    }
    
    @Override
    public final void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        BaseWebAppActivity.getPageHelper(this.activity).showDialog(LoadingDialog.class, null);
    }
    
    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        super.onPageFinished(webView, url);
        webView.setVisibility(View.VISIBLE);
        BaseWebAppActivity.pageHelperOf(this.activity).dismissDialog(LoadingDialog.class);
    }
    
    @Override
    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        // Errors for sub-resources or other URLs are ignored; only a failure of the activity's own
        // URL makes it show its content.
        if (failingUrl.equals(this.activity.getUrl())) {
            this.activity.showContent();
        }
    }
}
