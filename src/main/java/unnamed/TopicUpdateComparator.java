/*
 * Orders feedback topics by updated time, newest first; e.g. times 200 and 100 compare as -1,
 * putting 200 ahead. Equal times compare as 0, so Collections.sort keeps their previous order.
 */
package unnamed;

import com.zensazo.android.common.feedback.data.UserFeedbackTopic;

import java.util.Comparator;

final class TopicUpdateComparator
        implements Comparator
{
    final FeedbackTopicStore store;

    TopicUpdateComparator(FeedbackTopicStore store)
    {
        this.store = store;
    }

    @Override
    public final int compare(Object a, Object b)
    {
        UserFeedbackTopic t1 = (UserFeedbackTopic) a;
        UserFeedbackTopic t2 = (UserFeedbackTopic) b;

        long time1 = t1.getUpdatedTime();
        long time2 = t2.getUpdatedTime();
        return time1 < time2 ? 1 : (time1 > time2 ? -1 : 0);
    }
}
