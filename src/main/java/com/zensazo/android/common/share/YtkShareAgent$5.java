package com.zensazo.android.common.share;

import android.support.annotation.Nullable;

import com.zensazo.android.common.ape.api.ApeGalleryApi;
import com.zensazo.android.common.ape.data.ImageMeta;
import com.zensazo.android.common.base.activity.YtkActivity;

import unnamed.ApiCallback;
import unnamed.ApiErrorHandler;
import unnamed.ProgressDialogFragment;
import unnamed.ToastUtils;

/**
 * Upload callback for shareImageFile. On success, the public image url becomes both the link and
 * the picture of the Qzone share. On error, a toast is shown.
 */
final class YtkShareAgent$5 extends ApiCallback {
    final   YtkActivity activity;
    final   String title;

    YtkShareAgent$5(YtkActivity activity, String title) {
        super();
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onSuccess(@Nullable Object imageMeta) {
        ImageMeta meta = (ImageMeta) imageMeta;
        super.onSuccess(meta);
        // Expects a non-null ImageMeta. The cast lets null through, but getImageId would then
        // throw after the base handler has run.
        String publicImageUrl = ApeGalleryApi.getPublicImageUrl(meta.getImageId());
        YtkShareAgent.shareQzoneLink(activity, title, publicImageUrl, null, publicImageUrl);
    }

    @Override
    public final Class<? extends ApiErrorHandler> getServiceClass() {
        return ProgressDialogFragment.class;
    }

    @Override
    public final void onError(@Nullable Throwable throwable) {
        super.onError(throwable);
        ToastUtils.showToastWithDuration("分享失败", false);
    }
}
