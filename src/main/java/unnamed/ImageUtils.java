/*
 * Bitmap helpers. scaleBitmap shrinks an in-memory bitmap to fit a size. decodeBitmap loads an
 * image from a Uri in two passes: it first reads only the bounds to pick a sample size, then
 * decodes and rotates the image upright. The rotation comes from the MediaStore orientation
 * column, or, when no cursor is returned, from the file's EXIF tag via readExifRotation.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * 基于{@link android.graphics.Bitmap}的工具
 */
public class ImageUtils {

    /**
     * 以最合适的比例缩小bitmap，并创建新的Bitmap。
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Only the larger requested side is compared with each bitmap side, e.g. a 700x700 bitmap
        // with an 800x100 target is returned unchanged.
        int maxSize = width > height ? width : height;
        if (bitmap.getHeight() > maxSize
                || bitmap.getWidth() > maxSize) {
            // 缩小
            float scaleW = ((float) width) / bitmap.getWidth();
            float scaleH = ((float) height) / bitmap.getHeight();
            // Taking the smaller ratio keeps the whole image inside the box, e.g. 2000x1000 into
            // 800x600 gives min(0.4, 0.6) = 0.4, so the result is 800x400.
            float scale = scaleW < scaleH ? scaleW : scaleH;
            matrix.postScale(scale, scale);
            try {
                Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                return resizeBmp;
            } catch (Exception e) {
                LogUtils.logException("YtkImageUtils", "", e);
            }
        } else {
            return bitmap;
        }

        return bitmap;
    }

    /**
     * 从uri中解码图片，并按其方向旋转。
     *
     * <p>
     * 只指定了{@code height}时，{@code inSampleSize = Math.ceil(实际高 / height)}；<br>
     * 只指定了{@code width}时，{@code inSampleSize = Math.ceil(实际宽 / width)}；<br>
     * 否则，{@code fitInside = true}且宽、高均指定时取宽、高两个比例上取整后的较大者，其余情况以1024为边长计算。<br>
     * {@link android.graphics.BitmapFactory.Options#inSampleSize}至少为1。<br>
     *
     * @param uri
     *         uri
     * @param width
     *         期望的宽（0表示不限制）
     * @param height
     *         期望的高（0表示不限制）
     * @param fitInside
     *         采用可放在viewport中的方式放置图片
     * @param rgb565
     *         使用RGB565解码（比ARGB8888小一半左右）
     * @return 解码出来的bitmap，如果解码失败，返回null
     * @throws java.io.IOException
     *         解码过程中的错误
     */
    @SuppressWarnings("deprecation")
    public synchronized static Bitmap decodeBitmap(Uri uri, int width, int height,
            boolean fitInside, boolean rgb565) throws IOException {
        // 计算应有的旋转角度
        int rotate;
        // Asks the content provider for the stored orientation in degrees and the file path.
        // Because the method is synchronized on ImageUtils.class, concurrent decodes run one at a
        // time.
        String[] filePathColumn = {MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DATA};
        Cursor cursor = AppUtils.getAppContext()
                .getContentResolver()
                .query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            // -1 marks the orientation as unknown and routes the code to the EXIF lookup below.
            rotate = -1;
        } else {
            String path;
            try {
                cursor.moveToFirst();

                path = cursor.getString(1);
                rotate = cursor.getInt(0);
            } finally {
                // Closed in finally so the cursor is released even if reading a column throws.
                cursor.close();
            }
            new StringBuilder(" uri is ").append(uri).append(". path is ").append(path)
                    .append(". orientation is ").append(rotate);
            LogUtils.buildTag("YtkImageUtils");
        }

        // 得不到的情况
        if (rotate == -1) {
            // uri.getPath() is used as a file path; if ExifInterface cannot open it,
            // readExifRotation logs the error and returns 0.
            rotate = readExifRotation(uri.getPath());
        }

        new StringBuilder("uri is ").append(uri).append("; rotate is  ").append(rotate);
        LogUtils.buildTag("YtkImageUtils");

