/*
 * Application that publishes itself as a static singleton, opens its shared preferences and
 * fetches app and ad config from a remote endpoint at startup. Fetched config is written to
 * preferences as JSON, and the getters decode it from preferences on each call, so values survive
 * restarts.
 */
package com.si.snackvideodownloader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.si.snackvideodownloader.AdsApiClass.ApiAdInterface;
import com.si.snackvideodownloader.model.AdsDetail;
import com.si.snackvideodownloader.model.AppDetail;
import com.si.snackvideodownloader.model.AppResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApp extends Application {

    public static final String MyPREFERENCES = "MyAdsPrefs";
    private static final String PREF_APP_DETAILS = "app_details";
    private static final String PREF_ADS_DETAILS = "ads_details";
    /**
     * Null until onCreate runs; getInstance and getAppContext both return it.
     */
    private static MyApp ourInstance;
    public SharedPreferences preferences;
    private AppDetail appDetail;
    private ArrayList<AdsDetail> adsDetails;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static MyApp getInstance() {
        return ourInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ourInstance = this;
        MultiDex.install(this);

        preferences = getApplicationContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Sets the flag back to true on every launch.
        MyApp.getInstance().preferences.edit().putBoolean("isFbFirstAd", true).apply();

        // Fetches the ad config in the background; a failed or refused call leaves what was stored.
        new Retrofit.Builder().baseUrl(getString(R.string.ads_base_url))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiAdInterface.class).getAll(getPackageName()).enqueue(new Callback<AppResponse>() {
            @Override
            public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
                // Only a successful response with a body overwrites stored config; otherwise the
                // last saved values stay.
                if (response.isSuccessful() && response.body() != null) {
                    setAppDetail(response.body().getApp_details());
                    setAdsDetails(response.body().getAds_details());
                }
            }

            @Override
            public void onFailure(Call<AppResponse> call, Throwable t) {
            }
        });
    }

    public static Context getAppContext() {
        return ourInstance;
    }

    /**
     * Decodes a new object on each call; before any fetch has been stored it falls back to the
     * JSON in the app_details string resource.
     */
    public AppDetail getAppDetail() {
        return new Gson().fromJson(preferences.getString(PREF_APP_DETAILS, getString(R.string.app_details)), AppDetail.class);
    }

    public void setAppDetail(AppDetail appDetail) {
        preferences.edit().putString(PREF_APP_DETAILS, new Gson().toJson(appDetail)).apply();
    }

    /**
     * The TypeToken gives Gson the full list type, so elements decode as AdsDetail objects rather
     * than generic maps.
     */
    public ArrayList<AdsDetail> getAdsDetails() {
        return new Gson().fromJson(preferences.getString(PREF_ADS_DETAILS, ""), new TypeToken<ArrayList<AdsDetail>>() {
        }.getType());
    }

    public void setAdsDetails(ArrayList<AdsDetail> adsDetails) {
        this.adsDetails = adsDetails;
        preferences.edit().putString(PREF_ADS_DETAILS, new Gson().toJson(adsDetails)).apply();
    }


}
