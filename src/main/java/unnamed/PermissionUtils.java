/*
 * Static helpers for runtime permissions: hasPermission compares ContextCompat's check with
 * PERMISSION_GRANTED, requestPermissions passes the array and request code to the
 * PermissionTarget, and handleRequestResult sorts the returned results and reports them to a
 * PermissionCallback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The rationale is not shown (the activities never ask for one).
     */
    public static void requestPermissions(PermissionTarget target, String rationale, int requestCode, String[] perms) {
        target.requestPermissions(perms, requestCode);
    }

    /**
     * Splits the result into granted and denied permissions and tells the callback of each non-empty
     * list.
     */
    public static void handleRequestResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no entry in grantResults counts as denied. For example, three
            // permissions with two results put the third permission in denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Granted is reported before denied. An empty permissions array calls neither callback.
        if (!granted.isEmpty()) {
            callback.onPermissionGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionDenied(requestCode, denied);
        }
    }
}
