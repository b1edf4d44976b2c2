/*
 * Holds a text value and an integer index, with no behavior.
 */
package unnamed;

public final class IndexedNode extends LayoutNode
{
    public String text;
    public int index;

    public IndexedNode()
    {
    }

    public IndexedNode(int index)
    {
        this.index = index;
    }
}
