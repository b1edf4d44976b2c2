/*
 * Snapshot of device and build details, with each field read once when the object is built through
 * build(), since the constructor is private. Most values come straight from android.os.Build. IP,
 * MAC and network type come from DeviceUtils, and the SDK level is stored as text.
 */
package com.vallenix.android.common.data;

import android.os.Build;

import com.zensazo.android.common.data.BaseData;

import java.util.Date;

import unnamed.DeviceUtils;
import unnamed.DeviceUtils2;

public class PhoneInfo extends BaseData {

    public final String BOARD = Build.BOARD;

    public final String BOOTLOADER = Build.BOOTLOADER;

    public final String BRAND = Build.BRAND;

    public final String CPU_ABI = Build.CPU_ABI;

    public final String CPU_ABI2 = Build.CPU_ABI2;

    public final String DEVICE = Build.DEVICE;

    public final String DISPLAY = Build.DISPLAY;

    public final String FINGERPRINT = Build.FINGERPRINT;

    public final String HARDWARE = Build.HARDWARE;

    public final String HOST = Build.HOST;

    public final String ID = Build.ID;

    public final String IP = DeviceUtils.getIpAddress();

    public final String MAC = DeviceUtils.getMacAddress();

    public final String MANUFACTURER = Build.MANUFACTURER;

    public final String MODEL = Build.MODEL;

    public final String NETWORK = DeviceUtils.getNetworkType();

    public final String PRODUCT = Build.PRODUCT;

    public final String RADIO = Build.RADIO;

    public final String SDK = String.valueOf(DeviceUtils2.getSdkVersion());

    public final String TAGS = Build.TAGS;

    /**
     * Build.TIME is milliseconds since the epoch. It is wrapped in a Date and formatted with the
     * deprecated toGMTString, which gives a fixed GMT text form rather than the device's locale
     * format.
     */
    public final String TIME = new Date(Build.TIME).toGMTString();

    public final String TYPE = Build.TYPE;

    public final String USER = Build.USER;

    public final String VERSION = Build.VERSION.RELEASE;

    private PhoneInfo() {
    }

    public static PhoneInfo build() {
        return new PhoneInfo();
    }
}
