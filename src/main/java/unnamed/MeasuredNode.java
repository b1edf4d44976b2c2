/*
 * Adds rendering to the layout node: render stores the screen orientation, draws the allowed
 * children, then draws the node's own content, which subclasses supply in renderContent.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.RenderableParams;

public abstract class MeasuredNode extends LayoutNode implements BoundedRenderable
{

    /**
     * units and extent feed GroupNode's charCount and childCount tallies.
     */
    protected int units = 1;
    protected int extent = 0;
    /** 屏幕是否竖屏 */
    private boolean isPortrait;

    protected MeasuredNode()
    {
    }

    /**
     * 添加点击区域
     *
     * @param x
     * @param y
     * @param listener
     */
    protected final void addClickArea(float x, float y, ClickListener listener)
    {
        Bounds bounds = getBounds();
        // The region starts at the given x and at y shifted by the node's top, with the node's own
        // size.
        LayoutEntry entry = new LayoutEntry(this, new Bounds(x, bounds.top + y, bounds.width,
                bounds.height));
        listener.addClickRegion(entry);
    }

    @Override
    public void render(RenderableParams params)
    {
        isPortrait = params.isScreenPortrait();
        renderChildren(params);
        renderContent(params);
    }

    protected void renderContent(RenderableParams params)
    {
    }

    public final int getUnits()
    {
        return units;
    }

    public final int getExtent()
    {
        return extent;
    }
}
