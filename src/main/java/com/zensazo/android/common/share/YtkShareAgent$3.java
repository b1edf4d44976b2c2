package com.zensazo.android.common.share;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.share.data.ShareInfo;

import unnamed.BitmapLoader;
import unnamed.ShareConfig;
import unnamed.ShareInfoTask;

/**
 * Shares to one named app. Without a share url it sends plain text. Otherwise it sends an image
 * share with the title as the text.
 */
public final class YtkShareAgent$3 extends ShareInfoTask {
    public YtkShareAgent$3(YtkShareAgent shareAgent, YtkActivity activityRef,
            YtkActivity activity, String packageName, String className) {
        super(shareAgent, activityRef);
        this.agent = shareAgent;
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public final void onShareInfoReady(ShareInfo shareInfo) {
        if (shareInfo.getShareUrl() == null) {
            YtkShareAgent.shareTextToApp(activity,
                    shareInfo.getText(), packageName, className);
        } else {
            // This call also records the url in the agent's shareUrls, even though the returned
            // key is not used further.
            String url = YtkShareAgent.cacheShareUrl(agent, shareInfo.getShareUrl());
            String title = shareInfo.getTitle();
            ShareConfig.getInstance();
            BitmapLoader.getInstance().getDiskCacheFile(url);
            YtkShareAgent.shareImageToApp(activity, title,
                    packageName, className);
        }
    }

    final   YtkActivity activity;
    final   YtkShareAgent agent;
    final   String packageName;
    final   String className;
}
