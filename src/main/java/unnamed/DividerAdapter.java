/*
 * Divided adapter that places the default divider under each row except the last. The final
 * isDividerVisible compares the position with the adapter's total getCount.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * 带分隔符的Adapter，只在items之间添加divider，最后一个item下方不显示
 */
public abstract class DividerAdapter<T> extends DividedListAdapter<T> {

    public DividerAdapter(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public ListDivider getDivider() {
        return ListDivider.createDefault(context);
    }

    @Override
    protected final boolean isDividerVisible(int position) {
        return AdapterUtils.isNotLastItem(position, this);
    }

}
