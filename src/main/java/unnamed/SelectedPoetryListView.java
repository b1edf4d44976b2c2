/*
 * Vertical list of selected community works for a poem, filled by FeedLoadCallback after loadFeed.
 * The caller sets the public player and tag. ItemPlaybackDelegate plays audio through player and
 * returns tag as the page name, and playingItem tracks the item currently playing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.layout.YtkLinearLayout;

public final class SelectedPoetryListView extends YtkLinearLayout {

    public int poetryId;
    public AudioPlayer player;
    public String tag;
    public CommunityWorkAdapterItem playingItem = null;

    ItemDelegate itemDelegate = new ItemPlaybackDelegate(this);


    public SelectedPoetryListView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);

        inflater.inflate(R.layout.community_view_work_poetry_selected_list, this);
        ViewInjector.injectView(this, this);

        this.setOrientation(LinearLayout.VERTICAL);
    }

    public final void loadFeed(int poetryId) {
        // Each call sends a new request for the given id; its callback removes the items from any
        // earlier load before adding new ones.
        CommunityApi.buildListPoetrySelectedFeed(poetryId).enqueue(null, new FeedLoadCallback(this));
    }
}
