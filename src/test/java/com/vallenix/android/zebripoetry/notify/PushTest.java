package com.vallenix.android.zebripoetry.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.service.PushMessageReceiverService;
import com.vallenix.android.zpoetry.R;
import com.vallenix.frog.v2.protobuf.Frog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zensazo.android.common.message.activity.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.FeedbackPushEndpoints;
import standin.FrogEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.VersionManager;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {
    private StandInServer server;
    private FeedbackPushEndpoints push;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        push = server.endpoints(FeedbackPushEndpoints.class);
    }

    @Test
    public void aLoggedInStartRegistersTheDeviceAndStoresItsId() {
        AppTestSupport.login("13800000002", "诗友");
        AppTestSupport.startToHome();
        String token = MiPushClient.getRegId(AppTestSupport.app());
        assertNotNull(token);
        // Registration stores the device id under push.device.key, so a non-empty key means the
        // service finished.
        runPushService(() -> !deviceKey().isEmpty());
        assertEquals(push.devices.get(token).get("id").getAsString(), deviceKey());
    }

    @Test
    public void aBootRegistersAgainOnlyForALoggedInUser() {
        boot();
        // Before any login, a boot starts no push service at all.
        assertTrue(startedPushServices().isEmpty());

        AppTestSupport.login("13800000003", "诗友");
        boot();
        runPushService(() -> !deviceKey().isEmpty());
        String id = deviceKey();
        assertEquals(1, push.devices.size());

        // the next boot registers with the push service again; the device already has its id, so it is not sent twice
        boot();
        List<Intent> again = startedPushServices();
        assertEquals(1, again.size());
        // The intent's type extra must be 0, which is the same extra a registration run carries.
        assertEquals(0, again.get(0).getIntExtra("type", -1));
        run(again.get(0), () -> true);
        assertEquals(id, deviceKey());
        // The devices endpoint was called once across both boots, so the second run reused the
        // stored id.
        assertEquals(1, server.log.stream().filter(s -> s.startsWith("POST api1.test.example/android/push/devices")).count());
    }

    @Test
    public void aClickedMessageNotificationOpensTheMessageDetailOfThatId() {
        AppTestSupport.login("13800000004", "诗友");
        int id = push.addMessage("你的作品被点赞了", "李白赞了你的《静夜思》朗读");
        // The payload carries type 1, the message id and a native url naming that id.
        MiPushMessage message = new MiPushMessage("{\"type\":1,\"mId\":" + id + ",\"url\":\"native://message?id=" + id + "\"}", true);
        MiPushMessageReceiver receiver = new MiPushMessageReceiver();
        receiver.onNotificationMessageArrived(AppTestSupport.app(), message);
        receiver.onNotificationMessageClicked(AppTestSupport.app(), message);
        // The service fetches the message by its id before the detail opens.
        runPushService(() -> server.log.stream().anyMatch(s -> s.startsWith("GET api1.test.example/android/messages/" + id + "?")));
        // Both the arrival and the click send an analytics entry carrying the message id.
        assertTrue(AppTestSupport.waitFor(() -> frogIds("/event/OpPush/show").contains(String.valueOf(id))
                && frogIds("/click/OpPush/open").contains(String.valueOf(id))));

        MessageDetailActivity detail = AppTestSupport.follow(MessageDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.message_title);
        assertTrue(AppTestSupport.waitFor(() -> "你的作品被点赞了".equals(title.getText().toString())));
        assertEquals("李白赞了你的《静夜思》朗读", ((TextView) detail.findViewById(R.id.message_content)).getText().toString());
    }

    @Test
    public void aClickWhileLoggedOutOpensTheLauncherAndAMessageWithoutUrlStillOpensItsDetail() {
        int id = push.addMessage("每日一诗", "今天读《春晓》");
        new MiPushMessageReceiver().onNotificationMessageClicked(AppTestSupport.app(),
                new MiPushMessage("{\"type\":1,\"mId\":" + id + "}", true));
        List<String> started = new ArrayList<>();
        // A one-element array lets the lambda below record the extra, because a lambda can only
        // use effectively final locals.
        String[] detailExtra = {null};
        runPushService(() -> {
            // Each poll drains the started-activity queue, so started keeps growing across polls
            // until it holds three entries.
            for (Intent i; (i = AppTestSupport.nextStarted()) != null; ) {
                started.add(i.getComponent().getClassName());
                if (i.hasExtra("common_message")) {
                    detailExtra[0] = i.getStringExtra("common_message");
                }
            }
            return started.size() == 3;
        });
        // the launcher for the logged-out user, then the home and the message detail of that id on top
        assertEquals(2, started.stream().filter(WelcomeActivity.class.getName()::equals).count());
        assertTrue(started.contains(MessageDetailActivity.class.getName()));
        // Without a url, the detail gets only the id as JSON and does not fetch the message from
        // the server.
        assertEquals("{\"id\":" + id + "}", detailExtra[0]);
        assertFalse(server.log.stream().anyMatch(s -> s.contains("/android/messages/")));
    }

    /** The "id" values of the analytics entries of that url that reached the stand-in. */
    private List<String> frogIds(String url) {
        // An entry adds the value of each of its id keys only when its url matches exactly;
        // duplicates are kept.
        List<String> ids = new ArrayList<>();
        for (Frog.Entry entry : server.endpoints(FrogEndpoints.class).entries()) {
            for (Frog.KeyValue kv : entry.getKeyValuesList()) {
                if (entry.getUrl().equals(url) && kv.getKey().equals("id")) {
                    ids.add(kv.getValue());
                }
            }
        }
        return ids;
    }

    private static void boot() {
        AppTestSupport.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppTestSupport.idle();
    }

    private static String deviceKey() {
        // An empty string is the default when no key is stored, which is what the isEmpty checks
        // rely on.
        return VersionManager.getPrefs().getString("push.device.key", "");
    }

    /** The push service intents that the app started since the last call. */
    private static List<Intent> startedPushServices() {
        List<Intent> intents = new ArrayList<>();
        // The queue is drained completely, so started services of other classes are consumed and
        // dropped too.
        for (Intent i; (i = shadowOf(AppTestSupport.app()).getNextStartedService()) != null; ) {
            if (PushMessageReceiverService.class.getName().equals(i.getComponent().getClassName())) {
                intents.add(i);
            }
        }
        return intents;
    }

    /** Runs the push service as Android would for the one intent the app started, until done holds. */
    private static void runPushService(BooleanSupplier done) {
        AppTestSupport.idle();
        List<Intent> intents = startedPushServices();
        // Exactly one push service intent is expected; zero or several fails the test.
        assertEquals(1, intents.size());
        run(intents.get(0), done);
    }

    private static void run(Intent intent, BooleanSupplier done) {
        ServiceController<PushMessageReceiverService> service =
                Robolectric.buildService(PushMessageReceiverService.class, intent).create().startCommand(0, 1);
        assertTrue(AppTestSupport.waitFor(done));
        // Destroying the service after done holds leaves none running into the next step.
        service.destroy();
    }
}
