/*
 * Mutable locator of a point in the laid-out content, given by paragraph, line, element and
 * character offset, along with assorted layout measures. isAfter orders two positions by
 * paragraph, then line, then element, then end offset. isSameElement requires all four to match.
 * The end offset adds 1 to charOffset when wrapPadding equals a positive wrapLimit. copyFrom, copy
 * and resetToDefault carry state between instances, and the font size comes from FontSizeConfig
 * when an object is created or reset.
 */
package unnamed;

public final class UbbPosition {

    /**
     * Built once, when the class loads, so its fontSize is whatever FontSizeConfig held at that
     * moment.
     */
    private static final UbbPosition DEFAULT = new UbbPosition();

    public int paragraphIndex;
    public float spaceBefore;
    public int lineIndex;
    public float spaceAfter;
    public float contentWidth;
    public int elementIndex;
    private float padding;
    public int charOffset;
    public float lineSpacing;
    public float wrapPadding;
    public float wrapLimit;
    public float extraWidth;
    public float extraHeight;
    public boolean isSplitStart;
    public boolean isSplitEnd;
    private int marginLeft;
    public int marginRight;
    private int fontSize;

    public float top = 0;
    public float baseline = 0;
    public float descent = 0;

    /**
     * Every field starts at zero or false, except fontSize, which is read from FontSizeConfig.
     */
    public UbbPosition() {
        this(0, 0, 0, 0, 0, 0, 0, 0,
                0, 0.0f, 0.0f, 0.0f, 0.0f,
                false, false, 0, 0, FontSizeConfig.getInstance().fontSize);
    }

    public UbbPosition(
            int paragraphIndex, float spaceBefore, int lineIndex, float spaceAfter,
            float contentWidth, int elementIndex, float padding, int charOffset,
            float lineSpacing, float wrapPadding, float wrapLimit,
            float extraWidth, float extraHeight,
            boolean isSplitStart, boolean isSplitEnd,
            int marginLeft, int marginRight, int fontSize) {
        this.paragraphIndex = paragraphIndex;
        this.spaceBefore = spaceBefore;
        this.lineIndex = lineIndex;
        this.spaceAfter = spaceAfter;
        this.contentWidth = contentWidth;
        this.elementIndex = elementIndex;
        this.padding = padding;
        this.charOffset = charOffset;
        this.lineSpacing = lineSpacing;
        this.wrapPadding = wrapPadding;
        this.wrapLimit = wrapLimit;
        this.extraWidth = extraWidth;
        this.extraHeight = extraHeight;
        this.isSplitStart = isSplitStart;
        this.isSplitEnd = isSplitEnd;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.fontSize = fontSize;
    }

    /**
     * Copies every field except isSplitEnd, top, baseline and descent, which keep their current
     * values. This is why copy() leaves those fields at their defaults.
     */
    public final void copyFrom(UbbPosition pos) {
        paragraphIndex = pos.paragraphIndex;
        spaceBefore = pos.spaceBefore;
        lineIndex = pos.lineIndex;
        spaceAfter = pos.spaceAfter;
        contentWidth = pos.contentWidth;
        elementIndex = pos.elementIndex;
        padding = pos.padding;
        charOffset = pos.charOffset;
        lineSpacing = pos.lineSpacing;
        wrapPadding = pos.wrapPadding;
        wrapLimit = pos.wrapLimit;
        extraWidth = pos.extraWidth;
        extraHeight = pos.extraHeight;
        isSplitStart = pos.isSplitStart;
        marginLeft = pos.marginLeft;
        marginRight = pos.marginRight;
        fontSize = pos.fontSize;
    }

    public final UbbPosition copy() {
        UbbPosition pos = new UbbPosition();
        pos.copyFrom(this);
        return pos;
    }

    public final float getX() {
        return top + contentWidth + padding + lineSpacing + wrapPadding;
    }

    public final float getY() {
        return baseline - descent + spaceBefore + spaceAfter;
    }

    public final float getInnerHeight() {
        return contentWidth + padding + lineSpacing + wrapPadding;
    }

    /**
     * Equality of end offsets means offsets 4 and 5 can still match when the position with 4
     * carries the trailing flag.
     */
    public final boolean isSameElement(UbbPosition pos) {
        return paragraphIndex == pos.paragraphIndex &&
                lineIndex == pos.lineIndex &&
                elementIndex == pos.elementIndex && getEndOffset() == pos.getEndOffset();
    }

    public final boolean isAfter(UbbPosition pos) {
        if (paragraphIndex > pos.paragraphIndex
                || paragraphIndex >= pos.paragraphIndex
                && (lineIndex > pos.lineIndex || lineIndex >= pos.lineIndex && isAfterInElement(pos))) {
            return true;
        }
        return false;
    }

    public final boolean isAfterInElement(UbbPosition pos) {
        // Within the same element, offset 6 against 5 gives true, while offset 5 against 5 gives
        // false.
        if (elementIndex > pos.elementIndex || elementIndex >= pos.elementIndex && getEndOffset() > pos.getEndOffset()) {
            return true;
        }
        return false;
    }

    private int getEndOffset() {
        return charOffset + getTrailingFlag();
    }

    public final int getHorizontalSpan() {
        return marginLeft + marginRight + getTrailingFlag();
    }

    /**
     * Gives 1 only when the two values match and are positive. For example, 12 and 12 give 1,
     * while a wrapLimit of 0 always gives 0.
     */
    private int getTrailingFlag() {
        return wrapPadding == wrapLimit && wrapLimit > 0.0f ? 1 : 0;
    }

    /**
     * The font size is read again after copying because DEFAULT's value was fixed when the class
     * loaded and may no longer be current.
     */
    public final void resetToDefault() {
        copyFrom(DEFAULT);
        fontSize = FontSizeConfig.getInstance().fontSize;
    }
}
