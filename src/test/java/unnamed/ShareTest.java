package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AppTestSupport.toasts;
import static unnamed.AppTestSupport.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.community.activity.CommunityWorkDetailActivity;
import com.zensazo.android.common.poetry.activity.PoetryReportActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.util.List;

import standin.CommunityEndpoints;
import standin.PoetryEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;

/**
 * In PAUSED mode, posted main-looper work runs only when the test idles the looper, so each UI
 * step here is followed by a waitFor or idle helper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareTest {

    @Test
    public void recitationToWeChatFriendsCarriesTheReportPageAndShowsTheAnswer() throws Exception {
        StandInServer server = StandInServer.start();
        AppTestSupport.startToHome();
        int reportId = server.endpoints(PoetryEndpoints.class).addReport(9003, 1, 96).get("id").getAsInt();
        // Without the WeChat package, the stubbed IWXAPI reports WeChat as not installed, sendReq
        // returns false, and sentTo would find no Intent.
        ShareApps.install(ShareApps.WECHAT);
        PoetryReportActivity_ report = Robolectric.buildActivity(PoetryReportActivity_.class,
                new Intent(AppTestSupport.app(), PoetryReportActivity_.class).putExtra("reportId", reportId)
                        .putExtra("username", "小明")).setup().get();
        // The result is asserted so that a report fragment that never attaches fails here rather
        // than at the click below.
        assertTrue(waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("reportFragment") != null));

        // Each row pairs the errCode WeChat answers with the expected toast: 0 gives success, -2
        // cancelled and -3 failed, matching ERR_OK, ERR_USER_CANCEL and ERR_SENT_FAILED in the
        // BaseResp stub.
        String[][] answers = {{"0", "分享成功"}, {"-2", "分享已取消"}, {"-3", "分享失败"}};
        for (String[] answer : answers) {
            // The dialog is reopened and a fresh request sent for every answer, so the share round
            // runs three times.
            report.findViewById(IdsResources.share).performClick();
            ShareApps.tap(report, "微信好友");
            // The stub's sendReq copies the request's Bundle into the Intent, so the message title
            // and web page URL are read straight from its extras.
            Intent request = ShareApps.sentTo(ShareApps.WECHAT);
            assertEquals("https://backend.staging.example/conan-poetry-report/web/reports/" + reportId,
                    request.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals("小明朗诵的《静夜思》", request.getStringExtra("_wxobject_title"));
            // The answer carries the request's command type and transaction, which handleIntent
            // needs in order to accept it as a SendMessageToWX response.
            ShareApps.answerWeChat(request, Integer.parseInt(answer[0]));
            // Only the newest toast is compared, so toasts left by earlier rounds do not affect
            // the check.
            List<String> toasts = toasts();
            assertEquals(answer[1], toasts.get(toasts.size() - 1));
        }
    }

    @Test
    public void imageWorkToWeiboCarriesItsPoster() throws Exception {
        StandInServer server = StandInServer.start();
        AppTestSupport.startToHome();
        ShareApps.install(ShareApps.WEIBO);
        CommunityWorkDetailActivity detail = openImageWork(server);

        detail.findViewById(R.id.share_container).performClick();
        ShareApps.tap(detail, "新浪微博");

        Intent request = ShareApps.sentTo(ShareApps.WEIBO);
        assertNotNull(request);
        assertEquals("小红的《静夜思》绘画作品，快来看！", request.getStringExtra("_weibo_message_text"));
        // A missing image extra makes image.length throw here rather than fail an assertion.
        byte[] image = request.getByteArrayExtra("_weibo_message_image");
        Bitmap poster = BitmapFactory.decodeByteArray(image, 0, image.length);
        // 375 wide; the 300x400 work is drawn 375x500 between the author and the poem
        assertEquals(375, poster.getWidth());
        // The bound is strict because the scaled work alone is 500 tall (400 × 375 / 300), so
        // anything taller proves more was drawn around it.
        assertTrue(poster.getHeight() > 500);
    }

    @Test
    public void imageWorkToQzoneUploadsThePosterFirst() throws Exception {
        StandInServer server = StandInServer.start();
        AppTestSupport.startToHome();
        AppTestSupport.login("13800000001", "小李");
        ShareApps.install(ShareApps.QQ);
        CommunityWorkDetailActivity detail = openImageWork(server);

        detail.findViewById(R.id.share_container).performClick();
        ShareApps.tap(detail, "QQ空间");

        Intent request = ShareApps.sentTo(ShareApps.QQ);
        assertNotNull(request);
        // The poster upload is expected to be the only stored image, so the first key is taken as
        // its id.
        String imageId = server.endpoints(StartEndpoints.class).images.keySet().iterator().next();
        String url = "https://gallery1.test.example/android/ape/images/" + imageId;
        assertEquals(url, request.getStringExtra("targetUrl"));
        // Both targetUrl and the first imageUrl must be that same uploaded URL.
        assertEquals(url, request.getStringArrayListExtra("imageUrl").get(0));
        byte[] image = server.endpoints(StartEndpoints.class).images.get(imageId);
        // The uploaded bytes must decode to the same 375-wide poster that Weibo receives.
        assertEquals(375, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    /** A painting of 静夜思 by 小红, its image on the image storage host, opened in the work's detail screen. */
    private static CommunityWorkDetailActivity openImageWork(StandInServer server) {
        CommunityEndpoints community = server.endpoints(CommunityEndpoints.class);
        // Its 300x400 size is what gives the 375x500 scaled work the poster checks rely on.
        Bitmap painting = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        painting.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        painting.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Stored under the same host and path that the work's imageUrl names below, so the app's
        // fetch of the painting finds these bytes.
        community.putObject(CommunityEndpoints.IMAGE_HOST, "works/1.png", png.toByteArray());
        StartEndpoints.Profile author = new StartEndpoints.Profile();
        author.userId = 9005;
        author.name = "小红";
        // The profile is keyed by the same user id that posts the work, so the screen can resolve
        // the author's name.
        server.endpoints(StartEndpoints.class).profiles.put(9005, author);
        JsonObject work = new JsonObject();
        work.addProperty("type", 2);
        work.addProperty("imageUrl", "https://" + CommunityEndpoints.IMAGE_HOST + "/works/1.png");
        JsonObject body = new JsonObject();
        body.addProperty("poetryId", 1);
        body.add("work", work);
        // post returns the feed entry as JSON, which the activity receives as a string extra.
        JsonObject feed = community.post(9005, body);
        CommunityWorkDetailActivity detail = Robolectric.buildActivity(CommunityWorkDetailActivity.class,
                new Intent(AppTestSupport.app(), CommunityWorkDetailActivity.class)
                        .putExtra(CommunityWorkDetailActivity.EXTRA_FEED, feed.toString())).setup().get();
        // Runs the work the activity posted during setup before the caller clicks share.
        AppTestSupport.idle();
        return detail;
    }
}
