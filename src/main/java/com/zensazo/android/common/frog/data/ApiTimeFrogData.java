package com.zensazo.android.common.frog.data;

/**
 * Time one api request took, with its path, response code, error and whether a CDN host served it.
 */
public class ApiTimeFrogData extends FrogData {

    public ApiTimeFrogData(String path, int responseCode, Throwable e, boolean cdn, long duration) {
        super(CAT_TIME, "api");
        extra("path", path);
        extra("code", responseCode);
        extra("error", e);
        extra("cdn", cdn);
        extra("duration", duration);
    }
}
