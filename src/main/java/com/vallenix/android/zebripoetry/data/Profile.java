/*
 * Public user record: a numeric user id, a display name and an avatar id. Every field has a getter
 * and a setter, so profiles can be built or edited locally.
 */
package com.vallenix.android.zebripoetry.data;

import com.zensazo.android.common.data.BaseData;

/**
 * A user's public profile: name and avatar image id.
 */
public class Profile extends BaseData {
    private int userId;
    private String name;
    /**
     * A string id, not a URL. The adapter item turns it into an image address with
     * ApeEnvironment.getGalleryImageUrl.
     */
    private String avatarId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }
}
