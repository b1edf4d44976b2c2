/*
 * Shows one feedback topic as a list of comments and lets the user add a follow-up to it. onCreate
 * reads the feedback id from the launching intent, which must carry it, and wires up the list
 * adapter and the submit button. Each onResume queues a detail request: computeResult reads a copy
 * stored in preferences, a successful response is saved and merged into the topic store, and
 * onResult parses the JSON details for course, question and exercise ids before filling the list.
 * Static getters read those ids from a given instance.
 */
package com.zensazo.android.common.feedback.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.feedback.api.FeedbackApi;
import com.zensazo.android.common.feedback.data.Order;
import com.zensazo.android.common.feedback.data.UserFeedbackComment;
import com.zensazo.android.common.network.exception.NoNetworkException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.FeedbackConfigHolder;
import unnamed.BindView;
import unnamed.BooleanPrefsWriter;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.FeedbackDetailAdapter;
import unnamed.FeedbackSubmitLauncher;
import unnamed.FeedbackTopicStore;
import unnamed.JsonUtils;
import unnamed.LayoutIds;
import unnamed.ListDividerThemePlugin;
import unnamed.LogUtils;
import unnamed.PrefHelper;
import unnamed.StringIds;
import unnamed.ToastUtils;

/**
 * 反馈详情页面
 */
public class FeedbackDetailActivity extends YtkActivity {

    private static final String TAG = FeedbackDetailActivity.class.getSimpleName();

    /**
     * Intent extra key built from the class's simple name; the list screen puts the topic id under
     * it.
     */
    public static final String EXTRA_FEEDBACK_ID = TAG + "_feedback_id";

    // 反馈列表
    @BindView(resName = "list_view")
    private ListView listView;

    // 提交反馈的button
    @BindView(resName = "btn_feedback_submit")
    private Button submitButton;

    // 反馈列表的adapter
    FeedbackDetailAdapter adapter;

    // 反馈id
    long feedbackId;

    // 次条反馈
    Order order;

    // 科目id，题目id，试卷id
    int courseId;
    /**
     * Taken from the feedback config, not from the details JSON, and only when the details contain
     * a course id; otherwise it is null.
     */
    String courseKey;
    /**
     * Set to -1 when the details have no question id.
     */
    int questionId;
    /**
     * Set to 0 when the details have no exercise id.
     */
    long exerciseId;


    // 沟通列表
    List<UserFeedbackComment> comments;

    /**
     * Each static getter returns a field of the instance passed in, holding the values last parsed
     * in onResult.
     */
    public static YtkActivity getActivity(FeedbackDetailActivity activity) {
        return activity;
    }

    public static int getCourseId(FeedbackDetailActivity activity) {
        return activity.courseId;
    }

    public static String getCourseKey(FeedbackDetailActivity activity) {
        return activity.courseKey;
    }

    public static int getQuestionId(FeedbackDetailActivity activity) {
        return activity.questionId;
    }

