package unnamed;

/**
 * Implementers must supply all three callbacks, none of which return a value.
 */
public interface PlaybackStateListener {

    void onPrepared();

    void onError(int code);

    void onCompletion();
}
