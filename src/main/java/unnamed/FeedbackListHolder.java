/*
 * Holds the four views of a feedback list row; ViewInjector fills each field from the resource
 * named in its BindView annotation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class FeedbackListHolder implements ViewHolderMarker {

    @BindView(resName = "feedback_unread")
    ImageView unreadIcon;

    @BindView(resName = "feedback_title")
    TextView titleView;

    @BindView(resName = "has_new_text_hint")
    TextView newHintView;

    @BindView(resName = "feedback_time")
    TextView timeView;
}
