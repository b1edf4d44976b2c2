package unnamed;

/**
 * Receives the result of a share.
 */
public interface ToastListener {
    void onSuccess();

    void onFailure();

    void onCancel();

    void onFinish();
}
