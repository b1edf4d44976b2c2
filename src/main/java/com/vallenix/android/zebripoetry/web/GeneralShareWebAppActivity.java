/*
 * Web screen with a title bar and sharing, driven by the page through a JavaScript bridge.
 * hideWebView, which the base onCreate calls before the first load, exposes a UrlFormatter to the
 * page as the object WebView and registers a ShareMessageHandler under GeneralShareWebApp. The
 * static onX methods each take the activity and a Message whose data Bundle carries the request,
 * then update the title bar, the share state or the navigation, and most of them end by loading
 * the message's url back into the WebView. Share requests go through shareHandler to a lazily
 * built AppShareAgent that reads shareInfoUrl. WeChat results come back through wxResultListener
 * to onResp, which reports them to the page's stored jsCallback.
 */
package com.vallenix.android.zebripoetry.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.frog.data.GeneralShareFrogData;
import com.vallenix.android.zebripoetry.frog.data.WebFrogDataWithDownload;
import com.vallenix.android.zebripoetry.frog.data.WebFrogDataWithSchema;
import com.vallenix.android.zpoetry.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zensazo.android.common.navibar.TitleBar;
import com.zensazo.android.common.share.data.ShareInfo;
import com.zensazo.android.common.theme.ThemePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AlipayResultHandler;
import unnamed.AppShareAgent;
import unnamed.ApeEnvironment;
import unnamed.BaseHandler;
import unnamed.BindView;
import unnamed.DeviceInfo;
import unnamed.EventTracker;
import unnamed.LegacyBase;
import unnamed.ListDividerThemePlugin;
import unnamed.ListenerHolder;
import unnamed.LogUtils;
import unnamed.NavigationBarDelegate;
import unnamed.Navigator;
import unnamed.ShareChannel;
import unnamed.ShareDialog;
import unnamed.ShareInfoApi;
import unnamed.ShareInfoParams;
import unnamed.ShareMessageHandler;
import unnamed.SizeConstants;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.ToastListener;
import unnamed.ToastUtils;
import unnamed.UrlFormatter;
import unnamed.AppUrlRouter;
import unnamed.UrlUtils;

public class GeneralShareWebAppActivity extends BaseWebAppActivity implements IWXAPIEventHandler {
    private static final String TAG = GeneralShareWebAppActivity.class.getSimpleName();

