/*
 * Compares the running API level, read through DeviceUtils2, with platform version codes. Each
 * check is strictly less-than, so it returns false on the named release itself.
 */
package unnamed;

import android.os.Build.VERSION_CODES;

/**
 * 一些基于SDK版本的判断工具
 */
public abstract class SdkChecks {

    /**
     * 是否低于Lollipop
     */
    public static boolean isBeforeLollipop() {
        return DeviceUtils2.getSdkVersion() < VERSION_CODES.LOLLIPOP;
    }

    /**
     * 是否低于KitKat
     */
    public static boolean isBeforeKitKat() {
        return DeviceUtils2.getSdkVersion() < VERSION_CODES.KITKAT;
    }

    /**
     * 是否低于Honeycomb
     */
    public static boolean isBeforeHoneycomb() {
        return DeviceUtils2.getSdkVersion() < VERSION_CODES.HONEYCOMB;
    }
}
