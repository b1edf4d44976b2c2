/*
 * Stores an image path together with the intrinsic width and height that ImageNode uses for
 * sizing.
 */
package unnamed;

/**
 * 图片链接节点(固有宽度、高度已知)
 */
public final class ImageRefNode extends LayoutNode
{
    /** 图片链接 */
    public String path = null;

    /** 固有宽度 */
    int width;

    /** 固有高度 */
    int height;

    public ImageRefNode(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