    /**
     * Absolute URL that the share helper fetches share content from; only setShareInfoUrl sets it.
     */
    protected String shareInfoUrl;
    protected UrlFormatter jsBridge;
    @BindView(resId = R.id.title_bar)
    private TitleBar titleBar;
    private AppShareAgent shareHelper;
    // callback
    private String jsCallback = "";
    /**
     * When not blank, this URL is loaded on back press in place of normal back navigation;
     * onSetLeftButton sets it.
     */
    private String backTrigger = "";
    /**
     * URL loaded on a right button click; when it is blank the click opens the share dialog
     * instead. onSetShareButton clears it so that the share icon triggers sharing.
     */
    String rightTrigger = "";
    private NavigationBarDelegate titleBarDelegate = new NavigationBarDelegate() {
        @Override
        public final void onBackClick() {
            GeneralShareWebAppActivity.this.onBackPressed();
        }

        @Override
        public final void onRightClick() {
            if (StringUtils.isBlank(GeneralShareWebAppActivity.this.rightTrigger)) {
                GeneralShareWebAppActivity.this.share();
            } else {
                GeneralShareWebAppActivity.this.webView.loadUrl(GeneralShareWebAppActivity.this.rightTrigger);
            }
        }
    };
    /**
     * Maps each share target chosen in the share dialog to the matching AppShareAgent call. The
     * WeChat targets first register wxResultListener so their result can be reported to the page.
     */
    private ShareChannel shareHandler = new ShareChannel() {
        @Override
        public final void shareToQq() {
            super.shareToQq();
            GeneralShareWebAppActivity.this.getShareHelper().shareToQQ(GeneralShareWebAppActivity.this, GeneralShareWebAppActivity.this);
        }

        @Override
        public final void shareToQzone() {
            super.shareToQzone();
            GeneralShareWebAppActivity.this.getShareHelper().shareToQzone(GeneralShareWebAppActivity.this, GeneralShareWebAppActivity.this);
        }

        @Override
        public final void shareToWeibo() {
            super.shareToWeibo();
            GeneralShareWebAppActivity.this.getShareHelper().shareToWeibo(GeneralShareWebAppActivity.this, GeneralShareWebAppActivity.this);
        }

        @Override
        public final void shareToWechat() {
            super.shareToWechat();
            ListenerHolder.listener = GeneralShareWebAppActivity.this.wxResultListener;
            GeneralShareWebAppActivity.this.getShareHelper().shareToWeChat(GeneralShareWebAppActivity.this);
        }

        @Override
        public final void shareToWechatTimeline() {
            super.shareToWechatTimeline();
            ListenerHolder.listener = GeneralShareWebAppActivity.this.wxResultListener;
            GeneralShareWebAppActivity.this.getShareHelper().shareToWeChatTimeline(GeneralShareWebAppActivity.this);
        }

        @Override
        public final void shareToOther(String pkgName, String activityName) {
            super.shareToOther(pkgName, activityName);
            GeneralShareWebAppActivity.this.getShareHelper().shareToApp(GeneralShareWebAppActivity.this, GeneralShareWebAppActivity.this, pkgName, activityName);
        }

        // The activity name, webview, serves as this channel's base path.
        @Override
        public final String getBasePath() {
            return GeneralShareWebAppActivity.this.getActivityName();
        }
    };
    private Handler uiHandler = new AlipayResultHandler(this);
    // WXEntryActivity reports the WeChat result through ShareResultCallback to this listener,
    // which hands it to onResp.
    private final ToastListener wxResultListener = new ToastListener() {
        @Override
        public final void onSuccess() {
            onWxResult(BaseResp.ErrCode.ERR_OK);
        }

        @Override
        public final void onFailure() {
            onWxResult(BaseResp.ErrCode.ERR_SENT_FAILED);
        }

        @Override
        public final void onCancel() {
            onWxResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        }

        @Override
        public final void onFinish() {
        }
    };

    public GeneralShareWebAppActivity() {

    }

    /**
     * Sets the title from the message; the null check skips the reload once onDestroy has cleared
     * webView.
     */
    public static void onSetTitle(GeneralShareWebAppActivity activity, Message msg) {
        activity.titleBar.setTitle(msg.getData().getString("title"));
        if (activity.webView != null) {
            activity.webView.loadUrl(msg.getData().getString("url"));
        }
    }

    /**
     * A hidden flag removes the button. Otherwise a blank text restores the back icon, and any
     * other text replaces the icon with a text item. The trigger is stored even when the button is
     * hidden.
     */
    public static void onSetLeftButton(GeneralShareWebAppActivity activity, Message msg) {
        Bundle data = msg.getData();
        activity.backTrigger = data.getString("trigger");
        if (data.getBoolean("hidden")) {
            activity.titleBar.setLeftVisibility(View.GONE);
        } else {
            activity.titleBar.setLeftVisibility(View.VISIBLE);
            String text = data.getString("text");
            if (StringUtils.isBlank(text)) {
                activity.titleBar.setLeftDrawableId(R.drawable.ytknavibar_selector_back);
                activity.updateNavItem(true, false);
            } else {
                activity.titleBar.setLeftText(text);
                activity.updateNavItem(true, true);
            }
        }
        activity.webView.loadUrl(data.getString("url"));
    }

    /**
     * Works like the left button, but the icon is cleared first, so a blank text leaves an empty
     * right item. For example, text Done shows a text button whose click loads the stored trigger.
     */
    public static void onSetRightButton(GeneralShareWebAppActivity activity, Message msg) {
        Bundle data = msg.getData();
        activity.rightTrigger = data.getString("trigger");
        if (data.getBoolean("hidden")) {
            activity.titleBar.setRightVisibility(View.GONE);
        } else {
            activity.titleBar.setRightVisibility(View.VISIBLE);
            activity.titleBar.setRightDrawableId(0);
            String text = data.getString("text");
            if (StringUtils.isBlank(text)) {
                activity.updateNavItem(false, false);
            } else {
                activity.titleBar.setRightText(text);
                activity.updateNavItem(false, true);
            }
        }
        activity.webView.loadUrl(data.getString("url"));
    }

