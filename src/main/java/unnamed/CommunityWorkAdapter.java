/*
 * Lists community feeds for a CommunityWorkBaseListView, with one CommunityWorkAdapterItem per row
 * and a thick divider between rows.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkBaseListView;
import com.vallenix.android.zpoetry.R;

/**
 * Rows of a community feed list, each a CommunityWorkAdapterItem reporting to the list's
 * ItemDelegate.
 */
public final class CommunityWorkAdapter extends DividedListAdapter<Feed> {

    final CommunityWorkBaseListView listView;

    public CommunityWorkAdapter(CommunityWorkBaseListView listView, Context context) {
        super(context);
        this.listView = listView;
    }

    @Override
    public final int getItemViewId() {
        return R.id.community_adapter_work;
    }

    @Override
    public final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        return new CommunityWorkAdapterItem(context);
    }

    @Override
    public final void bindItem(int position, @NonNull View view) {
        Feed feed = getItem(position);
        CommunityWorkAdapterItem item = (CommunityWorkAdapterItem) view;
        // A null feed leaves the row as it was last bound. The delegate is fetched from the list
        // view on every bind, so a reused row always reports to the current list.
        if (feed != null) {
            item.setDelegate(CommunityWorkBaseListView.getItemDelegate(listView));
            item.bindFeed(feed, true, true, true);
        }
    }

    @Override
    public final ListDivider getDivider() {
        // Each call builds a new divider: color div_001, no left inset, and 10 dp high after
        // conversion to pixels.
        return ListDivider.createDefault(context).setDividerColor(R.color.div_001)
                .setMarginLeft(0)
                .setHeight(ViewUtils.dpToPx(10));
    }
}
