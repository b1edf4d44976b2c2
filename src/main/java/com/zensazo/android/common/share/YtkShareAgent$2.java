package com.zensazo.android.common.share;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.BitmapLoader;
import unnamed.ShareInfoTask;

/**
 * Weibo callback. Without a share url it sends text only. Otherwise it adds the bitmap held in
 * memory under the fresh key, and a memory miss sends the text alone.
 */
public final class YtkShareAgent$2 extends ShareInfoTask {
    public YtkShareAgent$2(YtkShareAgent shareAgent, YtkActivity activityRef,
            YtkActivity activity) {
        super(shareAgent, activityRef);
        this.agent = shareAgent;
        this.activity = activity;
    }

    @Override
    public final void onShareInfoReady(ShareInfo shareInfo) {
        if (shareInfo.getShareUrl() == null) {
            YtkShareAgent.shareWeiboText(activity, shareInfo.getText());
        } else {
            String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
            YtkShareAgent.shareWeiboImage(activity,
                    shareInfo.getText(), BitmapLoader.getInstance().getMemoryBitmap(url));
        }
    }

    final   YtkActivity activity;
    final   YtkShareAgent agent;
}
