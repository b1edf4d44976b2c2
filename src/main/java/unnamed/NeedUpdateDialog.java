package unnamed;

import com.vallenix.android.zpoetry.R;

/** A dialog which will be displayed if there is a new version available */
public class NeedUpdateDialog extends PermissionDialogNoCancel {
    @Override
    protected final String getTitle() {
        return getString(R.string.need_update_dialog_title);
    }

    @Override
    protected final String getDesc() {
        return getString(R.string.need_update_dialog_message);
    }

    @Override
    protected final String getPositiveText() {
        return getString(R.string.need_update_dialog_ok);
    }

    /**
     * Not cancelable, so a back press or an outside touch does not close it.
     */
    @Override
    public final boolean shouldBeCancelable() {
        return false;
    }
}
