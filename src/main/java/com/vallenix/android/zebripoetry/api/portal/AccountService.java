/*
 * Retrofit endpoints for account login, logout and trial registration, relative to the account
 * base URL that ApeApi builds. Login sends the device id as a UDID query and the phone and code as
 * form fields.
 */
package com.vallenix.android.zebripoetry.api.portal;

import com.vallenix.android.zebripoetry.data.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface AccountService {
    @FormUrlEncoded
    @POST("login")
    Call<User> login(@Query("UDID") long udid, @Field("phone") String phone, @Field("verification") String verification);

    @POST("logout")
    Call<Void> logout();

    @FormUrlEncoded
    @POST("trial/register")
    Call<User> trialRegister(@Field("deviceToken") String deviceToken);
}
