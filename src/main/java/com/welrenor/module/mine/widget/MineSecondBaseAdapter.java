/*
 * ListView adapter over RecyItemData entries, each carrying its own layout id, binding variable id
 * and view model. getView inflates that item's layout, binds its view model to its variable and
 * returns the bound root. A null list is replaced by an empty one, so getCount returns 0 instead
 * of throwing.
 */
package com.welrenor.module.mine.widget;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welrenor.lib.common.base.adapter.RecyItemData;

import java.util.ArrayList;
import java.util.List;

public class MineSecondBaseAdapter extends BaseAdapter {
    private List<RecyItemData> recyItemDatas;

    public MineSecondBaseAdapter(List<RecyItemData> recyItemDatas) {
        this.recyItemDatas = recyItemDatas;
        if (this.recyItemDatas == null) {
            this.recyItemDatas = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return recyItemDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return recyItemDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the item's layout resource id, which getView then passes to inflate.
        return recyItemDatas.get(position).getLayoutId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on each call without using convertView, attached to parent only
        // for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemViewType(position), parent, false);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        binding.setVariable(recyItemDatas.get(position).getVariableId(), recyItemDatas.get(position).getVm());
        // Applies the bound values at once, so the returned view is already filled rather than
        // waiting for the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
