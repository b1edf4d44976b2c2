/*
 * Builds a record from caller-given path segments and stores the activity name under "activity".
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class GeneralShareFrogData extends FrogData {

    public GeneralShareFrogData(String activity, String... structure) {
        super(structure);
        extra("activity", activity);
    }
}
