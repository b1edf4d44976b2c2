/*
 * Checks the in-app web page and the plain browse screen under Robolectric, whose WebView runs no
 * script, so each test reads the last URL a WebView was given and calls the page's JS bridge
 * itself. `open()` builds a GeneralShareWebAppActivity for PAGE. `openWithShareButton()` goes
 * further: it asks for the share button through the bridge and taps it, leaving the share panel
 * for the sharing tests. The sharing tests start a StandInServer first and may register share info
 * for PAGE, so the same tap ends in a WeChat intent, a not-installed message or a load-failure
 * message. The looper runs in PAUSED mode, so posted main-thread tasks do not run on their own and
 * the tests call `idle()` between an action and its checks.
 */
package com.vallenix.android.zebripoetry.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppTestSupport.idle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.navibar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.ShareWebEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.DeviceInfo;
import unnamed.ShareApps;
import unnamed.AppUrlRouter;

/** The in-app web page: Robolectric's WebView runs no script, so each test plays the page by calling its bridge. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageTest {
    /**
     * PAGE already carries a query, so any parameters the page appends are expected to follow an
     * "&" rather than a "?".
     */
    private static final String PAGE = "https://www.example.com/poems/spring?from=home";

    @Test
    public void httpUrlOpensTheInAppPageWithTheParametersTheCodeAdds() {
        AppTestSupport.prepare();
        // The router is expected to return true when it takes this https URL and opens the in-app
        // page.
        assertTrue(AppUrlRouter.routeUrl(PAGE));
        GeneralShareWebAppActivity page = AppTestSupport.follow(GeneralShareWebAppActivity.class);
        assertEquals(PAGE + "&_productId=512&_deviceId=" + DeviceInfo.getInstance().deviceIdHash,
                shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeTitleButtonAndToastChangeTheScreen() {
        GeneralShareWebAppActivity page = open();
        // Bridge methods take one JSON string. After applying the title, the page is expected to
        // load the named callback as a "javascript:" URL with empty parentheses.
        page.jsBridge.setTitle("{\"title\":\"春晓\",\"callback\":\"titleSet\"}");
        idle();
        TitleBar bar = (TitleBar) page.findViewById(R.id.title_bar);
        // The title text is read from child 1 of the title bar.
        assertEquals("春晓", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals("javascript:titleSet()", shadowOf(page.webView).getLastLoadedUrl());
        // the back icon's word shows while the button has no text; the page's own text takes its place
        TextView back = bar.getLeftTextView();
        assertTrue(back.isShown());
        assertEquals("", back.getText().toString());
        assertEquals("返回", back.getHint().toString());
        // Once the page gives the left button a text, that text replaces the hint, and `getHint()`
        // returns null.
        page.jsBridge.setLeftButton("{\"text\":\"完成\",\"callback\":\"leftSet\"}");
        idle();
        assertEquals("完成", back.getText().toString());
        assertNull(back.getHint());
        // JSON with a callback but no "text" brings the default hint back.
        page.jsBridge.setLeftButton("{\"callback\":\"leftSet\"}");
        idle();
        assertEquals("返回", back.getHint().toString());

        page.jsBridge.toast("{\"message\":\"已收藏\"}");
        idle();
        List<String> toasts = AppTestSupport.toasts();
        // Only the newest toast is checked, because the shared toast list can hold earlier ones.
        assertEquals("已收藏", toasts.get(toasts.size() - 1));
    }

    @Test
    public void pageSharedToWeChatCarriesItsShareInfo() throws Exception {
        StandInServer server = StandInServer.start();
        // Share info for PAGE is registered as a title and a description, with null as the last
        // argument.
        server.endpoints(ShareWebEndpoints.class).addPage(PAGE, "春日诗会", "一起读春天的诗", null);
        ShareApps.install(ShareApps.WECHAT);
        GeneralShareWebAppActivity page = openWithShareButton();

        ShareApps.tap(page, "微信好友");

        Intent request = ShareApps.sentTo(ShareApps.WECHAT);
        assertEquals(PAGE, request.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("春日诗会", request.getStringExtra("_wxobject_title"));
        assertEquals("一起读春天的诗", request.getStringExtra("_wxobject_description"));
        // A default of -1 makes a missing scene extra fail the check instead of reading as 0.
        assertEquals(0, request.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    @Test
    public void targetNotInstalledShowsTheCodesMessage() throws Exception {
        // Nothing installs Weibo here, so tapping it must end in the not-installed message with no
        // intent sent.
        StandInServer.start();
        GeneralShareWebAppActivity page = openWithShareButton();

        ShareApps.tap(page, "新浪微博");

        List<String> toasts = AppTestSupport.toasts();
        assertEquals("没有安装微博客户端", toasts.get(toasts.size() - 1));
        assertNull(ShareApps.sentTo(ShareApps.WEIBO));
    }

    @Test
    public void shareInfoThatFailsToLoadShowsTheRetryMessage() throws Exception {
        // No share info is registered for PAGE, so loading it from the server fails. The toast is
        // awaited with `waitFor` instead of being read right after an idle.
        StandInServer.start();
        ShareApps.install(ShareApps.WECHAT);
        GeneralShareWebAppActivity page = openWithShareButton();

        ShareApps.tap(page, "微信好友");

        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("加载失败，请重试")));
        assertNull(ShareApps.sentTo(ShareApps.WECHAT));
    }

    @Test
    public void plainBrowsingLoadsTheUrlUnderItsTitle() {
        AppTestSupport.prepare();
        WebBrowseActivity browse = Robolectric.buildActivity(WebBrowseActivity.class,
                new Intent(AppTestSupport.app(), WebBrowseActivity.class).putExtra("url", PAGE)
                        .putExtra("title", "诗会").putExtra("close_bar", true)).setup().get();
        idle();
        // Unlike the share page, the browse screen is expected to load the URL exactly as passed,
        // with no parameters added.
        assertEquals(PAGE, shadowOf(browse.webView).getLastLoadedUrl());
        assertEquals("诗会", ((TextView) browse.titleBar.getChildAt(1)).getText().toString());
    }

    private static GeneralShareWebAppActivity open() {
        AppTestSupport.prepare();
        // The only extra is "url". `setup()` carries the activity through create, start and resume
        // before the looper is idled.
        GeneralShareWebAppActivity page = Robolectric.buildActivity(GeneralShareWebAppActivity.class,
                new Intent(AppTestSupport.app(), GeneralShareWebAppActivity.class).putExtra("url", PAGE)).setup().get();
        idle();
        return page;
    }

    /** The page shows its share button with its share info url; the user taps it. */
    private static GeneralShareWebAppActivity openWithShareButton() throws Exception {
        GeneralShareWebAppActivity page = open();
        // The share-info path carries PAGE URL-encoded as a query value, so for example "://"
        // becomes "%3A%2F%2F" and "?from=home" becomes "%3Ffrom%3Dhome".
        page.jsBridge.setShareButton("{\"hidden\":false,\"shareInfoUrl\":\"/android/share-info?url="
                + java.net.URLEncoder.encode(PAGE, "UTF-8") + "\"}");
        idle();
        TitleBar bar = (TitleBar) page.findViewById(R.id.title_bar);
        // With "hidden": false, the right-hand view of the title bar must be visible before it is
        // clicked.
        assertEquals(View.VISIBLE, bar.getRightView().getVisibility());
        bar.getRightView().performClick();
        idle();
        return page;
    }
}
