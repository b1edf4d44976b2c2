/*
 * Logs a user in with a phone number and an SMS code. Tapping the code button sends a code
 * request, and typing a six-character code submits the login with no separate button. A code
 * request that gets a server response starts a 60-second count in the shared LoginCountdown.
 * onDestroy clears that count's pending tick. The logined flag is kept across recreation through
 * the saved bundle and stops a second auto-submit once the profile screen has opened. The activity
 * ends with RESULT_OK after a 2-second delay on success, or when the profile screen returns.
 */
package com.vallenix.android.zebripoetry.activity.portal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.base.BaseActivity;
import com.vallenix.android.zebripoetry.api.portal.ApeApi;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.network.exception.HttpStatusException;
import com.zensazo.android.common.network.exception.NoNetworkException;

import unnamed.ApiCallback;
import unnamed.BindView;
import unnamed.BlankHighlighter;
import unnamed.LoginCountdown;
import unnamed.CountdownHandler;
import unnamed.LoginListener;
import unnamed.PhoneUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserLogin;
import unnamed.UserManager;

public class LoginActivity extends BaseActivity {
    /**
     * Bundle key prefixed with the class's simple name, giving "LoginActivity.logined", so it
     * stays apart from keys the base class may save.
     */
    private static final String loginedKey = LoginActivity.class.getSimpleName() + ".logined";
    @BindView(resId = R.id.edit_phone)
    EditText editPhone;
    @BindView(resId = R.id.edit_vericode)
    EditText editVericode;
    @BindView(resId = R.id.button_get_vericode)
    TextView getVericodeButton;
    /**
     * Holds the resend count; its handler is created lazily the first time a countdown starts, so
     * it may still be null in onDestroy.
     */
    LoginCountdown countdown = new LoginCountdown(this);
    /**
     * Set once login needs a profile; the auto-submit watcher checks it so a full code in the
     * field does not log in twice.
     */
    boolean logined = false;

    @Override
    protected final int getLayoutResId() {
        return R.layout.portal_activity_login;
    }

    /**
     * Static, so the activity is passed in explicitly. seconds <= 0 restores the label, enables
     * the button and uses text_001; for example 42 shows "42", disables the button and uses
     * text_008.
     */
    public static void updateVericodeButton(LoginActivity loginActivity, int seconds) {
        if (seconds <= 0) {
            loginActivity.getVericodeButton.setText("获取验证码");
            loginActivity.getVericodeButton.setEnabled(true);
            loginActivity.getVericodeButton.setTextColor(loginActivity.getResources().getColor(R.color.text_001));
            return;
        }
        loginActivity.getVericodeButton.setText(String.valueOf(seconds));
        loginActivity.getVericodeButton.setEnabled(false);
        loginActivity.getVericodeButton.setTextColor(loginActivity.getResources().getColor(R.color.text_008));
    }

