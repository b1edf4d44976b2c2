/*
 * Installs Tinker hot-patching through Bugly's Beta with logging listeners and reporters, and
 * checks whether the logged-in user's id appears in a fixed list of ids.
 */
package unnamed;

import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.app.ApplicationLike;

public abstract class TinkerPatchManager
{
    private static final int[] allowedPatchIds = { 24648207, 34854063, 28624517 };
    static String tag = "TinkerHelper";
    
    public static void installTinker(final ApplicationLike applicationLike) {
        final PatchResultLogger patchResultLogger = new PatchResultLogger();
        // The load reporter, patch listener and result listener log under tag, while
        // DefaultPatchReporter and UpgradePatch keep the library's default behaviour.
        Beta.installTinker(applicationLike, new PatchLoadReporter(applicationLike.getApplication()), new DefaultPatchReporter(applicationLike.getApplication()), new PatchListener(applicationLike.getApplication()), patchResultLogger, new UpgradePatch());
    }
    
    public static boolean isAllowedPatch() {
        final int userId = UserManager.getInstance().getUserId();
        // An id of 0 is rejected before the list is searched.
        if (userId == 0) {
            return false;
        }
        for (final int allowedId : TinkerPatchManager.allowedPatchIds) {
            if (userId == allowedId) {
                return true;
            }
        }
        return false;
    }
}
