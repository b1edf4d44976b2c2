/*
 * Handles Mi Push callbacks by forwarding two of them to PushMessageReceiverService as intents,
 * told apart by the integer extra type: 1 for a clicked notification and 0 for a successful
 * registration. When a notification arrives, only a show event is logged, and only for JSON
 * content with type 1 and an mId. A click whose content lacks type 1 or mId, or fails to parse,
 * still starts the service, with message id -1 and an empty url.
 */
package com.vallenix.android.zebripoetry.notify;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebripoetry.UniApplicationLike;
import com.vallenix.android.zebripoetry.frog.data.PushFrogData;
import com.vallenix.android.zebripoetry.service.PushMessageReceiverService;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;

import unnamed.LogUtils;
import unnamed.StringUtils;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        UniApplicationLike.ignoreColdStart();
        new StringBuilder("onReceivePassThroughMessage is called. ").append(message.toString());
        LogUtils.buildTag("PushMessageReceiver");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        new StringBuilder("onNotificationMessageClicked is called. ").append(message.toString());
        LogUtils.buildTag("PushMessageReceiver");
        try {
            JSONObject json = new JSONObject(message.getContent());
            // The loop body runs at most once and acts as an if with an early exit. A type-1
            // message with mId starts the service with its id and url, logs a click event and
            // returns. Anything else falls through to the fallback call after the try.
            while (json.optInt("type", -1) == 1) {
                if (!json.has("mId")) {
                    break;
                }
                int messageId = json.optInt("mId", -1);
                String url = json.optString("url", "");
                startPushService(context, messageId, url);
                new PushFrogData(messageId, "/click", "OpPush", "open").log();
                return;
            }
        } catch (Exception e) {
            LogUtils.logException("PushMessageReceiver", "", e);
        }
        // Reached on a parse failure or when type or mId is missing, so a click always opens the
        // service.
        startPushService(context, -1, "");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        UniApplicationLike.ignoreColdStart();
        new StringBuilder("onNotificationMessageArrived is called. ").append(message.toString());
        LogUtils.buildTag("PushMessageReceiver");
        String content = message.getContent();
        // Blank content is skipped without parsing, so no exception is logged for it.
        if (!StringUtils.isBlank(content)) {
            try {
                JSONObject json = new JSONObject(content);
                // As in onNotificationMessageClicked, the loop runs at most once; both exits are
                // breaks because nothing follows.
                while (json.optInt("type", -1) == 1) {
                    if (!json.has("mId")) {
                        break;
                    }
                    int messageId = json.optInt("mId", -1);
                    new PushFrogData(messageId, "/event", "OpPush", "show").log();
                    break;
                }
            } catch (Exception e) {
                LogUtils.logException("PushMessageReceiver", "", e);
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        new StringBuilder("onCommandResult is called. ").append(message.toString());
        LogUtils.buildTag("PushMessageReceiver");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        new StringBuilder("onReceiveRegisterResult is called. ").append(message.toString());
        LogUtils.buildTag("PushMessageReceiver");
        String command = message.getCommand();
        // Only a successful register command (result code 0) sends the registration id to the
        // service, as channel_id.
        if ("register".equals(command) && message.getResultCode() == 0) {
            Intent intent = new Intent(context, PushMessageReceiverService.class);
            intent.putExtra("type", 0);
            intent.putExtra("channel_id", MiPushClient.getRegId(context));
            context.startService(intent);
        }
    }

    /**
     * Packs the message id and url into the intent with type 1, the value the service receives for
     * clicks.
     */
    private static void startPushService(Context context, int messageId, String url) {
        Intent intent = new Intent(context, PushMessageReceiverService.class);
        intent.putExtra("type", 1);
        intent.putExtra("message_id", messageId);
        intent.putExtra("url", url);
        context.startService(intent);
    }
}
