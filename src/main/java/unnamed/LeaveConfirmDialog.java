/*
 * Confirmation dialog asking whether to leave and warning that modified information will not be
 * saved; confirming finishes the stored activity.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.zpoetry.R;

public class LeaveConfirmDialog extends CommonDialog {
    public Activity activity;

    @Override
    protected final String getTitle() {
        return "确定离开？";
    }

    @Override
    protected final String getDesc() {
        return "已修改的信息将不会保存";
    }

    @Override
    protected final int getDescStyle() {
        return R.dimen.text_14;
    }

    @Override
    protected final void onPositiveClick() {
        super.onPositiveClick();
        // activity must be set before the positive button is pressed, or this throws
        // NullPointerException.
        this.activity.finish();
    }
}
