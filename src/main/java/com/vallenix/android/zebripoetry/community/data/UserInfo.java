/*
 * Read-only summary of a user: the profile plus counts of that user's feeds and likes.
 */
package com.vallenix.android.zebripoetry.community.data;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.data.BaseData;

public class UserInfo extends BaseData {

    private Profile profile;
    private int feedCount;
    private int likeCount;

    public Profile getProfile() {
        return profile;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
