package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;

final class ItemPlaybackDelegate implements ItemDelegate {

    final SelectedPoetryListView owner;


    ItemPlaybackDelegate(SelectedPoetryListView owner) {
        this.owner = owner;
    }

    @Override
    public final void playItem(CommunityWorkAdapterItem item) {
        // Stops the previous item first so that only one item counts as playing.
        if (owner.playingItem != null) {
            owner.playingItem.stopPlay2();
        }
        owner.playingItem = item;
        // player must already be set. It is used here without a null check.
        owner.player.play(owner.playingItem.getAudioUrl());
    }

    @Override
    public final void stopItem() {
        owner.player.stop();
        owner.playingItem = null;
    }

    @Override
    public final String getPlayerTag() {
        return owner.player.getTag();
    }

    /**
     * Feed changes need no action in this list.
     */
    @Override
    public final void onFeedChanged(Feed feed) {}

    @Override
    public final String getTag() {
        return owner.tag;
    }
}
