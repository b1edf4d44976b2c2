/*
 * Tinker patch listener that logs the received patch path under the shared TinkerPatchManager tag,
 * then returns whatever result code DefaultPatchListener produces.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

final class PatchListener extends DefaultPatchListener
{
    public PatchListener(final Context context) {
        super(context);
    }
    
    @Override
    public final int onPatchReceived(final String path) {
        Log.e(TinkerPatchManager.tag, "patchReceived, path " + path);
        return super.onPatchReceived(path);
    }
}
