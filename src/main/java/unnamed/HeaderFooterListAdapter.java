/*
 * ListView adapter base that orders positions as headers, then data items, then footers, and maps
 * each position back into the matching list. getView returns header and footer views as stored. A
 * data row reuses the recycled view only if its id equals getItemViewId; otherwise createItemView
 * builds one, and then bindView fills it. Headers and footers report disabled, so clicks on them
 * are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 Header/Footer 的 Adapter 基类.
 * 
 * @param <T> 数据类型
 */
public abstract class HeaderFooterListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    public Context context;

    private List<View> headerViews;
    private List<View> footerViews;

    public List<T> items = new ArrayList<T>();

    public HeaderFooterListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.headerViews = new ArrayList<View>();
        this.footerViews = new ArrayList<View>();
    }

    // ---------------------------------
    // setter/getter
    // ---------------------------------

    public final void setItems(List<T> items) {
        // Clearing first makes the new list replace the old content rather than append to it;
        // items stays the same list object.
        this.clear();
        this.items.addAll(items);
    }

    public final int getDataCount() {
        return items.size();
    }

    private int getHeaderCount() {
        return headerViews.size();
    }

    // ---------------------------------
    // data utils
    // ---------------------------------

    public final void clear() {
        items.clear();
    }

    public final void addItems(List<T> data) {
        items.addAll(data);
    }

    public final void removeItem(int index) {
        items.remove(index);
    }

    // ---------------------------------
    // BaseAdapter implementation
    // ---------------------------------

    @Override
    public int getCount() {
        // Total row count, for example 1 header, 5 items and 2 footers give 8.
        return getDataCount() + getHeaderCount() + footerViews.size();
    }

    @Override
    public T getItem(int position) {
        // The header count is subtracted, so with one header, position 1 returns items[0]. A
        // header position gives a negative index.
        return items.get(position - getHeaderCount());
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id does not follow its item when the data changes.
        return position;
    }

    /**
     * The index goes straight into items, without the header offset that getItem applies.
     */
    public final void setItem(int position, T data) {
        items.set(position, data);
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View view;

        // Header positions index headerViews directly; footer positions subtract headers and data.
        // With 1 header and 5 items, position 6 is footer 0.
        if (isHeader(position)) {
            // fetch header
            view = headerViews.get(position);
        } else if (isFooter(position)) {
            // fetch footer
            view = footerViews.get(position - getHeaderCount() - getDataCount());
        } else {
            // fetch view
            if (recycledView != null && getItemViewId() == recycledView.getId()) {
                // The id serves as the view-type check: a recycled view with another id is not
                // reused for a data row.
                view = recycledView;
            } else {
                // New rows are tagged with getItemViewId so later calls recognize them as
                // reusable.
                view = createItemView(inflater, parent);
                view.setId(getItemViewId());
            }
            // Reused and new rows alike are rebound for this position.
            bindView(position, view);
        }

        return view;
    }

    /**
     * Header and footer rows report disabled, so ListView does not fire clicks on them; data rows
     * defer to BaseAdapter.
     */
    @Override
    public boolean isEnabled(int position) {
        // header/footer is not enabled, so clicking it won't trigger click listener
        return (!isHeader(position) && !isFooter(position)) ? super.isEnabled(position) : false;
    }

    // ---------------------------------
    // abstract methods
    // ---------------------------------
    
    protected abstract int getItemViewId();
    
    /**
     * Called for each data row, new or recycled, with the full list position including headers.
     */
    protected abstract void bindView(int position, View view);
    
    protected abstract View createItemView(LayoutInflater inflater, ViewGroup parent);

    // ---------------------------------
    // judgement utils
    // ---------------------------------

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooter(int position) {
        // With no footers this is false for every valid position, since the largest position is
        // data plus headers minus one.
        return position >= (getDataCount() + getHeaderCount());
    }

}
