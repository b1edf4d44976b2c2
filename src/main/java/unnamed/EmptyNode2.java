package unnamed;

/**
 * A node that carries no content.
 */
public final class EmptyNode2 extends LayoutNode {
}
