package unnamed;

/**
 * {@code UnderlineStyle} is a wrapper around {@link #margin}, {@link #strokeWidth}
 * and {@link #styles}.
 */
public final class UnderlineStyle extends LayoutNode {
    /**
     * Defaults in pixels, converted from 2dp when the class loads.
     */
    private static final int DEFAULT_MARGIN = ViewUtils.dpToPx(2.0F);
    private static final int DEFAULT_STROKE_WIDTH = ViewUtils.dpToPx(2.0F);

    /**
     * Zero keeps the paint's colour; any other value is a colour resource id read at draw time.
     */
    public int colorRes = 0;

    public int strokeWidth = DEFAULT_STROKE_WIDTH;

    public int margin = DEFAULT_MARGIN;

    /**
     * This value represents the type of underline that will be rendered.
     * The following values are supported:
     * <ul>
     *     <li>{@code solid} - simple static solid line(default)</li>
     *     <li>{@code wavy} - simple static wavy line that has a distance of 4dp between each point(peak)</li>
     * </ul>
     */
    public String[] styles = { "solid" };

    /**
     * Returns {@code true} if the given {@link #styles} array is not empty
     * and every entry is {@code "solid"} or {@code "wavy"}.
     */
    public static boolean isValidStyles(String[] styles) {
        // A null or empty array is invalid. Matching here is case-sensitive, while UnderlineBlock
        // compares ignoring case.
        if (ArrayUtils.isEmpty(styles)) return false;
        for (String style : styles) {
            if ("solid".equals(style) || "wavy".equals(style)) {
                continue;
            }
            return false;
        }
        return true;
    }

}
