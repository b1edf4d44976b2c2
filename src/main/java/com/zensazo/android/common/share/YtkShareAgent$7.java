package com.zensazo.android.common.share;

import android.graphics.Bitmap;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.BitmapLoader;
import unnamed.ShareInfoTask;
import unnamed.StringUtils;
import unnamed.WeChatShare;

/**
 * Same as the friend share but posts to the WeChat timeline. The thumbnail is null when the thumb
 * url is blank or not yet cached.
 */
public final class YtkShareAgent$7 extends ShareInfoTask {
    public YtkShareAgent$7(YtkShareAgent shareAgent, YtkActivity activityRef) {
        super(shareAgent, activityRef);
        this.agent = shareAgent;
    }

    @Override
    public final void onShareInfoReady(ShareInfo shareInfo) {
        Bitmap bitmap;
        if (StringUtils.isNotBlank(shareInfo.getThumbUrl())) {
            bitmap = BitmapLoader.getInstance().loadCachedBitmap(shareInfo.getThumbUrl());
        } else {
            bitmap = null;
        }
        WeChatShare.shareWebpageToTimeline(shareInfo.getJumpUrl(), bitmap,
                shareInfo.getTitle(), shareInfo.getDescription());
    }

    final   YtkShareAgent agent;
}
