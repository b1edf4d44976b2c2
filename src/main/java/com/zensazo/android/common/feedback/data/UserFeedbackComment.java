/*
 * Carries one comment of a feedback thread: its text, the uploaded images attached to it, its
 * creation time and its author. The id, content and uploads have setters. The creation time and
 * the author have only getters, and the author exposes nothing but whether it is staff. Each
 * attachment exposes only its content url.
 */
package com.zensazo.android.common.feedback.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

/**
 * One comment of a feedback thread, written by the user or by the service staff (kefu).
 */
public class UserFeedbackComment extends BaseData {
    private long id;
    private String content;
    private List<UserFeedbackCommentAttachment> uploads;
    private long createdTime;
    private User user;

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UserFeedbackCommentAttachment> getUploads() {
        return uploads;
    }

    public void setUploads(List<UserFeedbackCommentAttachment> uploads) {
        this.uploads = uploads;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public User getUser() {
        return user;
    }

    public static class User extends BaseData {
        private boolean kefu;

        public boolean isKefu() {
            return kefu;
        }
    }

    /**
     * An uploaded image, referred to by its content url.
     */
    public static class UserFeedbackCommentAttachment extends BaseData {
        private String contentUrl;

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
