/*
 * Asks the user for a score from 0 to 10 and sends it to the server. The title bar's right button
 * reads the score from NpsView and posts it through NpsApi. On success it shows a toast, opens the
 * feedback form when the score is 0, and closes. On failure it shows a toast that depends on the
 * kind of error. onCreate relies on the bound views being filled by the time super.onCreate
 * returns.
 */
package com.zensazo.android.common.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.zensazo.android.common.base.activity.YtkActivity;
import com.zensazo.android.common.feedback.activity.FeedbackSubmitActivity;
import com.zensazo.android.common.navibar.BackAndTextBar;
import com.zensazo.android.common.network.exception.NoNetworkException;
import com.zensazo.android.common.nps.api.NpsApi;
import com.zensazo.android.common.nps.ui.NpsView;

import unnamed.ApiCallback;
import unnamed.ApiErrorHandler;
import unnamed.AppUtils;
import unnamed.BindView;
import unnamed.LayoutRes;
import unnamed.MessageActivityBase;
import unnamed.NpsSubmittingFragment;
import unnamed.NpsConfigHolder;
import unnamed.ResourceIds;
import unnamed.StringRes;
import unnamed.ToastUtils;

public class NpsActivity extends YtkActivity {
    @BindView(resName = "title_bar")
    private BackAndTextBar titleBar;
    @BindView(resName = "text_tip")
    private TextView textTip;
    @BindView(resName = "nps_view")
    NpsView npsView;
    /**
     * Title-bar delegate; only the right-button click is overridden, and it drives the whole
     * submit flow.
     */
    private MessageActivityBase delegate = new MessageActivityBase() {
        @Override
        public final void onRightClick() {
            final int score = NpsActivity.this.npsView.getScore();
            // getScore returns -1 while no row is checked, so nothing is sent until the user picks
            // one.
            if (score == -1) {
                ToastUtils.showToast(StringRes.nps_tip_not_scored);
                return;
            }
            // score is final, so the callback can still read the submitted value when the request
            // completes.
            NpsApi.buildSubmitNpsCall(score).enqueue(NpsActivity.this, new ApiCallback() {
                @Override
                public final Class<? extends ApiErrorHandler> getServiceClass() {
                    return NpsSubmittingFragment.class;
                }

                @Override
                public final void onResult(Object o) {
                    ToastUtils.showToast(StringRes.nps_tip_submit_done);
                    // Only the lowest score leads on to the feedback form, flagged as coming from
                    // this screen. The activity finishes on every successful submit.
                    if (score == 0) {
                        Intent intent = new Intent(AppUtils.getAppContext(), FeedbackSubmitActivity.class);
                        intent.putExtra(FeedbackSubmitActivity.EXTRA_IS_FROM_NPS, true);
                        NpsActivity.this.startActivity(intent);
                    }
                    NpsActivity.this.finish();
                }

                @Override
                public final void onError(@Nullable Throwable th) {
                    // The base handler runs first. A failure toast then separates a missing
                    // connection from any other failure.
                    super.onError(th);
                    if (th instanceof NoNetworkException) {
                        ToastUtils.showFailureToast(StringRes.ytknetwork_error_no_network);
                    } else {
                        ToastUtils.showFailureToast(StringRes.ytknetwork_error_failed);
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.titleBar.setDelegate(this.delegate);
        // The tip fills a string template with the product name from the shared config provider,
        // so NpsConfigHolder must hold a provider before this screen opens.
        this.textTip.setText(getResources().getString(StringRes.nps_desc_template, NpsConfigHolder.getInstance().provider.getProductName()));
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.nps_activity;
    }

    @Override
    public final int getBackgroundResId() {
        return ResourceIds.ytkui_bg_window;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        // The text colour is applied after the base theme so that it takes effect on top of it.
        getThemePlugin().applyTextColor(this.textTip, ResourceIds.nps_text_01);
    }
}
