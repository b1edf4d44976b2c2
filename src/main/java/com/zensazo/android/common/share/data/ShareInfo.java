/*
 * Holds the text, title, description, URLs and id of one piece of content to be shared.
 */
package com.zensazo.android.common.share.data;

import com.zensazo.android.common.data.BaseData;

public class ShareInfo extends BaseData {

    private String text;
    private String shareUrl;
    private String title;
    private String description;
    private String thumbUrl;
    private String imageUrl;
    private String jumpUrl;
    private String sharedId;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSharedId() {
        return sharedId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * shareUrl is the only field with a setter in this class; the other fields can only be read
     * through the methods shown here.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
