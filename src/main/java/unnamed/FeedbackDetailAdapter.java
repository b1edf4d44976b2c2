/*
 * Fills feedback-detail list rows from user feedback comments. createItemView inflates a row,
 * injects a FeedbackDetailHolder and keeps it as the view's tag; bindView reads that tag back and
 * fills the holder from the comment at the position. Row 0 can show a tappable header naming the
 * question's course, but only when the activity has both a course id and a question id. Tapping
 * the header routes to that question.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensazo.android.common.feedback.activity.FeedbackDetailActivity;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.feedback.data.UserFeedbackComment.UserFeedbackCommentAttachment;
import com.zensazo.android.common.theme.ThemePlugin.THEME;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackDetailAdapter extends HeaderFooterListAdapter<UserFeedbackComment> {

    /**
     * Supplies the course, question and exercise ids and the theme; the holder also uses it to
     * open the gallery.
     */
    final FeedbackDetailActivity activity;
    public FeedbackDetailAdapter(FeedbackDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final int getItemViewId() {
        return ViewIds.adapter_feedback_detail;
    }

    @Override
    protected final View createItemView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.feedback_adapter_detail, parent, false);
        FeedbackDetailHolder holder = new FeedbackDetailHolder(this, context);
        ViewInjector.injectView(holder, view);
        // bindView depends on this tag to find the holder again when the view is recycled.
        view.setTag(holder);
        return view;
    }

    @Override
    protected final void bindView(int position, View convertView) {
        FeedbackDetailHolder holder = (FeedbackDetailHolder) convertView.getTag();
        UserFeedbackComment comment = getItem(position);

        // 纠错反馈详情页
        holder.descriptionView.setVisibility(View.GONE);
        // The header was hidden just above because a recycled row may still show it. It is shown
        // again only for position 0 when neither id equals -1.
        if (position == 0
                && FeedbackDetailActivity.getCourseId(activity) != -1
                && FeedbackDetailActivity.getQuestionId(activity) != -1) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            String hint;
            String courseKey = FeedbackDetailActivity.getCourseKey(activity);
            // Only the colour of the course phrase depends on the theme. The grey text and the %s
            // slot, which courseKey fills, are the same in both branches.
            if (activity.getThemePlugin().theme == THEME.DAY) {
                hint = "<font color=#999999>关于</font>" + "<font color=#0099FF>一道%s题目</font>"
                        + "<font color=#999999>的纠错信息:</font>";
                hint = String.format(hint, courseKey);
            } else {
                hint = "<font color=#999999>关于</font>" + "<font color=#264d87>一道%s题目</font>"
                        + "<font color=#999999>的纠错信息:</font>";
                hint = String.format(hint, courseKey);
            }
            holder.descriptionView.setText(Html.fromHtml(hint));
            holder.descriptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The ids are read again at tap time. A negative course or question id is
                    // clamped to 0, so a course id of -5 becomes 0. The exercise id is passed
                    // through unchanged.
                    NativeUrls.routes.route(NativeUrls.buildCorrectionQuestionUrl(
                            FeedbackDetailActivity.getCourseId(activity) < 0 ? 0 :
                                    FeedbackDetailActivity.getCourseId(activity),
                            FeedbackDetailActivity.getQuestionId(activity) < 0 ? 0 :
                                    FeedbackDetailActivity.getQuestionId(activity),
                            FeedbackDetailActivity.getExerciseId(activity)));
                }
            });
        }

        holder.titleView.setText(comment.getContent());
        // The signature shows only when the user isKefu(). Its text reads the global config, so
        // FeedbackConfigHolder.init must have run with a non-null config before any such row binds.
        if (comment.getUser() != null && comment.getUser().isKefu()) {
            holder.signatureView.setVisibility(View.VISIBLE);
            holder.signatureView.setText(FeedbackConfigHolder.getInstance().config.getStaffSignature());
        } else {
            holder.signatureView.setVisibility(View.GONE);
        }
        long time = comment.getCreatedTime();
        holder.timeView.setText(DateUtils.formatChineseDateTime(time));

        // When there are uploads, their URLs are copied in upload order and handed to the image
        // grid. Otherwise the container is hidden so a recycled row drops old images.
        if (!CollectionUtils.isEmpty(comment.getUploads())) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<String>(comment.getUploads().size());
            for (UserFeedbackCommentAttachment attachment : comment.getUploads()) {
                urls.add(attachment.getContentUrl());
            }
            holder.setImages(urls);
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }

        // Colours are reapplied on every bind so each row follows the current theme. Title and
        // signature share one colour id, and description and time share another.
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.signatureView, ColorIds.feedback_text_002);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.titleView, ColorIds.feedback_text_002);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.descriptionView, ColorIds.feedback_text_003);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(
                holder.timeView, ColorIds.feedback_text_003);
    }
}
