/*
 * Runs the second home screen as a menu of cards. The guide, hashtag and downloader cards each
 * show an interstitial through AdManagerGoogle and open their screen only in its callback. The
 * share and rate cards send their intents at once. A native ad and a banner ad are requested into
 * their containers on creation, and back leads to a new HomeActivity.
 */
package com.si.snackvideodownloader.activityes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class HomeSecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_second);

        FrameLayout admob_native_large = findViewById(R.id.admobNativeLarge);
        // Both ads are requested before the click listeners are set, and the cards do not wait for
        // either ad.
        AdManagerGoogle.getInstance().loadAdMobNativeWithLoader(HomeSecondActivity.this, admob_native_large);

        LinearLayout admob_Banner = findViewById(R.id.admobBanner);
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(HomeSecondActivity.this, admob_Banner);


        findViewById(R.id.cardguide).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This activity is not finished here, so leaving GuideActivity comes back to this
                // menu; the tag and downloader cards work the same way.
                AdManagerGoogle.getInstance().displayInterstitialAd(HomeSecondActivity.this, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);

                    Intent guideIntent = new Intent(HomeSecondActivity.this, GuideActivity.class);
                    startActivity(guideIntent);
                });
            }
        });
        findViewById(R.id.cardtag).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AdManagerGoogle.getInstance().displayInterstitialAd(HomeSecondActivity.this, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);

                    Intent tagintent = new Intent(HomeSecondActivity.this, HashtagActivity.class);
                    startActivity(tagintent);
                });
            }
        });

        findViewById(R.id.cardfordownloder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AdManagerGoogle.getInstance().displayInterstitialAd(HomeSecondActivity.this, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);

                    Intent homeintent = new Intent(HomeSecondActivity.this, StartActivity.class);
                    startActivity(homeintent);
                });
            }
        });

        findViewById(R.id.cardshare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The text carries a store link built from this app's own package name, and the
                // system resolves which app receives the text/plain share.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app and share your friends : https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        findViewById(R.id.cardrate).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String packageName = getPackageName();
                // Opens the store listing for the same package name through whichever app handles
                // the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. HomeActivity is then started anew,
        // because HomeActivity finished itself when it opened this screen.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }


}
