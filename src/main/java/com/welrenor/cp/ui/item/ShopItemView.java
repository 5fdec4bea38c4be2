/*
 * Row view for one product. bind copies a ProductBean into the child views and stores the
 * manufacturer URL as the property view's tag. It also remembers the row position. The annotated
 * fields and click methods are wired by the ShopItemViewImpl subclass, so instances should come
 * from its build method. Tapping property opens the stored tag through QLink. Tapping addCart
 * reports the stored position to the listener given to setOnItemClickListener.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.callback.OnItemClickListener;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ShopItemView extends RelativeLayout {

    @ViewById
    ImageView icon;
    @ViewById
    TextView title, property, money, addCart;
    @ViewById
    View split;
    /**
     * Position last passed to bind; it is what onAddCartClick reports.
     */
    int position;

    private OnItemClickListener itemClickListener;

    public ShopItemView(Context context) {
        super(context);
    }

    @Click
    void onShopClick(View v) {
        // Relies on bind having stored the manufacturer URL as the tag of the clicked property
        // view.
        QLink.getInstance().open(getContext(), v.getTag().toString());
    }

    public void bind(ProductBean bean, int position) {
        this.position = position;
        property.setTag(bean.getManufacturer_url());
        property.setText(bean.getManufacturer_name());
        money.setText(bean.getPrice());
        // The string resource takes the prefix color, the prefix title and the title, in that
        // order. The result is parsed as HTML, so markup in it is styled.
        title.setText(Html.fromHtml(String.format(getResources().getString(R.string.detail_shop_status),
                bean.getPrefix_color(), bean.getPrefix_title(), bean.getTitle())));
        ImageLoader.getInstance().displayImage(bean.getImg(), icon, UiUtils.getDefaultDisplayOptions());
    }

    @Click
    void onAddCartClick(View v) {
        // With no listener set the click is ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick(v, position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
