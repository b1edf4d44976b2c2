/*
 * Lays out measured nodes in a horizontal row, or draws a single lead node in their place when one
 * was given at construction. getBounds sums the child widths plus both offsets and spans from the
 * highest top to the lowest edge, caching the result until addElement adds a child. render shifts
 * the shared params to the row's baseline, draws each child while advancing x by its width, and
 * tallies the children's units and extents.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.RenderableParams;

import java.util.ArrayList;
import java.util.List;

public final class GroupNode extends LayoutNode implements BoundedRenderable
{

    public List<MeasuredNode> children2 = new ArrayList<MeasuredNode>();
    /** 缓存bounds */
    private Bounds cachedBounds = null;

    /** X的偏移值(外部设置) */
    public float offsetX = UbbMarkerSizes.markerSizeX;

    /** 尾部附加的宽度 */
    float offsetY = UbbMarkerSizes.markerSizeY;

    public float spacing;

    public int charCount;

    public int childCount;

    private MeasuredNode leadNode;

    public GroupNode()
    {

    }

    public GroupNode(MeasuredNode leadNode)
    {
        this.leadNode = leadNode;
    }

    public final void addElement(MeasuredNode child)
    {
        children2.add(child);
        cachedBounds = null;
    }

    @Override
    public final void render(final RenderableParams params)
    {
        if (params == null)
        {
            return;
        }
        Bounds bounds = getBounds();
        float sx = params.getX();
        // The caller's params keep these changes: in the row case X ends past the last child, and
        // Y sits at the baseline, -top below where it started.
        params.setX(sx + offsetX);// 设置X坐标(外部设置)
        float sy = params.getY();
        params.setY(sy - bounds.top);

        // Both tallies restart on every render and are summed only in the row case; with a lead
        // node they stay 0.
        charCount = 0;
        childCount = 0;
        if (hasLeadNode())
        {
            params.setfRect(getBounds());
            leadNode.render(params);
        }
        else
        {
            int idx = 0;
            for (MeasuredNode child : children2)
            {
                params.getUbbPosition().elementIndex = idx;
                params.setfRect(getBounds());
                child.render(params);
                params.setX(params.getX() + child.getBounds().width);
                idx++;
                charCount += child.units;
                childCount += child.getExtent();
            }
        }
    }

    @Override
    public final Bounds getBounds()
    {
        // The cache ignores later changes to offsetX or offsetY; only addElement clears it.
        if (cachedBounds == null)
        {
            // top and bottom start at 0, so the box always includes the baseline: children
            // spanning -30..10 and -20..5 give top -30 and height 40.
            float top = 0;
            float bottom = 0;
            float width = 0 + offsetX;
            if (hasLeadNode())
            {
                Bounds bounds = leadNode.getBounds();
                top = Math.min(top, bounds.top);
                bottom = Math.max(bottom, bounds.top + bounds.height - top);
                width += bounds.width;
            }
            else
            {
                for (MeasuredNode child : children2)
                {
                    Bounds bounds = child.getBounds();
                    top = Math.min(top, bounds.top);
                    bottom = Math.max(bottom, bounds.top + bounds.height);
                    width += bounds.width;
                }
                // The loop tracks the lowest edge; the height is measured from the top.
                bottom -= top;
            }
            width += offsetY;
            cachedBounds = new Bounds(0, top, width, bottom);
        }
        return cachedBounds;
    }

    public final boolean hasLeadNode()
    {
        return leadNode != null;
    }
}
