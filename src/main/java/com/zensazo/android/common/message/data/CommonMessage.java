/*
 * Holds only a message id, which MessageDetailActivity reads from intent JSON and passes to
 * MessageApi.
 */
package com.zensazo.android.common.message.data;

import com.zensazo.android.common.data.BaseData;

/**
 * Names the message that MessageDetailActivity opens.
 */
public class CommonMessage extends BaseData {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
