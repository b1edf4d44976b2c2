/*
 * Vertical container that stacks one list row above an optional divider, so adapters handle a
 * single view that carries both. It forwards checked state to the row when the row is Checkable.
 * This lets a ListView choice mode check the wrapper and reach the row inside it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Checkable;

import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * 带上下两个分隔符的具体item容器view
 */
public final class DividedItemView extends YtkLinearLayout implements Checkable {

    private ListDivider aboveDivider = null;
    @NonNull
    private View listItem;
    @Nullable
    private ListDivider belowDivider;

    public DividedItemView(Context context, @NonNull View listItem,
            @Nullable ListDivider belowDivider) {
        super(context);
        this.listItem = listItem;
        this.belowDivider = belowDivider;

        // The order of addView fixes the layout: the row comes first, then the divider below it.
        setOrientation(VERTICAL);
        addView(listItem);
        if (belowDivider != null) {
            addView(belowDivider);
        }
    }

    @Nullable
    public final ListDivider getAboveDivider() {
        return aboveDivider;
    }

    @NonNull
    public final View getListItem() {
        return listItem;
    }

    @Nullable
    public final ListDivider getBelowDivider() {
        return belowDivider;
    }

    @Override
    public final void setChecked(boolean checked) {
        // A row that is not Checkable ignores setChecked and always reports false, so toggle has
        // no effect on it.
        if (listItem instanceof Checkable) {
            ((Checkable) listItem).setChecked(checked);
        }
    }

    @Override
    public final boolean isChecked() {
        return listItem instanceof Checkable ? ((Checkable) listItem).isChecked() : false;
    }

    @Override
    public final void toggle() {
        setChecked(!isChecked());
    }

}
