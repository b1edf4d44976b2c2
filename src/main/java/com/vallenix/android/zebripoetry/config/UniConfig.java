/*
 * Holds the build's package mode and two sets of service ids and keys, one for tests and one for
 * release, exposed only through getters; nothing here chooses between the sets. isDebug is true
 * only in DEBUG mode, while isNotOnline is true for both DEBUG and TEST.
 */
package com.vallenix.android.zebripoetry.config;

import com.zensazo.android.common.data.BaseData;

public class UniConfig extends BaseData {

    public enum PackageMode {
        // 调试版本
        DEBUG,
        // 测试版本
        TEST,
        // 正式版本
        ONLINE,

    }

    /**
     * A null mode makes isDebug false and isNotOnline true.
     */
    private PackageMode mode;

    private String buglyAppId;
    private String miServiceAppId;
    private String miServiceAppKey;

    private String buglyTestAppId;
    private String miServiceTestAppId;
    private String miServiceTestAppKey;

    public PackageMode getMode() {
        return mode;
    }

    public boolean isDebug() {
        return getMode() == PackageMode.DEBUG;
    }

    public boolean isNotOnline() {
        return getMode() != PackageMode.ONLINE;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public String getBuglyTestAppId() {
        return buglyTestAppId;
    }

    public String getMiServiceAppId() {
        return miServiceAppId;
    }

    public String getMiServiceAppKey() {
        return miServiceAppKey;
    }

    public String getMiServiceTestAppId() {
        return miServiceTestAppId;
    }

    public String getMiServiceTestAppKey() {
        return miServiceTestAppKey;
    }

}
