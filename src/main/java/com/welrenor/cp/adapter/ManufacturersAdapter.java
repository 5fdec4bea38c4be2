/*
 * Adapter that lists ManufacturersBean entries in GoodsItemView rows sized to the screen width,
 * each showing a name, a description and an image loaded through the shared ImageLoader.
 * GenericBaseAdapter.getView creates and reuses the rows, and on creation it stores getItem, the
 * bean at that position, as the view tag. isEmpty reports the flag set by the caller, not the list
 * size.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welrenor.cp.R;
import com.welrenor.cp.ui.item.GoodsItemView;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.ManufacturersBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class ManufacturersAdapter extends GenericBaseAdapter {


    private Context context;
    private List<ManufacturersBean> manufacturers;
    private int itemHeight;
    private boolean empty;

    public ManufacturersAdapter(Context context, List<ManufacturersBean> manufacturers) {
        this.context = context;
        this.manufacturers = manufacturers;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Keeps a 150:375 ratio of height to screen width; for a 1080 px wide screen, 150 * 1080 /
        // 375 = 432 px. Multiplying before the integer division keeps the precision.
        itemHeight = (150 * displaymetrics.widthPixels / 375);
    }

    public GoodsItemView createItemView(int position, ViewGroup menuContainer) {
        return new GoodsItemView(context, R.layout
                .view_manufacturer_list);
    }

    public ManufacturersBean getManufacturer(int position) {
        return manufacturers.get(position);
    }

    public void bindItemView(int position, GoodsItemView item) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                itemHeight);
        item.mainLayout.setLayoutParams(layoutParams);
        ManufacturersBean bean = manufacturers.get(position);
        item.name.setText(bean.getName());
        item.desc.setText(bean.getDesc());
        // The default icon fills both slots of getDisplayOptionsForLoadingAndEmpty.
        ImageLoader.getInstance().displayImage(bean.getImg(),
                new ImageViewAware(item.image, false),
                UiUtils.getDisplayOptionsForLoadingAndEmpty(R.mipmap.ic_default,
                        R.mipmap.ic_default),
                null);
    }

    /**
     * Only isEmpty reads this flag, and the list itself is never consulted.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public void bindView(int position, ViewGroup view) {
        bindItemView(position, (GoodsItemView) view);
    }

    @Override
    public ViewGroup createView(int position, ViewGroup menuContainer) {
        return createItemView(position, menuContainer);
    }

    @Override
    public int getCount() {
        return manufacturers.size();
    }

    @Override
    public Object getItem(int position) {
        return getManufacturer(position);
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }
}
