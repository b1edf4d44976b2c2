/*
 * A node carrying plain text that TextBlock.appendNodes turns into a TextRenderable.
 */
package unnamed;

public final class TextNode extends LayoutNode {
    public String text;
}
