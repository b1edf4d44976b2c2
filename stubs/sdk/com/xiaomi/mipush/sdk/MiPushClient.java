// Stand-in for the Xiaomi push SDK's com.xiaomi.mipush.sdk.MiPushClient (the SDK is not served by any registry).
// registerPush makes a registration id from the app id and key it is given, keeps it for getRegId, and tells the
// receiver of the app's manifest (the PushMessageReceiver subclass) the result as a "register" command message.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush";

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((appId + ":" + appKey).getBytes()).toString();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("regId", regId).apply();
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.putExtra(PushMessageReceiver.KEY_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, 0, Collections.singletonList(regId)));
        ActivityInfo receiver = findReceiver(context);
        if (receiver != null) {
            intent.setClassName(context.getPackageName(), receiver.name);
        } else {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("regId", null);
    }

    private static ActivityInfo findReceiver(Context context) {
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            if (receivers != null) {
                for (ActivityInfo info : receivers) {
                    try {
                        if (PushMessageReceiver.class.isAssignableFrom(Class.forName(info.name))) {
                            return info;
                        }
                    } catch (ClassNotFoundException e) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }
}
