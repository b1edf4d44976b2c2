/*
 * Carries one feedback order as a BaseData bean: its id, its title, its details text and the
 * comments of its thread. In this class the id can only be read and the title can only be written,
 * while the details and the comments have both a getter and a setter.
 */
package com.zensazo.android.common.feedback.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

/**
 * A feedback order: its title, the app details JSON and the comments of the thread.
 */
public class Order extends BaseData {
    private long id;
    private String title;
    private String details;
    private List<UserFeedbackComment> comments;

    public long getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<UserFeedbackComment> getComments() {
        return comments;
    }

    public void setComments(List<UserFeedbackComment> comments) {
        this.comments = comments;
    }
}
