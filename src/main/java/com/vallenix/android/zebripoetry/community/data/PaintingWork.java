/*
 * Work of type 2 holding one image URL. Both constructors pass 2, so the type is fixed.
 */
package com.vallenix.android.zebripoetry.community.data;

public class PaintingWork extends Work {

    private String imageUrl;

    public PaintingWork() {
        super(2);
    }

    public PaintingWork(String imageUrl) {
        super(2);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
