/*
 * Lists community work feeds with dividers. Each row is a CommunityWorkAdapterItem that binds its
 * feed and takes the work list view's item listener as its delegate. Rows read the list view's
 * delegate to know whether more pages can load.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zebripoetry.misc.ui.MiscWorkListView;
import com.vallenix.android.zpoetry.R;

public final class WorkListAdapter extends DividedListAdapter<Feed> {

	public WorkListAdapter(MiscWorkListView workListView, Context context) {
		super(context);
		this.workListView = workListView;
	}

	@Override
	public final int getItemViewId() {
		return R.id.community_adapter_work;
	}

	@Override
	public final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
		// The inflater and parent are not used; the row is built directly in code.
		return new CommunityWorkAdapterItem(context);
	}

	@Override
	public final void bindItem(int position, @NonNull View view) {
		Feed feed = getItem(position);
		CommunityWorkAdapterItem item = (CommunityWorkAdapterItem) view;
		// A null feed leaves the row as it was, without a delegate or data.
		if (feed != null) {
			item.setDelegate(MiscWorkListView.getItemListener(workListView));
			// The last argument is true only when the delegate reports that no more pages can be
			// loaded.
			item.bindFeed(feed, true, true, !workListView.delegate.canLoadMore());
		}

	}

	@Override
	@Nullable
	public final ListDivider getDivider() {
		// Dividers span the full width with no left margin and are 10 dp tall in the div_001
		// colour.
		return ListDivider.createDefault(context).setDividerColor(R.color.div_001)
				.setMarginLeft(0)
				.setHeight(ViewUtils.dpToPx(10));
	}

	final MiscWorkListView workListView;

}
