/*
 * Frog data that passes its string arguments to FrogData and then adds the given key point as the
 * extra "keyPoint".
 */
package com.zensazo.android.common.poetry.frog;

import com.zensazo.android.common.frog.data.FrogData;

public class KeypointFrogData extends FrogData {

    public KeypointFrogData(int keyPoint, String... args) {
        super(args);
        this.extra("keyPoint", keyPoint);
    }

}
