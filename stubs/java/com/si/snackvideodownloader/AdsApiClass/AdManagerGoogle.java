package com.si.snackvideodownloader.AdsApiClass;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service, which is not rebuilt here: it puts no ad in any box, and having no
 * interstitial to show, it calls the callback at once, as after a dismissed ad.
 */
public class AdManagerGoogle {
    private static final AdManagerGoogle instance = new AdManagerGoogle();

    public interface OnAdDismissListener {
        void onAdDismissAdd(boolean isAdShown);
    }

    public static AdManagerGoogle getInstance() {
        return instance;
    }

    public void loadAdMobNativeWithLoader(Activity activity, FrameLayout adContainer) {
    }

    public void loadAdMobBannerWithLoader(Activity activity, LinearLayout adContainer) {
    }

    public void displayInterstitialAd(Activity activity, OnAdDismissListener listener) {
        listener.onAdDismissAdd(false);
    }
}
