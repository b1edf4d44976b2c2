/*
 * Handles a version-check result by storing the VersionInfo in VersionManager and reading it back.
 * An unsupported version triggers an unsupported-version broadcast. A supported version with a
 * newer release triggers a new-version broadcast plus a rate-limited system notification that
 * opens the version's URL. The posting time is saved in VersionManager's prefs under
 * last.time.show.update.notification so later checks can space out notifications.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.zpoetry.R;

public final class UpdateCheckCallback extends ApiCallback {
    final AppHelper appHelper;

    public UpdateCheckCallback(AppHelper appHelper) {
        this.appHelper = appHelper;
    }

    /**
     * Expects a VersionInfo or null, since the argument is cast before use.
     */
    @Override
    public final void onSuccess(@Nullable Object object) {
        super.onSuccess((VersionInfo) object);
        VersionManager.getInstance().setVersionInfo((VersionInfo) object);
        AppHelper appHelper = this.appHelper;
        VersionInfo versionInfo = VersionManager.getInstance().getVersionInfo();
        if (versionInfo != null) {
            versionInfo.hasNewVersion();
            // The unsupported case takes precedence and never posts the update notification.
            if (!versionInfo.isSupported()) {
                UnsupportedVersionBroadcast unsupportedVersionBroadcast = new UnsupportedVersionBroadcast();
                LocalBroadcastManager.getInstance(AppHelper.getAppContext()).sendBroadcast(unsupportedVersionBroadcast.buildIntent());
            } else if (versionInfo.hasNewVersion()) {
                NewVersionBroadcast newVersionBroadcast = new NewVersionBroadcast();
                LocalBroadcastManager.getInstance(AppHelper.getAppContext()).sendBroadcast(newVersionBroadcast.buildIntent());
                long currentTimeMillis = System.currentTimeMillis();
                AppHelper.getVersionManager();
                long lastShowTime = VersionManager.getPrefs().getLong("last.time.show.update.notification");
                VersionInfo latestVersionInfo = VersionManager.getInstance().getVersionInfo();
                // one day when the version comparison returns 0, otherwise ten days
                long interval = latestVersionInfo != null
                        && VersionComparator.compareVersions(DeviceUtils.getVersionName(), latestVersionInfo.getMinVersion(), true) == 0
                        ? 86400000L : 864000000L;
                // With the notification last shown at time T, the next one becomes eligible after
                // T+86400000 ms when the comparison returns 0, and after T+864000000 ms otherwise.
                if (TimeUtils.isDifferenceExceeded(lastShowTime, currentTimeMillis, interval)) {
                    VersionInfo versionInfo2 = AppHelper.getVersionManager().getVersionInfo();
                    if (versionInfo2 != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo2.getUrl()));
                        // The notification text resource is chosen by the version's supported
                        // flag.
                        String notificationText = AppHelper.getResourceString(NotificationConfig.getNotificationText(versionInfo2.isSupported()));
                        try {
                            Context context = AppHelper.getAppContext();
                            Intent[] intentArray = new Intent[] { intent };
                            NotificationConfig.getNotificationIcon();
                            String notificationTitle = NotificationConfig.getNotificationTitle();
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                            Notification.Builder builder = new Notification.Builder(context);
                            builder.setSmallIcon(R.drawable.notification_icon);
                            builder.setTicker(notificationTitle);
                            builder.setWhen(System.currentTimeMillis());
                            // Before Honeycomb only the single-intent getActivity is used; later
                            // versions use getActivities with the one-element array.
                            // FLAG_UPDATE_CURRENT refreshes an existing matching pending intent,
                            // and the fixed notification id 1 makes a newer update notification
                            // replace an earlier one.
                            PendingIntent activities = SdkChecks.isBeforeHoneycomb() ? PendingIntent.getActivity(context, 0, intentArray[0], PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.getActivities(context, 0, intentArray, PendingIntent.FLAG_UPDATE_CURRENT);
                            builder.setContentTitle(notificationTitle);
                            builder.setContentText(notificationText);
                            builder.setContentIntent(activities);
                            builder.setAutoCancel(true);
                            notificationManager.notify(1, builder.build());
                        } catch (Throwable th) {
                            LogUtils.logException(appHelper, "", th);
                        }
                        AppHelper.getVersionManager();
                        VersionManager.getPrefs().edit().putLong("last.time.show.update.notification", currentTimeMillis).commit();
                    }
                }
            }
        }
    }
}
