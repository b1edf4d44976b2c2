package unnamed;

import java.util.List;

/**
 * Told by PermissionUtils.handleRequestResult which of the requested permissions were granted and
 * which denied.
 */
public interface PermissionCallback {
    void onPermissionGranted(int requestCode, List<String> perms);

    void onPermissionDenied(int requestCode, List<String> perms);
}
