package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class FeedbackListHolder implements ViewHolderMarker {

    @ViewInject(id = "feedback_unread")
    ImageView unreadIcon;

    @ViewInject(id = "feedback_title")
    TextView titleView;

    @ViewInject(id = "has_new_text_hint")
    TextView newHintView;

    @ViewInject(id = "feedback_time")
    TextView timeView;
}
