/*
 * Shows one guide answer with a title and three tabs that swap the body text between the details,
 * detailshin and detailsguj extras of the launching Intent. The first tab starts selected.
 * Clicking a tab loads its extra into the body, gives that tab the roundshape background with
 * white text, and resets the other two to roundshapeunselect with black text. A banner ad is
 * loaded on creation, and the back icon behaves like the system back key.
 */
package com.si.snackvideodownloader.activityes;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class GuideDetailsActivity extends AppCompatActivity {
    private TextView tvdetails, tvtitle, tveng, tvhin, tvguj;
    private ImageView ivback;
    private LinearLayout adViewbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_details);

        LinearLayout adContainer = findViewById(R.id.admobBanner);
        AdManagerGoogle.getInstance().loadAdMobBannerWithLoader(this, adContainer);

        ivback = findViewById(R.id.ivback);
        tvdetails = findViewById(R.id.tvdetails);
        tvtitle = findViewById(R.id.title_txt);
        tveng = findViewById(R.id.tveng);
        tvhin = findViewById(R.id.tvhin);
        tvguj = findViewById(R.id.tvguj);
        // Each tab gets its own Animation instance from textanim, so the three animations run
        // independently.
        tveng.startAnimation(AnimationUtils.loadAnimation(this, R.anim.textanim));
        tvhin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.textanim));
        tvguj.startAnimation(AnimationUtils.loadAnimation(this, R.anim.textanim));
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GuideDetailsActivity.super.onBackPressed();
            }
        });
        // The extras Bundle is kept in a final local so the tab listeners read from it on every
        // click instead of copying the strings now.
        final Bundle bundle = getIntent().getExtras();
        // With no extras, the title and body stay as the layout defines them, and the tabs get no
        // listeners and no selected styling.
        if (bundle != null) {
            String detailsData = bundle.getString("details");
            // getString returns null for an absent key, and setText shows null as empty text.
            String sortnmData = bundle.getString("sortnm");
            tvdetails.setText(detailsData);
            tvtitle.setText(sortnmData);
            // The initial state mirrors the first tab's click handler: the body comes from details
            // and the first tab is highlighted.
            tveng.setBackground(getResources().getDrawable(R.drawable.roundshape));
            tvhin.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
            tvguj.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
            tveng.setTextColor(getResources().getColor(R.color.white));
            tvhin.setTextColor(getResources().getColor(R.color.black));
            tvguj.setTextColor(getResources().getColor(R.color.black));
            // Each handler sets the styles of all three tabs, so the selection state lives only in
            // the drawables and colours; no field tracks the current tab.
            tveng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvdetails.setText(bundle.getString("details"));
                    tveng.setBackground(getResources().getDrawable(R.drawable.roundshape));
                    tveng.setTextColor(getResources().getColor(R.color.white));
                    tvhin.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tvhin.setTextColor(getResources().getColor(R.color.black));
                    tvguj.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tvguj.setTextColor(getResources().getColor(R.color.black));

                }
            });
            tvhin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second tab reads detailshin; its style calls come in a different order
                    // from the first handler, but the end state follows the same pattern.
                    tvdetails.setText(bundle.getString("detailshin"));
                    tvhin.setBackground(getResources().getDrawable(R.drawable.roundshape));
                    tvhin.setTextColor(getResources().getColor(R.color.white));
                    tvguj.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tvguj.setTextColor(getResources().getColor(R.color.black));
                    tveng.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tveng.setTextColor(getResources().getColor(R.color.black));

                }
            });
            tvguj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third tab reads detailsguj, and it is the only tab highlighted
                    // afterwards.
                    tvdetails.setText(bundle.getString("detailsguj"));
                    tvhin.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tvhin.setTextColor(getResources().getColor(R.color.black));
                    tvguj.setBackground(getResources().getDrawable(R.drawable.roundshape));
                    tvguj.setTextColor(getResources().getColor(R.color.white));
                    tveng.setBackground(getResources().getDrawable(R.drawable.roundshapeunselect));
                    tveng.setTextColor(getResources().getColor(R.color.black));

                }
            });

        }

    }

}
