package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

/**
 * Holds two URL strings with getters only, and nothing here assigns them.
 */
public class ShareInfo extends BaseData {

    private String jumpUrl;

    private String thumbUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
