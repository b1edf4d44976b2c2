/*
 * Contract for nodes that draw from RenderableParams and report their Bounds.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.RenderableParams;

public interface BoundedRenderable {
    void render(RenderableParams param);
    Bounds getBounds();
}
