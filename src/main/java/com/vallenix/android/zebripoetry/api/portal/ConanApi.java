/*
 * Builds the calls to read and update the user profile against the "conan" host. As in ApeApi, the
 * static block registers a host set whose init callback creates the Retrofit service from the
 * current host. profileService is null until that callback runs.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.zebripoetry.data.Profile;
import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.host.HostSets;

import unnamed.HostManager;
import unnamed.EnvironmentHostSetsBuilder;
import unnamed.HostSetsInitCallback;
import unnamed.IdentityApiCall;
import unnamed.RetrofitClient;

public class ConanApi implements BaseApi {
    private static HostSets hostSets = new EnvironmentHostSetsBuilder().configure().build();
    static ProfileService profileService;

    static {
        hostSets.initCallback = new HostSetsInitCallback() {
            public final void onInit() {
                ConanApi.profileService = new RetrofitClient().createService(ProfileService.class, ConanApi.getPrefix());
            }
        };
        HostManager.getInstance().getHostSets().addHostSets(hostSets);
    }

    static String getPrefix() {
        return getRootUrl() + "/ape-zebritz/android/";
    }

    private static String getRootUrl() {
        return "https://" + hostSets.getCurrentHost().getHost("conan");
    }

    public static IdentityApiCall<Profile> buildGetUserProfileCall() {
        return new IdentityApiCall<>(profileService.getUserProfile());
    }

    public static IdentityApiCall<Void> buildPutUserProfileCall(Profile profile) {
        return new IdentityApiCall<>(profileService.putUserProfile(profile));
    }
}
