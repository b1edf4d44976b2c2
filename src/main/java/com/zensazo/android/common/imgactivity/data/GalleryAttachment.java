package com.zensazo.android.common.imgactivity.data;

import android.graphics.Bitmap;

import com.zensazo.android.common.imgactivity.ui.TouchImageView;

/**
 * Extra content the gallery host lays over a page once its bitmap is shown.
 */
public interface GalleryAttachment {

    void bindDataAndInvalidate(GalleryItem item, Bitmap bitmap, TouchImageView imageView);
}
