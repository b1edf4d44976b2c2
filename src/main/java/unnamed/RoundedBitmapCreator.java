/*
 * Scales a bitmap to an exact pixel size and wraps it in an anti-aliased RoundedBitmapDrawable
 * with the given corner radius; a null bitmap throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

public final class RoundedBitmapCreator {
    /**
     * 根据参数指定的分辨率大小以及边角弧度大小创建可用做图片的RoundedBitmapDrawable。
     */
    public static Drawable createRoundedDrawable(Context ctx, Bitmap bmp, int width, int height, int cornerRadius) {
        if (bmp == null) {
            throw new NullPointerException("Bitmap can't be null");
        } else {
            // Separate x and y factors stretch the image to exactly width by height without
            // keeping its aspect ratio, e.g. a 200x100 bitmap scaled to 100x100 uses factors 0.5
            // and 1.0.
            float scaleWidth = width * 1.0f / bmp.getWidth();
            float scaleHeight = height * 1.0f / bmp.getHeight();
            Matrix matrix = new Matrix();
            matrix.setScale(scaleWidth, scaleHeight);
            // The filter flag true smooths the scaled pixels; the drawable is built from this
            // scaled copy.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            RoundedBitmapDrawable value = RoundedBitmapDrawableFactory.create(ctx.getResources(), bmp);
            value.setCornerRadius(cornerRadius);
            value.setAntiAlias(true);
            return value;
        }
    }
}