    /**
     * Turns the right button into the share icon or removes it. Showing it clears rightTrigger, so
     * a later right click calls share(), and takes the message's shareInfoUrl; hiding it keeps the
     * previous share URL.
     */
    public static void onSetShareButton(GeneralShareWebAppActivity activity, Message msg) {
        boolean showRight = !msg.getData().getBoolean("hidden");
        activity.titleBar.setRightText("");
        if (showRight) {
            activity.titleBar.setRightDrawableId(R.drawable.ytkshare_selector_bar_share);
            activity.titleBar.setRightVisibility(View.VISIBLE);
            activity.updateNavItem(false, false);
            activity.rightTrigger = "";
        } else {
            activity.titleBar.setRightDrawableId(0);
            activity.titleBar.setRightVisibility(View.GONE);
        }
        if (showRight) {
            activity.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
        }
        if (activity.webView != null) {
            activity.webView.loadUrl(msg.getData().getString("url"));
        }
    }

    public static void onSetShareInfo(GeneralShareWebAppActivity activity, Message msg) {
        activity.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    /**
     * Sets the share source, reloads the page, then opens the share dialog.
     */
    public static void onShareAndLoad(GeneralShareWebAppActivity activity, Message msg) {
        activity.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
        activity.webView.loadUrl(msg.getData().getString("url"));
        activity.share();
    }

    public static void onShowToast(GeneralShareWebAppActivity activity, Message msg) {
        ToastUtils.showCenteredToast(msg.getData().getString("message"));
        if (activity.webView != null) {
            activity.webView.loadUrl(msg.getData().getString("url"));
        }
    }

    public static void onNavigate(GeneralShareWebAppActivity activity, Message msg) {
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    /**
     * Shares straight to one target without the dialog. Both Qzone spellings are accepted, and any
     * other type, including an unknown one, goes to shareToOther with the given package and
     * activity names.
     */
    public static void onShareToPlatform(GeneralShareWebAppActivity activity, Message msg) {
        activity.setShareInfoUrl(msg.getData().getString("shareInfoUrl"));
        String type = msg.getData().getString("type");
        String pkgName = msg.getData().getString("pkgName");
        String activityName = msg.getData().getString("activityName");
        if (type.equals("QQ")) {
            activity.shareHandler.shareToQq();
        } else if (type.equals("Qzone") || type.equals("QZone")) {
            activity.shareHandler.shareToQzone();
        } else if (type.equals("WeChat")) {
            activity.shareHandler.shareToWechat();
        } else if (type.equals("WeChatTimeline")) {
            activity.shareHandler.shareToWechatTimeline();
        } else if (type.equals("SinaWeibo")) {
            activity.shareHandler.shareToWeibo();
        } else {
            activity.shareHandler.shareToOther(pkgName, activityName);
        }
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    /**
     * The schema is only logged here, together with the intent URL; this method does not navigate
     * to it.
     */
    public static void onOpenSchema(GeneralShareWebAppActivity activity, Message msg) {
        final String schema = msg.getData().getString("schema");
        String url = activity.getIntentUrl();
        if (StringUtils.isNotBlank("openSchema")) {
            new WebFrogDataWithSchema(url, schema, "/click", "webview", "openSchema").log();
        }
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    public static WebView getWebView(GeneralShareWebAppActivity activity) {
        return activity.webView;
    }

    /**
     * Hands the download URL to Navigator and logs it together with the page's intent URL.
     */
    public static void onDownload(GeneralShareWebAppActivity activity, Message msg) {
        final String downloadUrl = msg.getData().getString("downloadUrl");
        Navigator.openDownload(activity, downloadUrl);
        String url = activity.getIntentUrl();
        if (StringUtils.isNotBlank("download")) {
            new WebFrogDataWithDownload(url, downloadUrl, "/click", "webview", "download").log();
        }
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    public static String getCallback(GeneralShareWebAppActivity activity) {
        return activity.jsCallback;
    }

    public static void onRefresh(GeneralShareWebAppActivity activity, Message msg) {
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    public static void onLoadPage(GeneralShareWebAppActivity activity, Message msg) {
        activity.webView.loadUrl(msg.getData().getString("url"));
    }

    /**
     * Needs jsBridge, which hideWebView creates. The callback value from the parsed args replaces
     * jsCallback, which onResp later calls.
     */
    public static void onParseCallback(GeneralShareWebAppActivity activity, Message msg) {
        String args = msg.getData().getString("args");
        Map<?, ?> map = activity.jsBridge.parseArgs(args);
        activity.jsCallback = (String) map.get("callback");
        String params = msg.getData().getString("map");
        // Payment types are recognized but not handled here
        if (msg.getData().getString("type").equals("alipay")) {
        } else if (msg.getData().getString("type").equals("weixin")) {
        }
    }

    /**
     * Reloads with the message url and then closes the screen.
     */
    public static void onFinishPage(GeneralShareWebAppActivity activity, Message msg) {
        activity.webView.loadUrl(msg.getData().getString("url"));
        activity.finish();
    }

    /**
     * Opens another web screen by routing a native openWebView URL. webUrl and title are
     * URL-encoded so that characters such as & and = in them do not split the query, and
     * hideNavigation is written as true or false.
     */
    public static void onOpenWebView(GeneralShareWebAppActivity activity, Message msg) {
        final String webUrl  = msg.getData().getString("webUrl");
        final String title = msg.getData().getString("title");
        final boolean hideNavigation = msg.getData().getBoolean("hideNavigation");
        String urlWithParams = String.format("native://openWebView?url=%s&title=%s&hideNavigation=%b",
                UrlUtils.urlEncode(webUrl, "UTF-8"),
                UrlUtils.urlEncode(title, "UTF-8"),
                hideNavigation);
        AppUrlRouter.routeUrl(urlWithParams);
        activity.webView.loadUrl((String) msg.getData().getString("url"));
    }
    /**
     * Intent extra read in onCreate; its key is GeneralShareWebAppActivity.hide.navigation.
     */
    public static final String HIDE_NAVIGATION_KEY = TAG + ".hide.navigation";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // By the time this returns, the base onCreate has already set up the bridge and started
        // loading getUrl(); the title bar is configured only afterwards.
        super.onCreate(savedInstanceState);
        titleBar.setLeftDrawableId(R.drawable.ytknavibar_selector_back);
        updateNavItem(true, false);
        String title = getIntent().getStringExtra("title");
        if (StringUtils.isNotBlank(title)) {
            titleBar.setTitle(title);
        }
        titleBar.setDelegate(titleBarDelegate);
        // The bar stays hidden until showContent runs, which makes it visible again.
        if (getIntent().getBooleanExtra(HIDE_NAVIGATION_KEY,false)){
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Order of checks: a back trigger set by the page wins, then WebView history; only after
        // both does the screen close, after logging a back event for the intent URL.
        if (StringUtils.isNotBlank(this.backTrigger)) {
            webView.loadUrl(this.backTrigger);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            EventTracker.logWebEvent(getIntentUrl(), "back");
            super.onBackPressed();
        }
    }

    /**
     * Styles the left or right title bar item as text or as an icon. Text mode applies the text
     * style and 10-margin side padding, removes the icon and sets the themed text colour. Icon
     * mode resets the style and padding and clears the text so only the drawable shows.
     */
    private void updateNavItem(boolean isLeft, boolean hasText) {
        TextView button;
        if (isLeft) {
            button = titleBar.getLeftTextView();
        } else {
            button = titleBar.getRightTextView();
        }
        if (hasText) {
            button.setTextAppearance(this, R.style.YtkNavibarItem_Text);
            button.setPadding(SizeConstants.margin10, 0, SizeConstants.margin10, 0);
            if (isLeft) {
                titleBar.setLeftDrawableId(0);
            } else {
                titleBar.setRightDrawableId(0);
            }
            ListDividerThemePlugin.getInstance().applyTextColor(button, R.color.ytknavibar_selector_text);
            return;
        }
        button.setTextAppearance(this, R.style.YtkNavibarItem);
        button.setPadding(0, 0, 0, 0);
        button.setText("");
    }

    @Override
    protected final void hideWebView() {
        super.hideWebView();
        // js core
        jsBridge = new UrlFormatter(this, webView);

        UrlFormatter bridge = this.jsBridge;
        ShareMessageHandler shareMessageHandler = new ShareMessageHandler(this);
        List<BaseHandler> handlerList = jsBridge.handlerMap.get("GeneralShareWebApp");
        if (handlerList == null) {
            handlerList = new ArrayList<>();
            bridge.handlerMap.put("GeneralShareWebApp", handlerList);
        }
        handlerList.add(shareMessageHandler);

        webView.addJavascriptInterface(jsBridge, "WebView");
    }

    @Override
    public final String getUrl() {
        String url = getIntentUrl();
        if (LegacyBase.isThemeAware(this) && StringUtils.isNotBlank(url)
                && ThemeManager.getInstance().getTheme() != ThemePlugin.THEME.DAY) {
            if (url.contains("?")) {
                url = String.format("%s&_ui=night", url);
            } else {
                url = String.format("%s?_ui=night", url);
            }
        }
        String format = String.format("_productId=%d&_deviceId=%d", Integer.valueOf(512), DeviceInfo.getInstance().deviceIdHash);
        if (StringUtils.isNotBlank(url)) {
            if (url.contains("?")) {
                url = String.format("%s&%s", url, format);
            } else {
                url = String.format("%s?%s", url, format);
            }
        }
        return url;
    }

    @Override
    protected final void onUrlLoaded() {
        // Logs an enter event for the plain intent URL, without the parameters that getUrl adds.
        EventTracker.logWebEvent(getIntentUrl(), "enter");
        super.onUrlLoaded();
    }

    @Override
    public final void showContent() {
        super.showContent();
        titleBar.setVisibility(View.VISIBLE);
    }

    private String getIntentUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public final String getActivityName() {
        return "webview";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_general_share_web_app;
    }

    /**
     * Builds the agent on first use and reuses it after that. getShareContent reads shareInfoUrl
     * at call time, so a later setShareInfoUrl takes effect without a rebuild; createShareUrl
     * returns the share's image URL as the link to share.
     */
    final AppShareAgent getShareHelper() {
        if (this.shareHelper == null) {
            shareHelper = new AppShareAgent() {
                @Override
                public final ShareInfoApi getShareContent() {
                    String url = GeneralShareWebAppActivity.this.shareInfoUrl;
                    return new ShareInfoApi(url, new ShareInfoParams());
                }

                @Override
                public final String createShareUrl(ShareInfo shareInfo) {
                    return shareInfo.getImageUrl();
                }
            };
        }
        return shareHelper;
    }

    /**
     * Blank input is ignored and the previous URL is kept. Non-http paths are joined to the app
     * base URL with exactly one slash, so share/x and /share/x both become base + /share/x. The
     * helper's shareInfo is then cleared so that data for the old URL is not reused.
     */
    private void setShareInfoUrl(String str) {
        if (StringUtils.isBlank(str)) {
            return;
        }
        if (!UrlUtils.isHttpUrl(str)) {
            if (str.startsWith("/")) {
                str = ApeEnvironment.getApeBaseUrl() + str;
            } else {
                str = ApeEnvironment.getApeBaseUrl() + "/" + str;
            }
        }
        this.shareInfoUrl = str;
        getShareHelper().shareInfo = null;
    }

    /**
     * The click log uses getUrl(), including the added parameters. shareHandler is then attached
     * to the page's ShareDialog, which pageHelper finds or creates.
     */
    final void share() {
        new GeneralShareFrogData(getUrl(), "/click", "Activity", "share").log();
        shareHandler.attachTo(pageHelper.findOrCreateDialog(ShareDialog.class, null));
    }

    @Override
    public void onReq(BaseReq baseReq) {
        new StringBuilder("weixin req ").append(baseReq);
        LogUtils.buildTag(this);
    }

    /**
     * Wraps a result code from wxResultListener in a SendMessageToWX.Resp so it follows the same
     * path as a response from the WeChat SDK.
     */
    final void onWxResult(int errCode) {
        BaseResp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        onResp(resp);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // User cancel (-2) reports 2 to the page callback, and success (0) reports 0 through the
        // three-argument form. Every other code, such as the sent-failed code from onFailure,
        // reports 1.
        switch (baseResp.errCode) {
            case -2:
                webView.loadUrl(UrlFormatter.formatCallback(this.jsCallback, "2"));
                return;
            case 0:
                webView.loadUrl(UrlFormatter.formatCallback(this.jsCallback, null, "0"));
                return;
            default:
                webView.loadUrl(UrlFormatter.formatCallback(this.jsCallback, "1"));
                return;
        }
    }
}
