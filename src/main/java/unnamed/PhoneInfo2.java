package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds the TelephonyManager. deviceId is never set here.
 */
public final class PhoneInfo2 {
    public String deviceId;
    public TelephonyManager telephonyManager;

    public PhoneInfo2(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
