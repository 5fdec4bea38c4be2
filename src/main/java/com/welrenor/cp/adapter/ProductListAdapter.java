/*
 * RecyclerView adapter for ProductBean cards in ShopViewHolder rows. It fills in the title, price,
 * tag, sale progress, image, sold-out cover and tip icon, and on a tap it resolves the product URL
 * through QLink into an intent. BaseRecyclerAdapter routes creation and binding here; when its
 * listener is set, it is attached after bindItemView and replaces this click handler.
 */
package com.welrenor.cp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welrenor.cp.R;
import com.welrenor.cp.ui.item.ShopViewHolder;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;

import java.util.List;

public class ProductListAdapter extends BaseRecyclerAdapter {

    Context context;

    public ProductListAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
    }

    List<ProductBean> products;

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType, int flag) {
        return createItemView(parent, viewType, flag);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder itemView, int position, int type) {
        bindItemView((ShopViewHolder) itemView, position, type);
    }

    public void bindItemView(final ShopViewHolder holder, int position, int type) {
        final ProductBean product = products.get(position);
        // The title is formatted from detail_shop_status with the prefix color, prefix title and
        // title, then parsed as HTML.
        holder.name.setText(Html.fromHtml(String.format(context.getString(R.string
                        .detail_shop_status),
                product.getPrefix_color(),
                product.getPrefix_title(),
                product.getTitle())));
        holder.price.setText(product.getPrice());

        holder.color.setText(product.getTag());
        holder.progress.setMax(product.getTotal_amount());
        // Progress counts sold units as total minus remaining amount. With a total of 100 and an
        // amount of 30, the bar shows 70 of 100, and the text below shows the same pair.
        holder.progress.setProgress(product.getTotal_amount() - product.getAmount());

        holder.progressDesc.setText(Html.fromHtml(String.format(context.getString(R.string
                        .detail_shop_num),
                product.getTotal_amount() - product.getAmount(),
                product.getTotal_amount())));
        ImageLoader.getInstance().displayImage(product.getImg(),
                holder
                        .image, UiUtils.getDisplayOptionsForLoading(R.color.color_00000000));

        // Only is_soldout equal to 1 shows the sold-out cover. Both branches set the visibility,
        // so a recycled holder never keeps an old state.
        if (product.getIs_soldout() == 1) {
            holder.saleOutContainer.setVisibility(View.VISIBLE);
        } else {
            holder.saleOutContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.getTip_icon())) {
            ImageLoader.getInstance().displayImage(product.getTip_icon(), holder.status, UiUtils
                    .getDisplayOptionsForLoading(R.color.color_00000000));
        } else {
            // Clearing the icon to transparent stops an earlier tip icon from showing on a
            // recycled holder.
            holder.status.setImageResource(R.color.color_00000000);
        }

        // An empty tag makes the label invisible while it keeps its space in the layout; both
        // branches set the visibility, so a recycled holder shows its own tag.
        if (TextUtils.isEmpty(product.getTag())) {
            holder.color.setVisibility(View.INVISIBLE);
        } else {
            holder.color.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = QLink.getInstance().getIntent(context, product.getUrl());
                // When QLink cannot resolve the URL it gives null and the tap does nothing;
                // otherwise the product image URL travels as the product_img extra.
                if (intent !=null){
                    intent.putExtra("product_img", product.getImg());
                    // Requires the adapter's context to be an Activity, or this cast fails.
                    com.kogitune.activity_transition.ActivityTransitionLauncher.with(((Activity) context)).from(holder.image).launch(intent);
                }
            }
        });
    }

    public ShopViewHolder createItemView(ViewGroup parent, int viewType, int flag) {
        return new ShopViewHolder(View.inflate(context, R.layout.view_product_list, null));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

}
