/*
 * Shows a dialog with a positive and a negative button around content that a subclass supplies.
 * createDialog wraps the subclass layout in a Dialog with a fixed theme. setupDialog runs the base
 * setup, then lets the subclass fill the content, then gives both buttons their labels and click
 * handlers. By default both buttons dismiss the dialog, and the negative one also sends a cancel
 * broadcast.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

public abstract class AbstractConfirmDialog extends BaseDialogFragment {
    protected abstract int getLayoutId();

    protected abstract void bindContent(Dialog paramDialog);

    @Override
    protected final Dialog createDialog() {
        Dialog localDialog = new Dialog(getActivity(), R.style.YtkFDialog_Theme_Dialog);
        // The layout is inflated with a null parent, so the layout params of its root view are not
        // applied from any container.
        localDialog.setContentView(LayoutInflater.from(getActivity()).inflate(getLayoutId(), null));
        return localDialog;
    }

    @Override
    protected final void setupDialog(Dialog paramDialog) {
        super.setupDialog(paramDialog);
        bindContent(paramDialog);
        // The subclass layout must contain views with ids btn_positive and btn_negative. If either
        // is missing, findViewById returns null and setText throws.
        TextView localTextView1 = (TextView) paramDialog.findViewById(ViewIds.btn_positive);
        localTextView1.setText(getPositiveText());
        localTextView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView) {
                onPositiveClick();
            }
        });
        TextView localTextView2 = (TextView) paramDialog.findViewById(ViewIds.btn_negative);
        localTextView2.setText(getNegativeText());
        localTextView2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View paramAnonymousView) {
                onNegativeClick();
            }
        });
    }

    /**
     * Subclasses override this and getNegativeText to change the button labels. The value goes
     * straight to setText in setupDialog.
     */
    protected String getPositiveText() {
        return getString(StringIds.ytkfdialog_ok);
    }

    protected String getNegativeText() {
        return getString(StringIds.ytkfdialog_cancel);
    }

    protected void onPositiveClick() {
        dismiss();
    }

    /**
     * Dismisses first, then broadcasts, so listeners hear of the cancel after the dialog is
     * closing.
     */
    protected void onNegativeClick() {
        dismiss();
        sendCanceledBroadcast();
    }
}
