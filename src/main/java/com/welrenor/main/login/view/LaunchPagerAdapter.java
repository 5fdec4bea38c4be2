/*
 * Feeds a ViewPager the launch guide pages. Each position creates a center-cropped ImageView for
 * the matching drawable and adds it to the container at full size. The view itself is returned as
 * the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.welrenor.main.login.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrenor.main.R;

/**
 * The three guide pages of the launch screen, one full-size image each.
 */
public class LaunchPagerAdapter extends PagerAdapter {

    private static final int[] GUIDE_IMAGES = {R.drawable.main_guide_1, R.drawable.main_guide_2, R.drawable.main_guide_3};

    @Override
    public int getCount() {
        return GUIDE_IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The pager asks only for positions 0 to getCount() - 1, so position indexes the array
        // directly.
        imageView.setImageResource(GUIDE_IMAGES[position]);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
