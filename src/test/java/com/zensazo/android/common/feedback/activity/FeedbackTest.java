/*
 * Drives the feedback screens end to end against a StandInServer: the topic list, the submit
 * screen, the detail screen, replies and the image gallery. Each test starts a fresh server and
 * logged-in user in `setUp`. It then checks both the screens and what FeedbackPushEndpoints
 * recorded for that user. Helpers do what a user or another app would do: `pickImage` answers the
 * photo picker with a real PNG file, `openReply` taps reply on a detail screen, and `createTopic`
 * sends a topic straight through FeedbackApi. `progressUntilFinished` steps the paused main looper
 * one task at a time, so short-lived progress-dialog texts can be captured before the screen
 * closes.
 */
package com.zensazo.android.common.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.feedback.api.FeedbackApi;
import com.zensazo.android.common.feedback.data.Order;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.imgactivity.activity.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.FeedbackPushEndpoints;
import standin.StandInServer;
import unnamed.ApiCallback;
import unnamed.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackTest {
    private StandInServer server;
    private FeedbackPushEndpoints feedback;
    /**
     * Id returned by the login, used to look up this user's topics on the server.
     */
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        feedback = server.endpoints(FeedbackPushEndpoints.class);
        // The login runs after the server starts and its endpoints are fetched, so the user exists
        // on that server.
        userId = AppTestSupport.login("13800000001", "读者");
    }

    @Test
    public void feedbackWithAnImageShowsInTheListAndItsDetail() throws Exception {
        ActivityController<FeedbackListActivity> list = Robolectric.buildActivity(FeedbackListActivity.class).setup();
        ViewGroup container = (ViewGroup) list.get().findViewById(R.id.feedback_container);
        // The empty view appears only after the list has loaded and found no topics.
        assertTrue(AppTestSupport.waitFor(() -> container.findViewById(R.id.ytkui_empty_view) != null));
        assertEquals("还没有反馈", text(container.findViewById(R.id.ytkui_empty_view), R.id.ytkui_empty_text));

        list.get().findViewById(R.id.btn_feedback_submit).performClick();
        // The list is paused before the submit screen takes over. Resuming it after the upload is
        // what lets it show the new topic.
        list.pause();
        FeedbackSubmitActivity submit = AppTestSupport.follow(FeedbackSubmitActivity.class);
        assertEquals("意见反馈", ((TextView) ((ViewGroup) submit.findViewById(R.id.title_bar)).getChildAt(1)).getText().toString());
        pickImage(submit);
        assertEquals(1, ((ViewGroup) submit.findViewById(R.id.container_image)).getChildCount());
        submit.editFeedback.setText("诗的字太小了");
        submit.findViewById(R.id.btn_feedback).performClick();
        // With one picked image, the progress dialog is expected to show "正在上传图片1/1" (image 1 of
        // 1) before the screen finishes.
        assertTrue(progressUntilFinished(submit).contains("正在上传图片1/1"));

        JsonObject topic = feedback.topics(userId).get(0);
        // The first comment of the first topic holds the submitted text and its upload list.
        JsonObject comment = feedback.orderOf(topic.get("id").getAsLong()).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("诗的字太小了", comment.get("content").getAsString());
        String imageUrl = comment.getAsJsonArray("uploads").get(0).getAsJsonObject().get("contentUrl").getAsString();
        byte[] uploaded = feedback.attachment(imageUrl);
        // The uploaded bytes must decode as a bitmap, so the picked image reached the server as an
        // image.
        assertNotNull(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length));

        list.resume();
        ListView listView = (ListView) list.get().findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> listView.getChildCount() == 1));
        assertNull(container.findViewById(R.id.ytkui_empty_view));
        // The list title is the submitted text prefixed with "［问题反馈］".
        assertEquals("［问题反馈］诗的字太小了", text(listView.getChildAt(0), R.id.feedback_title));

        listView.performItemClick(listView.getChildAt(0), 0, 0);
        FeedbackDetailActivity detail = AppTestSupport.follow(FeedbackDetailActivity.class);
        ListView comments = (ListView) detail.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> comments.getChildCount() == 1));
        assertEquals("诗的字太小了", text(comments.getChildAt(0), R.id.feedback_title));
        // The user's own comment shows no signature line.
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.feedback_signature).getVisibility());
        ViewGroup images = (ViewGroup) comments.getChildAt(0).findViewById(R.id.container_image);
        assertEquals(1, images.getChildCount());

        String imagePath = imageUrl.substring(imageUrl.indexOf("://") + 3);
        // The detail thumbnail is expected to be fetched with a query string after the path.
        assertTrue(AppTestSupport.waitFor(() -> server.log.stream().anyMatch(s -> s.startsWith("GET " + imagePath + "?"))));

        images.getChildAt(0).findViewById(R.id.async_image).performClick();
        GalleryActivity gallery = AppTestSupport.follow(GalleryActivity.class);
        assertTrue(gallery.getIntent().getStringExtra("gallery_data").contains(imageUrl));
        // Opening the gallery is expected to fetch the same image again with a "width" query.
        assertTrue(AppTestSupport.waitFor(() -> server.log.stream().anyMatch(s -> s.startsWith("GET " + imagePath + "?width="))));
    }

    @Test
    public void supportReplyShowsAsNewInTheListAndSignedInTheDetail() throws Exception {
        long topicId = createTopic("朗读没有声音");
        // The support reply is seeded before the list opens, so the first load already sees it.
        feedback.supportReply(topicId, "已修复，请更新");

        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> listView.getChildCount() == 1));
        // The new-reply hint on the topic row is visible.
        assertEquals(View.VISIBLE, listView.getChildAt(0).findViewById(R.id.has_new_text_hint).getVisibility());

        listView.performItemClick(listView.getChildAt(0), 0, 0);
        FeedbackDetailActivity detail = AppTestSupport.follow(FeedbackDetailActivity.class);
        ListView comments = (ListView) detail.findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> comments.getChildCount() == 2));
        View reply = comments.getChildAt(1);
        assertEquals("已修复，请更新", text(reply, R.id.feedback_title));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.feedback_signature).getVisibility());
        // A support reply is signed with the app name; the user's first comment stays unsigned.
        assertEquals(detail.getString(R.string.app_name), text(reply, R.id.feedback_signature));
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.feedback_signature).getVisibility());
    }

    @Test
    public void replyAddsToTheTopicUntilItIsClosedThenShowsTheClosedMessage() throws Exception {
        long topicId = createTopic("背诵打分不准");
        // The detail screen is opened directly by topic id, without going through the list.
        Intent open = new Intent(AppTestSupport.app(), FeedbackDetailActivity.class)
                .putExtra(FeedbackDetailActivity.EXTRA_FEEDBACK_ID, topicId);
        ActivityController<FeedbackDetailActivity> detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup();
        ListView comments = (ListView) detail.get().findViewById(R.id.list_view);
        assertTrue(AppTestSupport.waitFor(() -> comments.getChildCount() == 1));

        FeedbackSubmitActivity reply = openReply(detail);
        reply.editFeedback.setText("第二首也一样");
        reply.findViewById(R.id.btn_feedback).performClick();
        assertTrue(AppTestSupport.waitFor(reply::isFinishing));
        assertEquals(2, feedback.orderOf(topicId).getAsJsonArray("comments").size());
        // Resuming the detail screen after the reply is expected to reload and show two comments.
        detail.resume();
        assertTrue(AppTestSupport.waitFor(() -> comments.getChildCount() == 2));
        assertEquals("第二首也一样", text(comments.getChildAt(1), R.id.feedback_title));

        // After the topic is closed, a reply is refused with the closed message. The submit screen
        // stays open, and the server still holds two comments.
        feedback.close(topicId);
        FeedbackSubmitActivity late = openReply(detail);
        late.editFeedback.setText("还在吗");
        late.findViewById(R.id.btn_feedback).performClick();
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.toasts().contains("该问题已经自动关闭了哦~")));
        assertFalse(late.isFinishing());
        assertEquals(2, feedback.orderOf(topicId).getAsJsonArray("comments").size());
    }

    @Test
    public void blankTextIsRefusedBeforeAnyUploadAndAFifthImageIsNotOffered() throws Exception {
        Intent open = new Intent(AppTestSupport.app(), FeedbackSubmitActivity.class)
                .putExtra(FeedbackSubmitActivity.EXTRA_IS_UPDATE, false);
        FeedbackSubmitActivity submit = Robolectric.buildActivity(FeedbackSubmitActivity.class, open).setup().get();
        // Four picks fill the image slots; the fifth tap must start no picker and shows the limit
        // message.
        for (int i = 0; i < 4; i++) {
            pickImage(submit);
        }
        submit.findViewById(R.id.btn_select_photo).performClick();
        assertNull(shadowOf(submit).getNextStartedActivityForResult());
        assertTrue(AppTestSupport.toasts().contains("最多只能添加4张图片"));

        // Text of only spaces and a newline counts as blank.
        submit.editFeedback.setText("  \n ");
        submit.findViewById(R.id.btn_feedback).performClick();
        // The condition never holds and the result is ignored; the call only serves as a pause
        // before the checks below.
        AppTestSupport.waitFor(() -> false);
        assertTrue(AppTestSupport.toasts().contains("请填写反馈内容"));
        assertFalse(submit.isFinishing());
        // No request to any path containing "/ape-kf/" may appear in the server log.
        assertTrue(server.log.stream().noneMatch(s -> s.contains("/ape-kf/")));
    }

    /** Runs the main looper task by task until the screen finishes; returns every text its progress dialog showed. */
    private static List<String> progressUntilFinished(Activity activity) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Gives up after 5000 ms; the assertion after the loop then fails if the screen has not
        // finished.
        for (long end = System.currentTimeMillis() + 5000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                // With no task queued, a short sleep lets background work post its next task.
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.ytkprogress_message_text);
            // A text is recorded only when it differs from the last one recorded, so "a", "a", "b"
            // is recorded as ["a", "b"].
            if (text != null && (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text.getText().toString()))) {
                texts.add(text.getText().toString());
            }
        }
        assertTrue(activity.isFinishing());
        return texts;
    }

    /** Taps the reply button of the detail screen and opens the submit screen it asks for. */
    private static FeedbackSubmitActivity openReply(ActivityController<FeedbackDetailActivity> detail) {
        detail.get().findViewById(R.id.btn_feedback_submit).performClick();
        // The detail screen is paused so that a later `resume()` on it is a real return to that
        // screen.
        detail.pause();
        return AppTestSupport.follow(FeedbackSubmitActivity.class);
    }

    /** Taps the photo button and answers the picker with a new image file, as a gallery app would. */
    private static void pickImage(FeedbackSubmitActivity submit) throws Exception {
        // `createTempFile` gives each pick its own name, so four picks never overwrite one
        // another.
        File file = File.createTempFile("pick", ".png", AppTestSupport.app().getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The bitmap is filled so the file holds a real 40 x 30 image, not an empty one.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        submit.findViewById(R.id.btn_select_photo).performClick();
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        // The photo button must ask for an `ACTION_PICK` result.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the picker request as a gallery app would, with `RESULT_OK` and the file's URI.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppTestSupport.idle();
    }

    /** A topic of the user, created through the app's feedback API as the submit screen sends it. */
    private static long createTopic(String text) {
        Order order = new Order();
        order.setTitle(text);
        UserFeedbackComment comment = new UserFeedbackComment();
        comment.setContent(text);
        // The title and the single comment both carry the given text.
        order.setComments(Collections.singletonList(comment));
        // A one-element array lets the anonymous callback store the id. 0 means "not yet", so the
        // wait below ends only once a real id has arrived.
        long[] id = {0};
        // Only `onSuccess` is overridden, so a failed call leaves the id at 0 and the wait below
        // fails.
        FeedbackApi.buildCreateFeedbackCall(order).enqueue(null, new ApiCallback<com.zensazo.android.common.feedback.data.UserFeedbackTopic>() {
            @Override
            public void onSuccess(com.zensazo.android.common.feedback.data.UserFeedbackTopic topic) {
                id[0] = topic.getId();
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> id[0] != 0));
        return id[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
