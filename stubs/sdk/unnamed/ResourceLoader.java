// Stand-in for the Weibo SDK's resource loader (the SDK is not served by any registry; the decompiled app names its
// obfuscated classes in package unnamed): loads a drawable that the SDK ships among its assets.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {
    /**
     * Returns null when the asset is missing.
     */
    public static Drawable loadDrawable(Context context, String assetName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            try {
                return Drawable.createFromStream(in, assetName);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
