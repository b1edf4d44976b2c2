/*
 * Share actions for an image-based work, reading the poster bitmap, feed and source from the
 * owning WorkShareTask. Each channel logs the click with the work type and source, writes the
 * poster to a capture file, and shares only if that file was created. The poster must already be
 * in owner.shareImage; ShareImageTask puts it there before the share dialog opens.
 */
package unnamed;

import android.net.Uri;

import com.zensazo.android.common.share.YtkShareAgent;

import java.io.File;

final class ShareHandler extends ShareChannel {

    final WorkShareTask owner;


    ShareHandler(WorkShareTask owner) {
        this.owner = owner;
    }

    @Override
    public final void shareToWechat() {
        ShareLogger.logKeypointClick(owner.feed.getWork().getType(), owner.source, "shareToWechat");
        File file = getShareFile();
        if (file != null) {
            WeChatShare.shareImage(Uri.fromFile(file), getShareText());
        }
    }

    @Override
    public final void shareToWechatTimeline() {
        ShareLogger.logKeypointClick(owner.feed.getWork().getType(), owner.source, "shareToMoments");
        File file = getShareFile();
        if (file != null) {
            WeChatShare.shareImageToTimeline(Uri.fromFile(file), getShareText());
        }
    }

    @Override
    public final void shareToWeibo() {
        ShareLogger.logKeypointClick(owner.feed.getWork().getType(), owner.source, "shareToWeibo");
        File file = getShareFile();
        // Weibo receives the bitmap itself, but the file must still be written for the share to go
        // ahead.
        if (file != null) {
            YtkShareAgent.shareWeiboImage(owner.activityRef.get(), getShareText(),
                    owner.shareImage);
        }
    }

    @Override
    public final void shareToQzone() {
        // User id 0 means not logged in: QQ Zone shows a login prompt and returns before logging
        // the click.
        if (UserManager.getInstance().getUserId() == 0) {
            ToastUtils.showResultToast("登录后可分享到QQ空间", false);
            return;
        }

        ShareLogger.logKeypointClick(owner.feed.getWork().getType(), owner.source, "shareToQzone");
        File file = getShareFile();
        if (file != null) {
            YtkShareAgent.shareImageFile(owner.activityRef.get(), file, getShareText());
        }
    }

    @Override
    public final void shareToQq() {
        ShareLogger.logKeypointClick(owner.feed.getWork().getType(), owner.source, "shareToQQ");
        File file = getShareFile();
        if (file != null) {
            YtkShareAgent.shareQqImage(owner.activityRef.get(), Uri.fromFile(file));
        }
    }

    @Override
    public final String getBasePath() {
        return owner.source;
    }

    private File getShareFile() {
        // Returns null when there is no poster or saving the bitmap fails, and callers then skip
        // the share.
        if (owner.shareImage != null) {
            String sharePath = ShareCaptureHelper.createCapturePath();
            if (ShareCaptureHelper.saveBitmap(owner.shareImage, sharePath)) {
                return new File(sharePath);
            }
        }
        return null;
    }

    private String getShareText() {
        StringBuilder sharetext = new StringBuilder();
        // The logged-in user's own feed uses 我 as the author; other feeds use the profile name.
        if (owner.feed.getProfile().getUserId() == UserManager.getInstance().getUserId()) {
            sharetext.append("我");
        } else {
            sharetext.append(owner.feed.getProfile().getName());
        }
        sharetext.append("的《");
        sharetext.append(PoetryRepository.getInstance().getArticle(owner.feed.getPoetryId()).getTitle());
        sharetext.append("》");
        // Type 2 is labelled painting and every other type calligraphy. For the current user's own
        // painting titled X, the text is 我的《X》绘画作品，快来看！
        if (owner.feed.getWork().getType() == 2) {
            sharetext.append("绘画");
        } else {
            sharetext.append("书法");
        }
        sharetext.append("作品，快来看！");
        return sharetext.toString();
    }
}
