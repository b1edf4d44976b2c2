/*
 * Listener passed to Beta.installTinker by TinkerPatchManager; it logs under the shared tag
 * whether applying a patch succeeded or failed.
 */
package unnamed;

import android.util.Log;

import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.lib.service.PatchResult;

final class PatchResultLogger implements TinkerManager.TinkerPatchResultListener
{
    @Override
    public final void onPatchResult(final PatchResult patchResult) {
        if (patchResult.isSuccess) {
            Log.e(TinkerPatchManager.tag, "patchSuccess");
            return;
        }
        Log.e(TinkerPatchManager.tag, "patchFail");
    }
}
