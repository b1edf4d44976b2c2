/*
 * Lays out a list of styled runs as one text block. The base block holds the runs' concatenated
 * text, and each run gets its own child block, styled by that run and placed left to right. The
 * total width is the sum of the child widths, and the vertical extent covers every child.
 * Rendering draws each child at an advancing x and then draws the base text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

import java.util.ArrayList;
import java.util.List;

public final class CompositeRun extends TextBlock {
    public RunList source;
    private Paint paint2;
    private Context context;
    private List<TextBlock> children4 = new ArrayList<>();
    private Bounds bounds2;

    public CompositeRun(RunList source, Paint paint, Context context, LayoutHost layout) {
        super(concatenateText(source), paint, layout);
        this.source = source;
        this.paint2 = paint;
        this.context = context;
        buildChildren();
    }

    /**
     * Concatenates the run texts in list order, so an empty list gives empty text.
     */
    private static CharSpan concatenateText(RunList source) {
        String text = "";
        for (TextRun run : source.runs) {
            text += run.text;
        }
        return new CharSpan(text);
    }

    private void buildChildren() {
        for (TextRun run : source.runs) {
            // CircleRun runs become EmphasisDotsBlocks. Every other run becomes a TextBlock that
            // carries its colorResId for applyColor. Each applyStyle call builds a new Paint from
            // paint2.
            if (run instanceof CircleRun) {
                children4.add(new EmphasisDotsBlock(new CharSpan(run.text),
                        run.applyStyle(paint2, context), layout));
            } else {
                children4.add(new TextBlock(new CharSpan(run.text),
                        run.applyStyle(paint2, context), run.style.colorResId, layout));
            }
        }
    }

    public final float measureWidth(boolean includeIndent) {
        float value = 0;
        for (TextBlock block : children4) {
            value += block.getBounds().width;
        }
        if (includeIndent) {
            // includeIndent adds the width of two full-width spaces, measured with the base paint.
            value += paint2.measureText("　　");
        }
        return value;
    }

    @Override
    public final Bounds getBounds() {
        // Computed on the first call and then cached. Because top and bottom start at 0, the box
        // always includes the baseline.
        if (bounds2 == null) {
            float top = 0;
            float bottom = 0;
            float width = 0;
            for (TextBlock block : children4) {
                Bounds bounds = block.getBounds();
                top = Math.min(top, bounds.top);
                bottom = Math.max(bottom, bounds.top + bounds.height);
                width += bounds.width;
            }
            bounds2 = new Bounds(0, top, width, bottom - top);
        }
        return bounds2;
    }

    @Override
    protected final void renderContent(RenderableParams param) {
        // Advances x on a copy, so the position passed to super.renderContent stays at the block's
        // origin.
        RenderableParams copy = RenderableParams.newInstance(param);
        for (TextBlock block : children4) {
            block.renderContent(copy);
            copy.setX(copy.getX() + block.getBounds().width);
        }
        super.renderContent(param);
    }
}
