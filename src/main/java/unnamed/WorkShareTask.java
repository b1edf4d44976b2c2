/*
 * Entry point for sharing a community work. share checks the network and hands recitation works
 * (type 1) to RecitationShareTask. For other types it creates a WorkShareTask that holds the
 * activity weakly plus the feed and source. It then runs ShareImageTask on the thread pool to
 * build the poster that ShareHandler later shares.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.poetry.data.Article;

import java.lang.ref.WeakReference;

public final class WorkShareTask {

    WeakReference<YtkActivity> activityRef;
    String source;
    Feed feed;
    /**
     * Created with this before the constructor body runs, so the handler only stores the
     * reference. It reads feed and source later, when a channel is picked.
     */
    protected ShareChannel shareCallback = new ShareHandler(this);
    Bitmap shareImage;

    private WorkShareTask(YtkActivity activity, Feed feed, String source) {
        this.activityRef = new WeakReference<>(activity);
        this.feed = feed;
        this.source = source;
    }


    public static void share(YtkActivity activity, Feed feed, String source) {
        if (!DeviceUtils2.isNetworkConnected()) {
            ToastUtils.showFailureToast(R.string.network_not_available);
            return;
        }

        Article article = PoetryRepository.getInstance().getArticle(feed.getPoetryId());
        if (feed.getWork().getType() == 1) {
            RecitationWork work = (RecitationWork) feed.getWork();
            new RecitationShareTask(activity, article, work.getReportId(), work.getScore(), work.getAudioUrl(),
                    feed.getProfile().getUserId(), feed.getProfile().getName(), source).share();
            return;
        }

        WorkShareTask task = new WorkShareTask(activity, feed, source);
        new ShareImageTask(task).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
