package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;

/**
 * Callbacks a work list uses for paging, selections and audio playback.
 */
public interface WorkItemDelegate {

	int getUserId();

	boolean canLoadMore();

	void onFeedSelected(Feed feed);

	void onStopAudio();

	String getPlayingAudioUrl();

	void onPlayAudio(String url);
}
