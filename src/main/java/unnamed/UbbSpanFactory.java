/*
 * Builds a SpannableString coloured from a colour resource, using the current theme's matching
 * resource when the context is theme-aware.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public abstract class UbbSpanFactory
{

    public static SpannableString createColoredSpan(Context ctx, String s, int i, int j)
    {
        int k;
        if (ThemeUtils.isThemeAware(ctx))
        {
            k = ThemeUtils.getColorIdForCurrentTheme(ctx, i);
        } else
        {
            k = i;
        }
        k = ctx.getResources().getColor(k);
        SpannableString string = new SpannableString(s);
        // Colours characters 0 up to j with flag 17, SPAN_INCLUSIVE_EXCLUSIVE; j must lie between
        // 0 and s.length().
        string.setSpan(new ForegroundColorSpan(k), 0, j, 17);
        return string;
    }
}
