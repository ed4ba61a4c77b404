/*
 * Lists fixed hashtag categories through HashtagAdapter under a banner ad. Tapping a row requests
 * an interstitial and, from its callback, opens HashtagDetailsActivity with the chosen category
 * name and its index.
 */
package com.si.snackvideodownloader.activityes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.si.snackvideodownloader.Adapter.HashtagAdapter;
import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class HashtagActivity extends AppCompatActivity {
    /**
     * Order matters: the index sent as pos is the position in this array, so inserting or
     * reordering entries changes the pos value each category sends.
     */
    private String[] hashtags = {"100 Most Popular", "Holidays", "Business", "Beauty", "Fashion", "Fitness", "Couples", "Family", "Food", "Health", "Photography", "Travel", "Art", "Gardening", "Interior Design"};
    private ImageView ivback;
    private ListView listView;

    private LinearLayout adViewbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag);

        LinearLayout adContainer = findViewById(R.id.admobBanner);
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(this, adContainer);

        ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // HashtagActivity does not override onBackPressed, so this acts like the system
                // back key.
                HashtagActivity.super.onBackPressed();
            }
        });
        listView = findViewById(R.id.list);
        listView.setAdapter(new HashtagAdapter(this, hashtags));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position can be read inside the lambda because it is effectively final; the
                // launch waits for the ad callback, and isAdShown is only logged.
                AdManagerGoogle.getInstance().displayInterstitialAd(
                        HashtagActivity.this, isAdShown -> {
                                Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                                    Intent i = new Intent(HashtagActivity.this, HashtagDetailsActivity.class);
                                    // Tapping the third row gives position 2, which sends hashtag
                                    // "Beauty" and pos 2.
                                    i.putExtra("hashtag", hashtags[position]);
                                    i.putExtra("pos", position);
                                    startActivity(i);
                        });

            }
        });

    }
}
