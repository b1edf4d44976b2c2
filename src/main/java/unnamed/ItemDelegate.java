package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;

/**
 * Callbacks of a CommunityWorkAdapterItem to the list or page that holds it.
 */
public interface ItemDelegate {

    void onStartPlay(CommunityWorkAdapterItem item);

    void onStopPlay();

    String getPlayingAudioUrl();

    /**
     * The item's menu was tapped.
     */
    void onFeedChanged(Feed feed);

    String getPageName();
}
