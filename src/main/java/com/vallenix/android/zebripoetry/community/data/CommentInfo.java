package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

/**
 * One page of a feed's comments, with the feed's total comment count.
 */
public class CommentInfo extends BaseData {

    private int count;
    private List<Comment> commentList;

    public int getCount() {
        return count;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }
}
