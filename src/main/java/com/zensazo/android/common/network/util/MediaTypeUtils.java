package com.zensazo.android.common.network.util;

import okhttp3.MediaType;

/**
 * Content types of uploaded multipart file parts.
 */
public final class MediaTypeUtils {
    public static final MediaType UPLOAD_FILE = MediaType.parse("application/octet-stream");
    public static final MediaType imageType = MediaType.parse("image/*");
}
