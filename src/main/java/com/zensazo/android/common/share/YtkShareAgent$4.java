package com.zensazo.android.common.share;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.LogUtils;
import unnamed.ShareInfoTask;

/**
 * Qzone callback. useShareInfo is set true in the constructor, so the whole ShareInfo goes to
 * shareQzone.
 */
public final class YtkShareAgent$4 extends ShareInfoTask {
    public YtkShareAgent$4(YtkShareAgent shareAgent, YtkActivity activityRef,
            YtkActivity activity) {
        super(shareAgent, activityRef);
        this.agent = shareAgent;
        this.useShareInfo = true;
        this.activity2 = activity;
    }

    @Override
    public final void onShareInfoReady(ShareInfo shareInfo) {
        try {
            if (useShareInfo) {
                YtkShareAgent.shareQzone(activity2, shareInfo);
            } else {
                String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
                YtkShareAgent.shareQzoneLink(activity2, shareInfo.getText(),
                        shareInfo.getShareUrl(), shareInfo.getDescription(), url);
            }
        } catch (Exception e) {
            LogUtils.logException(this, "", e);
        }
    }

    final   YtkActivity activity2;
    final   YtkShareAgent agent;
    final   boolean useShareInfo;
}
