/*
 * Binds UserMessage items to list rows that show an unread marker, a title and a formatted time,
 * with themed colors and a left-indented divider. inflateItem creates each row view once and
 * caches a MessageViewHolder in its tag. bindItem later reads that holder back, so it needs views
 * made by inflateItem.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.message.data.UserMessage;
import com.zensazo.android.common.theme.ThemePlugin;

public final class UserMessageAdapter extends DividerAdapter<UserMessage> {

    public UserMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getItemViewId() {
        return IdRes.message_adapter;
    }

    @Override
    protected final View inflateItem(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(LayoutRes.message_adapter, parent, false);
        // The holder is stored in the view's tag, so later binds of a reused row skip looking up
        // views again.
        MessageViewHolder holder = new MessageViewHolder();
        ViewInjector.injectView(holder, itemView);
        itemView.setTag(holder);
        return itemView;
    }

    @Override
    protected final void bindItem(int position, @NonNull View view) {
        // The cast works only on views from inflateItem; any other view would have no holder in
        // its tag.
        MessageViewHolder holder = (MessageViewHolder) view.getTag();
        UserMessage userMessage = getItem(position);

        // status 1 marks an unread message
        holder.unreadIcon.setVisibility(
                userMessage.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.titleView.setText(userMessage.getTitle());
        holder.timeView.setText(DateUtils.formatChineseDate(userMessage.getTimestamp()));

        // Theme resources are set again on every bind, so reused rows pick up the current theme.
        ThemePlugin themePlugin = ThemePlugin.getInstance();
        themePlugin.applyBackground(view, DrawableRes.message_selector_bg_list_item);
        themePlugin.applyImageResource(holder.unreadIcon, DrawableRes.message_icon_unread);
        themePlugin.applyTextColor(holder.titleView, ThemeColorResources.message_text_001);
        themePlugin.applyTextColor(holder.timeView, ThemeColorResources.message_text_002);
    }

    @Nullable
    @Override
    public final ListDivider getDivider() {
        // Each row gets the default divider, shifted right by margin30.
        return ListDivider
                .createDefault(context).setMarginLeft(SizeConstants.margin30);
    }
}
