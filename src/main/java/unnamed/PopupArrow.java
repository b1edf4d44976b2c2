package unnamed;

/**
 * Sizes and arrow state of a popup, read by PopupPositioner.
 */
public interface PopupArrow {
    int getLeftInset();

    int getRightInset();

    int getArrowWidth();

    int getArrowHalfWidth();

    int getPopupWidth();

    int getPopupHeight();

    int getSideMargin();

    int getAboveOffset();

    int getBelowOffset();

    boolean isRelativeToWindow();

    boolean isCentered();

    void setArrowAbove(boolean above);

    void hideArrow();
}
