/*
 * When playback completes, marks the current item complete and clears the playingItem it shares
 * with ItemPlaybackDelegate.
 */
package unnamed;

public final class StopListener implements PlaybackCallback {

    final SelectedPoetryListView owner;


    public StopListener(SelectedPoetryListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        if (owner.playingItem != null) {
            owner.playingItem.showPlayComplete();
            owner.playingItem = null;
        }
    }
}
