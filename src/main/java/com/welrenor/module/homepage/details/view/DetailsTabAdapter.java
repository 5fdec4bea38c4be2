/*
 * Pager adapter for the product detail tabs. The page count and titles come from the types array,
 * while each page is fetched by ARouter route: the content image page first and the notice page
 * second.
 */
package com.welrenor.module.homepage.details.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrenor.lib.common.arouter.ARouterUtil;

public class DetailsTabAdapter extends FragmentPagerAdapter {

    private String[] types;

    public DetailsTabAdapter(FragmentManager fm, String[] types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 map to a fragment; any other position returns null.
        if (position == 0) {
            return ARouterUtil.getInstance().getFragment("/home/goods/details/img");
        } else if (position == 1) {
            return ARouterUtil.getInstance().getFragment("/home/goods/details/know");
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
