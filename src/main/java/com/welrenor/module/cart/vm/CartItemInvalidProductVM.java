/*
 * Row view model for one unavailable cart item. setData keeps the bean and copies its image,
 * title, SKU text and invalid reason into observable fields. CartInvalidVM binds those fields to
 * the cart_item_product_invalid layout.
 */
package com.welrenor.module.cart.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.cart.response.CartListResponseModel;

public class CartItemInvalidProductVM  extends BaseActivityVM {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> sku_info = new ObservableField<>();
    public ObservableField<String> invalid_info = new ObservableField<>();

    private CartListResponseModel.InvalidItemsBean invalidItemsBean;

    public CartItemInvalidProductVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void setData(final CartListResponseModel.InvalidItemsBean invalidItemsBean) {
        this.invalidItemsBean = invalidItemsBean;
        // A null bean leaves all four fields as they were, which is null on a new instance.
        if (this.invalidItemsBean != null) {
            image.set(this.invalidItemsBean.getImage());
            title.set(this.invalidItemsBean.getProduct_title());
            sku_info.set(this.invalidItemsBean.getSku_info());
            invalid_info.set(this.invalidItemsBean.getInvalid_info());
        }


    }


    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }
}
