/*
 * Read-only record of one like: its id, the liker's profile and the creation time.
 */
package com.vallenix.android.zebripoetry.community.data;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.data.BaseData;

public class Like extends BaseData {

    private long id;
    private Profile profile;
    private long createdTime;

    public long getId() {
        return id;
    }

    public Profile getProfile() {
        return profile;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
