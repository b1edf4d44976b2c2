/*
 * Lets PoetryReciteActivity show one of five dialogs through pageHelper, where a dialog's array
 * index ranks it. A dialog counts as shown when the fragment tagged with its simple class name has
 * exactly that class, and never while the page is detached.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.zensazo.android.common.poetry.activity.PoetryReciteActivity;

public final class ReciteDialogSwitcher {
    final PoetryReciteActivity activity;
    private Class[] dialogClasses;

    public ReciteDialogSwitcher(PoetryReciteActivity activity) {
        this.activity = activity;
        this.dialogClasses = new Class[]{NetworkErrorDialog.class, AudioRecordErrorDialog.class, ReciteRetryDialog.class, ReciteTimeoutDialog.class, ReciteTipDialog.class};
    }

    // Dismisses a shown dialog of equal or higher index before showing the requested one;
    // if one of lower index is shown, nothing is shown.
    public final void showDialog(int index) {
        for (int i = 4; i >= 0; i--) {
            if (i != index) {
                ActivityPage delegate = this.activity.pageHelper;
                Class dialogClass = this.dialogClasses[i];
                Fragment fragment;
                boolean shown;
                if (!delegate.isDetached()
                        && (fragment = delegate.getHostActivity().getSupportFragmentManager().findFragmentByTag(dialogClass.getSimpleName())) != null
                        && fragment.getClass() == dialogClass) {
                    shown = true;
                } else {
                    shown = false;
                }
                // Example: a request for 2 with dialog 3 shown dismisses 3 and shows 2, while with
                // only dialog 0 shown it returns at i = 0. The requested index itself is skipped,
                // and break stops the scan, so lower dialogs go unchecked.
                if (shown) {
                    if (i >= index) {
                        this.activity.pageHelper.dismissDialog(dialogClasses[i]);
                        break;
                    }
                    return;
                }
            }
        }
        ActivityPage notifyBus = this.activity.pageHelper;
        Class dialogClass = this.dialogClasses[index];
        notifyBus.showDialog(dialogClass, null);
    }
}
