/*
 * Shows products as a two-column grid of the program's product cards: each card is the
 * view_product_list cell that ProductListAdapter builds and binds (title, price, tag, sale
 * progress, image, sold-out cover, tip icon), and a tap opens the product through QLink as in the
 * lists. Rows are horizontal LinearLayouts with two equal halves; appended products first fill
 * the free half of the last row. The second argument of setProducts and addProducts says whether
 * the products shown so far are cleared first.
 */
package com.welrenor.cp.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.cp.R;
import com.welrenor.cp.adapter.ProductListAdapter;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.ui.item.ShopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CPProductLayout extends LinearLayout {

    private final List<ProductBean> products = new ArrayList<>();
    private final ProductListAdapter adapter;
    private LinearLayout lastRow;
    /** Takes the free half of a last row that holds one card. */
    private final View spacer;

    public CPProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new ProductListAdapter(context, products);
        spacer = new View(context);
        spacer.setVisibility(INVISIBLE);
    }

    public void setProducts(List<ProductBean> list, boolean clear) {
        addProducts(list, clear);
    }

    /**
     * Appends the products as cards and returns whether more may come: false for a null or empty
     * list.
     */
    public boolean addProducts(List<ProductBean> list, boolean clear) {
        if (clear) {
            products.clear();
            if (lastRow != null) lastRow.removeView(spacer);
            removeAllViews();
            lastRow = null;
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        if (lastRow != null) lastRow.removeView(spacer);
        int gap = getResources().getDimensionPixelSize(R.dimen.widget_product_gap);
        for (ProductBean product : list) {
            products.add(product);
            ShopViewHolder holder = adapter.createItemView(this, 0, 0);
            adapter.bindItemView(holder, products.size() - 1, 0);
            if (lastRow == null || lastRow.getChildCount() == 2) {
                lastRow = new LinearLayout(getContext());
                lastRow.setOrientation(HORIZONTAL);
                addView(lastRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            lastRow.addView(holder.itemView, halfParams(gap));
        }
        // A lone card keeps half the width.
        if (lastRow.getChildCount() == 1) {
            lastRow.addView(spacer, halfParams(gap));
        }
        return true;
    }

    private LayoutParams halfParams(int gap) {
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(gap, gap, gap, gap);
        return params;
    }
}
