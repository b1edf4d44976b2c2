/*
 * Fills a SelectedPoetryListView with one item per returned feed when the list request completes.
 * Every item shares the owner's itemDelegate, so playback from any item goes through the same
 * delegate and player.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zpoetry.R;

import java.util.List;

final class FeedLoadCallback extends ApiCallback {

    final SelectedPoetryListView owner;


    FeedLoadCallback(SelectedPoetryListView owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(@Nullable Object rsp) {
        List<Feed> feeds = (List<Feed>) rsp;
        super.onResult(feeds);

        // Remove old items
        owner.removeViews(3, owner.getChildCount() - 3);
        if (!CollectionUtils.isEmpty(feeds)) {
            for (int i = 0; i < feeds.size(); i++) {
                CommunityWorkAdapterItem item = new CommunityWorkAdapterItem(owner.getContext());
                item.setDelegate(owner.itemDelegate);
                item.bindWithoutPoem(feeds.get(i));
                owner.addView(item);

                // Dividers go only between items: three feeds give item, divider, item, divider,
                // item.
                if (i != feeds.size() - 1) {
                    owner.addView(ListDivider.createDefault(owner.getContext())
                            .setDividerColor(R.color.div_001)
                            .setHeight(ViewUtils.getDimenPixels(DimenIds.ytkui_divider_height)));
                }
            }

            // Add margin
            View margin = new View(owner.getContext());
            margin.setBackgroundResource(R.color.bg_001);
            owner.addView(margin, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(90))
            );
            // An empty result adds no margin and leaves visibility unchanged, although the earlier
            // items have already been removed.
            owner.setVisibility(View.VISIBLE);
        }
    }
}
