/*
 * Form-encoded POST to "sms" that asks for a code; ApeApi passes the phone already encrypted.
 */
package com.vallenix.android.zebripoetry.api.portal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface VerifierService {
    @FormUrlEncoded
    @POST("sms")
    Call<Void> getVericode(@Field("phone") String phone);
}
