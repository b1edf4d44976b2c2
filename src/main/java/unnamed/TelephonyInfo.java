package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Holds the TelephonyManager. subscriberId is never set here.
 */
public final class TelephonyInfo {
    public String subscriberId;
    public TelephonyManager telephonyManager;

    public TelephonyInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
