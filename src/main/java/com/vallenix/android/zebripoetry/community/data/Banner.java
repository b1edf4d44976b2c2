/*
 * Read-only holder for a banner: an id, an image URL and an end time. It has getters only.
 */
package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

public class Banner extends BaseData {

    private int id;
    private String imageUrl;
    private long endTime;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getEndTime() {
        return endTime;
    }
}