    /**
     * The bundle is non-null only on recreation, so logined is restored then and otherwise stays
     * false; the phone field is prefilled with the stored account when one exists.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.logined = bundle.getBoolean(loginedKey);
        }
        String account = UserManager.getInstance().getAccount();
        if (UserManager.getInstance().getAccount() != null) {
            this.editPhone.setText(account);
        }
        this.editPhone.addTextChangedListener(new TextWatcher() {
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public final void afterTextChanged(Editable editable) {
            }
        });
        this.editVericode.addTextChangedListener(new TextWatcher() {
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public final void afterTextChanged(Editable editable) {
                // a complete 6-digit code submits the login automatically
                if (!LoginActivity.this.logined && LoginActivity.this.editVericode.getText().toString().trim().length() == 6) {
                    BlankHighlighter.hideKeyboard(LoginActivity.this, LoginActivity.this.editPhone);
                    String phone = LoginActivity.this.editPhone.getText().toString().trim();
                    String vericode = LoginActivity.this.editVericode.getText().toString().trim();
                    // validatePhone shows its own toast on failure, so nothing more is reported
                    // here.
                    if (validatePhone(phone)) {
                        String error = null;
                        if (StringUtils.isBlank(vericode)) {
                            error = "请输入短信验证码";
                        } else if (vericode.length() != 6) {
                            error = "验证码不正确";
                        }
                        boolean valid = true;
                        if (StringUtils.isNotBlank(error)) {
                            ToastUtils.showResultToast(error, false);
                            valid = false;
                        }
                        if (valid) {
                            UserLogin.login(LoginActivity.this, phone, vericode, new LoginListener() {
                                public final void onProfileRequired() {
                                    // Set before launching the profile screen, so a restored
                                    // activity with the code still filled in will not submit
                                    // again.
                                    LoginActivity.this.logined = true;
                                    Intent intent = new Intent(LoginActivity.this, EditProfileActivity.class);
                                    intent.putExtra("hide_back", true);
                                    // Request code 1002 is the one onActivityResult watches to
                                    // finish this screen.
                                    LoginActivity.this.startActivityForResult(intent, 1002);
                                }

                                public final void onSuccess() {
                                    // Waits 2000 ms before finishing with RESULT_OK.
                                    new Handler().postDelayed(new Runnable() {
                                        public final void run() {
                                            LoginActivity.this.finishWithResult();
                                        }
                                    }, 2000);
                                }
                            });
                        }
                    }
                }
            }
        });
        // Requests a code for a valid phone number; the button is disabled at once so repeated
        // taps cannot queue more requests while this one is pending.
        this.getVericodeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                String phone = LoginActivity.this.editPhone.getText().toString().trim();
                if (validatePhone(phone)) {
                    LoginActivity.this.getVericodeButton.setEnabled(false);
                    ApeApi.buildGetVericodeCall(phone).enqueue(null, new ApiCallback<Void>() {
                        public final void onSuccess(@Nullable Void result) {
                            super.onSuccess(result);
                            onVericodeSent();
                        }

                        public final void onError(@Nullable Throwable e) {
                            super.onError(e);
                            // HTTP failures split by status: 400 shows the phone-format toast and
                            // still starts the countdown, 403 is handled exactly like a sent code,
                            // and any other status shows a failure toast and starts the countdown.
                            if (e instanceof HttpStatusException) {
                                int statusCode = ((HttpStatusException) e).getStatusCode();
                                if (statusCode == 400) {
                                    ToastUtils.showResultToast("手机号码格式不正确", false);
                                    LoginCountdown timer = LoginActivity.this.countdown;
                                    if (timer.handler == null) {
                                        timer.handler = new CountdownHandler(timer);
                                    }
                                    timer.remainingSeconds = 60;
                                    timer.handler.removeMessages(1);
                                    timer.handler.sendEmptyMessage(1);
                                } else if (statusCode == 403) {
                                    onVericodeSent();
                                } else {
                                    ToastUtils.showResultToast("获取验证码失败", false);
                                    LoginCountdown timer = LoginActivity.this.countdown;
                                    if (timer.handler == null) {
                                        timer.handler = new CountdownHandler(timer);
                                    }
                                    timer.remainingSeconds = 60;
                                    timer.handler.removeMessages(1);
                                    timer.handler.sendEmptyMessage(1);
                                }
                            } else if (e instanceof NoNetworkException) {
                                // No network shows a toast; no countdown starts.
                                ToastUtils.showFailureToast(R.string.network_not_available);
                                LoginActivity.this.getVericodeButton.setEnabled(true);
                            } else {
                                // Any other exception just re-enables the button, with no toast
                                // and no countdown.
                                LoginActivity.this.getVericodeButton.setEnabled(true);
                            }
                        }

                        // Shared by success and HTTP 403: shows the sent toast, restarts the
                        // countdown, then moves focus to the code field.
                        private void onVericodeSent() {
                            ToastUtils.showResultToast("验证码发送成功", true);
                            // restart the 60-second resend countdown
                            LoginCountdown timer = LoginActivity.this.countdown;
                            if (timer.handler == null) {
                                timer.handler = new CountdownHandler(timer);
                            }
                            timer.remainingSeconds = 60;
                            // Pending message 1 is removed before sending a new one, so a restart
                            // does not leave an earlier queued message beside the new one.
                            timer.handler.removeMessages(1);
                            timer.handler.sendEmptyMessage(1);
                            LoginActivity.this.editVericode.requestFocus();
                            // Puts the cursor at the end of any text already typed.
                            LoginActivity.this.editVericode.setSelection(LoginActivity.this.editVericode.getText().toString().length());
                        }
                    });
                }
            }
        });
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Pairs with the restore in onCreate under the same key.
        bundle.putBoolean(loginedKey, this.logined);
    }

    @Override
    protected void onDestroy() {
        // The handler is null if no countdown ever started; removing message 1 stops ticks from
        // arriving after the activity is gone.
        if (this.countdown.handler != null) {
            this.countdown.handler.removeMessages(1);
        }
        super.onDestroy();
    }

    /**
     * Blank input gets one toast; anything not exactly 11 characters, or rejected by PhoneUtils,
     * gets the format toast. For example, a 10-digit number fails the length check before
     * PhoneUtils runs. A valid number returns true with no toast.
     */
    private static boolean validatePhone(String phone) {
        String error;
        if (StringUtils.isBlank(phone)) {
            error = "请输入手机号";
        } else if (phone.length() != 11 || !PhoneUtils.isValidPhone(phone)) {
            error = "手机号码格式不正确";
        } else {
            error = null;
        }
        if (!StringUtils.isNotBlank(error)) {
            return true;
        }
        ToastUtils.showResultToast(error, false);
        return false;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes with RESULT_OK whatever resultCode the profile screen returns.
        if (requestCode == 1002) {
            finishWithResult();
        }
    }

    /**
     * The one exit both login paths use: sets RESULT_OK, then closes.
     */
    final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
