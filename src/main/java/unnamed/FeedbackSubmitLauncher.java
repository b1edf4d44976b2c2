/*
 * Opens the feedback submit screen, flagging it as an update when editing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zensazo.android.common.feedback.activity.FeedbackSubmitActivity;

public abstract class FeedbackSubmitLauncher
{
    public static void startFeedbackSubmit(Activity activity, boolean isEdit, long orderId)
    {
        Intent intent = new Intent(activity, FeedbackSubmitActivity.class);
        intent.putExtra(FeedbackSubmitActivity.EXTRA_IS_UPDATE, isEdit);
        if (isEdit)
        {
            // The id extra is only added when editing; a new submission carries just the update
            // flag set to false.
            intent.putExtra(FeedbackSubmitActivity.EXTRA_FEEDBACK_ID, orderId);
        }
        activity.startActivity(intent);
    }
}
