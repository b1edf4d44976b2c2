package com.vallenix.android.solar.util;

import android.content.Context;

import java.nio.charset.Charset;

import unnamed.Md5Utils;

/**
 * Request signature: MD5 of the path, the salt and the server time in seconds (local time plus
 * the clock offset).
 */
public final class RequestEncoder {
    public static String encode(Context context, String path, String salt, int offset) {
        long serverSeconds = System.currentTimeMillis() / 1000L + offset;
        return Md5Utils.md5Hex((path + salt + serverSeconds).getBytes(Charset.forName("UTF-8")));
    }
}
