/*
 * Shows the user's messages in a paged list, loading each page on the thread-pool executor. On
 * success it appends the page, moves the cursor (id and creation time of the last message)
 * forward, and keeps or ends load-more depending on whether 15 items arrived. A failure with an
 * empty list shows a retry view and resets the cursor; a later failure only stops load-more. The
 * footer tap and the load-more listener both continue from the stored cursor.
 */
package com.vallenix.android.zebripoetry.misc.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.community.api.CommunityApi;
import com.vallenix.android.zebripoetry.community.data.Message;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.navibar.BackBar;
import com.zensazo.android.common.poetry.ui.PoetryFailedTipView;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.CollectionUtils;
import unnamed.LoadMoreListener;
import unnamed.MessageFooterView;
import unnamed.MessageListAdapter;
import unnamed.NetworkMonitor;
import unnamed.ResultHolder;
import unnamed.RetryListener;
import unnamed.ToastUtils;

public class MessageListActivity extends BaseActivity {

    @BindView(resId = R.id.list_view)
    ListViewWithLoadMore listView;

    @BindView(resId = R.id.failed_tip)
    protected PoetryFailedTipView failedTipView;

    @BindView(resId = R.id.title_bar)
    private BackBar titleBar;

    MessageFooterView footerView;
    /**
     * Cursor for the next page: the id and created time of the last appended message. Both being 0
     * means start from the beginning.
     */
    long lastMessageId = 0;
    long lastMessageTime = 0;
    MessageListAdapter adapter;
    /**
     * Stays true until the footer is tapped; its negation is sent with each list request.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("我的消息");

        footerView = new MessageFooterView(this);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer is removed before loading, so it can be tapped only once; the request
                // then continues from the stored cursor.
                firstLoad = false;
                listView.removeFooterView(footerView);
                loadMessages(lastMessageId, lastMessageTime);
            }
        });
        listView.addFooterView(footerView);
        adapter = new MessageListAdapter(this, this);
        listView.setAdapter(adapter);

        failedTipView.setDelegate(new RetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from the beginning; the cursor was reset to 0 when this view was
                // shown.
                loadMessages(0, 0);
            }
        });

        loadMessages(0, 0);
    }

    private void loadMessages(final long lastId, final long lastTime) {
        new AsyncTask<Void, Integer, Boolean>() {

            // Set only by fetchMessages on success, so it is non-null whenever onPostExecute sees
            // success as true.
            private List<Message> messages;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                listView.setLoading(true);
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                return fetchMessages();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);

                listView.setLoading(false);
                if (success) {
                    // fewer than a full page means there is nothing more to load
                    if (messages.size() < 15){
                        listView.finishLoadMore();
                    }
                    else {
                        listView.canLoadMore = true;
                    }
                    // The listener is reinstalled after each successful load and reads the current
                    // cursor fields, not this task's lastId and lastTime.
                    listView.setOnLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMessages(lastMessageId, lastMessageTime);
                        }
                    });

                    failedTipView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    // An empty successful page leaves the cursor and the adapter unchanged. For
                    // example, a later page of 0 items just ends load-more.
                    if (!CollectionUtils.isEmpty(messages)){
                        lastMessageId = messages.get(messages.size() - 1).getId();
                        lastMessageTime = messages.get(messages.size() - 1).getCreatedTime();
                        adapter.addItems(messages);
                        adapter.notifyDataSetChanged();
                    }

                }
                else {
                    // With no items shown, the retry view replaces the list. With items already
                    // shown, the list stays and load-more is turned off.
                    if (adapter.getDataCount() == 0) {
                        lastMessageId = 0;
                        lastMessageTime = 0;
                        failedTipView.setVisibility(View.VISIBLE);
                        failedTipView.setTip(getString(R.string.poetry_reload_tip));
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.canLoadMore = false;
                    }

                    // After one second, the toast tells apart no network from a server failure. It
                    // appears only while the cursor is 0, which includes every failure with an
                    // empty list.
                    if (lastMessageId == 0) {
                        failedTipView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                                    ToastUtils.showFailureToast(R.string.network_not_available);
                                } else {
                                    ToastUtils.showFailureToast(R.string.server_failed);
                                }
                            }
                        }, 1000);
                    }
                }
            }

            private Boolean fetchMessages() {
                Boolean success = false;
                try {
                    // Passes time before id. lastTime and lastId are this task's captured
                    // arguments, while firstLoad is read when the request runs.
                    ResultHolder<List<Message>> result = CommunityApi.buildListMessage(lastTime, lastId, !firstLoad).executeForResult(null, new ApiCallback<List<Message>>());
                    // Only a result with no error and a non-null list counts as success; any
                    // exception is swallowed and reported as failure.
                    if (result.error == null && result.result != null) {
                        messages = result.result;
                        success = true;
                    }
                }
                catch (Exception ignored) {

                }

                return success;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.misc_activity_message_list;
    }
}
