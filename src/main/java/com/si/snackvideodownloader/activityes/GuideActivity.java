/*
 * A menu of five guide cards. Each card opens GuideDetailsActivity with that topic's title and
 * three variants of its answer text, read from resources with matching numbered names. Four of the
 * cards wait for an interstitial callback from AdManagerGoogle before starting the details screen,
 * while the second card starts it at once. A native ad is loaded into the top container when the
 * screen is created, and the back icon behaves like the system back key.
 */
package com.si.snackvideodownloader.activityes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class GuideActivity extends AppCompatActivity {
    private ImageView ivback;
    /**
     * Views for the five cards; each gets its own listener in onCreate, and the listeners differ
     * only in the numbered resource ids they read.
     */
    private CardView cardfirst, cardsec, cardthird, cardfourth, cardfifth;
    private LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        FrameLayout adContainer = findViewById(R.id.admobNativeLarge);
        AdManagerGoogle.getInstance().loadAdMobNativeWithLoader(this, adContainer);

        ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GuideActivity does not override onBackPressed, so this matches the system back
                // key.
                GuideActivity.super.onBackPressed();
            }
        });
        cardfirst = findViewById(R.id.cardfirst);
        cardsec = findViewById(R.id.cardsec);
        cardthird = findViewById(R.id.cardthird);
        cardfourth = findViewById(R.id.cardfourth);
        cardfifth = findViewById(R.id.cardfifth);
        cardfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built before the ad request and captured by the callback lambda.
                // Its extra keys must match the ones GuideDetailsActivity reads: details,
                // detailshin and detailsguj for the three text variants, and sortnm for the title.
                final Intent it = new Intent(GuideActivity.this, GuideDetailsActivity.class);
                it.putExtra("details", getResources().getString(R.string.ans1));
                it.putExtra("detailshin", getResources().getString(R.string.anshin1));
                it.putExtra("detailsguj", getResources().getString(R.string.ansguj1));
                it.putExtra("sortnm", getResources().getString(R.string.sortnm1));

                // startActivity runs inside the ad callback, so the details screen opens only when
                // AdManagerGoogle invokes it; isAdShown is only logged.
                AdManagerGoogle.getInstance().displayInterstitialAd(
                        GuideActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                    startActivity(it);
                        });

            }
        });
        cardsec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent it = new Intent(GuideActivity.this, GuideDetailsActivity.class);
                it.putExtra("details", getResources().getString(R.string.ans2));
                it.putExtra("detailshin", getResources().getString(R.string.anshin2));
                it.putExtra("detailsguj", getResources().getString(R.string.ansguj2));
                it.putExtra("sortnm", getResources().getString(R.string.sortnm2));
                // Unlike the other four cards, this one opens the details screen immediately, with
                // no interstitial request.
                startActivity(it);

            }
        });
        cardthird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same keys as the first card, with resources numbered 3.
                final Intent it = new Intent(GuideActivity.this, GuideDetailsActivity.class);
                it.putExtra("details", getResources().getString(R.string.ans3));
                it.putExtra("detailshin", getResources().getString(R.string.anshin3));
                it.putExtra("detailsguj", getResources().getString(R.string.ansguj3));
                it.putExtra("sortnm", getResources().getString(R.string.sortnm3));

                AdManagerGoogle.getInstance().displayInterstitialAd(
                        GuideActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                    startActivity(it);
                        });

            }
        });
        cardfourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same keys and ad-gated launch as the first card, with resources numbered 4.
                final Intent it = new Intent(GuideActivity.this, GuideDetailsActivity.class);
                it.putExtra("details", getResources().getString(R.string.ans4));
                it.putExtra("detailshin", getResources().getString(R.string.anshin4));
                it.putExtra("detailsguj", getResources().getString(R.string.ansguj4));
                it.putExtra("sortnm", getResources().getString(R.string.sortnm4));

                AdManagerGoogle.getInstance().displayInterstitialAd(
                        GuideActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                    startActivity(it);
                        });

            }
        });
        cardfifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern again, for resources numbered 5; adding a sixth card means a new
                // CardView field, an id lookup and a listener of this shape.
                final Intent it = new Intent(GuideActivity.this, GuideDetailsActivity.class);
                it.putExtra("details", getResources().getString(R.string.ans5));
                it.putExtra("detailshin", getResources().getString(R.string.anshin5));
                it.putExtra("detailsguj", getResources().getString(R.string.ansguj5));
                it.putExtra("sortnm", getResources().getString(R.string.sortnm5));

                AdManagerGoogle.getInstance().displayInterstitialAd(
                        GuideActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                    startActivity(it);
                        });

            }
        });

    }
}
