/*
 * Base screen that hosts a single WebView. onCreate installs the clients, a download listener and
 * the shared setup, then calls hideWebView, loads getUrl() and calls onUrlLoaded, in that order,
 * so subclasses can hook in before and after the first load. onResume and onPause are forwarded to
 * the WebView, and onDestroy tears it down and drops the reference. Subclasses must supply getUrl;
 * hideWebView, onUrlLoaded and showContent are the hooks they can override.
 */
package com.vallenix.android.zebripoetry.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;

import unnamed.ActivityPage;
import unnamed.BindView;
import unnamed.LocalImageWebViewClient;
import unnamed.Navigator;
import unnamed.SdkChecks;
import unnamed.WebViewUtils;

public abstract class BaseWebAppActivity extends com.vallenix.android.zebripoetry.activity.base.BaseActivity {

    @BindView(resId = R.id.web_view)
    protected WebView webView;

    public static ActivityPage getPageHelper(BaseWebAppActivity activity) {
        return activity.pageHelper;
    }

    public static ActivityPage pageHelperOf(BaseWebAppActivity activity) {
        return activity.pageHelper;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_app;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // webView is used right after this call, so it must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new LocalImageWebViewClient(this));
        if (!SdkChecks.isBeforeLollipop()) {
            // On Lollipop and later this lets the WebView draw the whole document rather than only
            // the visible part.
            WebView.enableSlowWholeDocumentDraw();
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
                Navigator.openDownload(BaseWebAppActivity.this, url);
            }
        });
        WebViewUtils.setupWebView(webView);

        // Runs before loadUrl, so anything a subclass installs here, such as a JavaScript
        // interface, is in place for the first page.
        hideWebView();
        webView.loadUrl(getUrl());
        onUrlLoaded();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The field is cleared after destruction so the activity keeps no reference to the
        // destroyed view.
        WebViewUtils.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }

    protected void hideWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    public abstract String getUrl();

    protected void onUrlLoaded() {
    }

    public void showContent() {
    }
}
