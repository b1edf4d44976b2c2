/*
 * Abstract share target that a ShareDialog holds as its share mode; subclasses supply the base
 * storage path. Each shareTo method runs only when that path is non-null and records the matching
 * YtkShareAgent share mode. The click listener calls into the channel once attachTo has linked it
 * to a dialog.
 */
package unnamed;

import com.zensazo.android.common.share.YtkShareAgent;

public abstract class ShareChannel
{
    public ShareChannel()
    {
    }

    public final void attachTo(ShareDialog shareDialog)
    {
        // A null dialog is ignored, so attaching never throws here.
        if (shareDialog != null)
            shareDialog.shareMode = this;
    }

    public void shareToWechat() {
        // A null base path skips both the directory lookup and the recording, so nothing is logged
        // for this mode.
        if (getBasePath() != null){
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.WECHAT;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }

    }

    public void shareToWechatTimeline() {
        if (getBasePath() != null) {
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.WECHAT_TIMELINE;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }
    }

    public void shareToQq() {
        if (getBasePath() != null) {
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.QQ;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }
    }

    public void shareToQzone() {
        if (getBasePath() != null) {
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.QZONE;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }
    }

    public void shareToWeibo() {
        if (getBasePath() != null) {
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.WEIBO;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }
    }

    public void shareToOther(String paramString1, String paramString2) {
        if (getBasePath() != null) {
            YtkShareAgent.ShareMode shareMode = YtkShareAgent.ShareMode.OTHER;
            getShareDirectory();
            YtkShareAgent.recordShareMode(shareMode);
        }
    }

    public abstract String getBasePath();

    public final String getShareDirectory()
    {
        // The result is the base path plus "/Share", such as "/data/app" giving "/data/app/Share";
        // a null base would give "null/Share", which is why callers check getBasePath first.
        return getBasePath() + "/Share";
    }
}
