/*
 * Computes bounds for inline content from subclass-measured width and height, capping the width at
 * the stored textSize and centering the box on the text line as BitmapNode does.
 */
package unnamed;

import android.graphics.Paint;

public abstract class TextMeasuredNode extends MeasuredNode
{
    /** 最大宽度 */
    private float textSize;
    public LayoutHost host;
    public Paint paint;

    public TextMeasuredNode(float textSize, LayoutHost host, Paint paint)
    {
        super();
        this.textSize = textSize;
        this.host = host;
        this.paint = paint;
    }

    @Override
    public final Bounds getBounds()
    {
        Paint.FontMetrics metrics = paint.getFontMetrics();

        float width = measureWidth();
        float height = measureHeight();

        // Scaling keeps the aspect ratio: 200 by 100 with textSize 100 becomes 100 by 50.
        if (width > textSize)
        {
            height = height * textSize / width;
            width = textSize;
        }

        float textHeight = metrics.descent - metrics.ascent;// 文字高度
        // 调整图片的渲染坐标
        float top = -((height / 2.0f + textHeight / 2.0f) - metrics.descent);
        Bounds bound = new Bounds(0f, top, width, height);
        return bound;
    }

    protected abstract int measureWidth();

    protected abstract int measureHeight();
}
