package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A piece of text with one style; its subclasses pick the block type in TextLayout.
 */
public class TextRun extends LayoutNode {

    public String text;
    public TextStyle style = new TextStyle();

    /**
     * Applies the style carried by this object on the given base {@code paint},
     * modifies and returns a new paint that will be used to render text.
     *
     * @param paint base {@code Paint} for not modifying the original one.
     */
    public final Paint applyStyle(Paint paint, Context context) {
        // Copied first so the caller's paint keeps its typeface, flags and colour.
        paint = new Paint(paint);

        // Bold and italic together give BOLD_ITALIC; with neither the style stays NORMAL.
        int style = Typeface.NORMAL;
        if (this.style.isBold && this.style.isItalic) {
            style = Typeface.BOLD_ITALIC;
        } else if (this.style.isBold) {
            style = Typeface.BOLD;
        } else if (this.style.isItalic) {
            style = Typeface.ITALIC;
        }
        paint.setTypeface(Typeface.create(paint.getTypeface(), style));

        paint.setUnderlineText(this.style.isUnderline);
        paint.setStrikeThruText(this.style.isStrike);

        int colorResId = this.style.colorResId;
        if (colorResId == 0) {
            Integer color = this.style.color;
            if (color != null) {
                paint.setColor(color);
            }
        } else if (context != null) {
            colorResId = ThemeUtils.getColorIdForCurrentTheme(context, colorResId);
            paint.setColor(context.getResources().getColor(colorResId));
        }
        return paint;
    }

    @Override
    public String toString() {
        return style.toString() + text;
    }
}
