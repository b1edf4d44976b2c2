package unnamed;

/**
 * What the work detail header asks of its page: tab selection and the audio player.
 */
public interface CommunityWorkDetailHeaderDelegate {

    void onTabSelected(int index);

    void onPlayAudio(String url);

    void onStopAudio();

    String getPlayingAudioUrl();
}
