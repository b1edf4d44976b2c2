/*
 * Holds one anthology: an id, a version, a cover image URL, a name, the ids of its poems and a
 * creation time. The grid screen reads the name and image for its items and the poetry ids when a
 * tile is tapped.
 */
package com.vallenix.android.zebripoetry.practice.data;

import java.util.List;

public class Anthology extends HomePromotion {
    private int id;
    private int version;
    private String imageUrl;
    private String name;
    private List<Integer> poetryIds;
    private long createdTime;

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getPoetryIds() {
        return poetryIds;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
