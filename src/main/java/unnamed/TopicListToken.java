/*
 * Gson type token that captures List<UserFeedbackTopic> through its generic superclass; used when
 * parsing the stored topic list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zensazo.android.common.feedback.data.UserFeedbackTopic;

import java.util.List;

final class TopicListToken
        extends TypeToken<List<UserFeedbackTopic>>
{
    final FeedbackTopicStore store;

    TopicListToken(FeedbackTopicStore store)
    {
        super();
        this.store = store;
    }
}
