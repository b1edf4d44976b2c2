/*
 * Handles push events on the IntentService worker thread and picks the work from the int "type"
 * extra. Type 0 carries a device token. It registers the device only while no id is stored under
 * "push.device.key" in the VersionManager prefs, then stores the id the server returns. Type 1 is
 * a tapped message: it may start the app's launcher, then routes the message URL and falls back to
 * a URI built from the message id. Any other type, including a missing one that reads as -1, does
 * nothing.
 */
package com.vallenix.android.zebripoetry.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebripoetry.api.portal.ApeApi;
import com.vallenix.android.zebripoetry.data.addon.PushDevice;

import unnamed.ApiCallback;
import unnamed.AppUtils;
import unnamed.DeviceUtils2;
import unnamed.LogUtils;
import unnamed.MessageHelper;
import unnamed.MessageRouter;
import unnamed.ResultHolder;
import unnamed.StringUtils;
import unnamed.AppUrlRouter;
import unnamed.UserManager;
import unnamed.VersionManager;

/**
 * push message 的接收服务，通过IntentService在子线程中处理 push服务相关的任务
 */
public class PushMessageReceiverService extends IntentService {
    public PushMessageReceiverService() {
        super("PushMessageReceiverService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        switch (intent.getIntExtra("type", -1)) {
            case 0:
                String deviceToken = intent.getStringExtra("channel_id");
                VersionManager.getInstance();
                String pushDeviceId = VersionManager.getPrefs().getString("push.device.key", "");
                // Registration happens only when no id is stored and the token is not blank; for
                // example, a stored "42" skips it even if the token is new.
                if (StringUtils.isBlank(pushDeviceId) && StringUtils.isNotBlank(deviceToken)) {
                    registerPushDevice(deviceToken);
                }
                break;
            case 1:
                // -1 marks a message with no id, and the login check below treats that the same as
                // being logged out.
                int messageId = intent.getIntExtra("message_id", -1);
                String targetUrl = intent.getStringExtra("url");
                boolean notLogin = messageId == -1 || !UserManager.getInstance().isLoggedIn();
                if (notLogin) {
                    // 从未登录状态点击来的push消息，也会弹个launcher出来
                    Context context = AppUtils.getAppContext();
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(DeviceUtils2.getPackageName());
                    context.startActivity(launchIntent);
                }
                // When the URL routes, the unread reminder is shown and a detail page opens only
                // for ids above 0. Otherwise the fallback URI is built from messageId, which can
                // be -1 here.
                if (AppUrlRouter.routeUrlForced(targetUrl, targetUrl)) {
                    MessageHelper.showUnreadMessageReminder();
                    if (messageId > 0) {
                        MessageHelper.openMessageDetail(messageId);
                    }
                } else {
                    String url = MessageRouter.buildMessageUri(messageId);
                    MessageRouter.router.match(url, null);
                }
                break;
        }
    }

    private void registerPushDevice(String token) {
        PushDevice pushDevice = PushDevice.newInstance(token);
        try {
            // The result is read as soon as executeForResult returns, so this call finishes on the
            // worker thread before the method goes on.
            ResultHolder<PushDevice> resultHolder =
                    ApeApi.buildRegisterPushDeviceCall(pushDevice).executeForResult(null, new ApiCallback<PushDevice>());
            if (resultHolder.result != null) {
                VersionManager.getInstance();
                String pushDeviceId = String.valueOf(resultHolder.result.getId());
                // commit writes the id before returning; once stored, case 0 stops registering.
                VersionManager.getPrefs().edit().putString("push.device.key", pushDeviceId).commit();
            }
        } catch (Exception e) {
            // A failure is logged and swallowed, and no id is stored, so the next token event
            // tries to register again.
            LogUtils.logException(this, "", e);
        }
    }

}
