/*
 * Builds a record from caller-given path segments, attaching the page address under "webUrl";
 * subclasses add further fields.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class WebFrogData extends FrogData {

    public WebFrogData(String webUrl, String... structure) {
        super(structure);
        extra("webUrl", webUrl);
    }
}
