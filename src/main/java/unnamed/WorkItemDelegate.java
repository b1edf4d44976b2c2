package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;

/**
 * Callbacks a work list uses for paging, refresh and selections.
 */
public interface WorkItemDelegate {

	int getSourceType();

	boolean canLoadMore();

	void onFeedSelected(Feed feed);

	void onRefresh();

	String getUserId();

	void onTopicSelected(String topicName);
}
