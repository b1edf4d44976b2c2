package unnamed;

/**
 * The common page margins, in pixels.
 */
public interface UiConstants {
    int HORIZONTAL_MARGIN = ViewUtils.dpToPx(15);
    int VERTICAL_MARGIN = ViewUtils.dpToPx(10);
}
