/*
 * Holds the daily poetry response: a day value, an image URL, the id of the poem for that day, and
 * creation and update times. The class exposes read-only getters and has no setters.
 */
package com.vallenix.android.zebripoetry.practice.data;

import com.zensazo.android.common.data.BaseData;

public class DailyPoetry extends BaseData {
    private int date;
    private String imageUrl;
    private int poetryId;
    private long createdTime;
    private long updatedTime;

    public int getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    // return ID
    public int getPoetryId() {
        return poetryId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}
