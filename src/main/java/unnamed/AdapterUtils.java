/*
 * Static helpers for list adapters: a last-row test, used by DividerAdapter to hide the final
 * divider, and a pair of deprecated calls that show or remove a full-size EmptyView inside a
 * parent. The empty view is found again by a fixed view id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter utils.
 *
 */
public class AdapterUtils extends ViewUtils {

    /** ytkui_empty_view */
    private static final int emptyViewId = IdsResources.ytkui_empty_view;

    /**
     * True unless position is the adapter's final index; with a count of 5, only position 4
     * returns false.
     */
    public static boolean isNotLastItem(int position, BaseAdapter adapter) {
        return position != adapter.getCount() - 1;
    }

    @Deprecated
    public static void showEmptyView(ViewGroup parent, String text) {
        // A view that already carries the id is reused and brought to the front so it covers the
        // other children. Otherwise a new one is created that fills the parent.
        EmptyView emptyView = (EmptyView) parent.findViewById(emptyViewId);
        if (emptyView != null) {
            parent.bringChildToFront(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView = new EmptyView(parent.getContext());
            emptyView.setId(emptyViewId);
            parent.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyView.emptyText.setText(text);
    }

    @Deprecated
    public static void hideEmptyView(ViewGroup parent) {
        // The view is removed rather than hidden, so the next showEmptyView builds a new one.
        View emptyView = parent.findViewById(emptyViewId);
        if (emptyView != null) {
            parent.removeView(emptyView);
        }
    }

}
