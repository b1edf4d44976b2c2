/*
 * A child node that draws nothing itself. Rendering only registers a click area at the given
 * position. getBounds returns the parent's Bounds when the parent is a BoundedRenderable and an
 * empty Bounds otherwise, and caches that result on the first call.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.RenderableParams;

public class TextRenderable extends MeasuredNode {
    public TextRenderable(String text) {
        this.text = text;
    }
    public String text;

    private Bounds cachedBounds;

    @Override
    public final Bounds getBounds() {
        if (cachedBounds == null) {
            if (getParent() instanceof BoundedRenderable) {
                cachedBounds = ((BoundedRenderable) getParent()).getBounds();
            } else {
                cachedBounds = new Bounds();
            }
        }
        return cachedBounds;
    }

    @Override
    public final void render(RenderableParams param) {
        addClickArea(param.getX(), param.getY(), param.getDelegate());
    }
}
