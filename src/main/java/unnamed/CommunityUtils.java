/*
 * Shared community actions: relative time labels from the server clock, optimistic like toggling,
 * opening a profile, and posting a feed. Like and post requests report back through LikeCallback
 * and PublishCallback, which broadcast the changes to pages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zebripoetry.misc.activity.PersonalMainActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommunityUtils {

    /**
     * 格式化相对时间
     */
    public static String formatRelativeTime(long timestamp) {
        // Each branch reads the server clock again. A gap under 60,000 ms gives the just-now
        // label, and so does a negative gap from a future timestamp.
        if (PersistentServerClock.getInstance().currentServerTime() - timestamp < 1 * 60 * 1000) {
            return "刚刚";
        } else if (PersistentServerClock.getInstance().currentServerTime() - timestamp < 60 * 60 * 1000) {
            return (PersistentServerClock.getInstance().currentServerTime() - timestamp) / 60 / 1000 + "分钟前";
        } else if (PersistentServerClock.getInstance().currentServerTime() - timestamp < 24 * 60 * 60 * 1000) {
            // Example: a 5,400,000 ms gap (90 minutes) fails the one-hour check and passes this
            // one. It yields 5,400,000 / 60 / 60 / 1000 = 1, since integer division truncates, so
            // the label reads 1 hours-ago.
            return (PersistentServerClock.getInstance().currentServerTime() - timestamp) / 60 / 60 / 1000 + "小时前";
        } else if (DateUtils.isYesterday(timestamp)) {
            return "昨天" + new SimpleDateFormat(" HH:mm").format(new Date(timestamp));
        } else {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(timestamp));
        }
    }

    public static void toggleLike(YtkActivity activity, Feed feed) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(activity);
            return;
        }

        if (!DeviceUtils2.isNetworkConnected()) {
            ToastUtils.showFailureToast(R.string.network_not_available);
            return;
        }

        LikeCallback likeCallback = new LikeCallback(feed, activity);
        // The feed changes before the request is sent, so the UI updates at once. On unlike the
        // count never drops below zero.
        if (feed.isLiked()) {
            feed.setLiked(false);
            if (feed.getLikeCount() > 0) {
                feed.setLikeCount(feed.getLikeCount() - 1);
            }
            CommunityApi.buildDeleteLike(feed.getId()).enqueue(null, likeCallback);
        } else {
            feed.setLiked(true);
            feed.setLikeCount(feed.getLikeCount() + 1);
            CommunityApi.buildPostLike(feed.getId()).enqueue(null, likeCallback);
        }
    }

    public static void openProfile(Context context, Profile profile) {
        // Another user's profile opens a detail page with the profile passed as JSON. The current
        // user's own profile goes home and broadcasts a switch instead; that branch casts context
        // to YtkActivity, so it needs an activity context.
        if (profile.getUserId() != UserManager.getInstance().getUserId()) {
            Intent intent = new Intent(context, PersonalMainActivity.class);
            intent.putExtra("profile", profile.writeJson());
            context.startActivity(intent);
        } else {
            Navigator.openHome(context);
            ((YtkActivity) context).pageHelper.sendBroadcast("switch.to.misc", null);
        }
    }

    public static void postFeed(YtkActivity activity, Feed feed, ApiCallback<Void> callback) {
        CommunityApi.buildPostFeedCall(feed).enqueue(null, new PublishCallback(activity, callback));
    }
}
