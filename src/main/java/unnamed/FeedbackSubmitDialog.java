/*
 * Progress dialog for feedback submission. Its loading text comes from a string resource, and
 * while it is open a broadcast can replace the text shown in its ProgressView.
 */
package unnamed;

import android.content.Intent;

import com.zensazo.android.common.feedback.activity.FeedbackSubmitActivity;
import com.zensazo.android.common.progress.ui.ProgressView;

public class FeedbackSubmitDialog extends ProgressDialogFragment {

    @Override
    public BroadcastConfig onCreateBroadcastConfig() {
        // The action registered here must match the string that onBroadcast tests for.
        return new BroadcastConfig().addListener("update.dialog.message", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Other actions fall through to the superclass. This branch assumes the dialog is showing
        // and contains a ProgressView under ViewIds.ytkprogress_view.
        if (intent.getAction().equals("update.dialog.message")) {
            BroadcastMessage message = new BroadcastMessage(intent);
            // The new text is taken from the "message" key of the broadcast arguments.
            String viewMsg = message.getArguments().getString("message");
            ProgressView progressView = (ProgressView) getDialog().findViewById(
                    ViewIds.ytkprogress_view);
            progressView.setMessage(viewMsg);
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    protected final String getLoadingMessage() {
        return this.getResources().getString(StringIds.feedback_submitting);
    }

    @Override
    public final void sendCanceledBroadcast() {
        // The parent's cancel broadcast goes out first, and only then does FeedbackSubmitActivity
        // refresh its theme.
        super.sendCanceledBroadcast();
        FeedbackSubmitActivity.refreshTheme(true);
    }
}
