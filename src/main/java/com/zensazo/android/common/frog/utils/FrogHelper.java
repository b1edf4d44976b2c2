package com.zensazo.android.common.frog.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class FrogHelper {

    /**
     * Network kind of a frog entry; its ordinal is what is sent.
     */
    public enum Net {
        unknown, wifi, G2, G3, G4
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
