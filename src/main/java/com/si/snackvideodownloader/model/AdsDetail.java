package com.si.snackvideodownloader.model;

/**
 * One promoted app from the ad config: its name, icon URL and the URL its icon opens.
 */
public class AdsDetail {
    /**
     * The field names match the config's JSON keys, which Gson fills by name, so renaming one
     * leaves it null.
     */
    private String app_name;
    private String app_icon;
    private String app_url;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public String getApp_url() {
        return app_url;
    }
}
