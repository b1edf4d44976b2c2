/*
 * Fetches one user message and shows it. onCreate reads the message id from the JSON extra and
 * asks MessageApi for the full message. When the asynchronous reply arrives, it writes the title,
 * time and content into the three bound views.
 */
package com.zensazo.android.common.message.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.message.api.MessageApi;
import com.zensazo.android.common.message.data.CommonMessage;
import com.zensazo.android.common.message.data.UserMessage;

import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.DateUtils;
import unnamed.JsonUtils;

/**
 * Shows one message; the extra "common_message" holds a CommonMessage as JSON naming it.
 */
public class MessageDetailActivity extends YtkActivity {
    @BindView(resName = "message_title")
    TextView titleView;
    @BindView(resName = "message_time")
    TextView timeView;
    @BindView(resName = "message_content")
    TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the id of the parsed CommonMessage is used after this.
        CommonMessage message = JsonUtils.fromJson(getIntent().getStringExtra("common_message"), CommonMessage.class);
        // The request runs asynchronously, so the three views stay empty until onResult fills
        // them.
        MessageApi.buildGetMessageDetailCall(message.getId()).enqueue(this, new ApiCallback<UserMessage>() {
            @Override
            public void onResult(@Nullable UserMessage userMessage) {
                super.onResult(userMessage);
                titleView.setText(userMessage.getTitle());
                // The raw long timestamp is turned into display text by
                // DateUtils.formatChineseDate.
                timeView.setText(DateUtils.formatChineseDate(userMessage.getTimestamp()));
                contentView.setText(userMessage.getContent());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must hold views with the resource names given to BindView above.
        return R.layout.message_activity_detail;
    }
}
