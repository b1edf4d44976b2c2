/*
 * Holds one post: its author, poem id, attached work, description, creation time and like/comment
 * state. CommunityWorkAdapterItem reads these fields to render a row, and it hides counts and
 * detail navigation while unposted is true. The liked flag and both counts have setters, so the
 * client can update them in place without reloading the feed.
 */
package com.vallenix.android.zebripoetry.community.data;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.data.BaseData;

/**
 * One community post. Unposted feeds are the own recitation reports not yet published.
 */
public class Feed extends BaseData {

    private long id;
    private Profile profile;
    /**
     * Key passed to PoetryRepository.getArticle when the adapter item shows the poem.
     */
    private int poetryId;
    /**
     * Declared as the base Work type. The adapter item checks for RecitationWork, PaintingWork or
     * CalligraphyWork with instanceof to pick the audio or image view.
     */
    private Work work;
    private String description;
    private long createdTime;
    /**
     * liked, likeCount and commentCount are read by renderCounts. After a like tap, the row
     * re-renders from whatever these fields hold.
     */
    private boolean liked;
    private int likeCount;
    private int commentCount;
    /**
     * No setter; while this is true the adapter item hides the counts and does not open the detail
     * page.
     */
    private boolean unposted;

    public long getId() {
        return id;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public int getPoetryId() {
        return poetryId;
    }

    public void setPoetryId(int poetryId) {
        this.poetryId = poetryId;
    }

    public Work getWork() {
        return work;
    }

    public void setWork(Work work) {
        this.work = work;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isUnposted() {
        return unposted;
    }
}
