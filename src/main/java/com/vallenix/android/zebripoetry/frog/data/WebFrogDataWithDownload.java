/*
 * Extends the web record with a download address under "downloadUrl", added after the parent has
 * set webUrl.
 */
package com.vallenix.android.zebripoetry.frog.data;

public class WebFrogDataWithDownload extends WebFrogData {
    public WebFrogDataWithDownload(String webUrl, String downloadUrl, String... structure) {
        super(webUrl, structure);
        extra("downloadUrl", downloadUrl);
    }
}
