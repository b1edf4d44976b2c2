/*
 * Draws the stored highlight areas and the live selection behind each item of a paragraph page,
 * acting as the item renderer of a HighlightSelectHandler. renderPage takes this page's
 * StringBuilder from the popup handler's block data and empties it. The base class then walks the
 * page and calls renderItem once per item. renderItem first fills every highlight area in its own
 * color. Then, if SelectionChecker reports the owner's view as the current one, it lays a
 * translucent fill over the handler's up-to-down selection range. Only this selection pass hands
 * the page's builder to drawHighlight.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.zensazo.android.common.ubb.data.RenderableParams;
import com.zensazo.android.common.ubb.data.annotation.HighlightArea;
import com.zensazo.android.common.ubb.data.annotation.HighlightAreas;
import com.zensazo.android.common.ubb.popup.UbbSelectHandler;
import com.zensazo.android.common.ubb.view.UbbView;

public final class HighlightRenderer extends ParagraphRenderer<HighlightSelectHandler> {

    /**
     * Set by renderPage. When the block data is null or shorter than the page index, the field
     * keeps whatever value it held before.
     */
    private StringBuilder builder;
    /**
     * Shared by all instances and created lazily by getSelectionPaint.
     */
    private static Paint selectionPaint;

    public HighlightRenderer(@NonNull HighlightSelectHandler owner) {
        super(owner);
    }

    @Override
    public final void renderPage(final int paperIndex) {
        StringBuilder[] arr = getOwner().getPopupHandler().getBlockData();
        if (arr != null && paperIndex < arr.length) {
            builder = arr[paperIndex];
            if (builder != null) {
                // The builder is emptied in place, so the page starts from no text before the
                // selection pass draws.
                builder.delete(0, builder.length());
            }
        }

        super.renderPage(paperIndex);
    }

    @Override
    protected final void renderItem(
            @NonNull final MeasuredNode item, @NonNull final RenderableParams params) {
        Canvas canvas = params.getCanvas();
        float x = params.getX();
        float y = params.getY();
        Bounds rect = params.getfRect();
        UbbPosition pos = params.getUbbPosition();
        UbbSelectHandler handler = getOwner().getPopupHandler();
        HighlightAreas areas = getOwner().highlightAreas;
        // Despite the name, true means the stored highlights are skipped. That happens when
        // highlighting is disabled, when the handler is released, or when there is no area list.
        boolean needHighLight = (handler != null && handler.highlightDisabled) ||
                handler != null && handler.isReleased() ||
                ((areas == null) || (areas.getHighlightAreaList() == null));
        if (!needHighLight) {
            // One Paint is reused with its color reset for each area, so overlapping areas are
            // drawn over one another in list order.
            Paint paint = new Paint();
            for (HighlightArea highlightArea : getOwner().highlightAreas.getHighlightAreaList()) {
                paint.setColor(UbbSelectHandler.HighlightColor.getHighlightColor(highlightArea.getHighlightColorIntValue()));
                // Text blocks get a partial fill between the area's ends. Other items are filled
                // edge to edge when pos falls inside the area, as judged by isAfter and
                // isSameElement.
                if (item instanceof TextBlock) {
                    UbbTextMeasure.drawHighlight((TextBlock) item, canvas, x, y, rect, paint, pos,
                            highlightArea.getUpUbbPosition(), highlightArea.getDownUbbPosition(), null);
                } else if ((pos.isAfter(highlightArea.getUpUbbPosition()) || pos.isSameElement(highlightArea.getUpUbbPosition())) &&
                        highlightArea.getDownUbbPosition().isAfter(pos)) {
                    canvas.drawRect(x, y + rect.top, x + item.getBounds().width, y + rect.top + rect.height, paint);
                }
            }
        }


        UbbView view = getOwner().getView();
        // The selection is drawn only for the view that SelectionChecker reports as current.
        // Stored highlights are drawn for every view.
        if (SelectionChecker.getInstance().isCurrentView(view)) {
            Canvas mcanvas = params.getCanvas();
            float mx = params.getX();
            float my = params.getY();
            Bounds mRect = params.getfRect();
            UbbPosition mPos = params.getUbbPosition();
            UbbSelectHandler mhandler = getOwner().getPopupHandler();
            // There is no live selection when the handler is missing, is in the INIT or HIGH_LIGHT
            // state, or is released.
            boolean noSelection = mhandler == null
                    || mhandler.state == UbbSelectHandler.SelectHandlerState.INIT
                    || mhandler.state == UbbSelectHandler.SelectHandlerState.HIGH_LIGHT
                    || mhandler.isReleased();
            boolean rangeNoOverlap = false;
            if (!noSelection && !(item instanceof TextBlock)) {
                UbbPosition start = mhandler.getUpPosition();
                UbbPosition end = mhandler.getDownPosition();
                // A non-text item overlaps the selection when it is at or after the start and
                // strictly before the end, so the end element itself is excluded. For example, an
                // item at element 3 with offset 0, and an end at element 3 with offset 0 on the
                // same line, gives end.isAfter(mPos) false, so the item is not filled. Text blocks
                // skip this test and are clipped inside drawHighlight.
                rangeNoOverlap = !mPos.isAfter(start) && !mPos.isSameElement(start) || !end.isAfter(mPos);
            }
            if (!noSelection && !rangeNoOverlap) { // draw selection background
                UbbSelectHandler mPopupHandler = getOwner().getPopupHandler();
                if (item instanceof TextBlock) {
                    UbbTextMeasure.drawHighlight((TextBlock) item, mcanvas, mx, my, mRect, getSelectionPaint(), mPos,
                            mPopupHandler.getUpPosition(), mPopupHandler.getDownPosition(), builder);
                } else {
                    mcanvas.drawRect(mx, my + mRect.top, mx + item.getBounds().width, my + mRect.top + mRect.height, getSelectionPaint());
                }
            }
        }
    }


    private static Paint getSelectionPaint() {
        if (selectionPaint == null) {
            selectionPaint = new Paint();
            // A low alpha (0x2a out of 0xff, about 16%) keeps the text readable under the
            // selection fill.
            selectionPaint.setARGB(0x2a, 0x82, 0x82, 0xff);
        }
        return selectionPaint;
    }
}
