/*
 * Keeps the user's feedback topic list and per-order details as JSON strings in the feedback
 * preference table, in the row for the configured user id. Topic reads and writes go through Gson
 * type tokens. updateTopicFromOrder reads the list, edits one topic, reorders newest-first when
 * its time moved, and writes the whole list back.
 */
package unnamed;

import com.zensazo.android.common.feedback.data.Order;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.feedback.data.UserFeedbackTopic;

import java.util.Collections;
import java.util.List;

public class FeedbackTopicStore
        extends BooleanPrefsWriter
{
    private static volatile FeedbackTopicStore instance;

    public static FeedbackTopicStore getInstance()
    {
        if (instance == null)
        {
            synchronized (FeedbackTopicStore.class)
            {
                if (instance == null)
                {
                    instance = new FeedbackTopicStore();
                }
            }
        }
        return instance;
    }

    private FeedbackTopicStore()
    {
    }

    public final List<UserFeedbackTopic> getTopics()
    {
        // Reads the JSON stored under kf5-feedback.list in the current user's row and parses it
        // into topics.
        String json = PrefHelper
                .getStringById(getPrefs(), this.getRowId(), "kf5-feedback.list");
        TopicListToken token = new TopicListToken(this);
        return JsonUtils.fromJsonList(json, token);
    }

    public final void setTopics(List<UserFeedbackTopic> feedbackList)
    {
        String json = JsonUtils
                .toJsonList(feedbackList, new TopicListSaveToken(this));
        PrefHelper.putStringById(getPrefs(), this.getRowId(), "kf5-feedback.list",
                                 json);
    }

    /**
     * Only the first topic with a matching order id changes: its updated time rises to the newest
     * comment time, and its new flag is cleared even when no comment is newer. Example: time 100
     * with comments at 90 and 150 becomes 150 and triggers a sort. An empty list returns without
     * writing; with no match the list is written back unchanged.
     */
    public final void updateTopicFromOrder(Order order)
    {
        List<UserFeedbackTopic> feedbacks = this.getTopics();
        if (CollectionUtils.isEmpty(feedbacks))
        {
            return;
        }
        boolean needSort = false;
        for (UserFeedbackTopic topic : feedbacks)
        {
            if (topic.getOrderId() == order.getId())
            {
                long createdTime = topic.getUpdatedTime();
                for (UserFeedbackComment comment : order.getComments())
                {
                    if (comment.getCreatedTime() > createdTime)
                    {
                        createdTime = comment.getCreatedTime();
                    }
                }
                if (createdTime > topic.getUpdatedTime())
                {
                    topic.setUpdatedTime(createdTime);
                    needSort = true;
                }
                topic.setHasNew(false);
                break;
            }
        }
        // Sorting only when a time rose keeps the stored order otherwise.
        if (needSort)
        {
            Collections.sort(feedbacks, new TopicUpdateComparator(this));
        }
        this.setTopics(feedbacks);
    }

    public static String buildKey(String main, String sub)
    {
        return main + "." + sub;
    }

    public final void saveOrderDetail(long orderId, Order order)
    {
        // e.g. order 42 is stored under "kf5-feedback.detail.42".
        String key
                = buildKey("kf5-feedback.detail", Long.valueOf(orderId).toString());
        if (order == null)
        {
            // A null order removes the stored detail.
            getPrefs().edit(this.getRowId()).remove(key).commit();
        }
        else
        {
            PrefHelper.putStringById(getPrefs(), this.getRowId(), key, order.writeJson());
        }
    }

    public static IdPrefTable getPrefs()
    {
        return FeedbackDatabase.getInstance().getIdTable(FeedbackDatabase.userIdTable.tableName);
    }

    /**
     * Rows are keyed by the user id from the feedback config, so each user keeps a separate list.
     */
    @Override
    public final int getRowId()
    {
        return FeedbackConfigHolder.getInstance().config.getUserId();
    }
}
