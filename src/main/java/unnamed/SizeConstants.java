package unnamed;

/**
 * Size constants of layout.
 */
public interface SizeConstants extends ScreenMetrics {

    /**
     * Interface fields are initialized once, on first access, and are never recomputed afterwards.
     */
    int margin30 = ViewUtils.getDimenPixels(DimenIds.margin_30);
    int margin20 = ViewUtils.getDimenPixels(DimenIds.margin_20);
    int margin15 = ViewUtils.getDimenPixels(DimenIds.margin_15);
    int margin10 = ViewUtils.getDimenPixels(DimenIds.margin_10);
    int margin5 = ViewUtils.getDimenPixels(DimenIds.margin_5);
    
    int navibarHeight = ViewUtils.getDimenPixels(DimenIds.ytknavibar_height);

    /**
     * Side padding of a pinyin cell. Zero: PinyinHelper counts the cells of a row by the character
     * width alone, so cells sit edge to edge.
     */
    int horizontalPadding = 0;

}
