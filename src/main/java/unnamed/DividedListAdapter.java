/*
 * Adapter base that wraps each data row in a DividedItemView. The header/footer base calls
 * createItemView for new rows and bindView for every data row. Here createItemView asks the
 * subclass for its row and a divider, and bindView sets divider visibility around the subclass's
 * bindItem. Subclasses supply inflateItem and bindItem, and turn dividers on by returning one from
 * getDivider.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 带分隔线的Adapter基类.
 * 
 * 要点：
 * 1. 要插入分隔线，需实现getDivider方法；
 * 2. 可通过重写isDividerVisible方法控制每个item下方的分隔线是否显示；
 *
 */
public abstract class DividedListAdapter<T> extends HeaderFooterListAdapter<T> {

    public DividedListAdapter(Context context) {
        super(context);
    }

    @Nullable
    public ListDivider getDivider() {
        return null;
    }

    protected boolean isDividerVisible(int position) {
        return true;
    }

    // 想要去掉divider，子类设置getDivider返回null即可，不需要重写本接口
    @Override
    protected final View createItemView(LayoutInflater inflater, ViewGroup parent) {
        View listItem = inflateItem(inflater, parent);
        ListDivider divider = getDivider();
        return new DividedItemView(context, listItem, divider);
    }

    @Override
    protected final void bindView(int position, View view) {
        // The cast holds because the final createItemView only ever returns a DividedItemView.
        DividedItemView itemView = (DividedItemView) view;
        // The divider above a row, when present, is always shown; only the divider below follows
        // isDividerVisible.
        setDividerVisible(position, itemView.getAboveDivider(), true);
        bindItem(position, itemView.getListItem());
        setDividerVisible(position, itemView.getBelowDivider(), false);
    }

    /**
     * @param forceVisible 为 true 时总是显示，否则由 isDividerVisible 决定
     */
    private void setDividerVisible(int position, @Nullable ListDivider divider, boolean forceVisible) {
        if (divider != null) {
            // A null divider is skipped. Hidden dividers use GONE, so they take no space.
            boolean visible = forceVisible || isDividerVisible(position);
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected abstract View inflateItem(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindItem(int position, @NonNull View listItem);

}
