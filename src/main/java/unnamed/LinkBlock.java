/*
 * A text block drawn in a fixed link color that also registers a click area for its url.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

import com.zensazo.android.common.ubb.data.RenderableParams;

public final class LinkBlock extends TextBlock {

    private static final
int linkColor = Color.parseColor("#3399ff");

    public String url;
    private Paint paint3;

    public LinkBlock(String url, CharSpan segment, Paint paint, LayoutHost layout) {
        super(segment, paint, layout);
        this.url = url;
        paint3 = paint;
    }

    @Override
    protected final void renderContent(RenderableParams param) {
        // The color is swapped on the passed-in paint, which TextLayout.createBlock shares across
        // a run's blocks. The finally block restores it even if drawing throws.
        int color = paint3.getColor();
        paint3.setColor(linkColor);
        try {
            super.renderContent(param);
            addClickArea(param.getX(), param.getY(), param.getDelegate());
        } finally {
            paint3.setColor(color);
        }
    }
}
