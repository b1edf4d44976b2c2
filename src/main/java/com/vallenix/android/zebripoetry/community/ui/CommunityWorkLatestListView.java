/*
 * Work list that pages through the latest feeds, passing the inherited paging cursor to the
 * latest-feed API call.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Feed;

import java.util.List;

import unnamed.IdentityApiCall;

public class CommunityWorkLatestListView extends CommunityWorkBaseListView {

    public CommunityWorkLatestListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommunityWorkLatestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityWorkLatestListView(Context context) {
        super(context);
    }

    @Override
    protected final IdentityApiCall<List<Feed>> buildFeedCall(long lastId, long lastCreatedTime) {
        // The API takes the creation time first and the id second, the reverse of this method's
        // parameter order.
        return CommunityApi.buildListLatestFeedCall(lastCreatedTime, lastId);
    }

}
