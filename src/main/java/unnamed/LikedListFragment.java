/*
 * Fills the likes tab of the work detail page. setupViews hides the comment box and installs an
 * adapter of WorkLikedView rows. loadComments fetches one page of likes by a time and id cursor,
 * appends it, and keeps the last row's id and time as the next cursor. The first page also
 * corrects the feed's like count and broadcasts the change, which this fragment itself listens
 * for. Cursor fields, the refresh flag and the tip views are inherited from the base class, so
 * they are shared with its comment logic.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Like;
import com.vallenix.android.zebripoetry.community.data.LikeInfo;
import com.vallenix.android.zpoetry.R;

import java.util.List;

/**
 * Likes tab of the work detail, with index 1: the users who liked the work, paged like the
 * comments.
 */
public final class LikedListFragment extends WorkDetailBaseFragment {
    DividedListAdapter<Like> adapter;

    @Override
    protected final void setupViews() {
        super.setupViews();
        this.index = 1;
        // Likes take no text input, so the comment panel set up by the base class is hidden.
        this.postCommentPanel.setVisibility(View.GONE);
        this.adapter = new DividedListAdapter<Like>(getContext()) {
            @Override
            public int getItemViewId() {
                return R.id.community_adapter_work_liked;
            }

            @Override
            public View inflateItem(LayoutInflater inflater, ViewGroup parent) {
                return new WorkLikedView(context);
            }

            @Override
            public void bindItem(int position, @NonNull View view) {
                Like like = getItem(position);
                // A null item leaves the recycled row showing its previous content.
                if (like != null) {
                    ((WorkLikedView) view).bindLike(like);
                }
            }
        };
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected final void loadComments(final long cursorId, final long lastLikeTime) {
        // Loading stays on until the callback turns it off, in both the result and the error
        // branch.
        this.listView.setLoading(true);
        CommunityApi.buildGetLikeInfo(this.dataSource.getFeed().getId(), lastLikeTime, cursorId).enqueue(null, new ApiCallback<LikeInfo>() {
            @Override
            public final void onResult(@Nullable LikeInfo likeInfo) {
                super.onResult(likeInfo);
                LikedListFragment.this.listView.setLoading(false);
                List<Like> list = likeInfo.getLikeList();
                // A page shorter than 15 is taken as the last one: 14 likes ends paging, while 15
                // allows another request. A full final page therefore costs one more request,
                // which returns an empty list.
                if (list.size() < 15) {
                    LikedListFragment.this.listView.finishLoadMore();
                } else {
                    LikedListFragment.this.listView.canLoadMore = true;
                    // The load-more listener is attached only on the first page. It reads the
                    // cursor fields when it fires, so later pages keep using it.
                    if (cursorId == 0) {
                        LikedListFragment.this.listView.setOnLoadMoreListener(new LoadMoreListener() {
                            @Override
                            public final void onLoadMore() {
                                LikedListFragment.this.loadComments(LikedListFragment.this.lastCommentId, LikedListFragment.this.lastCommentTime);
                            }
                        });
                    }
                }
                // As in the comments tab, the first page corrects the feed's count.
                if (cursorId == 0 && likeInfo.getCount() != LikedListFragment.this.dataSource.getFeed().getLikeCount()) {
                    LikedListFragment.this.dataSource.getFeed().setLikeCount(likeInfo.getCount());
                    Bundle extras = new Bundle();
                    extras.putString("feed", LikedListFragment.this.dataSource.getFeed().writeJson());
                    LikedListFragment.this.fragmentHelper.sendBroadcast("like.changed", extras);
                }
                // A pending refresh clears the old rows only once the new page has arrived, so the
                // list is not blanked while the request runs.
                if (LikedListFragment.this.needsRefresh) {
                    LikedListFragment.this.adapter.clear();
                    LikedListFragment.this.needsRefresh = false;
                }
                // The empty tip shows only when both this page and the adapter are empty. An empty
                // later page falls through and adds nothing.
                if (list.size() == 0 && LikedListFragment.this.adapter.getDataCount() == 0) {
                    LikedListFragment.this.scrollView.setVisibility(View.VISIBLE);
                    LikedListFragment.this.emptyTip.setVisibility(View.VISIBLE);
                    LikedListFragment.this.emptyTip.showTip("还没有人赞", null, R.drawable.poetry_empty_tip);
                    LikedListFragment.this.adjustTipContainerHeight();
                    LikedListFragment.this.listView.setVisibility(View.GONE);
                    return;
                }
                LikedListFragment.this.scrollView.setVisibility(View.GONE);
                LikedListFragment.this.listView.setVisibility(View.VISIBLE);
                if (list.size() > 0) {
                    // The last row's id and time become the cursor for the next loadComments call.
                    LikedListFragment.this.lastCommentId = list.get(list.size() - 1).getId();
                    LikedListFragment.this.lastCommentTime = list.get(list.size() - 1).getCreatedTime();
                }
                LikedListFragment.this.adapter.addItems(list);
                LikedListFragment.this.adapter.notifyDataSetChanged();
                LikedListFragment.this.scrollIfNeeded();
            }

            @Override
            public final void onError(@Nullable Throwable cause) {
                super.onError(cause);
                LikedListFragment.this.listView.setLoading(false);
                // With no rows yet, the cursors reset to 0 so that a retry starts from the first
                // page, and the reload tip replaces the list.
                if (LikedListFragment.this.adapter.getDataCount() == 0) {
                    LikedListFragment.this.lastCommentId = 0L;
                    LikedListFragment.this.lastCommentTime = 0L;
                    LikedListFragment.this.scrollView.setVisibility(View.VISIBLE);
                    LikedListFragment.this.failedTip.setVisibility(View.VISIBLE);
                    LikedListFragment.this.failedTip.setTip(LikedListFragment.this.getString(R.string.poetry_reload_tip));
                    LikedListFragment.this.adjustTipContainerHeight();
                    LikedListFragment.this.listView.setVisibility(View.GONE);
                    return;
                }
                // With rows already shown, they stay visible and only further loading is switched
                // off.
                LikedListFragment.this.listView.canLoadMore = false;
            }
        });
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig() {
        // The fragment listens for the same action that it sends after correcting the count.
        return super.onCreateBroadcastConfig().addListener("like.changed", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        // Only the action decides the reload; every broadcast still goes on to the base handler.
        if (intent.getAction().equals("like.changed")) {
            reloadComments();
        }
        super.onBroadcast(intent);
    }
}
