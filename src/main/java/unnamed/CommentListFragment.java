/*
 * Shows the paged comment list for one feed below the work-detail header, and lets the user post
 * and delete comments. setupViews wires the input box and post button. loadComments then fetches
 * one page per call, using the last loaded comment's id and time as the cursor, and appends it to
 * the adapter. When nothing can be shown, it switches to the empty or failed tip in the scroll
 * view. A successful post or delete changes the feed's comment count in the data source and
 * broadcasts "comment.changed" with the feed JSON. This fragment listens for that broadcast itself
 * and reloads from the first page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Comment;
import com.vallenix.android.zebripoetry.community.data.CommentInfo;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.network.exception.HttpStatusException;

import java.util.List;

/**
 * Reads the feed from dataSource in the post handler, the delete handler and every loadComments
 * call, so setDataSource has to have been called before any of them runs.
 */
public final class CommentListFragment extends WorkDetailBaseFragment {
    /**
     * Created in setupViews. loadComments appends each page to it, and clears it first when
     * needsRefresh is set.
     */
    CommentAdapter adapter;
    /**
     * Deletes one comment by id on the server. On success it lowers the feed's comment count by
     * one and broadcasts the updated feed.
     */
    DeleteDelegate deleteDelegate = new DeleteDelegate() {
        @Override
        public final void deleteComment(long commentId) {
            CommunityApi.buildDeleteComment(commentId).enqueue(null, new ApiCallback() {
                @Override
                public final void onResult(@Nullable Object obj) {
                    super.onResult((Void) obj);
                    // The broadcast also reaches this fragment's onBroadcast, which calls reloadComments
                    // and reloads from the first page.
                    CommentListFragment.this.dataSource.getFeed().setCommentCount(CommentListFragment.this.dataSource.getFeed().getCommentCount() - 1);
                    Bundle extras = new Bundle();
                    // The feed goes out as JSON, so receivers of comment.changed get the new count
                    // with the broadcast.
                    extras.putString("feed", CommentListFragment.this.dataSource.getFeed().writeJson());
                    CommentListFragment.this.fragmentHelper.sendBroadcast("comment.changed", extras);
                }
            });
        }
    };

