/*
 * RecyclerView adapter for category tabs that shows each category's icon and name. The selected
 * tab is drawn at full opacity and the others at half. Selection is tracked both as
 * selectedPosition and as selectedView, the container last shown as selected. A tap changes both
 * directly on the views without a rebind, then notifies the listener from BaseRecyclerAdapter.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.cp.R;
import com.welrenor.cp.ui.item.TypeViewHolder;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.CPProductListPayload;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 分类 adapter
 */
public class CategoryAdapter extends BaseRecyclerAdapter {

    Context context;
    View selectedView;
    int selectedPosition = 0;

    public CategoryAdapter(Context context, List<CPProductListPayload.CategoriesBean> categories, int
            selectedPosition) {
        this.context = context;
        this.categories = categories;
        this.selectedPosition = selectedPosition;
    }

    List<CPProductListPayload.CategoriesBean> categories;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, int flag) {
        return createItemView(parent, viewType, flag);
    }

    /**
     * Dims only the remembered view to half alpha. Before any selected row is bound, that view is
     * null and nothing happens.
     */
    public void dimUnselected() {
        try {
            if (selectedView != null) {
                selectedView.setAlpha(.5f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds all rows so their alphas follow the new index; the bind of the selected row
     * remembers its container as selectedView.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder itemView, int position, int type) {
        bindItemView((TypeViewHolder) itemView, position, type);
    }

    public void bindItemView(final TypeViewHolder holder, final int position, int type) {
        Log.e("index", position + "_" + selectedPosition);
        CPProductListPayload.CategoriesBean categoriesBean = categories.get(position);

        // Each bind of the selected row remembers its container, so dimUnselected dims the view
        // that shows it now, not one recycled for another row.
        if (position == selectedPosition) {
            selectedView = holder.container;
            holder.container.setAlpha(1f);
        } else {
            holder.container.setAlpha(.5f);
        }

        ImageLoader.getInstance().displayImage(categoriesBean.getIcon(), holder.typeIcon, UiUtils
                .getDisplayOptionsForLoading(R.color.color_00000000));

        holder.typeName.setText(categoriesBean.getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates state without notifyDataSetChanged: the old view is dimmed, and the
                // tapped one is set back to full alpha and remembered. For example, tapping row 3
                // while row 0 is selected sets row 0 to 0.5 and row 3 to 1.
                selectedPosition = position;
                dimUnselected();
                v.setAlpha(1f);
                selectedView = v;

                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public TypeViewHolder createItemView(ViewGroup parent, int viewType, int flag) {
        return new TypeViewHolder(View.inflate(context, R.layout.view_product_list_type, null));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

}
