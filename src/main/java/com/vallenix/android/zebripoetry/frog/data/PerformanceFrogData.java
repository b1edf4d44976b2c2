/*
 * Builds a timing record with the path "/time", the page and "cost". The shorter constructors
 * chain to the full one, passing null for the duration and the name.
 */
package com.vallenix.android.zebripoetry.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

public class PerformanceFrogData extends FrogData {
    public static final String FROG_TYPE = "cost";

    public PerformanceFrogData(String page) {
        this(page, null);
    }

    public PerformanceFrogData(String page, String name) {
        this(page, null, name);
    }

    public PerformanceFrogData(String page, Long costTime, String name) {
        super("/time", page, FROG_TYPE);

        // Null arguments are left out rather than recorded, so a record built from the page alone
        // carries neither extra.
        if (costTime != null) {
            extra("duration", costTime);
        }
        if (name != null) {
            extra("name", name);
        }
    }
}
