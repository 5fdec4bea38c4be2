/*
 * Pager adapter for the review tabs. Titles and count come from the types array, and each page is
 * a "/goods/review/info" fragment built through ARouter with the same product id and a tag id
 * chosen by position.
 */
package com.welrenor.module.homepage.details.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReviewTabAdapter extends FragmentPagerAdapter {

    private String[] types;
    private int product_id;

    public ReviewTabAdapter(FragmentManager fm, String[] types, int product_id) {
        super(fm);
        this.types = types;
        this.product_id = product_id;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 asks for tag_id 1 and position 1 for tag_id 2; any other position returns
        // null. ARouter sets these extras as the fragment's arguments, which ReviewInfoFragment
        // reads in onCreate.
        if (position == 0) {
            return (Fragment) ARouter.getInstance().build("/goods/review/info")
                    .withInt("product_id", product_id)
                    .withInt("tag_id", 1)
                    .navigation();
        } else if (position == 1) {
            return (Fragment) ARouter.getInstance().build("/goods/review/info")
                    .withInt("product_id", product_id)
                    .withInt("tag_id", 2)
                    .navigation();
        }
        return null;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
