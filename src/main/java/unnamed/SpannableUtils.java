/*
 * Builds a SpannableString whose colour span covers the whole string, passing the string's length
 * as the span end.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

public abstract class SpannableUtils extends UbbSpanFactory {

    public static SpannableString buildSpannable(Context context, String str, int color) {
        SpannableString spannableString = createColoredSpan(context, str, color, str.length());
        return spannableString;
    }

}
