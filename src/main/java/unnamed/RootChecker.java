/*
 * Looks for signs of a rooted device: an su binary in any PATH directory,
 * /system/app/Superuser.apk, or "test-keys" in the build tags. detectRootStatus returns null when
 * none are found. Otherwise it returns a summary such as "su:true|apk:false|test-keys:false".
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.util.Arrays;

public class RootChecker {
    private static boolean isCommandAvailable(String command) {
        try {
            // If PATH is unset, getenv returns null and split throws; the catch below turns that
            // into "not found".
            for (String p : Arrays.asList(System.getenv("PATH").split(":"))) {
                // Adds a trailing slash so that entries like /system/bin join cleanly with the
                // command name.
                if (!p.endsWith("/")) {
                    p = p + "/";
                }
                LogUtils.buildTag(RootChecker.class);
                if (new File(p + command).exists()) {
                    return true;
                }
            }
        } catch (Throwable th) {
        }
        return false;
    }

    private static boolean hasSuperuserApk() {
        try {
            return new File("/system/app/Superuser.apk").exists();
        } catch (Throwable th) {
            return false;
        }
    }

    public static String detectRootStatus() {
        boolean hasTestKeys;
        boolean isCommandAvailable = isCommandAvailable("su");
        boolean hasSuperuserApk = hasSuperuserApk();
        String tags = Build.TAGS;
        if (tags == null || !tags.contains("test-keys")) {
            hasTestKeys = false;
        } else {
            hasTestKeys = true;
        }
        if (isCommandAvailable || hasSuperuserApk || hasTestKeys) {
            return String.format("su:%b|apk:%b|test-keys:%b", Boolean.valueOf(isCommandAvailable), Boolean.valueOf(hasSuperuserApk), Boolean.valueOf(hasTestKeys));
        }
        return null;
    }
}
