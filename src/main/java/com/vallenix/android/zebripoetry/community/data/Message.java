package com.vallenix.android.zebripoetry.community.data;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.data.BaseData;

/**
 * A like or comment that another user left on one of the own feeds.
 */
public class Message extends BaseData {

    private long id;
    private Profile replyUserProfile;
    private Feed feed;
    private MessageContent content;
    private long createdTime;

    public long getId() {
        return id;
    }

    public Profile getReplyUserProfile() {
        return replyUserProfile;
    }

    public Feed getFeed() {
        return feed;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
