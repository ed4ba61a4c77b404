package com.si.snackvideodownloader.model;

import java.util.ArrayList;

/**
 * What api.php answers: this app's detail and the promoted apps.
 */
public class AppResponse {
    /**
     * The names match the keys in the api.php JSON, which Gson fills by name. A renamed field
     * stays null.
     */
    private AppDetail app_details;
    private ArrayList<AdsDetail> ads_details;

    public AppDetail getApp_details() {
        return app_details;
    }

    public ArrayList<AdsDetail> getAds_details() {
        return ads_details;
    }
}
