/*
 * Draws an inline image whose pixels come from a shared bitmap loader, fitted to maxWidth and
 * centred vertically on the surrounding text line. Subclasses supply the source and the intrinsic
 * size. getBounds uses the loaded bitmap's size once one is held, and the intrinsic size before
 * that. renderContent draws a cached bitmap if there is one; otherwise it paints an optional
 * placeholder and requests the bitmap asynchronously. The callback stores the result and asks the
 * host to lay out again. With showCover set, unscaled sizes are multiplied by UbbScaleBase.scale
 * and a theme-coloured cover is painted over the image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;

import com.zensazo.android.common.ubb.data.RenderableParams;

public abstract class ImageElement extends MeasuredNode {
    private Context context = null;
    /**
     * Turns on cover mode: scaled sizing, stretching narrow bitmaps to their bounds, the cover
     * rectangle and the loading placeholder.
     */
    private boolean showCover = false;
    protected boolean loading = false;
    Paint paint;
    LayoutHost host;
    float maxWidth;
    /**
     * Holds the bitmap once it is found in the memory cache or delivered by the async callback;
     * nothing in this class clears it.
     */
    Bitmap bitmap;
    /**
     * Records whether the last draw shrank the bitmap to fit its bounds.
     */
    boolean scaled;

    public ImageElement(float maxWidth, LayoutHost host, Paint paint, Context context, boolean showCover) {
        this.maxWidth = maxWidth;
        this.host = host;
        this.paint = paint;
        this.context = context;
        this.showCover = showCover;
    }

    protected abstract String getSource();

    protected abstract int getIntrinsicWidth();

    protected abstract int getIntrinsicHeight();

    @Override
    protected void renderContent(final RenderableParams params) {
        Rect dst = null;
        Bitmap bitmap = this.loadBitmap();
        if (bitmap == null && this.loading) {
            this.getBounds();
            this.getSource();
            bitmap = null;
        }

        if (bitmap != null) {
            Canvas canvas = params.getCanvas();
            float dx = params.getX();
            Bounds bounds = this.getBounds();
            float dy = params.getY() + bounds.top;
            // A bitmap wider than its bounds is squeezed into the bounds rectangle, whose aspect
            // ratio getBounds derived from the bitmap itself.
            if (bitmap.getWidth() > bounds.width) {
                this.scaled = true;
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                dst = new Rect((int) dx, (int) dy, (int) (dx + bounds.width), (int) (dy + bounds.height));
                canvas.drawBitmap(bitmap, src, dst, this.paint);
            } else if (this.showCover && bitmap.getWidth() < bounds.width) {
                this.scaled = false;
                Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                dst = new Rect((int) dx, (int) dy, (int) (dx + bounds.width), (int) (dy + bounds.height));
                canvas.drawBitmap(bitmap, src, dst, this.paint);
            } else {
                this.scaled = false;
                canvas.drawBitmap(bitmap, (int) dx, (int) dy, this.paint);
            }
            if (this.showCover) {
                // After a natural-size draw dst is still null, so the cover is sized to the bitmap
                // itself.
                if (dst == null) {
                    dst = new Rect((int) dx, (int) dy, (int) (dx + bitmap.getWidth()), (int) (dy + bitmap.getHeight()));
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                int color = ThemeUtils.getColorForCurrentTheme(this.context, ColorRes.ytktheme_cover);
                paint.setColor(color);
                canvas.drawRect(dst, paint);
            }
            return;
        }
        String source = this.getSource();
        if (StringUtils.isNotBlank(source)) {
            if (this.showCover) {
                // 图片未加载时先画占位背景
                Canvas canvas = params.getCanvas();
                float dx = params.getX();
                Bounds bounds = this.getBounds();
                float dy = params.getY() + bounds.top;
                int boundsWidth = Math.round(bounds.width);
                int boundsHeight = Math.round(bounds.height);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ThemeUtils.getColorForCurrentTheme(this.context, ColorRes.ytkubb_bg_loading_image));
                canvas.drawRect(dx, dy, dx + (float) boundsWidth, dy + (float) boundsHeight, paint);
                // The default icon is drawn, centred, only when the placeholder is at least
                // 100×100. For 300×200 bounds and a 100×100 icon the offsets are 100 and 50.
                if (boundsWidth >= 100 && boundsHeight >= 100) {
                    int id = ThemeUtils.getDrawableIdForCurrentTheme(this.context, DrawableRes.ytkubb_default_img);
                    Bitmap defaultBitmap = BitmapLoader.getInstance().loadDrawableBitmap(id);
                    int offsetX = (boundsWidth - defaultBitmap.getWidth()) / 2;
                    int offsetY = (boundsHeight - defaultBitmap.getHeight()) / 2;
                    canvas.drawBitmap(defaultBitmap, dx + (float) offsetX, dy + (float) offsetY, paint);
                }
            }

            // Cover mode is passed to the loader only while loading is false.
            boolean asyncShowCover = this.showCover && !this.loading;
            // A new request is made on every render pass that finds no bitmap and a non-blank
            // source.
            BitmapLoader.getInstance().asyncGetBitmap(source, asyncShowCover, new BitmapCallback() {
                @Override
                public final void onResult(@Nullable Bitmap bit) {
                    if (bit != null) {
                        ImageElement.this.bitmap = bit;
                        boolean atMost = false;
                        // A difference of more than one pixel from the intrinsic size, in either
                        // dimension, counts as a size change. 201×100 against 200×100 does not
                        // count; 210×100 does. The resulting flag is passed to onLayoutChanged.
                        if (Math.abs(bit.getWidth() - ImageElement.this.getIntrinsicWidth()) > 1
                                || Math.abs(bit.getHeight() - ImageElement.this.getIntrinsicHeight()) > 1) {
                            atMost = true;
                        }
                        if (atMost) {
                            String.format("(%d, %d) -> (%d, %d)",
                                    ImageElement.this.getIntrinsicWidth(),
                                    ImageElement.this.getIntrinsicHeight(),
                                    bit.getWidth(),
                                    bit.getHeight());
                            LogUtils.buildTag("ubb");
                        }
                        ImageElement.this.host.onLayoutChanged(atMost);
                    }
                }
            });
        }
    }

    private Bitmap loadBitmap() {
        if (this.bitmap == null) {
            // Looks in the loader's memory cache only while no bitmap is held. A hit is kept in
            // the field, so later calls skip the lookup.
            Bitmap memBitmap = BitmapLoader.getMemoryBitmap(this.getSource());
            if (memBitmap != null) {
                this.bitmap = memBitmap;
            }
        }

        return this.bitmap;
    }

    @Override
    public final Bounds getBounds() {
        Paint.FontMetrics fm = this.paint.getFontMetrics();
        // Despite its name, this is the full text height: descent minus the negative ascent.
        float ascent = fm.descent - fm.ascent;
        float wP;
        float hP;
        // Becomes 1 only when a bitmap is held while loading is set; in that case cover-mode
        // scaling is skipped.
        int showCover = 0;
        Bitmap bitmap = this.loadBitmap();
        if (bitmap != null) {
            if (this.loading) {
                showCover = 1;
            }
            wP = bitmap.getWidth();
            hP = bitmap.getHeight();
        } else {
            wP = this.getIntrinsicWidth();
            hP = this.getIntrinsicHeight();
        }

        if (this.showCover && showCover == 0) {
            wP *= UbbScaleBase.scale;
            hP *= UbbScaleBase.scale;
        }

        float w = wP;
        float h = hP;
        // Width is capped at maxWidth and height is scaled to match: 800×400 with maxWidth 600
        // becomes 600×300.
        if (wP > this.maxWidth) {
            w = this.maxWidth;
            h = this.maxWidth * hP / wP;
        }

        // Sets the image top so that its centre matches the text centre. With h 40, ascent −12 and
        // descent 4, the text height is 16 and top is −(20 + 8 − 4) = −24. The image then spans
        // −24 to 16, and both centres sit at −4.
        float ascentAdjust = -(h / 2.0F + ascent / 2.0F - fm.descent);
        return new Bounds(0.0F, ascentAdjust, w, h);
    }
}
