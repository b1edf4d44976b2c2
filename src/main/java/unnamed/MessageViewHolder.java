package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder implements ViewHolderMarker {

    @ViewId(id = "message_unread")
    ImageView unreadIcon;

    @ViewId(id = "message_title")
    TextView titleView;

    @ViewId(id = "message_time")
    TextView timeView;
}
