/*
 * Read-only data of one message fetched by MessageApi. MessageDetailActivity shows its title,
 * content and timestamp; status is offered but not read there.
 */
package com.zensazo.android.common.message.data;

import com.zensazo.android.common.data.BaseData;

/**
 * A message of the user; status 1 marks it unread.
 */
public class UserMessage extends BaseData {
    private int id;
    private String title;
    private String content;
    private int status;
    private long timestamp;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
