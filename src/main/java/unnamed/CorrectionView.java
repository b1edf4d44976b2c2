package unnamed;

/**
 * A popup view whose arrow PopupPositioner places.
 */
public interface CorrectionView {
    void setArrowMargin(int margin);
}
