package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

/**
 * One page of a feed's likes, with the feed's total like count.
 */
public class LikeInfo extends BaseData {

    private int count;
    private List<Like> likeList;

    public int getCount() {
        return count;
    }

    public List<Like> getLikeList() {
        return likeList;
    }
}
