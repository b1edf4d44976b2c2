/*
 * Holds text plus a width and height that BoxTextNode multiplies by the paint's text size.
 */
package unnamed;

public final class SizedNode extends LayoutNode
{
    /** 文本内容 */
    public String text = null;

    /** 宽度（相对文字大小的比例） */
    float width;

    /** 高度（相对文字大小的比例） */
    float height;

    public SizedNode(float width, float height)
    {
        this.width = width;
        this.height = height;
    }
}
