/*
 * Promotion dialog with its own layout, asking the user for a good review and offering a "maybe
 * next time" button. shouldBeCancelable returns false.
 */
package unnamed;

import com.vallenix.android.zpoetry.R;

public class PromotionDialog extends CommonDialog {
    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_promotion;
    }

    @Override
    protected final String getDesc() {
        return getString(R.string.promotion_dialog_msg);
    }

    @Override
    protected final String getPositiveText() {
        return "给我们好评 (๑> ₃ <)";
    }

    @Override
    protected final String getNegativeText() {
        return "下次吧";
    }

    @Override
    public final boolean shouldBeCancelable() {
        return false;
    }
}
