/*
 * Adds device build properties and screen metrics to a FrogData event, on top of the user id and
 * trial extras the parent sets.
 */
package com.zensazo.android.common.frog.data;

import android.os.Build;

import unnamed.ScreenMetrics;

public class PhoneInfoFrogData extends FrogData {

    public PhoneInfoFrogData(String... segments) {
        super(segments);
        // All of these are one-shot extras, sent only with the next log call. Any null value, such
        // as an unavailable radio version, is skipped by extra(). Numbers such as TIME are turned
        // into decimal text by String.valueOf when logged.
        super
                .extra("CPU_ABI", Build.CPU_ABI)
                .extra("CPU_ABI2", Build.CPU_ABI2)
                .extra("HARDWARE", Build.HARDWARE)
                .extra("BOARD", Build.BOARD)
                .extra("DEVICE", Build.DEVICE)
                .extra("PRODUCT", Build.PRODUCT)
                .extra("BRAND", Build.BRAND)
                .extra("MODEL", Build.MODEL)
                .extra("MANUFACTURER", Build.MANUFACTURER)
                .extra("SERIAL", Build.SERIAL)
                .extra("ID", Build.ID)
                .extra("TIME", Build.TIME)
                .extra("USER", Build.USER)
                .extra("HOST", Build.HOST)
                .extra("TYPE", Build.TYPE)
                .extra("BOOTLOADER", Build.BOOTLOADER)
                .extra("RADIO", Build.getRadioVersion())
                .extra("DISPLAY", Build.DISPLAY)
                .extra("FINGERPRINT", Build.FINGERPRINT)
                .extra("TAGS", Build.TAGS)
                .extra("screenWidth", ScreenMetrics.screenWidth)
                .extra("screenHeight", ScreenMetrics.screenHeight)
                .extra("screenDensityDpi", ScreenMetrics.screenDensityDpi);
    }
}
