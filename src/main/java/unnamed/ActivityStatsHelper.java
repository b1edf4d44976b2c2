/*
 * Logs a once-a-day active-user event and a cold-start duration on resume, flushes the event
 * client on pause for listed activities, and applies an optional fade transition on start. On
 * resume it compares a per-user stored day start with today's, and writes today's only after
 * logging the event. WelcomeActivity skips the active-user and flush logic but still gets
 * cold-start timing and the start transition.
 */
package unnamed;

import com.vallenix.android.zebripoetry.UniApplicationLike;
import com.vallenix.android.zebripoetry.activity.portal.WelcomeActivity;
import com.vallenix.android.zebripoetry.data.User;
import com.vallenix.android.zebripoetry.frog.data.EventActive;
import com.vallenix.android.zebripoetry.frog.data.PerformanceFrogData;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.frog.data.FrogData;

public final class ActivityStatsHelper<T extends YtkActivity> extends ActivityPage<T> {

    public ActivityStatsHelper(T activity) {
        super(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();

        T injectedActivity = this.activity;
        if (!(injectedActivity instanceof WelcomeActivity)) {
            // 记录活跃用户
            int userId;
            User loginUser = UserManager.getInstance().getLoginUser();
            // With no logged-in user the id is 0, which skips the active-user check entirely.
            if (loginUser == null) {
                userId = 0;
            } else {
                userId = loginUser.getId();
            }
            T activity = this.activity;
            if (userId != 0) {
                VersionManager.getInstance();
                // The key joins "user.active" with the user id, so each user keeps a separate
                // stored day start.
                long lastActiveTime = VersionManager.getPrefs().getLong(VersionManager.appendIndex("user.active", userId));
                // True whenever the stored day start differs from today's, meaning this user has
                // not been recorded for today yet.
                boolean isActiveToday = DateUtils.getTodayStart() != lastActiveTime;
                if (isActiveToday) {
                    // 记录活跃用户
                    String className = activity.getClass().getSimpleName();
                    if (StringUtils.isNotBlank(className)) {
                        new EventActive(className).log();
                    }

                    // 记录今日已活跃
                    VersionManager.getInstance();
                    long currentTimeInMillis = DateUtils.getTodayStart();
                    // Stored only after the event is logged, so a later resume on the same day
                    // finds a match and logs nothing.
                    VersionManager.getPrefs().edit().putLong(VersionManager.appendIndex("user.active", userId), currentTimeInMillis).commit();
                }
            }
        }

        // 启动计时
        long createTime = UniApplicationLike.getInstance().getAndResetCreateTime();
        // Only a positive create time produces a ColdStart record; the duration is the wall-clock
        // gap from that time to now.
        if (createTime > 0) {
            // send launch time. 启动时长
            FrogData launchFrogData = new PerformanceFrogData("ColdStart",
                    System.currentTimeMillis() - createTime, this.activity.getClass().getSimpleName());
            launchFrogData.log();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        T injectedActivity = this.activity;
        if (!(injectedActivity instanceof WelcomeActivity)) {
            // Pending events are flushed only when this activity's class is in EventTracker's
            // guardedActivities.
            if (EventTracker.getInstance().guardedActivities.contains(injectedActivity
                    .getClass()))
                FrogClientHolder.getInstance().getClient().flush();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        T injectedActivity = this.activity;
        // The transition runs only when the launching intent carries anim_up_down set to true; a
        // missing extra counts as false.
        if (injectedActivity != null && injectedActivity.getIntent().getBooleanExtra("anim_up_down", false)) {
            injectedActivity.overridePendingTransition(android.R.anim.fade_in, AnimRes.activity_out_top_down);
        }
    }
}
