/*
 * Walks one paragraph page line by line and node by node, tracking each node's x and y and calling
 * renderItem for it. The owner handler is held through a WeakReference, so the renderer does not
 * keep it alive. A single RenderableParams and a single UbbPosition are reused for every node.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.zensazo.android.common.ubb.data.RenderableParams;

import java.lang.ref.WeakReference;

/**
 * draw the ubb items in paragraph view
 */

public abstract class ParagraphRenderer<T extends UbbTouchHandler> {

    private WeakReference<T> ownerRef;

    public ParagraphRenderer(@NonNull T handler) {
        ownerRef = new WeakReference<>(handler);
    }

    protected final T getOwner() {
        return ownerRef.get();
    }

    public void renderPage(final int paperIndex) {
        // An index outside the view's paper children draws nothing.
        if (paperIndex < 0 || paperIndex >= getOwner().getView().getPaperChildCount()) {
            return;
        }

        UbbParagraphView pv = getOwner().getView().getParagraphView(paperIndex);
        UbbPosition pos = new UbbPosition();
        // This one position object is mutated in place for each line and node. An implementation
        // of renderItem that keeps it must copy it.
        pos.paragraphIndex = pv.index;

        RenderableParams params = RenderableParams.newInstance()
                .setCanvas(pv.canvas)
                .setUbbPosition(pos)
                .setScreenPortrait(ViewUtils.isPortrait(pv.getContext()))
                .setDelegate(pv.newCallback);
        TextLayout meta = pv.getParagraph();
        float lineSpacing = meta.lineSpacing;
        float spaceTop = pv.getParagraphSpaceBefore();

        int lineIndex = 0;
        for (GroupNode line : meta.lines) {
            float spaceLeft = 0.0f;
            Bounds rect = line.getBounds();
            // Alignment 1 centers the line: a width of 300 with a line width of 200 gives a left
            // space of 50. Alignment 2 right-aligns it, giving 100. Any other value keeps the line
            // at the left.
            if (meta.alignment == 1) {
                spaceLeft = (meta.width - rect.width) / 2.0f;
            } else if (meta.alignment == 2) {
                spaceLeft = meta.width - rect.width;
            }

            params.getUbbPosition().lineIndex = lineIndex;
            params.setX(spaceLeft)
                    .setY(spaceTop)
                    .setfRect(new Bounds());
            line.spacing = spaceLeft;
            Bounds innerRect = line.getBounds();

            params.setX(params.getX() + line.offsetX);
            params.setY(params.getY() - innerRect.top);
            // Lines that have a lead node render none of their children here.
            if (!line.hasLeadNode()) {
                int nodeIndex = 0;
                for (MeasuredNode node : line.children2) {
                    params.getUbbPosition().elementIndex = nodeIndex;
                    params.setfRect(line.getBounds());
                    renderItem(node, params);
                    // x advances by each node's width, so the nodes are placed left to right in
                    // list order.
                    params.setX(params.getX() + node.getBounds().width);
                    nodeIndex++;
                }
            }
            // The next line starts below this line's height plus the line spacing. For example,
            // with a start of 10, a height of 40 and a spacing of 8, the second line starts at 58.
            spaceTop += rect.height + lineSpacing;
            lineIndex++;
        }
    }

    protected abstract void renderItem(@NonNull final MeasuredNode item, @NonNull final RenderableParams params);
}
