/*
 * Runs as a ShareChannel. share() checks the network, fetches the report's ShareInfo, stores it in
 * shareInfo, then opens ShareDialog and attaches this task to it. Every share* method reads
 * shareInfo, so each one expects share() to have stored it first. Titles name the reciter and the
 * poem, and descriptions carry the score.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.poetry.api.PoetryReciteApi;
import com.zensazo.android.common.poetry.data.Article;
import com.zensazo.android.common.poetry.data.ShareInfo;
import com.zensazo.android.common.share.YtkShareAgent;

import java.lang.ref.WeakReference;

/**
 * Shares a recitation report: fetches the report's share info (page link and thumbnail), then
 * opens the share dialog; the channels send the page link with the recitation audio.
 */
public final class RecitationShareTask extends ShareChannel {

    /**
     * Held weakly so this task does not hold the activity strongly. Each channel method calls
     * get() again and passes on whatever it returns.
     */
    final WeakReference<YtkActivity> activityRef;
    final Article article;
    final int reportId;
    final int score;
    final String audioUrl;
    final int userId;
    final String userName;
    final String source;
    ShareInfo shareInfo;

    public RecitationShareTask(YtkActivity activity, Article article, int reportId, int score, String audioUrl,
                               int userId, String userName, String source) {
        this.activityRef = new WeakReference<>(activity);
        this.article = article;
        this.reportId = reportId;
        this.score = score;
        this.audioUrl = audioUrl;
        this.userId = userId;
        this.userName = userName;
        this.source = source;
    }

    public final void share() {
        // Nothing is fetched or shown without a network connection.
        if (!DeviceUtils2.isNetworkConnected()) {
            ToastUtils.showFailureToast(R.string.network_not_available);
            return;
        }
        // Read once here. The anonymous callback captures this local, so it reaches the same
        // activity that the request was enqueued with.
        final YtkActivity activity = activityRef.get();
        PoetryReciteApi.buildGetShareInfoCall(reportId).enqueue(activity, new ApiCallback<ShareInfo>() {
            @Override
            public Class<? extends ApiErrorHandler> getServiceClass() {
                return ProgressDialogFragment.class;
            }

            @Override
            public void onResult(ShareInfo result) {
                super.onResult(result);
                // This must be stored before the dialog opens, because each channel method reads
                // shareInfo.
                shareInfo = result;
                attachTo(activity.pageHelper.showDialog(ShareDialog.class, null));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Every request error ends in the same failure toast, after the base class has
                // handled the error.
                ToastUtils.showResultToast("分享失败", false);
            }
        });
    }

    @Override
    public final void shareToWechat() {
        // WeChat friends get a webpage share of the jump url with a null fourth-from-last
        // argument. The timeline below sends a music share with the recitation audio instead.
        WeChatShare.shareWebpage(shareInfo.getJumpUrl(), null, getShareTitle(), getShareDescription());
    }

    @Override
    public final void shareToWechatTimeline() {
        WeChatShare.shareMusic(shareInfo.getJumpUrl(), getShareTitle(), getShareDescription(), audioUrl);
    }

    @Override
    public final void shareToQq() {
        // QQ gets a webpage share with the thumbnail. Qzone and Weibo send music shares that add
        // audioUrl.
        YtkShareAgent.shareQqWebpage(activityRef.get(), getShareTitle(), getShareDescription(),
                shareInfo.getJumpUrl(), shareInfo.getThumbUrl());
    }

    @Override
    public final void shareToQzone() {
        YtkShareAgent.shareQzoneMusic(activityRef.get(), getShareTitle(), getShareDescription(),
                shareInfo.getJumpUrl(), shareInfo.getThumbUrl(), audioUrl);
    }

    @Override
    public final void shareToWeibo() {
        YtkShareAgent.shareWeiboMusic(activityRef.get(), getShareTitle(), getShareDescription(),
                shareInfo.getJumpUrl(), audioUrl);
    }

    @Override
    public final String getBasePath() {
        // The source passed to the constructor is returned unchanged.
        return source;
    }

    // The user's own recitation reads 我, e.g. 我朗诵的《静夜思》.
    private String getShareTitle() {
        // The report's userId is compared with the signed-in user's id. For anyone else the
        // supplied userName is used.
        String name = userId == UserManager.getInstance().getUserId() ? "我" : userName;
        return name + "朗诵的《" + article.getTitle() + "》";
    }

    private String getShareDescription() {
        // The score followed by 分, e.g. a score of 95 gives 95分.
        return score + "分";
    }
}
