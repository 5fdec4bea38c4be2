/*
 * RecyclerView holder for a product cell. It looks up the cell's color, price, name, status icon,
 * square image, sold-out container, progress bar and progress description once, at construction,
 * so adapters can bind without repeated lookups. Each cast fails if the layout has a different
 * view type under that id.
 */
package com.welrenor.cp.ui.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.gui.CPSeekbar;
import com.welrenor.cp.gui.SquareImageView;

public class ShopViewHolder extends RecyclerView.ViewHolder {

    public TextView color;

    public TextView price;

    public TextView name;

    public ImageView status;

    public SquareImageView image;

    public LinearLayout saleOutContainer;

    public CPSeekbar progress;
    public TextView progressDesc;

    public ShopViewHolder(View view) {
        super(view);
        color = (TextView) view.findViewById(R.id.mTvShopColor);
        price = (TextView) view.findViewById(R.id.mTvShopPrice);
        name = (TextView) view.findViewById(R.id.mTvShopName);
        status = (ImageView) view.findViewById(R.id.mIvShopStatus);
        image = (SquareImageView) view.findViewById(R.id.mIvShopImg);
        saleOutContainer = (LinearLayout) view.findViewById(R.id.mLLSaleOut);

        // These fields are null when the inflated layout lacks the id.
        progress = (CPSeekbar) view.findViewById(R.id.progress);
        progressDesc = (TextView) view.findViewById(R.id.tvProgressDesc);
    }
}
