/*
 * Base for home promotion data; it exposes only the integer type field, and two private constants
 * name types 1 and 2.
 */
package com.vallenix.android.zebripoetry.practice.data;

import com.zensazo.android.common.data.BaseData;

public class HomePromotion extends BaseData {
    private final static int TYPE_ANTHOLOGY = 1;
    private final static int TYPE_ANTHOLOGY_COLLECTION = 2;

    private int type;

    public int getType() {
        return type;
    }
}
