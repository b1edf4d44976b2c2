/*
 * Shows one comment as a horizontal row inflated from community_adapter_comment. initView inflates
 * and injects the child views and installs the click listeners once; setComment then fills them.
 * setComment can be called again on a reused view, because the listeners read the comment field
 * when clicked. Tapping the avatar or the name opens the author's profile, and the delete link
 * passes the comment id to the DeleteDelegate.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.Comment;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.layout.YtkLinearLayout;

/**
 * One comment: author, content, time, and a delete link on the user's own comments.
 */
public final class CommentItemView extends YtkLinearLayout {
    @BindView(resId = R.id.avatar)
    AsyncRoundImageView avatar;
    @BindView(resId = R.id.name)
    TextView nameView;
    @BindView(resId = R.id.content)
    TextView contentView;
    @BindView(resId = R.id.time)
    TextView timeView;
    @BindView(resId = R.id.delete)
    TextView deleteView;

    Comment comment;
    DeleteDelegate deleteDelegate;

    public CommentItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_adapter_comment, this);
        // Injection must come before the listeners below, because they are set on the injected
        // fields.
        ViewInjector.injectView(this, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.bg_002);
        // 15 dp is converted to pixels once and used for all four sides.
        int padding = ViewUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);
        View.OnClickListener profileListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first setComment there is nothing to open, so the click is ignored.
                if (comment != null) {
                    CommunityUtils.openProfile(getContext(), comment.getProfile());
                }
            }
        };
        avatar.setOnClickListener(profileListener);
        nameView.setOnClickListener(profileListener);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing before setComment or without a delegate. The link only
                // reports the id; the delegate does the deleting.
                if (comment != null && deleteDelegate != null) {
                    deleteDelegate.deleteComment(comment.getId());
                }
            }
        });
    }

    public final void setComment(Comment comment) {
        this.comment = comment;
        // The profile must be non-null, because this method reads it four times without a check.
        avatar.loadImage(ApeEnvironment.getGalleryImageUrl(comment.getProfile().getAvatarId()), R.drawable.ape_icon_default_avatar);
        nameView.setText(comment.getProfile().getName());
        contentView.setText(comment.getContent());
        timeView.setText(CommunityUtils.formatRelativeTime(comment.getCreatedTime()));
        // The link shows only when the author's user id equals the signed-in user's id. Otherwise
        // it is GONE and takes no space in the row.
        deleteView.setVisibility(comment.getProfile().getUserId() == UserManager.getInstance().getUserId()
                ? View.VISIBLE : View.GONE);
    }

    public void setDeleteDelegate(DeleteDelegate deleteDelegate) {
        this.deleteDelegate = deleteDelegate;
    }
}
