/*
 * Fetches one page of feeds in the background for a CommunityWorkBaseListView and applies the
 * result on the UI thread. doInBackground runs the subclass's call with the cursor captured at
 * construction. onPostExecute clears the loading flags and completes any pull-to-refresh. On
 * success it appends the page and advances the view's cursor. On failure it shows the retry tip or
 * stops load-more, depending on whether anything is already listed.
 */
package com.vallenix.android.zebripoetry.community.ui;

import android.os.AsyncTask;
import android.view.View;

import com.vallenix.android.zebripoetry.community.data.Feed;
import com.vallenix.android.zpoetry.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.CollectionUtils;
import unnamed.LoadMoreListener;
import unnamed.DeviceUtils2;
import unnamed.PtrRefreshCompleteRunnable;
import unnamed.ResultHolder;
import unnamed.ToastUtils;

final class LoadFeedsTask extends AsyncTask<Void, Void, Boolean> {
    final CommunityWorkBaseListView view;
    final long lastId;
    final long lastCreatedTime;
    private List<Feed> feeds;

    LoadFeedsTask(CommunityWorkBaseListView view, long lastId, long lastCreatedTime) {
        this.view = view;
        this.lastId = lastId;
        this.lastCreatedTime = lastCreatedTime;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        view.listView.setLoading(true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return fetchFeeds();
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        view.listView.setLoading(false);

        // view.delegate must be set before a load finishes, since it is read here without a null
        // check. The refresh completion is posted to the frame layout rather than run inline.
        PtrClassicFrameLayout ptrClassicFrameLayout = view.delegate.getPtrFrameLayout();
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.post(new PtrRefreshCompleteRunnable(ptrClassicFrameLayout));
        }

        if (success) {
            // A page of fewer than 15 feeds is treated as the last one, so load-more is finished.
            if (feeds.size() < 15) {
                view.listView.finishLoadMore();
            } else {
                view.listView.canLoadMore = true;
                // The load-more listener is installed only after a first page (lastId 0). It reads
                // view.lastId and view.lastCreatedTime when it fires, so later pages always use
                // the current cursor.
                if (lastId == 0) {
                    view.listView.setOnLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            view.loadFeeds(view.lastId, view.lastCreatedTime);
                        }
                    });
                }
            }
            view.failedTipView.setVisibility(View.GONE);
            view.listView.setVisibility(View.VISIBLE);

            // The cursor moves to the last feed of the page, for example a page ending with id 812
            // makes the next request start after 812. An empty page leaves the cursor unchanged.
            if (!CollectionUtils.isEmpty(feeds)) {
                view.lastId = feeds.get(feeds.size() - 1).getId();
                view.lastCreatedTime = feeds.get(feeds.size() - 1).getCreatedTime();

                view.adapter.addItems(feeds);
                view.adapter.notifyDataSetChanged();
            }

        } else {
            // With nothing listed, the cursor is zeroed and the retry tip replaces the list;
            // otherwise the existing rows stay and only load-more is switched off.
            if (view.adapter.getDataCount() == 0) {
                view.lastId = 0;
                view.lastCreatedTime = 0;
                view.failedTipView.setVisibility(View.VISIBLE);
                view.listView.setVisibility(View.GONE);
            } else {
                view.listView.canLoadMore = false;
            }
            // The failure toast is shown only when the cursor is at 0, after a 1 s delay. It names
            // the cause: no network, or a server failure.
            if (view.lastId == 0) {
                view.listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!DeviceUtils2.isNetworkConnected()) {
                            ToastUtils.showFailureToast(R.string.network_not_available);
                        } else {
                            ToastUtils.showFailureToast(R.string.server_failed);
                        }
                    }
                }, 1000L);
            }
        }
    }

    private Boolean fetchFeeds() {
        try {
            ResultHolder<List<Feed>> resultHolder =
                    view.buildFeedCall(lastId, lastCreatedTime).executeForResult(null, new ApiCallback<List<Feed>>());

            // An error or a null result counts as failure. feeds is assigned only on success, so
            // onPostExecute reads it only in that branch.
            if (resultHolder.error != null || resultHolder.result == null) {
                return false;
            }
            feeds = resultHolder.result;
            return true;
        } catch (Exception e) {
            // any failure counts as an unsuccessful load
        }
        return false;
    }
}
