/*
 * Callbacks that WorkMenuFragment calls with the feed when publish, share or delete is chosen.
 */
package unnamed;

import com.vallenix.android.zebripoetry.community.data.Feed;

public interface WorkMenuListener {
    void onPublish(Feed feed);
    void onShare(Feed feed);
    void onDelete(Feed feed);
}
