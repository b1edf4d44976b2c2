/*
 * Saves a bitmap to the device gallery through MediaStore, then asks the media scanner to index
 * the result. A progress dialog shows while this runs, and a toast reports the outcome. A null
 * bitmap goes straight to the failure toast.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.io.File;

public final class ImageSaver {
    public static void saveImageToAlbum(final YtkActivity ytkActivity, final Bitmap bitmap, final File file) {
        if (bitmap != null) {
            ytkActivity.pageHelper.showDialog(SavingDialog.class, null);
            try {
                // insertImage returns the new content URI string, or null when the insert fails.
                final String insertImage = MediaStore.Images.Media.insertImage(ytkActivity.getContentResolver(), bitmap, null, null);
                if (insertImage == null) {
                    // On a null result the given file is scanned instead, and success is still
                    // reported.
                    MediaScannerConnection.scanFile(ytkActivity, new String[] { file.getAbsolutePath() }, null, null);
                    showSaveResultTip(true);
                    return;
                }
                final Uri parse = Uri.parse(insertImage);
                // The inserted row is queried, and its column 1 value is passed to the scanner.
                final Cursor query = ytkActivity.getContentResolver().query(parse, null, null, null, null);
                try {
                    query.moveToFirst();
                    MediaScannerConnection.scanFile(ytkActivity, new String[] { query.getString(1) }, null, null);
                } finally {
                    // Closed in finally so the cursor is released even if reading it throws.
                    query.close();
                }
                showSaveResultTip(true);
            }
            catch (Exception ex) {
                LogUtils.logException("ImgactivityCacheUtils", "saveImageToAlbum failed", ex);
                showSaveResultTip(false);
            }
            finally {
                // Runs on every path, including the early return after the fallback scan, so the
                // dialog is always dismissed.
                ytkActivity.pageHelper.dismissDialog(SavingDialog.class);
            }
        }
        else {
            showSaveResultTip(false);
        }
    }

    private static void showSaveResultTip(final boolean success) {
        if (success) {
            ToastUtils.showToast(StringIds.imgactivity_save_image_to_album);
        }
        else {
            ToastUtils.showToast(StringIds.imgactivity_save_image_failed);
        }
    }
}
