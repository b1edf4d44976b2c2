/*
 * One recognized range from startIndex (inclusive) to endIndex (exclusive), with one label per
 * index in between, as built by the session from the recognizer's output pairs.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public final class RecognitionResult {

    public int startIndex;

    public int endIndex;

    public List<Integer> labels;

    public RecognitionResult(int startIndex, int endIndex, @NonNull List<Integer> labels) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.labels = labels;
    }
}
