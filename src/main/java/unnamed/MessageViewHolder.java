/*
 * Holds one list row's views; ViewInjector fills each field from the layout view named in its
 * BindView annotation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder implements ViewHolderMarker {

    @BindView(resName = "message_unread")
    ImageView unreadIcon;

    @BindView(resName = "message_title")
    TextView titleView;

    @BindView(resName = "message_time")
    TextView timeView;
}
