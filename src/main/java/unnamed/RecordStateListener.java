package unnamed;

/**
 * Implementers must supply all three callbacks, none of which return a value.
 */
public interface RecordStateListener {

    void onStart();

    void onProgress(int duration);

    void onStop();
}
