/*
 * Backs a ViewPager with one inflated page_item per image resource ID, in array order. The pager
 * calls instantiateItem and destroyItem as pages come and go, and the inflated page view is itself
 * the key object that isViewFromObject matches.
 */
package com.si.snackvideodownloader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.si.snackvideodownloader.R;

/**
 * One page for each image, in the order given.
 */
public class CustomPageAdapter extends PagerAdapter {
    private Context context;
    private int[] images;

    public CustomPageAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing false makes inflate return the page itself rather than the container, so it can
        // be added exactly once below and then returned as the pager's key.
        View page = LayoutInflater.from(context).inflate(R.layout.page_item, container, false);
        ((ImageView) page.findViewById(R.id.ivPage)).setImageResource(images[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
