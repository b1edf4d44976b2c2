/*
 * Adapts an activity or a fragment to a single requestPermissions call, so permission code can ask
 * through either one without knowing which it holds.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * What asks the system for permissions: an activity, or a fragment (whose result comes back to it).
 */
public abstract class PermissionTarget {
    public abstract void requestPermissions(String[] perms, int requestCode);

    /**
     * The returned target keeps a reference to the activity for as long as the target lives.
     */
    public static PermissionTarget from(final Activity activity) {
        return new PermissionTarget() {
            @Override
            public void requestPermissions(String[] perms, int requestCode) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        };
    }

    public static PermissionTarget from(final Fragment fragment) {
        return new PermissionTarget() {
            @Override
            public void requestPermissions(String[] perms, int requestCode) {
                // Going through the fragment routes the result to the fragment's own callback.
                fragment.requestPermissions(perms, requestCode);
            }
        };
    }
}
