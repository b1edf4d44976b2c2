package com.zensazo.android.common.share;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.LogUtils;
import unnamed.ShareInfoTask;

/**
 * QQ callback. Without a share url it shares a webpage. Otherwise it re-caches the image under a
 * fresh key and shares that local file.
 */
public final class YtkShareAgent$1 extends ShareInfoTask {
    public YtkShareAgent$1(YtkShareAgent shareAgent, YtkActivity activityRef,
            YtkActivity activity) {
        super(shareAgent, activityRef);
        this.agent = shareAgent;
        this.activity = activity;
    }

    @Override
    public final void onShareInfoReady(ShareInfo shareInfo) {
        try {
            if (shareInfo.getShareUrl() == null) {
                YtkShareAgent.shareQqWebpage(activity, shareInfo.getTitle(),
                        shareInfo.getDescription(),
                        shareInfo.getJumpUrl(), shareInfo.getThumbUrl());
            } else {
                String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                YtkShareAgent.shareLocalImage(activity, url);
            }
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
        }
    }

    final   YtkActivity activity;
    final   YtkShareAgent agent;
}
