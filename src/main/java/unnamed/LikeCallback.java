/*
 * After a like or unlike request succeeds, broadcasts like.changed with the feed's JSON, so other
 * pages pick up the optimistic state set in toggleLike.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.zensazo.android.common.base.activity.YtkActivity;

final class LikeCallback extends ApiCallback {

    final Feed feed;
    final YtkActivity activity;

    LikeCallback(Feed feed, YtkActivity activity) {
        this.feed = feed;
        this.activity = activity;
    }

    @Override
    public final void onResult(@Nullable Object o) {
        super.onResult((Void) o);

        Bundle arg = new Bundle();
        arg.putString("feed", feed.writeJson());
        activity.pageHelper.sendBroadcast("like.changed", arg);
    }
}
