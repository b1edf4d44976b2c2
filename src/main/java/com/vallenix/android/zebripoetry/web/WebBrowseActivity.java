/*
 * Plain in-app browser. onCreate sets the title and an optional close icon from intent extras,
 * installs the browse clients and the shared WebView setup, then loads the intent url, adding a
 * night-theme parameter when needed, with the WebView starting out invisible. onResume and onPause
 * are forwarded to the WebView, and onDestroy destroys it and clears the field, which is why
 * onResume and onPause check for null.
 */
package com.vallenix.android.zebripoetry.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.theme.ThemePlugin;

import unnamed.ActivityPage;
import unnamed.BindView;
import unnamed.LegacyBase;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.WebBrowseChromeClient;
import unnamed.WebBrowseViewClient;
import unnamed.WebViewUtils;

public class WebBrowseActivity extends BaseActivity {
    @BindView(resId = R.id.web_view)
    protected WebView webView;
    @BindView(resId = R.id.title_bar)
    protected BackBar titleBar;

    public static ActivityPage getPageHelper(WebBrowseActivity activity) {
        return activity.pageHelper;
    }

    public static ActivityPage pageHelperOf(WebBrowseActivity activity) {
        return activity.pageHelper;
    }

    public static BackBar getTitleBar(WebBrowseActivity activity) {
        return activity.titleBar;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_web_browse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With close_bar set, the back icon is swapped for a close icon.
        if (getIntent().getBooleanExtra("close_bar", false)) {
            titleBar.setLeftDrawableId(R.drawable.ytknavibar_selector_close);
        }
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotBlank(title)) {
            titleBar.setTitle(title);
        }
        webView.setWebChromeClient(new WebBrowseChromeClient(this));
        webView.setWebViewClient(new WebBrowseViewClient(this));
        WebViewUtils.setupWebView(webView);

        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl(applyNightTheme(getIntent().getStringExtra("url")));
    }

    private String applyNightTheme(String url) {
        if (LegacyBase.isThemeAware(this) && StringUtils.isNotBlank(url)) {
            if (ThemeManager.getInstance().getTheme() == ThemePlugin.THEME.DAY) {
                return url;
            } else if (url.contains("?")) {
                return String.format("%s&ui=night", url);
            } else {
                return String.format("%s?ui=night", url);
            }
        }
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        WebViewUtils.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }
}
