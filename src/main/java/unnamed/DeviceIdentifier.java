/*
 * Derives a numeric device id once per process and caches it in a static field. The id comes from
 * a string built of CPU, hardware and brand build properties, the IMEI, the serial and the
 * android_id setting. That string is hashed into a name-based UUID, and the UUID text is parsed by
 * LongParser.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class DeviceIdentifier {
    private static long cachedId = 0;

    public static long getDeviceId(Context context) {
        // Zero marks "not computed", so a parse that yields 0 makes every call rebuild the id.
        if (cachedId == 0) {
            String cpuFragment = Build.CPU_ABI + "_" + Build.CPU_ABI2;
            String hardwareFragment = Build.HARDWARE + "_" + Build.BOARD + "_" + Build.DEVICE + "_" + Build.PRODUCT;
            String brandFragment = Build.BRAND + "_" + Build.MODEL + "_" + Build.MANUFACTURER;
            // A null IMEI or android_id is concatenated as the text "null".
            String uniquePart = readImei(context) + "_" + Build.SERIAL + "_" +
                    Settings.Secure.getString(context.getContentResolver(), "android_id");
            String fullString = cpuFragment + "|" + hardwareFragment + "|" + brandFragment + "|" + uniquePart;
            UUID uuid = UUID.nameUUIDFromBytes(fullString.getBytes());
            cachedId = uuidToLong(uuid.toString());
        }
        return cachedId;
    }

    private static long uuidToLong(String uuidString) {
        try {
            return LongParser.parse(uuidString);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Gives null when the service is absent or getDeviceId throws.
     */
    private static String readImei(Context context) {
        String result = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            result = telephonyManager != null ? telephonyManager.getDeviceId() : null;
        } catch (Exception ignored) {
        }
        return result;
    }
}
