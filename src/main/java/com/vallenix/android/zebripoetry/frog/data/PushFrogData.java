/*
 * Builds a record from caller-given path segments and stores the integer appId under "id".
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class PushFrogData extends FrogData {

    public PushFrogData(int appId, String... structure) {
        super(structure);
        extra("id", appId);
    }
}
