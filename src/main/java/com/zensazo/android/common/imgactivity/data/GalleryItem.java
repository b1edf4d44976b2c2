/*
 * A plain mutable holder with a getter and setter for each field and no logic of its own. Nothing
 * here checks that either the local uri or the remote fields are set, or keeps the two apart; that
 * is left to the callers.
 */
package com.zensazo.android.common.imgactivity.data;

import com.zensazo.android.common.data.BaseData;

/**
 * One image of a gallery: a local uri, or a remote image (id, base url, preview url), with its
 * upload state.
 */
public class GalleryItem extends BaseData {

    /**
     * There are only two states, with no value for a failed or running upload.
     */
    public enum Status {
        NONE, UPLOADED
    }

    private String imageId;
    private String baseUrl;
    private String previewUrl;
    private String uriString;
    /**
     * Starts as NONE, so an item counts as not uploaded until setStatus(UPLOADED) is called.
     */
    private Status status = Status.NONE;
    /**
     * Kept apart from status: marking an item UPLOADED does not set it, and it stays false until a
     * caller sets it.
     */
    private boolean showUploadedIcon;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isShowUploadedIcon() {
        return showUploadedIcon;
    }

    public void setShowUploadedIcon(boolean showUploadedIcon) {
        this.showUploadedIcon = showUploadedIcon;
    }
}
