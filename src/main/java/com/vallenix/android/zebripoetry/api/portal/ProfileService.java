/*
 * Endpoints on the conan base URL that read and replace the user's profile, both at "profiles",
 * with the profile sent as the PUT body.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.zebripoetry.data.Profile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

interface ProfileService {
    @GET("profiles")
    Call<Profile> getUserProfile();

    @PUT("profiles")
    Call<Void> putUserProfile(@Body Profile profile);
}
