package unnamed;

import android.support.annotation.Nullable;

/** Supplies backup URLs for image downloads. */

public interface PathResolver
{
    /** Returns the backup URL for the given URL, or null if there is none. */

    @Nullable
    String resolve(String url);

    /** Called when downloads switch over to the backup URLs. */
    void release();
}
