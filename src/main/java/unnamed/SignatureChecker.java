/*
 * Reports whether an installed package, looked up by name, has a signature whose digest from
 * Md5Utils.md5Hex equals one fixed hex string, and logs when one matches.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

public class SignatureChecker
{
    private static final String TAG;

    static {
        TAG = SignatureChecker.class.getName();
    }

    // 64 = PackageManager.GET_SIGNATURES
    public static boolean hasExpectedSignature(final Context context, final String s) {
        boolean b = false;
        // An empty or null package name skips the lookup and returns false.
        if (!TextUtils.isEmpty(s)) {
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(s, 64);
                if (packageInfo.signatures != null) {
                    final Signature[] signatures = packageInfo.signatures;
                    for (int length = signatures.length, i = 0; i < length; ++i) {
                        // A single matching signature is enough to return true; the other
                        // signatures are not checked.
                        if ("18da2bf10352443a00a5e046d9fca6bd".equals(Md5Utils.md5Hex(signatures[i].toByteArray()))) {
                            LogUtils.logMessage(SignatureChecker.class, "check pass");
                            return true;
                        }
                    }
                }
            }
            catch (PackageManager.NameNotFoundException ex) {
                // A package that is not installed returns false instead of throwing.
                return b;
            }
        }
        return b;
    }
}
