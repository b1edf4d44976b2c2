/*
 * Header view for the message screen, showing the user's avatar, name, feed and like counts and an
 * entry to the message list. Its bound fields are public so outside code fills in the values. The
 * view itself only inflates the layout and wires the click on the message entry.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.layout.YtkLinearLayout;

public final class MessageHeaderView extends YtkLinearLayout {
    @BindView(resId = R.id.avatar)
    public AsyncRoundImageView avatar;
    @BindView(resId = R.id.name)
    public TextView name;
    @BindView(resId = R.id.feed_number)
    public TextView feedNumber;
    @BindView(resId = R.id.like_number)
    public TextView likeNumber;
    @BindView(resId = R.id.message_container)
    public View messageContainer;
    @BindView(resId = R.id.message_avatar)
    public AsyncRoundImageView messageAvatar;
    @BindView(resId = R.id.message_count)
    public TextView messageCount;

    public MessageHeaderView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.misc_view_header, this);
        // Injection must follow the inflate, because the bound views are looked up in the layout
        // just added to this view.
        ViewInjector.injectView(this, this);
        setOrientation(LinearLayout.VERTICAL);

        messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMessageList(getContext());
            }
        });
    }

}
