/*
 * Logs in with an account and verification code, and registers anonymous trial users. Results are
 * stored in UserManager and persisted through VersionManager. A successful login replaces any
 * stored trial user with the logged-in user and asks the server to merge the trial user's reports
 * into the account. It then fetches the profile, whose outcome decides which LoginListener
 * callback fires. Failures are shown as result toasts chosen by HTTP status.
 */
package unnamed;

import android.support.annotation.Nullable;

import com.vallenix.android.zebripoetry.api.portal.ApeApi;
import com.vallenix.android.zebripoetry.api.portal.ConanApi;
import com.vallenix.android.zebripoetry.data.Profile;
import com.vallenix.android.zebripoetry.data.User;
import com.zensazo.android.common.network.exception.HttpStatusException;
import com.zensazo.android.common.poetry.api.PoetryReciteApi;

public class UserLogin {
    /**
     * listener may be null. It gets onSuccess only after both login and the profile fetch succeed,
     * and onProfileRequired when the profile is null or returns 404; login errors never reach it.
     */
    public static void login(final ModuleHost host, final String account, String verifyCode, final LoginListener listener) {
        ApeApi.buildLoginCall(account, verifyCode).enqueue(host, new ApiCallback() {
            @Override
            public final void onSuccess(@Nullable Object data) {
                User user = (User) data;
                super.onSuccess(user);
                UserManager.getInstance().account = account;
                VersionManager.getInstance();
                VersionManager.getPrefs().edit().putString("user.account", account).commit();
                // -1 means there was no trial user; the id is captured before clearTrialUser so it
                // is still available for the merge.
                int trialUserId = -1;
                if (UserManager.getInstance().hasTrialUser()) {
                    trialUserId = UserManager.getInstance().getTrialUserId();
                    UserManager.getInstance().clearTrialUser();
                }
                UserManager.getInstance().loginUser = user;
                VersionManager.getInstance();
                VersionManager.saveObject(VersionManager.getUserStore(), "login.user", user);
                // Merge the trial user's reports into the account that just logged in
                if (!(trialUserId == -1 || trialUserId == user.getId())) {
                    // This merge request runs without a host and nothing waits for it, so a
                    // failure is only logged and login continues.
                    PoetryReciteApi.buildMergeReportCall(trialUserId).enqueue((ModuleHost) null, new ApiCallback<Void>() {
                        @Override
                        public final void onError(@Nullable Throwable t) {
                            super.onError(t);
                            LogUtils.logException(UserLogin.class, "", t);
                        }
                    });
                }
                // The profile request runs only after the login user is stored.
                ConanApi.buildGetUserProfileCall().enqueue(host, new ApiCallback() {
                    @Override
                    public final void onSuccess(@Nullable Object data) {
                        Profile profile = (Profile) data;
                        super.onSuccess(profile);
                        // A successful response without a profile is handled the same way as a 404
                        // and asks the listener for a profile.
                        if (profile != null) {
                            UserManager.getInstance().setProfile(profile);
                            ToastUtils.showResultToast("登录成功", true);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            return;
                        }
                        notifyProfileNotFound();
                    }

                    private void notifyProfileNotFound() {
                        if (listener != null) {
                            listener.onProfileRequired();
                        }
                    }

                    @Override
                    @Nullable
                    public final Class<? extends ApiErrorHandler> getServiceClass() {
                        return ProgressDialogFragment.class;
                    }

                    @Override
                    public final void onError(@Nullable Throwable t) {
                        super.onError(t);
                        // Failures that are not HTTP status errors, such as network exceptions,
                        // get only the base class handling and no toast here.
                        if (t instanceof HttpStatusException) {
                            switch (((HttpStatusException) t).getStatusCode()) {
                                case 404:
                                    notifyProfileNotFound();
                                    return;
                                default:
                                    ToastUtils.showResultToast("获取用户信息错误", false);
                                    return;
                            }
                        }
                    }
                });
            }

            @Override
            @Nullable
            public final Class<? extends ApiErrorHandler> getServiceClass() {
                return ProgressDialogFragment.class;
            }

            @Override
            public final void onError(@Nullable Throwable t) {
                super.onError(t);
                if (t instanceof HttpStatusException) {
                    // 400, 401, 404 and 412 all show the incorrect-code toast, 403 shows
                    // too-frequent access, 408 shows an expired code, and any other status shows a
                    // generic login failure.
                    switch (((HttpStatusException) t).getStatusCode()) {
                        case 400:
                        case 401:
                        case 404:
                        case 412:
                            ToastUtils.showResultToast("验证码不正确", false);
                            return;
                        case 403:
                            ToastUtils.showResultToast("帐号访问过于频繁，请稍后再试", false);
                            return;
                        case 408:
                            ToastUtils.showResultToast("验证码已过期，请重新获取验证码", false);
                            return;
                        default:
                            ToastUtils.showResultToast("登录失败", false);
                            return;
                    }
                }
            }
        });
    }

    /**
     * The trial name has the form ape-<prefixedDeviceId>-<current millis>, so each call sends a
     * new name. listener is called without a null check, so it must not be null. On error only a
     * network-error toast appears and the listener is not called.
     */
    public static void registerTrial(final LoginListener listener) {
        ApeApi.buildTrialRegisterCall(String.format("ape-%d-%d", Long.valueOf(DeviceInfo.getInstance().prefixedDeviceId), Long.valueOf(System.currentTimeMillis()))).enqueue((ModuleHost) null, new ApiCallback() {
            @Override
            public final void onSuccess(@Nullable Object data) {
                User user = (User) data;
                super.onSuccess(user);
                UserManager.getInstance().trialUser = user;
                VersionManager.getInstance();
                VersionManager.saveObject(VersionManager.getUserStore(), "trial.user", user);
                listener.onSuccess();
            }

            @Override
            public final void onError(@Nullable Throwable t) {
                super.onError(t);
                ToastUtils.showResultToast("网络错误", false);
            }
        });
    }
}
