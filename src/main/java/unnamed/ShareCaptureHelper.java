/*
 * Helpers for saving a captured bitmap as a PNG under a "capture" folder in the device storage
 * directory.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public abstract class ShareCaptureHelper extends BaseHelper
{
    private static int maxCaptureSize = 6000;
    private static float compressRatio = 0.75F;

    public ShareCaptureHelper()
    {
    }

    public static String createCapturePath()
    {
        String baseDir = DeviceUtils2.getStorageDir().getAbsolutePath() + "/capture";
        FileUtils.ensureDirectory(baseDir);
        // The current millisecond time is the file name, so each call gives a new path, such as
        // ".../capture/1700000000000.png".
        return baseDir + "/" + System.currentTimeMillis() + ".png";
    }

    public static boolean saveBitmap(Bitmap bitmap, String capturePath)
    {
        boolean result = true;
        try (FileOutputStream fileOutputStream = new FileOutputStream(capturePath))
        {
            // PNG is lossless, so Android ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception ex)
        {
            LogUtils.logException("YtkShareCaptureHelper", "", ex);
            // Any failure is logged and reported as false instead of thrown.
            result = false;
        }

        return result;
    }
}
