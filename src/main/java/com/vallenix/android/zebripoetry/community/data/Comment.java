/*
 * A comment on a feed: its id, the feed id, the author's profile, the text and the creation time.
 * feedId, profile and content have setters, so a comment can be filled in locally. id and
 * createdTime can only be read.
 */
package com.vallenix.android.zebripoetry.community.data;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.data.BaseData;

public class Comment extends BaseData {

    private long id;
    private long feedId;
    private Profile profile;
    private String content;
    private long createdTime;

    public long getId() {
        return id;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
