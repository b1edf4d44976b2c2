package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

/**
 * The unread message count and the latest unread message.
 */
public class MessageNotification extends BaseData {

    private int messageCount;
    private Message latestMessage;

    public int getMessageCount() {
        return messageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }
}
