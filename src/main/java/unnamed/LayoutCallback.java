/*
 * Adapts UbbParagraphView to LayoutHost so layout blocks can query and notify the view they belong
 * to. Most calls go straight to the view's delegate, passing the view's index where the delegate
 * needs a paragraph. These calls expect a non-null delegate; only the two margin getters fall back
 * to UbbMarkerSizes when it is null.
 */
package unnamed;

import android.graphics.Bitmap;

final class LayoutCallback implements LayoutHost {

    final UbbParagraphView view;

    LayoutCallback (UbbParagraphView view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChanged(boolean flag) {
        // True means sizes changed: clearing the cache makes the requested layout rebuild the
        // lines in onMeasure, while false only repaints with the existing lines.
        if (flag) {
            view.measureCache = null;
            view.requestLayout();
        } else {
            view.invalidate();
        }
    }

    @Override
    public final String getImageSource(String s, int i) {
        return view.delegate.getImageSource(s, i);
    }

    @Override
    public final String getTextSource(String s, int i) {
        return view.delegate.getTextSource(s, i);
    }

    @Override
    public final Bitmap loadImage(IndexedNode indexed) {
        return view.delegate.loadImage(indexed);
    }

    @Override
    public final int getParagraphTop() {
        return view.delegate.getParagraphTop(view.index);
    }

    @Override
    public final int getLineSpacePx() {
        // The float line space is truncated, so 7.8 becomes 7.
        return (int) view.getLineSpace();
    }

    @Override
    public final float getMarginStart() {
        if (view.delegate != null) {
            return view.delegate.getMarginStart();
        }
        return UbbMarkerSizes.markerSizeX;
    }

    @Override
    public final float getMarginEnd() {
        if (view.delegate != null) {
            return view.delegate.getMarginEnd();
        }
        return UbbMarkerSizes.markerSizeY;
    }

    @Override
    public final boolean isSelectable() {
        return view.delegate.isSelectable();
    }

    @Override
    public final boolean hasHighlight() {
        return view.delegate.hasHighlight();
    }

    @Override
    public final UbbTouchController getTouchController() {
        return view.delegate.getTouchController();
    }
}