    public static long getExerciseId(FeedbackDetailActivity activity) {
        return activity.exerciseId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout and injects the bound views, so listView and
        // submitButton are set from here on.
        super.onCreate(savedInstanceState);

        // 获取反馈id
        feedbackId = getIntent().getExtras().getLong(EXTRA_FEEDBACK_ID);

        // 初始化列表
        adapter = new FeedbackDetailAdapter(this, FeedbackDetailActivity.this);
        listView.setAdapter(adapter);

        submitButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes true and this topic's id, whereas the list screen passes false
                        // and 0.
                        FeedbackSubmitLauncher.startFeedbackSubmit(FeedbackDetailActivity.this, true, feedbackId);
                    }
                }
        );

        // Starts empty and is replaced by the loaded order's comments in onResult.
        comments = new ArrayList<>();
    }

    @Override
    public void onResume() {

        super.onResume();

        // Every resume queues a fresh detail request, so returning from the submit screen reloads
        // the comments.
        LogUtils.buildTag("feedback");
        // 获取反馈详情
        FeedbackApi.buildGetFeedbackTopicDetailCall(feedbackId).enqueue(this, new ApiCallback<Order>() {
            @Override
            public Order computeResult() {
                // The stored copy is found by a key built from the prefix and the id as text; for
                // example, id 42 uses the prefix joined with "42".
                BooleanPrefsWriter pref = FeedbackTopicStore.getInstance();
                String fmt = "kf5-feedback.detail";
                String uniq = Long.valueOf(feedbackId).toString();
                String key = FeedbackTopicStore.buildKey(fmt, uniq);
                return (Order) PrefHelper.getJsonableById(FeedbackTopicStore.getPrefs(),
                        pref.getRowId(), key, Order.class);
            }

            @Override
            public void onSuccess(@NonNull Order order) {
                super.onSuccess(order);
                // A successful response is stored under this id and also used to update the
                // matching topic in the shared store.
                FeedbackTopicStore.getInstance().saveOrderDetail(feedbackId, order);
                FeedbackTopicStore.getInstance().updateTopicFromOrder(order);
            }

            @Override
            public void onResult(@Nullable Order order) {
                super.onResult(order);

                // 记录并解析反馈
                FeedbackDetailActivity.this.order = order;
                comments = order.getComments();
                // The ids are reset before parsing, so values from an earlier load never survive
                // when a key is missing.
                questionId = -1;
                exerciseId = 0;
                JsonObject jsonObject;
                String details = FeedbackDetailActivity.this.order.getDetails();
                // Details that fail to parse are treated as an empty object, so every id falls
                // back to its default.
                try {
                    jsonObject = JsonUtils.parseObject(details);
                } catch (Exception e) {
                    jsonObject = new JsonObject();
                }
                JsonElement jsonElement;
                // 课程id
                jsonElement = jsonObject.get("courseId");
                // A missing course id clears both the id and the course key; for example, details
                // {"questionId":7} give courseId -1, courseKey null, questionId 7 and exerciseId
                // 0.
                if (jsonElement == null) {
                    courseId = -1;
                    courseKey = null;
                } else {
                    courseId = jsonElement.getAsInt();
                    courseKey = FeedbackConfigHolder.getInstance().config.getCourseKey();
                }
                // 试题id
                jsonElement = jsonObject.get("questionId");
                if (jsonElement == null) {
                    questionId = -1;
                } else {
                    questionId = jsonElement.getAsInt();
                }
                // 试卷id
                jsonElement = jsonObject.get("exerciseId");
                if (jsonElement == null) {
                    exerciseId = 0L;
                } else {
                    exerciseId = jsonElement.getAsLong();
                }

                // 设置列表数据
                adapter.setItems(comments);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@Nullable Throwable error) {
                super.onError(error);
                // A missing connection gets its own message; any other error shows the generic
                // feedback failure toast.
                if (error instanceof NoNetworkException) {
                    ToastUtils.showFailureToast(StringIds.ytknetwork_error_no_network);
                } else {
                    ToastUtils.showFailureToast(StringIds.feedback_network_failed);
                }
            }
        });
    }

    @Override
    public final int getBackgroundResId() {
        // Comes from the feedback config rather than being fixed here; the base class then swaps
        // in the current theme's version.
        return FeedbackConfigHolder.getInstance().config.getWindowBackgroundColorId();
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.feedback_activity_detail;
    }

    @Override
    public final void applyTheme() {
        // Runs inside super.onCreate after the views are injected, so the bound fields are already
        // set, and runs again on each theme change to restyle the button, the divider and the item
        // selector.
        super.applyTheme();
        ListDividerThemePlugin.getListDividerInstance().applyBackground(submitButton, DrawableIds.ytkui_selector_bg_btn);
        ListDividerThemePlugin.getListDividerInstance().applyTextColor(submitButton, ColorIds.ytkui_text_btn);
        ListDividerThemePlugin.getListDividerInstance().applyDivider(listView, ColorIds.feedback_bg_001);
        ListDividerThemePlugin.getListDividerInstance().applySelector(listView, DrawableIds.ytkui_selector_bg_list_item);
    }
}
