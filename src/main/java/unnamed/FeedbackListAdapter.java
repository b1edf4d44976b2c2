/*
 * Fills feedback-topic list rows. createItemView inflates a row, injects a FeedbackListHolder and
 * keeps it as the view's tag. bindView reads that tag back, shows the topic's description, update
 * time and unread state, and then reapplies the unread icon and text colours from the list theme
 * plugin.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.feedback.data.UserFeedbackTopic;

public final class FeedbackListAdapter extends HeaderFooterListAdapter<UserFeedbackTopic> {

    public FeedbackListAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getItemViewId() {
        return ViewIds.adapter_feedback;
    }

    @Override
    protected final View createItemView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.feedback_adapter_list, parent, false);
        FeedbackListHolder holder = new FeedbackListHolder();
        ViewInjector.injectView(holder, view);
        view.setTag(holder);
        return view;
    }

    @Override
    protected final void bindView(int index, View convertView) {
        FeedbackListHolder holder = (FeedbackListHolder) convertView.getTag();
        UserFeedbackTopic topic = getItem(index);
        // Both unread views switch to INVISIBLE rather than GONE, so they keep their space and the
        // row layout does not shift between read and unread topics.
        if (topic.isHasNew()) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
            holder.newHintView.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
            holder.newHintView.setVisibility(View.INVISIBLE);
        }
        holder.titleView.setText(topic.getDescription());
        long date = topic.getUpdatedTime();
        holder.timeView.setText(DateUtils.formatChineseDateTime(date));

        // The icon and colours are set again on every bind so that recycled rows follow the
        // current theme.
        ListDividerThemePlugin.getListDividerInstance().applyImageResource(holder.unreadIcon,
                DrawableIds.feedback_icon_unread);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.titleView, ColorIds.feedback_text_002);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.newHintView, ColorIds.feedback_text_003);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.timeView, ColorIds.feedback_text_003);
    }

}
