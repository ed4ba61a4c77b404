/*
 * Runs the first home screen: it requests a large native ad, shows a horizontal row of promoted
 * apps taken from the list held by MyApp, and leads on to HomeSecondActivity when the start card
 * is tapped. The start card and the back action both go through
 * AdManagerGoogle.displayInterstitialAd. The next screen opens only inside the callback passed to
 * that call. MoviesAdapter, an inner class, binds each AdsDetail to an icon and a name and opens
 * the app's link when the icon is tapped.
 */
package com.si.snackvideodownloader.activityes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.MyApp;
import com.si.snackvideodownloader.R;
import com.si.snackvideodownloader.model.AdsDetail;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {


    MoviesAdapter mAdapter;
    RecyclerView rvAdListView;

    /**
     * Starts empty but is replaced in onCreate by whatever MyApp returns, which may be null.
     */
    ArrayList<AdsDetail> adArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        FrameLayout admob_native_large = findViewById(R.id.admobNativeLarge);
        AdManagerGoogle.getInstance().loadAdMobNativeWithLoader(HomeActivity.this, admob_native_large);

        rvAdListView = findViewById(R.id.rvAdListView);
        adArrayList = MyApp.getInstance().getAdsDetails();

        // Hides the row when MyApp gives null or an empty list. In that case no adapter is set and
        // mAdapter stays null.
        if (adArrayList != null && adArrayList.size() != 0) {
            rvAdListView.setVisibility(View.VISIBLE);
            mAdapter = new MoviesAdapter(adArrayList);
            // HORIZONTAL with reverseLayout false lays the ads out left to right in list order.
            rvAdListView.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvAdListView.setItemAnimator(new DefaultItemAnimator());
            rvAdListView.setAdapter(mAdapter);
        } else {
            rvAdListView.setVisibility(View.GONE);
        }

        findViewById(R.id.cardstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdShown value is only logged, and HomeSecondActivity opens whether or not
                // an ad was shown. finish() then takes this screen off the back stack.
                AdManagerGoogle.getInstance().displayInterstitialAd(HomeActivity.this, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);

                    Intent startapp = new Intent(HomeActivity.this, HomeSecondActivity.class);
                    startActivity(startapp);
                    finish();
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass call, which finishes this activity, runs after ExitActivity is launched
        // from the interstitial callback.
        AdManagerGoogle.getInstance().displayInterstitialAd(HomeActivity.this, isAdShown -> {
            Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);

            Intent intentexit = new Intent(HomeActivity.this, ExitActivity.class);
            startActivity(intentexit);
            super.onBackPressed();
        });
    }

    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

        private List<AdsDetail> appsList;

        /**
         * Keeps a reference to the given list rather than a copy, so the row shows that same list
         * object.
         */
        public MoviesAdapter(List<AdsDetail> appsList) {
            this.appsList = appsList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_row, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final AdsDetail app = appsList.get(position);

            // Glide loads the icon from getApp_icon(), tied to this activity's lifecycle.
            Glide.with(HomeActivity.this).load(app.getApp_icon()).into(holder.ivAppLogo);

            holder.tvAppName.setText(app.getApp_name());

            // A listener is set on every bind, so a recycled holder's old listener is replaced and
            // a click always uses the app bound last.
            holder.ivAppLogo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_url()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // The retry goes through the system chooser, which says so when no app
                        // can open the link.
                        startActivity(Intent.createChooser(intent, null));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return appsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivAppLogo;

            TextView tvAppName;

            public MyViewHolder(View view) {
                super(view);
                ivAppLogo = view.findViewById(R.id.ivAppLogo);
                tvAppName = view.findViewById(R.id.tvAppName);
            }
        }

    }

}
