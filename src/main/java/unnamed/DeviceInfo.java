/*
 * Lazily builds one device identity for the process from build properties, the telephony device
 * id, the hardware serial and the Android ID. These are hashed into a name-based UUID, and two
 * long values are parsed from it. getInstance uses double-checked locking on a volatile field, so
 * the constructor, which queries system services, runs only once.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceInfo
{
    private static volatile DeviceInfo instance;
    public final long deviceIdHash;
    public final long prefixedDeviceId;
    
    private DeviceInfo() {
        final String abiInfo = Build.CPU_ABI + "_" + Build.CPU_ABI2;
        final String hardwareInfo = Build.HARDWARE + "_" + Build.BOARD + "_" + Build.DEVICE + "_" + Build.PRODUCT;
        final String brandInfo = Build.BRAND + "_" + Build.MODEL + "_" + Build.MANUFACTURER;
        final TelephonyManager telephonyManager = (TelephonyManager)AppUtils.getAppContext().getSystemService("phone");
        // With no TelephonyManager the null String is appended as the text "null", so the
        // underscore-separated layout stays the same.
        final StringBuilder builder = new StringBuilder().append(telephonyManager != null ? telephonyManager.getDeviceId() : null).append("_").append(Build.SERIAL).append("_");
        final String androidId = Settings.Secure.getString(AppUtils.getAppContext().getContentResolver(), "android_id");
        final String idInfo = builder.append(androidId).toString();
        LogUtils.buildTag(this);
        LogUtils.buildTag(this);
        LogUtils.buildTag(this);
        LogUtils.buildTag(this);
        // nameUUIDFromBytes gives an MD5-based UUID, so identical field values produce the same id
        // on every run; getBytes uses the platform default charset.
        final String uuid = UUID.nameUUIDFromBytes((abiInfo + "|" + hardwareInfo + "|" + brandInfo + "|" + idInfo).getBytes()).toString();
        this.prefixedDeviceId = LongParseUtils.parseLongOrZero("example-android-" + uuid);
        this.deviceIdHash = LongParseUtils.parseLongOrZero(uuid);
    }
    
    public static DeviceInfo getInstance() {
        if (DeviceInfo.instance == null) {
            synchronized (DeviceInfo.class) {
                if (DeviceInfo.instance == null) {
                    DeviceInfo.instance = new DeviceInfo();
                }
            }
        }
        return DeviceInfo.instance;
    }
}
