/*
 * Declares a Retrofit call that form-posts the app's package name to api.php and yields an
 * AppResponse.
 */
package com.si.snackvideodownloader.AdsApiClass;

import com.si.snackvideodownloader.model.AppResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiAdInterface {

    @FormUrlEncoded
    @POST("api.php")
    Call<AppResponse> getAll(@Field("package") String packageName);

}
