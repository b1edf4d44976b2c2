/*
 * Tinker load reporter that keeps the default reporting and also logs the outcome under the shared
 * tag. A result code of zero or more is logged as success, and a negative code is logged as
 * failure along with the code.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

import java.io.File;

final class PatchLoadReporter extends DefaultLoadReporter
{
    public PatchLoadReporter(final Context context) {
        super(context);
    }
    
    @Override
    public final void onLoadResult(final File file, final int code, final long cost) {
        super.onLoadResult(file, code, cost);
        if (code >= 0) {
            Log.e(TinkerPatchManager.tag, "loadPatchSuccess");
            return;
        }
        Log.e(TinkerPatchManager.tag, "loadPatchFail code: " + code);
    }
}
