package unnamed;

/**
 * To communicate with parent or child fragment.
 */
public interface FragmentCallback {

    /**
     * Asks the parent to play the audio at url.
     */
    void onPlayAudio(String url);

    /**
     * Returns the url of the audio the parent is playing, or null.
     */
    String getPlayingAudioUrl();

    /**
     * Asks the parent to pause its audio.
     */
    void onStopAudio();
}
