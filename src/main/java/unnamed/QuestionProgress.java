package unnamed;

/**
 * Progress callbacks for one question, which is identified by its index.
 */
public interface QuestionProgress {

    void setProgress(float progress);

    boolean isComplete();

    int getQuestionIndex();

    void setBound(Bounds bound);
}
