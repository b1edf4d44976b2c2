/*
 * Builds the calls for SMS codes, login, trial registration, logout and push registration against
 * the "ape" host. The static block registers a host set with HostManager and sets an init callback
 * that creates all three Retrofit services from the current host. The service fields stay null
 * until onInit runs, so the build methods need it to have run first. Phone numbers, codes and
 * device tokens are RSA-encrypted before sending; if encryption throws, the error is logged and
 * the method returns null.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.zebripoetry.data.User;
import com.vallenix.android.zebripoetry.data.addon.PushDevice;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.DeviceInfo;
import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.IdentityApiCall;
import unnamed.LogUtils;
import unnamed.RetrofitClient;
import unnamed.RsaCipher;

public class ApeApi implements BaseApi {
    static AccountService accountService;
    private static HostSets hostSets = new HostSetsConfig().setApeHosts().toHostSets();
    static PushService pushService;
    static VerifierService verifierService;

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            public final void onInit() {
                ApeApi.verifierService = new RetrofitClient().createService(VerifierService.class, ApeApi.getVerifierPrefix());
                ApeApi.accountService = new RetrofitClient().createService(AccountService.class, ApeApi.getAccountPrefix());
                ApeApi.pushService = new RetrofitClient().createService(PushService.class, ApeApi.getPushPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    private static String getRootUrl() {
        return "https://" + hostSets.getCurrentHost().getHost("ape");
    }

    static String getVerifierPrefix() {
        return getRootUrl() + "/verifier/android/";
    }

    public static IdentityApiCall<Void> buildGetVericodeCall(String phone) {
        String encryptedPhone;
        try {
            encryptedPhone = RsaCipher.encrypt(phone);
        } catch (Throwable e) {
            LogUtils.logException("encrypt failed", "", e);
            return null;
        }
        return new IdentityApiCall<>(verifierService.getVericode(encryptedPhone));
    }

    static String getAccountPrefix() {
        return getRootUrl() + "/accounts/android/";
    }

    public static IdentityApiCall<User> buildLoginCall(String phone, String verification) {
        String encryptedPhone;
        String encryptedVerification;
        try {
            encryptedPhone = RsaCipher.encrypt(phone);
            encryptedVerification = RsaCipher.encrypt(verification);
        } catch (Throwable e) {
            LogUtils.logException("encrypt failed", "", e);
            return null;
        }
        // The device id hash goes unencrypted as the UDID query parameter; only the phone and code
        // are encrypted.
        return new IdentityApiCall<>(accountService.login(DeviceInfo.getInstance().deviceIdHash, encryptedPhone, encryptedVerification));
    }

    public static IdentityApiCall<User> buildTrialRegisterCall(String deviceToken) {
        String encryptedToken;
        try {
            encryptedToken = RsaCipher.encrypt(deviceToken);
        } catch (Throwable e) {
            LogUtils.logException("encrypt failed", "", e);
            return null;
        }
        return new IdentityApiCall<>(accountService.trialRegister(encryptedToken));
    }

    public static IdentityApiCall<Void> buildLogoutCall() {
        return new IdentityApiCall<>(accountService.logout());
    }

    static String getPushPrefix() {
        return getRootUrl() + "/android/push/";
    }

    public static IdentityApiCall<PushDevice> buildRegisterPushDeviceCall(PushDevice pushDevice) {
        return new IdentityApiCall<>(pushService.registerPushDevice(pushDevice));
    }
}
