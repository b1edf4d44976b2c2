package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.vallenix.android.zebripoetry.misc.activity.SettingsActivity;
import com.vallenix.android.zebripoetry.web.GeneralShareWebAppActivity;
import com.zensazo.android.common.imgactivity.activity.ImageActivity;
import com.zensazo.android.common.message.activity.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppUrlRouterTest {

    @Test
    public void nativeRoutesOpenTheirScreensWithTheirExtras() {
        AppTestSupport.prepare();

        assertTrue(AppUrlRouter.routeUrl("native://openWebView?url=https%3A%2F%2Fwww.example.com%2Fa%3Fb%3D1"
                + "&title=%E8%AF%97%E4%BC%9A&hideNavigation=true"));
        Intent web = started(GeneralShareWebAppActivity.class);
        assertEquals("https://www.example.com/a?b=1", web.getStringExtra("url"));
        assertEquals("诗会", web.getStringExtra("title"));
        assertTrue(web.getBooleanExtra(GeneralShareWebAppActivity.HIDE_NAVIGATION_KEY, false));

        assertTrue(AppUrlRouter.routeUrl("native://image?url=https%3A%2F%2Fwww.example.com%2F1.png"));
        Intent image = started(ImageActivity.class);
        assertEquals("https://www.example.com/1.png", image.getStringExtra("url"));
        // Against the defaults -1 and false, these asserts fail if the image route leaves out
        // cover_color, rotatable or savable.
        assertEquals(0, image.getIntExtra("cover_color", -1));
        assertTrue(image.getBooleanExtra("rotatable", false));
        assertTrue(image.getBooleanExtra("savable", false));

        assertTrue(AppUrlRouter.routeUrl("native://personalInfo"));
        started(SettingsActivity.class);
        // a link that ends its path with an empty query
        assertTrue(AppUrlRouter.routeUrl("native://personalInfo?"));
        started(SettingsActivity.class);

        assertTrue(AppUrlRouter.routeUrl("native://message?id=7"));
        Intent message = started(MessageDetailActivity.class);
        // The message route passes the message as JSON in the common_message extra; parsing it
        // back yields the id 7 taken from the query.
        assertEquals(7, JsonUtils.fromJson(message.getStringExtra("common_message"),
                com.zensazo.android.common.message.data.CommonMessage.class).getId());

        // an article link is taken (it stops what the report plays) and opens nothing
        assertTrue(AppUrlRouter.routeUrl("native://poetryArticle?articleId=1"));
        assertNull(AppTestSupport.nextStarted());

        // what no route takes: a native url without its parameter, an unknown path
        assertFalse(AppUrlRouter.routeUrl("native://openWebView?title=a"));
        assertFalse(AppUrlRouter.routeUrl("native://unknown"));
        // A null here shows that neither rejected url started any screen.
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void pageLinksToNativeUrlsGoToTheRouter() {
        AppTestSupport.prepare();
        // The page is built directly rather than through launch, with a plain https url; idle runs
        // whatever setup left on the paused looper before the view is looked up.
        GeneralShareWebAppActivity page = Robolectric.buildActivity(GeneralShareWebAppActivity.class,
                new Intent(AppTestSupport.app(), GeneralShareWebAppActivity.class)
                        .putExtra("url", "https://www.example.com/a")).setup().get();
        AppTestSupport.idle();
        WebView webView = (WebView) page.findViewById(R.id.web_view);

        // A true result means the client took the native link itself instead of loading it, and
        // the router started SettingsActivity. A false result for the https link leaves the load
        // to the WebView, and nothing is started.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "native://personalInfo"));
        started(SettingsActivity.class);
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/b"));
        assertNull(AppTestSupport.nextStarted());
    }

    /** The intent that started that screen (a route started from no screen also starts the launcher under it). */
    private static Intent started(Class<?> screen) {
        AppTestSupport.idle();
        Intent found = null;
        // Reads started intents until the queue is empty and keeps the last match. This also
        // drains other intents, such as the launcher started under a route opened from no screen,
        // so later null checks see only new starts.
        for (Intent i = AppTestSupport.nextStarted(); i != null; i = AppTestSupport.nextStarted()) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        // A match is required; a route that started only other screens fails here.
        if (found == null) {
            throw new AssertionError("nothing started " + screen.getSimpleName());
        }
        return found;
    }
}
