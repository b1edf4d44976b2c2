/*
 * Turns a list of Message objects into MessageItemView rows with a divider between them. bindItem
 * reads each message's reply user, content and the work of its feed. It then picks the text, icon
 * and thumbnail from two type codes: the content type, where 1 is a like, and the work type, where
 * 2 is painting, 3 is calligraphy and anything else is recitation. The poetry title comes from
 * PoetryRepository, looked up by the feed's poetry id.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.data.CalligraphyWork;
import com.vallenix.android.zebripoetry.community.data.Message;
import com.vallenix.android.zebripoetry.community.data.MessageContent;
import com.vallenix.android.zebripoetry.community.data.PaintingWork;
import com.vallenix.android.zebripoetry.community.data.RecitationWork;
import com.vallenix.android.zebripoetry.community.data.Work;
import com.vallenix.android.zebripoetry.misc.activity.MessageListActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.poetry.data.Article;

public final class MessageListAdapter extends DividedListAdapter<Message> {

    final MessageListActivity activity;

    public MessageListAdapter(MessageListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final int getItemViewId() {
        return R.id.misc_adapter_message;
    }

    @Override
    public final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        // A new row is built each time; the inflater and parent go unused because the view
        // inflates its own layout.
        return new MessageItemView(context);
    }

    @Override
    public final void bindItem(int position, @NonNull View view) {
        Message message = getItem(position);
        MessageItemView itemView = (MessageItemView) view;

        if (message != null) {
            // Stored so the row's click handlers act on this message.
            itemView.feedMessage = message;

            // The avatar id is turned into a gallery image URL, with the default avatar drawable
            // as the fallback.
            itemView.avatar.loadImage(ApeEnvironment.getGalleryImageUrl(message.getReplyUserProfile().getAvatarId()), R.drawable.ape_icon_default_avatar);
            itemView.name.setText(message.getReplyUserProfile().getName());
            itemView.time.setText(CommunityUtils.formatRelativeTime(message.getCreatedTime()));

            Work work = message.getFeed().getWork();
            MessageContent content = message.getContent();
            // type 1 is a like, any other type is a comment
            if (content.getType() == 1) {
                if (work.getType() == 2) {
                    itemView.message.setText("赞了你的绘画作品");
                } else if (work.getType() == 3) {
                    itemView.message.setText("赞了你的书法作品");
                } else {
                    itemView.message.setText("赞了你的背诵作品");
                }
                // Likes show the like drawable to the right of the text.
                itemView.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.misc_icon_message_like, 0);
            } else {
                // Any content type other than 1 is cast to the comment content class, and its
                // comment text is shown.
                itemView.message.setText(((MessageContent.CommentMessageContent)content).getComment());
                // Clearing the drawable matters because rows are reused; a row that last showed a
                // like would otherwise keep the icon.
                itemView.message.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (work.getType() == 2) {
                itemView.thumbImage.loadRemoteImage(((PaintingWork)work).getImageUrl());
            } else if (work.getType() == 3) {
                itemView.thumbImage.loadRemoteImage(((CalligraphyWork)work).getImageUrl());
            } else {
                // Every work type other than 2 and 3 is treated as a recitation and cast
                // accordingly.
                RecitationWork recitationWork = (RecitationWork)work;
                // The score picks a drawable by name: a score of 3 looks up misc_icon_score_3 in
                // the app package, and getIdentifier returns 0 when no such drawable exists.
                int imageId = itemView.getResources().getIdentifier("misc_icon_score_" + String.valueOf(recitationWork.getScore()),
                        "drawable", DeviceUtils2.getPackageName());
                itemView.thumbImage.setImageResource(imageId);
            }

            Article article = PoetryRepository.getInstance().getArticle(message.getFeed().getPoetryId());
            // When the article is not found, the title view is cleared.
            if (article != null) {
                itemView.title.setText(article.getTitle());
            } else {
                itemView.title.setText("");
            }
        }
    }

    @Nullable
    @Override
    public final ListDivider getDivider() {
        // Rows are separated by a 10 dp band with no left margin.
        return ListDivider.createDefault(context)
                .setDividerColor(R.color.div_001)
                .setMarginLeft(0)
                .setHeight(ViewUtils.dpToPx(10.0F));
    }

}
