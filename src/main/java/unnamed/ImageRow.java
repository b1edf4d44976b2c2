/*
 * Base for a row of image item views, each kept both in the container layout and in a parallel
 * list that subclasses fill.
 */
package unnamed;

import android.widget.LinearLayout;

import com.zensazo.android.common.base.activity.YtkActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageRow<Image extends ImageItemView> {
    protected YtkActivity activity;
    protected LinearLayout container;
    protected List<Image> items;

    public ImageRow(YtkActivity activity, LinearLayout linearLayout) {
        this.items = new ArrayList<Image>();
        this.activity = activity;
        this.container = linearLayout;
    }

    /**
     * Clears views and list together so getCount and getItem stay in step with what is displayed.
     */
    public final void clearItems() {
        this.container.removeAllViews();
        this.items.clear();
    }

    public final YtkActivity getActivity() {
        return this.activity;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Image getItem(final int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index >= 0 && index < this.items.size()) {
            return this.items.get(index);
        }
        return null;
    }
}
