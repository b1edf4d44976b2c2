package com.zensazo.android.common.share;

import android.graphics.Bitmap;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.BitmapLoader;
import unnamed.ShareInfoTask;
import unnamed.StringUtils;
import unnamed.WeChatShare;

/**
 * WeChat friend share of the jump url. The thumbnail comes only from the bitmap cache, so a blank
 * thumb url or a cache miss sends none.
 */
public final class YtkShareAgent$6 extends ShareInfoTask {
    public YtkShareAgent$6(YtkShareAgent shareAgent, YtkActivity activityRef) {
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
        WeChatShare.shareWebpage(shareInfo.getJumpUrl(), bitmap,
                shareInfo.getTitle(), shareInfo.getDescription());
    }

    final   YtkShareAgent agent;
}
