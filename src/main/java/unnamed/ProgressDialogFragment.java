/*
 * Builds a progress dialog from the ytkprogress_dialog layout with the progress theme and shows
 * getLoadingMessage(), which subclasses may override, in its ProgressView.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zensazo.android.common.progress.ui.ProgressView;

/**
 * @描 述 显示加载进度的对话框
 */

public class ProgressDialogFragment extends BaseDialogFragment implements ApiErrorHandler {


    @Override
    protected final Dialog createDialog() {
        Dialog dialog = new Dialog(getActivity(), StyleIds.YtkProgress_Theme_Dialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.ytkprogress_dialog, null);
        dialog.setContentView(contentView);
        // Back-key cancelling follows the fragment's isCancelable() setting, while touches outside
        // the dialog never dismiss it.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
        // Progress
        ProgressView progressView = (ProgressView) dialog.findViewById(ViewIds.ytkprogress_view);
        // The view under ViewIds.ytkprogress_view was cast to ProgressView above, so the layout
        // must hold one there or a ClassCastException or NullPointerException follows.
        progressView.setMessage(getLoadingMessage());
        return dialog;
    }

    protected String getLoadingMessage() {
        return this.getString(StringIds.ytkprogress_loading);
    }
}
