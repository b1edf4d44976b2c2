/*
 * Callback pair for an upload's outcome: success or failure.
 */
package unnamed;

public interface UploadListener {
    void onSuccess();

    void onFailure();
}
