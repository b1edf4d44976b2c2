/*
 * Renders a SizedNode's text as an image element sized in proportion to the paint's text size,
 * fetching its content from the host by text and integer text size.
 */
package unnamed;

import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

/**
 * 限定文字尺寸节点
 */
public final class BoxTextNode extends ImageElement
{

    public SizedNode source;

    public BoxTextNode(SizedNode source, float maxWidth, LayoutHost host, Paint paint)
    {
        super(maxWidth, host, paint, null, false);
        this.source = source;
    }

    @Override
    protected final void renderContent(final RenderableParams params)
    {
        super.renderContent(params);
        // A click region is registered only when the inherited scaled flag is set.
        if (scaled)
        {
            float x = params.getX();
            float y = params.getY();
            addClickArea(x, y, params.getDelegate());
        }
    }

    @Override
    protected final String getSource()
    {
        return host.getTextSource(source.text, (int) paint.getTextSize());
    }

    @Override
    protected final int getIntrinsicWidth()
    {
        final double ratio = 1.15;
        // The width gets an extra 15%: width ratio 2 at text size 20 gives (int)(2 * 20 * 1.15) =
        // 46, and results of 0 or less become 1.
        int width = (int) (source.width * paint.getTextSize() * ratio);
        return width <= 0 ? 1 : width;
    }

    @Override
    protected final int getIntrinsicHeight()
    {
        int height = (int) (source.height * paint.getTextSize());
        return height <= 0 ? 1 : height;
    }
}
