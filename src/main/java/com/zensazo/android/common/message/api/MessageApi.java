/*
 * Builds the Retrofit service that fetches one message of the user by id. A static initialiser
 * gives the shared host set an init callback that creates the service from the current "ape" host,
 * then registers the set with HostManager. service stays null until that callback has run, so
 * buildGetMessageDetailCall needs the host set to be initialised first.
 */
package com.zensazo.android.common.message.api;

import com.zensazo.android.common.message.data.UserMessage;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.HostManager;
import unnamed.HostSetsConfig;
import unnamed.HostSetsInitCallback;
import unnamed.SecureHttpClients;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;

/**
 * Messages of the user on the "ape" host. The service is created when the host set is initialised.
 */
public class MessageApi implements BaseApi {
    private static HostSets hostSets = new HostSetsConfig().setApeHosts().toHostSets();
    static Service service;

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            @Override
            public final void onInit() {
                // Each init replaces the service, so it follows the host that is current at that
                // moment.
                service = new RetrofitClient().createService(Service.class, getPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    static String getPrefix() {
        // The prefix ends in a slash so that Retrofit resolves the relative path beneath it; for
        // example, message 42 is requested at the prefix followed by "42".
        return SecureHttpClients.httpsScheme + hostSets.getCurrentHost().getHost("ape") + "/android/messages/";
    }

    /**
     * This only builds the call; nothing is sent until the caller enqueues it.
     */
    public static IdentityApiCall<UserMessage> buildGetMessageDetailCall(int messageId) {
        return new IdentityApiCall<>(service.getMessage(messageId));
    }

    interface Service {
        @GET("{messageId}")
        Call<UserMessage> getMessage(@Path("messageId") int messageId);
    }
}
