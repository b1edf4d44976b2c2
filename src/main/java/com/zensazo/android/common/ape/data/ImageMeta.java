package com.zensazo.android.common.ape.data;

import com.zensazo.android.common.data.BaseData;

/**
 * What the gallery answers to an image upload: the id of the stored image.
 */
public class ImageMeta extends BaseData {
    private String imageId;

    public String getImageId() {
        return imageId;
    }
}
