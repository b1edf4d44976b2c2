package unnamed;

/**
 * 空节点
 */
public class EmptyNode extends LayoutNode
{
}
