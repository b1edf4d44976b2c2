/*
 * Draws a solid or wavy underline under its parent's text, as configured by an UnderlineStyle. The
 * bounds come from the parent, with the height extended by the margin plus the stroke width.
 * Rendering uses a private copy of the paint, so stroke, color and style changes here never reach
 * the text's paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;

import com.zensazo.android.common.ubb.data.RenderableParams;

public class UnderlineBlock extends MeasuredNode {
    /**
     * The horizontal distance targeted between wave points: 4 dp, converted to pixels.
     */
    private static final
int WAVE_STEP = ViewUtils.dpToPx(4.0F);
    private final UnderlineStyle spec;
    private Paint paint;
    private final int offset;
    private Bounds bounds;

    public UnderlineBlock(@NonNull UnderlineStyle spec,
            Paint paint) {
        this.spec = spec;
        offset = spec.margin;
        this.paint = new Paint(paint);
        this.paint.setStrokeWidth(spec.strokeWidth);
    }

    @Override
    public final Bounds getBounds() {
        if (bounds == null && getParent() instanceof BoundedRenderable) {
            bounds = ((BoundedRenderable) getParent()).getBounds();
            // Adds room below the text for the gap and the line thickness.
            bounds.height = bounds.height + offset + paint.getStrokeWidth();
        }
        return bounds;
    }

    @Override
    public final void render(RenderableParams param) {
        // An empty styles array draws nothing.
        if (ArrayUtils.isEmpty(spec.styles)) return;
        int origColor = 0;
        // A colorRes of 0 keeps the paint's color. Any other value swaps in the resource color
        // until the end of render.
        if (spec.colorRes != 0) {
            origColor = paint.getColor();
            Resources resources = AppUtils.getAppResources();
            int color = resources.getColor(spec.colorRes);
            paint.setColor(color);
        }
        // Lines are placed relative to the baseline at param's y: the descent, plus the margin
        // offset.
        final float y = paint.getFontMetrics().descent;
        final float width = bounds.width;

        // Only handle single style
        if (spec.styles.length == 1) {
            String style = spec.styles[0];
            if ("solid".equalsIgnoreCase(style)) {
                // The solid line is inset 1 dp from each end of the bounds width.
                param.getCanvas().drawLine(
                        param.getX() + ViewUtils.dpToPx(1.0F),
                        param.getY() + y + offset,
                        param.getX() + width - ViewUtils.dpToPx(1.0F),
                        y + param.getY() + offset,
                        paint);
            } else if ("wavy".equalsIgnoreCase(style)) {
                // The wave count truncates width / WAVE_STEP, and waveStep stretches each step so
                // the points span exactly the width. For example, width 50 with WAVE_STEP 8 gives
                // 6 steps of about 8.33.
                int wave = (int) (width / WAVE_STEP);
                float waveStep = width / wave;
                Path path = new Path();
                path.moveTo(param.getX(), param.getY() + y + offset * 1.5f);
                for (int i = 1; i <= wave; i++) {
                    // Points alternate between offset * 1.5 for even i and offset * 0.5 for odd i
                    // below the descent, starting low. With offset 4 they sit at 6, 2, 6, 2 and so
                    // on.
                    path.lineTo(param.getX() + i * waveStep, param.getY() + y + offset * (i % 2 == 0 ? 1.5f : 0.5f));
                }

                Paint.Style originStyle = paint.getStyle();
                // The path is stroked as a line rather than filled, and the original style is put
                // back afterwards.
                paint.setStyle(Paint.Style.STROKE);
                param.getCanvas().drawPath(path, paint);
                paint.setStyle(originStyle);
            }
        }

        if (spec.colorRes != 0) {
            paint.setColor(origColor);
        }
    }
}
