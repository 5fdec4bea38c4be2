/*
 * View model for one store block in the cart. setData stores the block bean and a listener, and
 * copies the block's selected flag and title into observables. Every later change of isCheck is
 * reported to the listener as edit type 2, together with the block bean.
 */
package com.welrenor.module.cart.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.cart.response.CartListResponseModel;

/**
 * 购物车店铺条目的view model;
 */
public class CartItemBlockVM extends BaseFragmentVM {


    // 当前条目的服务端数据,源数据；
    private CartListResponseModel.BlocksBean blocksBean;
    // 当前Block内容的选择状态和编辑改变事件的监听；
    public ObservableBoolean isCheck = new ObservableBoolean();
    // 当前Block的店铺名称
    public ObservableField<String> title = new ObservableField<>();

    // 当前Block列表中的产品改变的监听；
    private OnCartEditListener onCartEditListener;

    public CartItemBlockVM(BaseFragment baseFragment) {
        super(baseFragment);

    }


    /**
     * 设置服务端源数据，加监听模板初始化数据；；
     * */
    public void setData(final CartListResponseModel.BlocksBean blocksBean,  OnCartEditListener onCartEditListener) {
        this.blocksBean = blocksBean;
        this.onCartEditListener = onCartEditListener;
        if (this.blocksBean != null) {
            // The block counts as selected only when is_selected is exactly "1"; null or any other
            // value reads as unchecked.
            isCheck.set("1".equals(this.blocksBean.getIs_selected()));
            title.set(this.blocksBean.getBlock_title());
        }

        // Block列表中的产品状态改变的监听；
        isCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback is added after the initial values are set, so loading data reports
                // nothing. It reads the listener and bean fields when it fires, so they are the
                // ones from the latest setData. Each setData call adds one more callback.
                if (CartItemBlockVM.this.onCartEditListener != null) {
                    CartItemBlockVM.this.onCartEditListener.onEditListener(2, CartItemBlockVM.this.blocksBean);
                }
            }
        });

    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    /**
     * OnCartEditListener
     * 编辑购物车中当前Block列表的产品 interface ;
     */
    public interface OnCartEditListener {
        /**
         * This class calls it with type 2 for a selection change.
         */
        public void onEditListener(int type, CartListResponseModel.BlocksBean blocksBean);
    }
}