    @Override
    protected final void setupViews() {
        super.setupViews();
        // reloadComments loads at once only when the data source's selected index is also 0.
        this.index = 0;
        // Caps the input at 140 characters, so longer typed or pasted text is cut at that length.
        this.commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        this.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // The post button uses text_001 while there is text and text_008 when the box is
                // empty. This is only a colour change: the click handler checks the length itself.
                if (CommentListFragment.this.commentInput.getText().length() > 0) {
                    CommentListFragment.this.postButton.setTextColor(CommentListFragment.this.getResources().getColor(R.color.text_001));
                } else {
                    CommentListFragment.this.postButton.setTextColor(CommentListFragment.this.getResources().getColor(R.color.text_008));
                }
            }
        });
        this.postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A user who is not logged in is sent to login and nothing is posted. Empty input
                // falls through both branches and does nothing.
                if (!UserManager.getInstance().isLoggedIn()) {
                    Navigator.openLogin(CommentListFragment.this.getActivity());
                } else if (CommentListFragment.this.commentInput.getText().length() != 0) {
                    // Stays disabled while the request is in flight, so repeated taps cannot start
                    // a second post. Both onResult and onError enable it again.
                    CommentListFragment.this.postButton.setEnabled(false);
                    // The comment carries only the feed id, a bare Profile holding the current
                    // user's id, and the input text.
                    Comment comment = new Comment();
                    comment.setFeedId(CommentListFragment.this.dataSource.getFeed().getId());
                    Profile profile = new Profile();
                    profile.setUserId(UserManager.getInstance().getUserId());
                    comment.setProfile(profile);
                    comment.setContent(CommentListFragment.this.commentInput.getText().toString());
                    CommunityApi.buildPostComment(comment).enqueue(null, new ApiCallback() {
                        @Override
                        public final void onResult(@Nullable Object obj) {
                            super.onResult((Void) obj);
                            ToastUtils.showResultToast("评论发表成功", true);
                            CommentListFragment.this.postButton.setEnabled(true);
                            // Bumps the local count right away. The broadcast then runs
                            // reloadComments, whose first-page load replaces the count with the
                            // server's if the two differ.
                            CommentListFragment.this.dataSource.getFeed().setCommentCount(CommentListFragment.this.dataSource.getFeed().getCommentCount() + 1);
                            Bundle extras = new Bundle();
                            extras.putString("feed", CommentListFragment.this.dataSource.getFeed().writeJson());
                            CommentListFragment.this.fragmentHelper.sendBroadcast("comment.changed", extras);
                            // Clearing the text also fires afterTextChanged. After the clear the
                            // length is 0, so the check below always picks text_008.
                            CommentListFragment.this.commentInput.getText().clear();
                            if (CommentListFragment.this.commentInput.getText().length() > 0) {
                                CommentListFragment.this.postButton.setTextColor(CommentListFragment.this.getResources().getColor(R.color.text_001));
                            } else {
                                CommentListFragment.this.postButton.setTextColor(CommentListFragment.this.getResources().getColor(R.color.text_008));
                            }
                            BlankHighlighter.hideKeyboard(CommentListFragment.this.getActivity(), CommentListFragment.this.commentInput);
                        }

                        @Override
                        public final void onError(@Nullable Throwable cause) {
                            super.onError(cause);
                            CommentListFragment.this.postButton.setEnabled(true);
                            // Status 403 shows the blacklisted message and 400 shows the
                            // banned-word message. Any other failure, HTTP or not, gets the
                            // generic failure toast.
                            if ((cause instanceof HttpStatusException) && ((HttpStatusException) cause).getStatusCode() == 403) {
                                ToastUtils.showResultToast("您被列入黑名单，无法发布评论", false);
                            } else if ((cause instanceof HttpStatusException) && ((HttpStatusException) cause).getStatusCode() == 400) {
                                ToastUtils.showResultToast("因包含违禁词，评论发表失败", false);
                            } else {
                                ToastUtils.showResultToast("评论发表失败", false);
                            }
                        }
                    });
                }
            }
        });
        this.adapter = new CommentAdapter(this, getContext());
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected final void loadComments(final long cursorId, final long lastCommentTime) {
        // Both onResult and onError clear the loading flag again.
        this.listView.setLoading(true);
        ApiCallback callback = new ApiCallback() {
            @Override
            public final void onResult(@Nullable Object obj) {
                CommentInfo commentInfo = (CommentInfo) obj;
                super.onResult(commentInfo);
                CommentListFragment.this.listView.setLoading(false);
                // A page shorter than 15 ends paging. For example, 7 comments calls
                // finishLoadMore, while exactly 15 keeps load-more on.
                if (commentInfo.getCommentList().size() < 15) {
                    CommentListFragment.this.listView.finishLoadMore();
                } else {
                    CommentListFragment.this.listView.canLoadMore = true;
                    // The listener is installed only when the first page loads. It reads the
                    // current cursor fields rather than this call's arguments, so it keeps working
                    // for every later page.
                    if (cursorId == 0) {
                        CommentListFragment.this.listView.setOnLoadMoreListener(new LoadMoreListener() {
                            @Override
                            public final void onLoadMore() {
                                CommentListFragment.this.loadComments(CommentListFragment.this.lastCommentId, CommentListFragment.this.lastCommentTime);
                            }
                        });
                    }
                }
                // Only the first page syncs the total. If the server's count differs, the feed is
                // updated and comment.changed is broadcast, which makes onBroadcast reload once
                // more. On that second load the counts match, so no further broadcast follows.
                if (cursorId == 0 && commentInfo.getCount() != CommentListFragment.this.dataSource.getFeed().getCommentCount()) {
                    CommentListFragment.this.dataSource.getFeed().setCommentCount(commentInfo.getCount());
                    Bundle extras = new Bundle();
                    extras.putString("feed", CommentListFragment.this.dataSource.getFeed().writeJson());
                    CommentListFragment.this.fragmentHelper.sendBroadcast("comment.changed", extras);
                }
                List<Comment> list = commentInfo.getCommentList();
                // After reloadComments, the old items are dropped only when the new page arrives,
                // so the list does not go blank while the request runs.
                if (CommentListFragment.this.needsRefresh) {
                    CommentListFragment.this.adapter.clear();
                    CommentListFragment.this.needsRefresh = false;
                }
                // Nothing returned and nothing already shown: show the empty tip and hide the
                // list. lastCommentId stays 0, so the next onShow tries again.
                if (list.size() == 0 && CommentListFragment.this.adapter.getDataCount() == 0) {
                    CommentListFragment.this.scrollView.setVisibility(View.VISIBLE);
                    CommentListFragment.this.emptyTip.setVisibility(View.VISIBLE);
                    CommentListFragment.this.emptyTip.showTip("没有评论", null, R.drawable.poetry_empty_tip);
                    CommentListFragment.this.adjustTipContainerHeight();
                    CommentListFragment.this.listView.setVisibility(View.GONE);
                    return;
                }
                CommentListFragment.this.scrollView.setVisibility(View.GONE);
                CommentListFragment.this.listView.setVisibility(View.VISIBLE);
                // An empty later page leaves the cursor where it was.
                if (list.size() > 0) {
                    CommentListFragment.this.lastCommentId = list.get(list.size() - 1).getId();
                    CommentListFragment.this.lastCommentTime = list.get(list.size() - 1).getCreatedTime();
                }
                CommentListFragment.this.adapter.addItems(list);
                CommentListFragment.this.adapter.notifyDataSetChanged();
                // With a short list, grow the footer so the header can still scroll out.
                if (CommentListFragment.this.adapter.getDataCount() < 15) {
                    // The footer is sized to the height left after this page's items. Start from
                    // the screen minus status bar, nav bar and tab strip, and subtract each item's
                    // measured height until 50dp or less remains. Example: 1000px available, 50dp
                    // = 150px, items of 300px each: 700, 400, 100, stop, then clamp 100 up to 150.
                    int minFooterHeight = ViewUtils.dpToPx(50.0f);
                    CommentListFragment.this.listHeaderView.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int screenAvailHeight = (ScreenMetrics.screenHeight - ViewUtils.getStatusBarHeight()) - ViewUtils.getDimenPixels(R.dimen.ytknavibar_height);
                    int h = screenAvailHeight - CommentListFragment.this.listHeaderView.getSwitchTabHeight();
                    // One off-screen item view is reused to measure every comment of the page.
                    CommentItemView commentItemView = new CommentItemView(CommentListFragment.this.getContext());
                    for (Comment item : list) {
                        commentItemView.setComment(item);
                        commentItemView.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        h -= commentItemView.getMeasuredHeight();
                        if (h <= minFooterHeight) {
                            break;
                        }
                    }
                    if (h < minFooterHeight) {
                        h = minFooterHeight;
                    }
                    ViewGroup.LayoutParams params = CommentListFragment.this.footerView.getLayoutParams();
                    params.height = h;
                    CommentListFragment.this.footerView.setLayoutParams(params);
                }
                // Re-applies the shared header position now that the list content has changed.
                CommentListFragment.this.scrollIfNeeded();
            }

            @Override
            public final void onError(@Nullable Throwable cause) {
                super.onError(cause);
                CommentListFragment.this.listView.setLoading(false);
                // If nothing is shown yet, reset the cursor and show the failed tip in place of
                // the list.
                if (CommentListFragment.this.adapter.getDataCount() == 0) {
                    CommentListFragment.this.lastCommentId = 0L;
                    CommentListFragment.this.lastCommentTime = 0L;
                    CommentListFragment.this.scrollView.setVisibility(View.VISIBLE);
                    CommentListFragment.this.failedTip.setVisibility(View.VISIBLE);
                    CommentListFragment.this.failedTip.setTip(CommentListFragment.this.getString(R.string.poetry_reload_tip));
                    CommentListFragment.this.adjustTipContainerHeight();
                    CommentListFragment.this.listView.setVisibility(View.GONE);
                    return;
                }
                // With items already on screen, a failed page only turns load-more off.
                CommentListFragment.this.listView.canLoadMore = false;
                // The only way lastCommentId is 0 while items are shown is after reloadComments,
                // before the new first page has replaced them. Only then is a toast shown, one
                // second later: the no-network message when offline, the server message otherwise.
                if (CommentListFragment.this.lastCommentId == 0) {
                    CommentListFragment.this.listView.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!DeviceUtils2.isNetworkConnected()) {
                                ToastUtils.showFailureToast(R.string.network_not_available);
                            } else {
                                ToastUtils.showFailureToast(R.string.server_failed);
                            }
                        }
                    }, 1000L);
                }
            }
        };
        // The API takes the time before the cursor, the reverse of this method's parameter order.
        CommunityApi.buildGetFeedCommentInfo(this.dataSource.getFeed().getId(), lastCommentTime, cursorId).enqueue(null, callback);
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig() {
        // Adds comment.changed to the listeners of the base config.
        return super.onCreateBroadcastConfig().addListener("comment.changed", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        // Every comment.changed, including the ones this fragment sends itself, restarts the list
        // from the first page. The intent is then passed to the superclass in all cases.
        if (intent.getAction().equals("comment.changed")) {
            reloadComments();
        }
        super.onBroadcast(intent);
    }
}
