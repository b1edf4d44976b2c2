/*
 * Keeps a view at a fixed aspect ratio by turning its measured width or height into two EXACTLY
 * measure specs, with the other side scaled by the ratio.
 */
package unnamed;

import android.view.View;
import android.view.View.MeasureSpec;

public final class AspectMeasurer {

    private boolean widthBased;

    private double ratio;

    /**
     * widthBased: the height is the width times ratio; otherwise the width is the height times ratio.
     */
    public AspectMeasurer(boolean widthBased, double ratio) {
        this.widthBased = widthBased;
        this.ratio = ratio;
    }

    /**
     * The cast drops the fraction, so 333 px at ratio 0.5 gives 166.
     */
    private int scale(int px) {
        return (int) (px * ratio);
    }

    /**
     * Index 0 holds the width spec and index 1 the height spec. It reads the last measured size,
     * so a measured width of 400 at ratio 0.75 yields 400 by 300.
     */
    public final int[] measure(View v) {
        if (widthBased) {
            int width = v.getMeasuredWidth();

            return new int[]{ MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(scale(width), MeasureSpec.EXACTLY) };
        } else {
            int height = v.getMeasuredHeight();

            return new int[]{ MeasureSpec.makeMeasureSpec(scale(height), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) };
        }
    }

}
