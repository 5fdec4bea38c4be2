/*
 * Feeds the home page tab pager with one page per category in an observable list. The first page
 * is always the fragment at the main list route. Each later page is built through the router at
 * the other-list route, with that category's id passed as the int extra "id". Titles come from
 * each category's name, position 0 included. A callback registered in the constructor turns every
 * kind of list change into notifyDataSetChanged, so callers never notify the adapter themselves.
 */
package com.welrenor.module.homepage.list.view;

import android.databinding.ObservableList;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.module.homepage.model.response.CategoriesModel;

public class HomepageTabAdapter extends FragmentPagerAdapter {

    private ObservableList<CategoriesModel> categories;

    public HomepageTabAdapter(FragmentManager fm, ObservableList<CategoriesModel> categories) {
        super(fm);
        this.categories = categories;
        this.categories.addOnListChangedCallback(new ListChangeCallback());
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 does not read the category's id, yet the list still needs an entry there
        // because getCount and getPageTitle count it; with three categories, pages 1 and 2 receive
        // the ids of categories 1 and 2.
        return position==0?
                ARouterUtil.getInstance().getFragment("/home/goods/list/main"):
                (Fragment) ARouter.getInstance().build("/home/goods/list/other").withInt("id",categories.get(position).getId()).navigation();
    }

    @Override
    public int getCount() {
        return categories==null?0:categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    public class ListChangeCallback extends ObservableList.OnListChangedCallback{

        @Override
        public void onChanged(ObservableList observableList) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList observableList, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(ObservableList observableList, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(ObservableList observableList, int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList observableList, int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
