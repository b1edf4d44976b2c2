package unnamed;

/**
 * 空节点
 * A node that carries no content.
 */
public final class EmptyNode extends LayoutNode {
}
