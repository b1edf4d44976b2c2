/*
 * Resolves a named file inside a bitmap_compress folder under the device storage directory,
 * creating the folder first and throwing IOException when it cannot be created; the file itself is
 * not created.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public abstract class BitmapCacheFiles
{
    public static File getBitmapCacheFile(String name) throws IOException
    {
        File baseDir = DeviceUtils2.getStorageDir();
        File cacheDir = new File(baseDir, "bitmap_compress");
        if (!FileUtils.ensureDirectory(cacheDir))
        {
            throw new IOException(
                    "create cache dir failed : " + cacheDir.getAbsolutePath());
        }
        return new File(cacheDir, name);
    }
}
