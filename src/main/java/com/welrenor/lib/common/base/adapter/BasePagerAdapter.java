package com.welrenor.lib.common.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter whose pages are data bindings of one layout, one per view model of the list.
 * A refresh rebuilds the pages, so a list refilled in place shows its new items.
 */
public class BasePagerAdapter extends PagerAdapter {

    private final int layoutId;
    private final int variableId;
    private final List vmList;

    public BasePagerAdapter(int layoutId, int variableId, List vmList) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.vmList = vmList;
    }

    @Override
    public int getCount() {
        return vmList == null ? 0 : vmList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), layoutId, container, false);
        binding.setVariable(variableId, vmList.get(position));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