        ContentResolver contentResolver = AppUtils.getAppContext().getContentResolver();

        // 测量图片大小
        InputStream stream = contentResolver.openInputStream(uri);
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        // Bounds-only pass that fills outWidth and outHeight without allocating pixels. The stream
        // is then closed and reopened for the real decode.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, opt);
        stream.close();

        // 计算适当的inSampleSize
        float actualW;
        float actualH;
        // For a 90 or 270 degree rotation the stored width and height are swapped, so the sample
        // size is measured against the upright image.
        if (rotate == 90 || rotate == 270) {
            actualW = opt.outHeight;
            actualH = opt.outWidth;
        } else {
            actualW = opt.outWidth;
            actualH = opt.outHeight;
        }

        int inSampleSize;
        // Height only: an actual height of 4000 with height 1000 gives 4. Both sizes with
        // fitInside: 3000x2000 into 800x600 gives max(ceil 3.75, ceil 3.33) = 4. Otherwise each
        // side is measured against 1024, so 3000x2000 gives max(3, 2) = 3.
        if (width <= 0 && height > 0) {
            // 只指定height
            inSampleSize = (int) Math.ceil(actualH / (float) height);
        } else if (height <= 0 && width > 0) {
            // 只指定width
            inSampleSize = (int) Math.ceil(actualW / (float) width);
        } else if (fitInside && width > 0 && height > 0) {
            // 采用可放在viewport中的方式放置图片
            inSampleSize = Math.max((int) Math.ceil(actualW / (float) width),
                    (int) Math.ceil(actualH / (float) height));
        } else {
            int max = 1024;
            inSampleSize = Math.max((int) Math.ceil(actualW / (float) max),
                    (int) Math.ceil(actualH / (float) max));
        }

        // inSampleSize必须大于0
        inSampleSize = inSampleSize <= 0 ? 1 : inSampleSize;

        opt.inJustDecodeBounds = false;
        // BitmapFactory applies inSampleSize in powers of two and rounds other values down, so a
        // computed 3 decodes at half size.
        opt.inSampleSize = inSampleSize;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // RGB_565 stores 2 bytes per pixel, against 4 for ARGB_8888, and has no alpha channel.
        if (rgb565) {
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
        } else {
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        // 解码图片
        stream = contentResolver.openInputStream(uri);
        Bitmap scaledBmp = BitmapFactory.decodeStream(stream, null, opt);
        stream.close();

        // A failed decode returns null before any rotation is attempted.
        if (scaledBmp == null) {
            return null;
        }

        new StringBuilder("decode bitmap ")
                .append(width)
                .append("*").append(height)
                .append(": ")
                .append(scaledBmp.getWidth())
                .append("*")
                .append(scaledBmp.getHeight());
        LogUtils.buildTag("YtkImageUtils");

        // 旋转图片，bmp是旋转后的图片
        Bitmap bmp;
        {
            int srcWidth = scaledBmp.getWidth();
            int srcHeight = scaledBmp.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // createBitmap with the rotation matrix sizes the result to the rotated bounds, so a
            // 90 degree turn swaps width and height.
            bmp = Bitmap.createBitmap(scaledBmp, 0, 0, srcWidth, srcHeight, matrix, true);
        }

        return bmp;
    }

    // 读取图片Exif中的旋转角度
    private static int readExifRotation(String imagePath) {
        // An unreadable file, or any orientation other than the three rotations (such as normal or
        // mirrored), yields 0 degrees.
        int rotationInDegrees = 0;
        ExifInterface exifReader;

        try {
            exifReader = new ExifInterface(imagePath);
        } catch (IOException ex) {
            LogUtils.logException("YtkImageUtils", "", ex);
            return rotationInDegrees;
        }

        int rotation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotationInDegrees = 90;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotationInDegrees = 180;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotationInDegrees = 270;
        }

        return rotationInDegrees;
    }
}
