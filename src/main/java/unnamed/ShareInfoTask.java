/*
 * Background task that gets a share's info, showing a progress dialog meanwhile. It loads the info
 * through YtkShareAgent only if none is cached yet, then preloads an image for it. On the main
 * thread it dismisses the dialog and either shows a failure toast or hands the info to the
 * subclass. The first execute argument says whether it is a circle share.
 */
package unnamed;

import android.os.AsyncTask;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.YtkShareAgent;
import com.zensazo.android.common.share.data.ShareInfo;

public abstract class ShareInfoTask extends AsyncTask<Boolean, Void, ShareInfo>
{
    final YtkShareAgent shareAgent;
    private YtkActivity activity;

    @Override
    protected  ShareInfo doInBackground(Boolean... params) {
        return fetchShareInfo(params);
    }

    public abstract void onShareInfoReady(ShareInfo data);

    @Override
    protected void onPostExecute(ShareInfo result) {
        // The dialog is dismissed in both cases, since onPreExecute always shows it.
        activity.pageHelper.dismissDialog(YtkShareAgent.getTargetClass());
        if (result == null){
            // A null result covers missing info and any exception in the background work.
            ToastUtils.showResultToast("加载失败，请重试", false);
        } else {
            onShareInfoReady((ShareInfo)result);
        }
    }

    public ShareInfoTask(YtkShareAgent paramYtkShare, YtkActivity paramYtkActivity)
    {
        shareAgent = paramYtkShare;
        this.activity = paramYtkActivity;
    }

    @Override
    protected void onPreExecute()
    {
        activity.pageHelper.showDialog(YtkShareAgent.getTargetClass(), null);
    }

    private ShareInfo fetchShareInfo(Boolean... isCircleShare) {
        ShareInfo shareInfo = null;
        // The first execute argument is required; a missing or null value throws, is caught below,
        // and yields null.
        Boolean share = isCircleShare[0];
        try
        {
            if (YtkShareAgent.getShareInfo(shareAgent) == null) {
                YtkShareAgent.loadShareInfo(shareAgent, activity);
            }
            if (YtkShareAgent.getShareInfo(shareAgent) == null) {
                shareInfo = null;
            } else {
                // A non-circle share preloads the share URL as a bitmap. A circle share preloads
                // the thumbnail only when its URL is not blank.
                if (!share) {
                    BitmapLoader.getInstance().loadBitmap(YtkShareAgent.getShareInfo(shareAgent).getShareUrl());
                } else if (StringUtils.isNotBlank(YtkShareAgent.getShareInfo(shareAgent).getThumbUrl())) {
                    BitmapLoader.getInstance().loadBitmap(YtkShareAgent.getShareInfo(shareAgent).getThumbUrl());
                }
                shareInfo = YtkShareAgent.getShareInfo(shareAgent);
            }
        } catch (Throwable throwable) {
            // Any throwable is logged and shareInfo stays null, so the failure toast is shown.
            LogUtils.logException(this, "", throwable);
        }
        return shareInfo;
    }
}
