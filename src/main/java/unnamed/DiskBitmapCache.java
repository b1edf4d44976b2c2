/*
 * Disk cache of bitmaps in an image subfolder, storing each as a PNG named from the key's hash
 * code and reading it back through the screen-bounded sampled decoder. Read failures give null,
 * and a failed write deletes the partial file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Comparator;

public final class DiskBitmapCache
        extends FileStore
{
    public static long maxCacheSize;

    /**
     * Chosen once at class load; a later mount or unmount does not change it.
     */
    static
    {
        if (DeviceUtils2.isExternalStorageMounted())
        {
            maxCacheSize = 100 * 1024 * 1024;
            // 100M
        }
        else
        {
            maxCacheSize = 20 * 1024 * 1024;
            // 20M
        }
    }

    private static Comparator<File> fileComparator;

    static
    {
        fileComparator = new LastModifiedComparator();
    }

    @Override
    public final String getSubDirName()
    {
        return "image";
    }

    @Override
    public final String getFileName(String key)
    {
        // e.g. a key whose hashCode is -42 maps to "-42.png"; keys with equal hash codes share one
        // file.
        return String.valueOf((long) key.hashCode()) + ".png";
    }

    public final Bitmap getBitmap(String key)
    {
        File file = this.getFile(key);
        Bitmap bitmap = null;
        if (file.exists())
        {
            try
            {
                // Files are decoded with decodeSampled, so a stored image may come back smaller
                // than it was written.
                bitmap = BitmapFiles.decodeSampled(Uri.fromFile(file));
            }
            catch (Throwable e)
            {
                LogUtils.logException(this, "", e);
            }
        }
        return bitmap;
    }

    public final File putBitmap(String key, Bitmap bitmap) throws IOException
    {
        File file = this.getFile(key);
        // The old file is removed first, so a failed write cannot leave the previous image behind
        // under this key.
        FileUtils.deleteFile(file);
        FileUtils.createFile(file);
        FileOutputStream os = new FileOutputStream(file);
        try
        {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        catch (RuntimeException e)
        {
            // On a runtime failure the stream is closed and the partial file deleted before
            // rethrowing.
            os.close();
            FileUtils.deleteFile(file);
            throw e;
        }
        os.close();
        return file;
    }
}
