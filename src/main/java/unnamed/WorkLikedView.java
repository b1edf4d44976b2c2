/*
 * Row showing who liked a work. bindLike stores the Like and fills in the avatar and name. Tapping
 * either one opens that profile through a single shared ProfileClickListener, which reads the
 * stored like at click time.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.community.data.Like;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.asyncimage.AsyncRoundImageView;
import com.zensazo.android.common.layout.YtkLinearLayout;

public final class WorkLikedView extends YtkLinearLayout {

    @BindView(resId = R.id.avatar)
    AsyncRoundImageView avatar;
    @BindView(resId = R.id.name)
    TextView nameView;
    Like like;


    public WorkLikedView(Context context) {
        super(context);
    }

    @Override
    final protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.community_adapter_work_liked, this);
        // Injection fills the @BindView fields, so it must come after inflation and before the
        // listener setup below.
        ViewInjector.injectView(this, this);

        setBackgroundResource(R.color.bg_002);

        setOrientation(LinearLayout.VERTICAL);
        ProfileClickListener profileClickListener = new ProfileClickListener(this);
        avatar.setOnClickListener(profileClickListener);
        nameView.setOnClickListener(profileClickListener);
    }

    public final void bindLike(Like like) {
        this.like = like;
        // The avatar loads by gallery image id, with the default avatar as fallback.
        avatar.loadImage(ApeEnvironment.getGalleryImageUrl(like.getProfile().getAvatarId()), R.drawable.ape_icon_default_avatar);
        nameView.setText(like.getProfile().getName());
    }
}
