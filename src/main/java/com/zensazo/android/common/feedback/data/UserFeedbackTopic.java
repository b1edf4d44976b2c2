package com.zensazo.android.common.feedback.data;

import com.zensazo.android.common.data.BaseData;

/**
 * One row of the feedback list: a topic of the user and the order it belongs to.
 */
public class UserFeedbackTopic extends BaseData {
    private long id;
    private long orderId;
    private String description;
    private long updatedTime;
    private boolean hasNew;

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
