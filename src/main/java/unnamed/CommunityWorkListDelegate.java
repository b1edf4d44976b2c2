package unnamed;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * What a community feed list asks of its page: the pull-to-refresh frame and the audio player.
 */
public interface CommunityWorkListDelegate {

    PtrClassicFrameLayout getPtrFrameLayout();

    void onPlayAudio(String url);

    void onStopAudio();

    String getPlayingAudioUrl();
}
