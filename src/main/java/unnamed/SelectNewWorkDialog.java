/*
 * Shows a bottom dialog for choosing which kind of new work to create: recitation, drawing or
 * calligraphy. createDialog builds a cancelable dialog from the layout. setupDialog stretches its
 * window to full width at the bottom of the screen and wires the three buttons. onActivityCreated
 * then sets the window animation. Each button first dismisses the dialog, then calls the matching
 * selectListener method if a listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;

public class SelectNewWorkDialog extends BaseDialogFragment {
    @BindView(resId = R.id.recite)
    private TextView reciteButton;
    @BindView(resId = R.id.drawing)
    private TextView drawingButton;
    @BindView(resId = R.id.calligraphy)
    private TextView calligraphyButton;
    /**
     * Optional and public. While it is null, a button tap only closes the dialog.
     */
    public SelectListener selectListener;

    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.community_fragment_select_new_work, null));
        // Back press and touches outside both cancel the dialog, which closes it without calling
        // selectListener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected final void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Full width with bottom gravity makes the dialog sit along the bottom edge instead of in
        // the centre.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        this.reciteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismissed before the listener runs, so anything the listener opens is not
                // covered by this dialog.
                SelectNewWorkDialog.this.dismiss();
                if (SelectNewWorkDialog.this.selectListener != null) {
                    SelectNewWorkDialog.this.selectListener.onRecite();
                }
            }
        });
        this.drawingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SelectNewWorkDialog.this.dismiss();
                if (SelectNewWorkDialog.this.selectListener != null) {
                    SelectNewWorkDialog.this.selectListener.onDrawing();
                }
            }
        });
        this.calligraphyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SelectNewWorkDialog.this.dismiss();
                if (SelectNewWorkDialog.this.selectListener != null) {
                    SelectNewWorkDialog.this.selectListener.onCalligraphy();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Changes the window's attributes object in place to select R.style.DialogAnimation.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.windowAnimations = R.style.DialogAnimation;
    }
}
