/*
 * Fixed marker measurements in pixels: 3 dp on each axis and radii 2.5 times that, along with one
 * fixed marker color.
 */
package unnamed;

import android.graphics.Color;

public final class UbbMarkerSizes {

    public static final int markerSizeX = ViewUtils.dpToPx(3);
    public static final int markerSizeY = ViewUtils.dpToPx(3);
    public static final float markerRadiusX = markerSizeX * 2.5f;
    public static final float markerRadiusY = markerSizeY * 2.5f;
    public static final int markerColor = Color.parseColor("#1ABC9C");

}
