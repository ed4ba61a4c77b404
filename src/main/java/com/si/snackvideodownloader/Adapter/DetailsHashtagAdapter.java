/*
 * Shows an array of hashtag detail strings as list rows, each with a copy button and a share
 * button. getView fills a row, reusing the recycled view when one is given, and attaches fresh
 * listeners bound to that row's position, so a reused view never keeps an older row's text or
 * target. Copying waits for the shared interstitial ad manager to call back, while sharing opens
 * the system chooser at once.
 */
package com.si.snackvideodownloader.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;

public class DetailsHashtagAdapter extends ArrayAdapter {
    private Activity context;
    private String[] hashtagdetails;
    /**
     * Reassigned on every getView call, and each listener is attached right after the lookup, so
     * these fields only hold the most recently bound row's buttons.
     */
    private ImageView ivcopy, ivshare;

    public DetailsHashtagAdapter(Activity context, String[] hashtagdetails) {
        super(context, R.layout.hashtagdetails_item, hashtagdetails);
        this.context = context;
        this.hashtagdetails = hashtagdetails;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(R.layout.hashtagdetails_item, null, true);
        }
        TextView tv = view.findViewById(R.id.tvdetails);
        tv.setText(hashtagdetails[position]);

        ivcopy = view.findViewById(R.id.ivcopy);
        ivshare = view.findViewById(R.id.ivshare);

        ivcopy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The clipboard write runs inside the ad callback, so the text is copied only once
                // the ad manager invokes it.
                AdManagerGoogle.getInstance().displayInterstitialAd(context, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                    ClipboardManager clipboard = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", hashtagdetails[position]);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copy Text", Toast.LENGTH_SHORT).show();

                });

            }
        });

        ivshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An ACTION_SEND with a plain-text extra; createChooser makes the system ask for a
                // target app on every tap instead of using a default.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, hashtagdetails[position]);
                getContext().startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        return view;
    }
}
