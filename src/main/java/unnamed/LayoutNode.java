/*
 * Forms the base of the layout tree: each node has a parent and a NodeSet of children that holds
 * at most one node per concrete class. A child is accepted, laid out or rendered only when its
 * class name appears in getAllowedParents, which returns null here, so subclasses must override it
 * to take children. measureChildren grows a caller's Bounds in place to cover all child boxes, and
 * renderChildren draws the allowed children that implement BoundedRenderable.
 */
package unnamed;

import com.zensazo.android.common.ubb.data.RenderableParams;

import java.util.Set;

public abstract class LayoutNode
{
    /** 父节点 */
    protected LayoutNode parent;
    protected NodeSet children = new NodeSet();

    public final LayoutNode getParent()
    {
        return parent;
    }

    public final NodeSet getChildren()
    {
        return children;
    }

    public final void setChildren(NodeSet children)
    {
        this.children = children;
    }

    /**
     * 允许添加的子节点类型
     */
    protected Set<Class<? extends LayoutNode>> getAllowedParents()
    {
        return null;
    }

    /**
     * 判断该类型的节点是否允许作为子节点
     */
    private boolean isAllowedParent(Class<? extends LayoutNode> node)
    {
        // A null or empty set rejects every child; classes are compared by name, not by Class
        // identity.
        if (node == null || CollectionUtils.isEmpty(getAllowedParents()))
        {
            return false;
        }

        for (Class<? extends LayoutNode> allowed : getAllowedParents())
        {
            if (allowed.getName().equals(node.getName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加到子节点
     * 
     * @param childNode
     */
    public final void addChild(LayoutNode childNode)
    {
        // A null childNode throws NullPointerException at getClass. An accepted child replaces any
        // existing child of the same class and gets this node as parent, while a rejected one is
        // dropped without notice and keeps its old parent.
        if (isAllowedParent(childNode.getClass()))
        {
            children.addReplacing(childNode);
            childNode.parent = this;
        }
    }

    public void appendNodes(NodeSet topLayer)
    {
        // do nothing
    }

    protected final void layoutChildren()
    {
        for (LayoutNode node : children.nodes)
        {
            // getBounds is called only for its side effects, such as GroupNode filling its cache;
            // the results are discarded.
            if (isAllowedParent(node.getClass()) && node instanceof BoundedRenderable)
            {
                ((BoundedRenderable) node).getBounds();
            }
        }
    }

    protected final void measureChildren(Bounds bounds)
    {
        if (bounds == null)
        {
            return;
        }
        // maxLeft and maxTop start at 0, so the child box always reaches at least x 0 and y 0 on
        // its right and bottom edges. Unlike layout and rendering, this ignores getAllowedParents.
        float minLeft = Float.MAX_VALUE;
        float minTop = Float.MAX_VALUE;
        float maxLeft = 0;// 所有子节点的最大右坐标
        float maxTop = 0;
        boolean hasValue = false;
        for (LayoutNode node : children.nodes)
        {
            if (!(node instanceof BoundedRenderable))
            {
                continue;
            }
            Bounds childBounds = ((BoundedRenderable) node).getBounds();
            if (childBounds == null)
            {
                continue;
            }
            hasValue = true;
            if (childBounds.left < minLeft)
            {// 左坐标
                minLeft = childBounds.left;
            }
            if (childBounds.top < minTop)
            {// 顶部坐标
                minTop = childBounds.top;
            }
            if (childBounds.left + childBounds.width > maxLeft)
            {// 最大坐标
                maxLeft = childBounds.left + childBounds.width;
            }
            if (childBounds.top + childBounds.height > maxTop)
            {
                maxTop = childBounds.top + childBounds.height;
            }
        }
        // 子节点的外接区域
        Bounds child = null;
        if (hasValue)
        {
            child = new Bounds(minLeft, minTop, maxLeft - minLeft, maxTop - minTop);
        }
        if (child == null)
        {
            return;
        }
        // 父节点区域
        float left = bounds.left;
        float top = bounds.top;
        // Example: parent (0, 0, 100, 20) and one child (-5, -10, 50, 40) give left -5 width 105,
        // then top -10 height 30, then the child bottom 30 exceeds 20 so the height becomes 40:
        // result (-5, -10, 105, 40).
        float maxX = left + bounds.width;
        float maxY = top + bounds.height;
        // 取得父节点和子节点的合集
        if (child.left < left)
        {
            bounds.left = child.left;// 左坐标
            bounds.width = maxX - bounds.left;
        }
        if (child.top < top)
        {
            bounds.top = child.top;// 顶部坐标
            bounds.height = maxY - bounds.top;
        }
        if (child.left + child.width > maxX)
        {
            bounds.width = child.left + child.width - bounds.left;// 宽度
        }
        if (child.top + child.height > maxY)
        {
            bounds.height = child.top + child.height - bounds.top;// 高度
        }
    }

    /**
     * 遍历渲染子节点
     * 
     * @param params
     */
    protected final void renderChildren(RenderableParams params)
    {
        if (params == null)
        {
            return;
        }
        // Children come from a HashSet, so the drawing order does not follow insertion.
        for (LayoutNode node : children.nodes)
        {
            if (isAllowedParent(node.getClass()) && node instanceof BoundedRenderable)
            {
                ((BoundedRenderable) node).render(params);
            }
        }
    }
}
