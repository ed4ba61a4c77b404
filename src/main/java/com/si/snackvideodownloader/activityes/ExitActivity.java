/*
 * Full-screen exit confirmation that loads a native ad and a banner ad. Yes quits the app; no and
 * back each return to HomeActivity after an interstitial request.
 */
package com.si.snackvideodownloader.activityes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout adContainer = findViewById(R.id.admobNativeLarge);
        AdManagerGoogle.getInstance().loadAdMobNativeWithLoader(this, adContainer);
        LinearLayout adViewbanner = findViewById(R.id.admobBanner);
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(this, adViewbanner);
        TextView no = findViewById(R.id.no);
        TextView yes = findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, which ends the visible app.
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // HomeActivity is started from the ad callback, so navigation waits until
                // AdManagerGoogle calls back; isAdShown is only logged and does not change the
                // outcome.
                AdManagerGoogle.getInstance().displayInterstitialAd(
                        ExitActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                Intent i = new Intent(ExitActivity.this, HomeActivity.class);
                                startActivity(i);
                        });
                    }
        });


    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour: this activity is not finished here, and a new
        // HomeActivity is started from the interstitial callback, just as with the no button.
        AdManagerGoogle.getInstance().displayInterstitialAd(
                ExitActivity.this, isAdShown -> {
                        Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                        Intent i = new Intent(ExitActivity.this, HomeActivity.class);
                        startActivity(i);
                });

    }
}
