/*
 * Lists the user's feedback topics, opens the detail screen for a tapped topic and launches the
 * submit screen from a button. Each onResume queues a list request: computeResult reads topics
 * from the shared topic store, a successful response replaces the stored topics, and onResult
 * fills the adapter and toggles an empty-state view. Errors show a toast and recheck the empty
 * state against whatever the adapter already holds.
 */
package com.zensazo.android.common.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.feedback.api.FeedbackApi;
import com.zensazo.android.common.feedback.data.UserFeedbackTopic;
import com.zensazo.android.common.network.exception.NoNetworkException;

import java.util.List;

import unnamed.AdapterUtils;
import unnamed.ApiCallback;
import unnamed.FeedbackConfigHolder;
import unnamed.BindView;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.FeedbackListAdapter;
import unnamed.FeedbackSubmitLauncher;
import unnamed.FeedbackTopicStore;
import unnamed.LayoutIds;
import unnamed.ListDividerThemePlugin;
import unnamed.LogUtils;
import unnamed.StringIds;
import unnamed.ToastUtils;

/**
 * 反馈列表页面
 */
public class FeedbackListActivity extends YtkActivity {

    // 反馈列表
    @BindView(resName = "list_view")
    private ListView listView;
    /**
     * Holds the empty-state view that is shown or hidden after each load.
     */
    @BindView(resName = "feedback_container")
    ViewGroup feedbackContainer;

    // 提交反馈的button
    @BindView(resName = "btn_feedback_submit")
    private Button submitButton;

    // 反馈列表的adapter
    FeedbackListAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化列表
        adapter = new FeedbackListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Positions outside the adapter's count are ignored.
                if (i >= 0 && i < adapter.getCount()) {
                    UserFeedbackTopic order = adapter.getItem(i);
                    long feedbackId = order.getId();
                    Intent intent = new Intent(FeedbackListActivity.this, FeedbackDetailActivity.class);
                    // Puts the topic id under the detail screen's extra key, which that screen
                    // reads in its onCreate.
                    intent.putExtra(FeedbackDetailActivity.EXTRA_FEEDBACK_ID, feedbackId);
                    startActivity(intent);
                }

            }
        });

        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes false and 0, whereas the detail screen passes true and its topic
                        // id.
                        FeedbackSubmitLauncher.startFeedbackSubmit(FeedbackListActivity.this,
                                false, 0L);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取反馈列表
        LogUtils.buildTag("feedback");
        // Queued on every resume, so topics reload after returning from the detail or submit
        // screen.
        FeedbackApi.buildListFeedbackCall().enqueue(this, new ApiCallback<List<UserFeedbackTopic>>() {
            @Override
            public List<UserFeedbackTopic> computeResult() {
                // Reads topics from the shared store, which onSuccess updates with each server
                // response.
                return FeedbackTopicStore.getInstance().getTopics();
            }

            @Override
            public void onSuccess(@NonNull List<UserFeedbackTopic> orders) {
                super.onSuccess(orders);
                // Saves the fresh list so that later reads of the store see it.
                FeedbackTopicStore.getInstance().setTopics(orders);
            }

            @Override
            public void onResult(@Nullable List<UserFeedbackTopic> orders) {
                super.onResult(orders);

                // 更新列表数据
                adapter.setItems(orders);
                adapter.notifyDataSetChanged();

                // 检查列表是否空
                if (adapter.getDataCount() == 0) {
                    AdapterUtils.showEmptyView(feedbackContainer, getString(StringIds.feedback_tip_list_empty));
                } else {
                    AdapterUtils.hideEmptyView(feedbackContainer);
                }
            }

            @Override
            public void onError(@Nullable Throwable error) {
                super.onError(error);
                if (error instanceof NoNetworkException) {
                    ToastUtils.showFailureToast(StringIds.ytknetwork_error_no_network);
                } else {
                    ToastUtils.showFailureToast(StringIds.feedback_network_failed);
                }
                // 检查列表是否空
                if (adapter.getDataCount() == 0) {
                    AdapterUtils.showEmptyView(feedbackContainer, getString(StringIds.feedback_tip_list_empty));
                } else {
                    AdapterUtils.hideEmptyView(feedbackContainer);
                }
            }
        });
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.feedback_activity_list;
    }

    @Override
    public final int getBackgroundResId() {
        // Comes from the feedback config; the base class then swaps in the current theme's
        // version.
        return FeedbackConfigHolder.getInstance().config.getWindowBackgroundColorId();
    }

    @Override
    public final void applyTheme() {
        // Runs inside the base onCreate after view injection, so submitButton and listView are
        // set, and runs again on each theme change.
        super.applyTheme();
        ListDividerThemePlugin.getListDividerInstance().applyBackground(submitButton, DrawableIds.ytkui_selector_bg_btn);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(submitButton, ColorIds.ytkui_text_btn);
        ListDividerThemePlugin.getListDividerInstance().applyDivider(listView, ColorIds.feedback_bg_001);
        ListDividerThemePlugin.getListDividerInstance().applySelector(listView, DrawableIds.ytkui_selector_bg_list_item);
    }
}
