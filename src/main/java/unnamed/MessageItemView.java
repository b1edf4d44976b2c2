/*
 * One row of the message list. It inflates the message layout, binds its views and attaches click
 * handlers, while MessageListAdapter.bindItem fills the views and sets feedMessage. The handlers
 * read feedMessage only when clicked, so a reused row acts on the message it was last bound to.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.Message;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncImageView;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.layout.YtkLinearLayout;

public final class MessageItemView extends YtkLinearLayout {
    @BindView(resId = R.id.avatar)
    public AsyncRoundImageView avatar;
    @BindView(resId = R.id.name)
    public TextView name;
    @BindView(resId = R.id.time)
    public TextView time;
    @BindView(resId = R.id.message)
    public TextView message;
    @BindView(resId = R.id.thumb_image)
    public AsyncImageView thumbImage;
    @BindView(resId = R.id.title)
    public TextView title;

    /**
     * Set by the adapter on each bind; null until the row is bound for the first time.
     */
    public Message feedMessage;

    public MessageItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.misc_adapter_message, this);
        ViewInjector.injectView(this, this);
        this.setOrientation(LinearLayout.VERTICAL);
        // The same margin is applied to all four sides.
        int padding = UiConstants.HORIZONTAL_MARGIN;
        this.setPadding(padding, padding, padding, padding);

        // One listener is shared by the avatar and the name, so tapping either opens the profile
        // of the user who replied.
        View.OnClickListener openProfileListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityUtils.openProfile(getContext(), feedMessage.getReplyUserProfile());
            }
        };
        avatar.setOnClickListener(openProfileListener);
        name.setOnClickListener(openProfileListener);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedMessage != null) {
                    Navigator.openWorkDetail(getContext(), feedMessage.getFeed());
                }
            }
        });
    }
}
