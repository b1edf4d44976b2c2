/*
 * Boot receiver. On ACTION_BOOT_COMPLETED it clears the cold-start timestamp and, for a logged-in
 * user, sets the crash-report user id and registers push. A missing or other action is only
 * logged.
 */
package com.vallenix.android.zebripoetry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHelper;
import unnamed.LogUtils;
import unnamed.UserManager;

public class UniReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        if (action == null) {
            LogUtils.logMessage(this, "No Action");
        } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            LogUtils.buildTag(this);

            // A launch caused by boot is not a user cold start, so the recorded creation time is
            // zeroed.
            UniApplicationLike.ignoreColdStart();

            if (UserManager.getInstance().isLoggedIn()) {
                AppHelper.getInstance();
                AppHelper.setCrashReportUserId();
                AppHelper.getInstance();
                AppHelper.registerMiPush();
            }
        } else {
            LogUtils.logMessage(this, "Other Action: " + action);
        }
    }
}
