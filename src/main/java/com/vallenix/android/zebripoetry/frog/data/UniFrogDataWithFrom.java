/*
 * Builds a record from caller-given path segments and records the from value under the "from" key.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class UniFrogDataWithFrom extends FrogData {

    public UniFrogDataWithFrom(String from, String... structure) {
        super(structure);
        extra("from", from);
    }
}
