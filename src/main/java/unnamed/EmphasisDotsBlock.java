/*
 * Draws a text segment with one dot under each character. The constructor derives the dot size and
 * position from the paint's font metrics and records each character's horizontal center. Rendering
 * draws the text first and then one circle per character, using the text's paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

public final class EmphasisDotsBlock extends TextBlock {

    private final float[] charCenters;
    private final float dotRadius;
    private final float dotY;
    private final float dotSpacing;
    private final float textHeight;

    public EmphasisDotsBlock(CharSpan segment, Paint paint, LayoutHost layout) {
        super(segment, paint, layout);
        charCenters = new float[segment.length()];
        // asc is negative
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With ascent -20 and descent 5, textHeight is 25. The dots then sit 10 below the baseline
        // with radius 2.5, and the bounds (top -20, height 35) reach 15 below the baseline, which
        // covers the dots.
        textHeight = fm.descent - fm.ascent;
        dotSpacing = textHeight * 1.4f;
        dotY = fm.descent + textHeight * 0.2f;
        dotRadius = textHeight / 10f;
        float last = 0;
        // Centers are offsets from the segment's left edge. Each character is measured on its own,
        // and its width is added to the running x.
        for (int i = segment.start; i < segment.end; ++i) {
            float width = paint.measureText(segment.chars, i, 1);
            charCenters[i - segment.start] = last + width / 2f;
            last += width;
        }
    }

    @Override
    public final Bounds getBounds() {
        if (bounds == null) {
            float y = paint.getFontMetrics().ascent;
            float w = paint.measureText(segment.chars, segment.start, segment.length());
            // The height is dotSpacing rather than the text height, which leaves room for the
            // dots. Unlike TextBlock.getBounds, this does not call layoutChildren or
            // measureChildren.
            float h = dotSpacing;
            bounds = new Bounds(0, y, w, h);
        }
        return bounds;
    }

    @Override
    protected final void renderContent(RenderableParams param) {
        super.renderContent(param);
        Canvas canvas = param.getCanvas();
        for (int i = segment.start; i < segment.end; ++i) {
            canvas.drawCircle(param.getX() + charCenters[i - segment.start],
                    param.getY() + dotY, dotRadius, paint);
        }
    }
}
