package com.welrenor.lib.common.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * RecyclerView adapter for rows that each bring their own layout, variable id and view model: the
 * layout id is the view type, and each row is a data binding of that layout.
 */
public class BaseRecyAdapter extends RecyclerView.Adapter<BaseRecyAdapter.BindingHolder> {

    private final ObservableList<RecyItemData> itemDatas;

    public BaseRecyAdapter(ObservableList<RecyItemData> itemDatas) {
        this.itemDatas = itemDatas;
    }

    @Override
    public int getItemViewType(int position) {
        return itemDatas.get(position).getLayoutId();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        RecyItemData itemData = itemDatas.get(position);
        holder.binding.setVariable(itemData.getVariableId(), itemData.getVm());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return itemDatas == null ? 0 : itemDatas.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
