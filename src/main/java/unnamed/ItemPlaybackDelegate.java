/*
 * Lets a SelectedPoetryListView play one item at a time through its shared player. It shares the
 * owner's playingItem with StopListener, which clears it when the audio completes.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;

final class ItemPlaybackDelegate implements ItemDelegate {

    final SelectedPoetryListView owner;


    ItemPlaybackDelegate(SelectedPoetryListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartPlay(CommunityWorkAdapterItem item) {
        // The previously playing item is shown as stopped before the new item's URL takes over the
        // shared player.
        if (owner.playingItem != null) {
            owner.playingItem.showStopped();
        }
        owner.playingItem = item;
        owner.player.play(owner.playingItem.getAudioUrl());
    }

    @Override
    public final void onStopPlay() {
        owner.player.pause();
        // Cleared so that the next start does not mark this item as stopped a second time.
        owner.playingItem = null;
    }

    @Override
    public final String getPlayingAudioUrl() {
        return owner.player.getUrl();
    }

    @Override
    public final void onFeedChanged(Feed feed) {}

    @Override
    public final String getPageName() {
        return owner.tag;
    }
}
