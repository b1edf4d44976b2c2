package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

/**
 * Content of a message: type 1 like, 2 comment (MessageContentDeserializer picks the class).
 */
public class MessageContent extends BaseData {

    private int type;

    public int getType() {
        return type;
    }

    public static class LikeMessageContent extends MessageContent {
    }

    public static class CommentMessageContent extends MessageContent {

        private String comment;

        public String getComment() {
            return comment;
        }
    }
}
