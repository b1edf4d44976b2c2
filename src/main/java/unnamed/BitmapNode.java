/*
 * Draws a bitmap vertically centered on the text line of its Paint. getBounds computes the box
 * from the bitmap size and the font metrics on each call, and renderContent moves the baseline y
 * by that box's top so the bitmap's upper edge lands there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

public final class BitmapNode extends MeasuredNode
{
    private Bitmap bitmap;
    private Paint paint;

    public BitmapNode(Bitmap bitmap, Paint paint)
    {
        this.bitmap = bitmap;
        this.paint = paint;
    }

    @Override
    protected final void renderContent(RenderableParams params)
    {
        float x = params.getX();
        float y = params.getY();
        Bounds cBounds = getBounds();
        // 调整图片的渲染坐标
        y += cBounds.top;

        Canvas canvas = params.getCanvas();
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    @Override
    public final Bounds getBounds()
    {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float textHeight = metrics.descent - metrics.ascent;
        // Example: ascent -30, descent 10 and bitmap height 40 give top = -((20 + 20) - 10) = -30,
        // so the bitmap and the text both span -30..10.
        float top = -((height / 2.0f + textHeight / 2.0f) - metrics.descent);
        Bounds bound = new Bounds(0.0f, top, width, height);
        return bound;
    }
}
