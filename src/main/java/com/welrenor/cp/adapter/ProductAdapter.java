/*
 * Adapter that shows a ProductBean list in ShopItemView rows. GenericBaseAdapter's getView calls
 * createView once for each new row and bindView for every row, and both delegate to the typed item
 * methods here.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welrenor.cp.ui.item.ShopItemView;
import com.welrenor.cp.ui.item.ShopItemViewImpl;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.net.payload.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends GenericBaseAdapter {
    Context context;
    private OnItemClickListener listener;

    public ProductAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
    }

    private List<ProductBean> products;

    /**
     * Ignores position and container, and each call builds a fresh view.
     */
    public ShopItemView createItemView(int position, ViewGroup menuContainer) {
        return ShopItemViewImpl.build(context);
    }

    /**
     * The listener is set again on every bind, so a listener set after binding reaches rows on
     * their next bind.
     */
    public void bindItemView(int position, ShopItemView item) {
        item.bind(products.get(position), position);
        item.setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(int position, ViewGroup view) {
        bindItemView(position, (ShopItemView) view);
    }

    @Override
    public ViewGroup createView(int position, ViewGroup menuContainer) {
        return createItemView(position, menuContainer);
    }

    @Override
    public int getCount() {
        return products.size();
    }
}
