/*
 * Keeps layout nodes in a HashSet and, through addReplacing, allows at most one node of each exact
 * class.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NodeSet
{

    public Set<LayoutNode> nodes = new HashSet<LayoutNode>();

    @Override
    public final Object clone() throws CloneNotSupportedException
    {
        return this.copy();
    }

    /**
     * The copy is shallow: it holds the same node objects.
     */
    public final NodeSet copy()
    {
        NodeSet result = new NodeSet();
        for (LayoutNode node : nodes)
        {
            result.addReplacing(node);
        }
        return result;
    }

    /**
     * 添加并替换相同类型的Node
     *
     * @param node
     */
    public final void addReplacing(LayoutNode node)
    {
        if (node == null)
        {
            return;
        }
        Iterator<LayoutNode> i = nodes.iterator();
        while (i.hasNext())
        {
            LayoutNode n = i.next();
            Class<? extends LayoutNode> ncl = n.getClass();
            Class<? extends LayoutNode> nodeCls = node.getClass();
            // Exact class match only: a subclass instance does not replace its superclass's node.
            // Direct adds to the public nodes field bypass this rule.
            if (ncl.equals(nodeCls))
            {
                i.remove();
            }
        }
        nodes.add(node);
    }
}
