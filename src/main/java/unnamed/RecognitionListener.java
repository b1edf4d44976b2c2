/*
 * Callbacks that a session posts through its Handler: onError just before the session stops
 * itself, and onResult for each recognized range.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface RecognitionListener {
    void onError(@Nullable Exception e);

    void onResult(@NonNull RecognitionResult result);
}
