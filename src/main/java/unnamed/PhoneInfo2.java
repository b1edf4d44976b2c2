package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds the TelephonyManager. subscriberId is never set here.
 */
public final class PhoneInfo2 {
    public String subscriberId;
    public TelephonyManager telephonyManager;

    public PhoneInfo2(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
