package unnamed;

/**
 * A view over a blank of cloze content; the blank belongs to the question of its index.
 */
public interface ClozeBlank {

    void setTextSizePx(float textSize);

    boolean isShowIndex();

    int getQuestionIndex();

    void setBound(Bounds bound);
}
