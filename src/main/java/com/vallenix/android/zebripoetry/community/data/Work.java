package com.vallenix.android.zebripoetry.community.data;

import com.zensazo.android.common.data.BaseData;

/**
 * The work of a feed: 1 recitation, 2 painting, 3 calligraphy. type is serialized, since
 * WorkJsonAdapter picks the subclass by it.
 */
public class Work extends BaseData {

    private int type;

    protected Work(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
