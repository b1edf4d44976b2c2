/*
 * Work of type 3 holding one image URL. Both constructors pass 3, so the type never varies.
 */
package com.vallenix.android.zebripoetry.community.data;

public class CalligraphyWork extends Work {

    private String imageUrl;

    public CalligraphyWork() {
        super(3);
    }

    public CalligraphyWork(String imageUrl) {
        super(3);
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
