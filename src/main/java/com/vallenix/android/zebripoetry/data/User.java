/*
 * Read-only user record with an integer id, an identity string and a long creation time, exposing
 * getters and no setters.
 */
package com.vallenix.android.zebripoetry.data;

import com.zensazo.android.common.data.BaseData;

public class User extends BaseData {

    private int id;
    private String identity;
    private long createdTime;

    public int getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
