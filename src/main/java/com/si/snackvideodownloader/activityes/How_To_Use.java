/*
 * Shows the four usage images as swipeable pages with a tab indicator, held in portrait, under a
 * banner ad.
 */
package com.si.snackvideodownloader.activityes;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.si.snackvideodownloader.Adapter.CustomPageAdapter;
import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class How_To_Use extends AppCompatActivity {


    ViewPager viewPager;
    CustomPageAdapter myCustomPagerAdapter;
    /**
     * Drawable ids in page order. CustomPageAdapter is built from this array, so adding a page
     * means adding an id here.
     */
    int[] images =
            {
                    R.drawable.how_to_use_1,
                    R.drawable.how_to_use_2,
                    R.drawable.how_to_use_3,
                    R.drawable.how_to_use_4
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how__to__use);

        LinearLayout admob_Banner = findViewById(R.id.admobBanner);
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(How_To_Use.this, admob_Banner);

        // Keeps the screen in portrait while this activity is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewPager = findViewById(R.id.viewPager);

        myCustomPagerAdapter = new CustomPageAdapter(How_To_Use.this, images);
        viewPager.setAdapter(myCustomPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Passing true lets the tab row refresh when the adapter's data changes, so the tabs
        // follow the pager's pages.
        tabLayout.setupWithViewPager(viewPager, true);

    }

}
