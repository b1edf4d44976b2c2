/*
 * Lays out one cloze blank inside a text line. Its measured size comes from the cloze touch
 * handler, and on the first render it places an existing blank view over the line at the element's
 * position. The view is found in one of the handler's collections by the bound spec's type and
 * index. It is then given a hit bound and the text size, and made visible. With no cloze handler
 * registered, both measurements are 0 and rendering does nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zensazo.android.common.ubb.data.RenderableParams;

public final class BlankSetElement extends TextMeasuredNode {
    public BlankSpec bound;
    /**
     * Set after the first successful placement. Later render passes skip all work, so the view
     * keeps the position and size it got the first time.
     */
    private boolean drawn;

    public BlankSetElement(BlankSpec bound, float fontSizePx, LayoutHost host, Paint paint) {
        super(fontSizePx, host, paint);
        this.bound = bound;
    }

    @Override
    protected final void renderContent(RenderableParams params) {
        if (!this.drawn) {
            new StringBuilder("renderContent(), blank set bound: ").append(this.bound.index);
            LogUtils.buildTag(this);
            // Only a ClozeTouchHandler supplies the blank views. If none is found, drawn stays
            // false and placement is tried again on the next render.
            UbbTouchHandler handler = this.host.getTouchController().findHandler(ClozeTouchHandler.class);
            if (handler instanceof ClozeTouchHandler) {
                ClozeTouchHandler clozeTouchHandler = (ClozeTouchHandler) handler;
                BlankSpec bound = this.bound;
                Bounds bounds = this.getBounds();
                // The view is narrower than the measured bound by blankMargin on each side. A
                // 100px-wide bound with margin m gives a view 100 − 2m wide, placed m to the right
                // of x.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) bounds.width - ClozeTouchHandler.blankMargin * 2, (int) bounds.height);
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) params.getX() + ClozeTouchHandler.blankMargin;
                // Params y is relative to the paragraph, so the paragraph top is added to get a
                // position in the FrameLayout. bounds.top is the element's offset from the
                // baseline.
                float top = this.host.getParagraphTop() + params.getY() + bounds.top;
                lp.topMargin = (int) top;
                ClozeBlank blankView;
                // The type picks which handler collection holds the view. Types 0 to 2 index a
                // flat collection directly; any other type indexes a group, then a blank inside it
                // by blankIndex.
                if (bound.type == 0) {
                    blankView = CollectionUtils.getOrDefault(clozeTouchHandler.blankViews, bound.index, null);
                } else if (bound.type == 1) {
                    blankView = CollectionUtils.getOrDefault(clozeTouchHandler.optionViews, bound.index, null);
                } else if (bound.type == 2) {
                    blankView = CollectionUtils.getOrDefault(clozeTouchHandler.formulaViews, bound.index, null);
                } else {
                    blankView = CollectionUtils.getOrDefault(clozeTouchHandler.blankGroups, bound.index, null).getBlank(bound.blankIndex);
                }
                // Unlike the layout params above, the hit bound uses the width without margins and
                // adds one line spacing to the height.
                Bounds bs = new Bounds(params.getX(), top, clozeTouchHandler.measureBlankWidth(this), ClozeTouchHandler.measureBlankHeight(this) + this.host.getLineSpacePx());
                blankView.setBound(bs);
                blankView.setTextSizePx(this.paint.getTextSize());
                View view = (View) blankView;
                view.setLayoutParams(lp);
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
                this.drawn = true;
            }
        }

    }

    @Override
    protected final int measureWidth() {
        UbbTouchHandler handler = this.host.getTouchController().findHandler(ClozeTouchHandler.class);
        // Width and height come from the same handler that places the view, so measurement and
        // placement agree.
        return handler instanceof ClozeTouchHandler ? ((ClozeTouchHandler) handler).measureBlankWidth(this) : 0;
    }

    @Override
    protected final int measureHeight() {
        UbbTouchHandler handler = this.host.getTouchController().findHandler(ClozeTouchHandler.class);
        return handler instanceof ClozeTouchHandler ? ClozeTouchHandler.measureBlankHeight(this) : 0;
    }
}
