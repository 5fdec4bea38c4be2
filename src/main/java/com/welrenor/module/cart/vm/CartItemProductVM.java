/*
 * Row view model for one product in a cart block. setData copies the product's selection, title,
 * image, SKU text, formatted price, quantity and limit into observables and stores a listener.
 * User actions become listener calls carrying an int type, 0 for minus, 1 for plus and 2 for a
 * selection change, plus the product bean; this class never changes quantity itself. productDetail
 * posts the product id on the sticky bus and then routes by the product's detail scheme.
 */
package com.welrenor.module.cart.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.model.rxbus.Home_ProductID;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.module.cart.response.CartListResponseModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CartItemProductVM extends BaseFragmentVM {

    // 用户当前的条目属性关联viewModel进行双向绑定；

    // 当前条目的选择状态，以及选择改变事件监听；
    public ObservableBoolean isCheck = new ObservableBoolean();
    // 条目图标
    public ObservableField<String> image = new ObservableField<>();
    // 条目的title；
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> sku_info = new ObservableField<>();

    public ObservableField<String> unit_price = new ObservableField<>();
    public ObservableInt quantity = new ObservableInt();
    // 减少按钮
    public ObservableField<String> minusRes = new ObservableField<>();
    // 增加按钮；
    public ObservableField<String> plusRes = new ObservableField<>();
    // 购买产品数量的上限值；
    public ObservableInt limit = new ObservableInt();


    // 产品条目监听；
    private OnProductEditListener productEditListener;

    private CartListResponseModel.BlocksBean.ProductsBean productsBean;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 12.5 becomes "12.5", 12.0
     * becomes "12" and 3.456 becomes "3.46".
     */
    private NumberFormat numberFormat = new DecimalFormat("#.##");

    public CartItemProductVM(BaseFragment baseFragment) {
        super(baseFragment);

    }


    /**
     * 初始化单条数据，选择状态改变以后回调监听；
     * */
    public void setData(final CartListResponseModel.BlocksBean.ProductsBean productsBean,
                        OnProductEditListener productEditListener) {
        this.productsBean = productsBean;
        this.productEditListener = productEditListener;
        if (this.productsBean != null) {
            // Selected only when is_selected is exactly "1"; null or any other value reads as
            // unchecked.
            isCheck.set("1".equals(this.productsBean.getIs_selected()));
            title.set(this.productsBean.getProduct_title());
            image.set(this.productsBean.getImage());
            sku_info.set(this.productsBean.getSku_info());
            // The price is prefixed with ￥, e.g. a unit price of 9.9 shows as ￥9.9.
            unit_price.set("￥" + numberFormat.format(this.productsBean.getUnit_price()));
            quantity.set(this.productsBean.getQuantity());
            limit.set(this.productsBean.getLimit());
        }

        isCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Added after the initial values, so loading data reports nothing. Each setData
                // call adds one more callback, and every callback reads the current listener and
                // bean fields.
                if (CartItemProductVM.this.productEditListener != null) {
                    CartItemProductVM.this.productEditListener.onEditListener(2, CartItemProductVM.this.productsBean);
                }
            }
        });

    }


    public CartListResponseModel.BlocksBean.ProductsBean getProductsBean() {
        return productsBean;
    }


    /**
     * 产品的跳转详情布局；
     * */
    public void productDetail() {
        if (productsBean != null) {
            // The id is posted before navigating, so the detail page can read it from the sticky
            // bus.
            Home_ProductID data = new Home_ProductID();
            data.setId(getProductsBean().getProduct_id());
            StickyRxBus.getInstance().postSticky(data);
            ARouterUtil.getInstance().navigation(productsBean.getDetail_scheme());
        }
    }


    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    /**
     * 减少产品数量
     */
    public void minusProduct() {
        // Sends type 0 with the current bean, which may be null; quantity and limit are not
        // checked here.
        if (productEditListener != null) {
            productEditListener.onEditListener(0, productsBean);
        }
    }

    /**
     * 添加产品数量；
     */
    public void plusProduct() {
        // Sends type 1 with the current bean; the limit is not checked here, so enforcing it is up
        // to the listener.
        if (productEditListener != null) {
            productEditListener.onEditListener(1, productsBean);
        }
    }


    /**
     * 产品条目编辑（减少、增加、选择状态改变）的回调接口；
     */
    public interface OnProductEditListener {
        /**
         * The type values used by this class are 0 minus, 1 plus and 2 selection change.
         */
        public void onEditListener(int type, CartListResponseModel.BlocksBean.ProductsBean productsBean);
    }

}
