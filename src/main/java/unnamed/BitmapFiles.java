/*
 * Decodes images from content URIs at a size bounded by the screen height, and writes bitmaps out
 * as temporary JPEG files. decodeSampled reads the image twice, once for bounds and once for
 * pixels, and is also what DiskBitmapCache uses to read its cached files. saveToTempAndOpen stores
 * into the folder from BitmapCacheFiles and reopens the result through the content resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BitmapFiles
        extends ImageUtils
{
    private static final String TAG = "FileCacheUtils";

    public static Bitmap decodeSampled(Uri uri) throws IOException
    {
        Bitmap bitmap = null;
        /**缓存bitmap最大边长。**/

        int maxBound = ScreenMetrics.screenHeight;
        // A screen height not yet known (zero or below) falls back to a 1024-pixel bound.
        if (maxBound <= 0)
        {
            maxBound = 1024;
        }
        ContentResolver cr = AppUtils.getAppContentResolver();
        InputStream stream = cr.openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try
        {
            BitmapFactory.decodeStream(stream, null, options);
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
                stream = null;
            }
        }
        // The sample size takes the smaller of the two ratios, so neither side drops below the
        // bound by subsampling alone; e.g. a 4000x3000 image with a 1920 bound gives floor(2.08)=2
        // and floor(1.56)=1, so sample 1.
        int sample = Math.min(
                (int) Math.floor((float) options.outWidth / (float) maxBound),
                (int) Math.floor((float) options.outHeight / (float) maxBound));
        // An image smaller than the bound gives ratio 0, which is raised to 1, meaning no
        // subsampling.
        if (sample <= 0)
        {
            sample = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // A fresh stream is needed because the bounds pass consumed and closed the first one.
        stream = cr.openInputStream(uri);
        try
        {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
        finally
        {
            if (stream != null)
            {
                stream.close();
                stream = null;
            }
        }
        if (bitmap == null)
        {
            return null;
        }
        // Subsampling only works in whole steps, so a result whose recorded size still exceeds the
        // bound is passed to scaleBitmap with the bound as both limits.
        if ((options.outHeight > maxBound) || options.outWidth > maxBound)
        {
            bitmap = scaleBitmap(bitmap, maxBound, maxBound);
        }
        new StringBuilder("decode bitmap ")
                .append(maxBound)
                .append("*")
                .append(maxBound)
                .append(": ")
                .append(bitmap.getWidth())
                .append("*")
                .append(bitmap.getHeight());
        LogUtils.buildTag(TAG);
        return bitmap;
    }


    public static InputStream saveToTempAndOpen(Context context, Bitmap bitmap)
            throws FileNotFoundException
    {
        InputStream compressedStream = null;
        try
        {
            // The file is named by the current millisecond time, so each call normally gets its
            // own file in the cache folder.
            File cacheFile = BitmapCacheFiles
                    .getBitmapCacheFile(System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(cacheFile);
            try
            {
                // JPEG at quality 80; the output stream is closed in finally even when compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            finally
            {
                fos.close();
            }
            new StringBuilder("after compress image size is ")
                    .append(cacheFile.length() / 1024.0 / 1024.0)
                    .append("mb");
            LogUtils.buildTag(TAG);
            compressedStream = context.getContentResolver()
                    .openInputStream(Uri.fromFile(cacheFile));
        }
        catch (Exception e)
        {
            // Any failure, a missing cache folder included, is logged and yields a null stream
            // rather than an exception.
            LogUtils.logException(TAG, "", e);
        }
        return compressedStream;
    }
}
