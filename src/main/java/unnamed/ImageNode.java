/*
 * Renders an image referenced by an ImageRefNode, sizing it from the reference's intrinsic
 * dimensions and requesting its content from the host by path and width. Every render registers a
 * click region at the drawn position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

/**
 * 图片节点
 */
public final class ImageNode extends ImageElement
{
    public ImageRefNode source;

    public ImageNode(ImageRefNode source, float maxWidth, LayoutHost host, Paint paint,
            Context context)
    {
        super(maxWidth, host, paint, context, true);
        this.source = source;
        // The match is case-sensitive, so only paths ending in lowercase ".svg" set loading, which
        // makes getSource pass width 0 instead of maxWidth.
        if (this.source.path.endsWith(".svg"))
        {
            loading = true;
        }
    }

    @Override
    protected final void renderContent(final RenderableParams params)
    {
        super.renderContent(params);
        float x = params.getX();
        float y = params.getY();
        addClickArea(x, y, params.getDelegate());
    }

    @Override
    protected final String getSource()
    {
        if (loading)
        {
            return host.getImageSource(source.path, 0);
        }
        else
        {
            return host.getImageSource(source.path, (int) maxWidth);
        }
    }

    @Override
    protected final int getIntrinsicWidth()
    {
        return source.width <= 0 ? 1 : source.width;
    }

    @Override
    protected final int getIntrinsicHeight()
    {
        return source.height <= 0 ? 1 : source.height;
    }
}
