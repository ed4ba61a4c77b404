/*
 * Shows an array of hashtag strings as a list, one text row per entry, with no click handling.
 */
package com.si.snackvideodownloader.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.si.snackvideodownloader.R;

public class HashtagAdapter extends ArrayAdapter {
    private Activity context;
    private String[] hashtag;

    public HashtagAdapter(Activity context, String[] hashtag) {
        super(context, R.layout.hashtagrow_item, hashtag);
        this.context = context;
        this.hashtag = hashtag;
    }

    /**
     * Reuses the recycled row view when one is given and inflates a new one otherwise; either way
     * the text is reset from the array at this position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        if (view == null) {
            view = layoutInflater.inflate(R.layout.hashtagrow_item, null, true);
        }

        TextView tv = view.findViewById(R.id.tvhashtag);
        tv.setText(hashtag[position]);


        return view;
    }
}
