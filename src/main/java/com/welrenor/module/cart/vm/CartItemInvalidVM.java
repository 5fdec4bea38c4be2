/*
 * Row view model for the collapsed invalid-items entry in the cart list. setData keeps the item
 * list and a listener, and sets a label with the item count. clearInvalid forwards to the
 * listener. goInvalidPage hands the list to the invalid-items page through the sticky bus and then
 * opens that page.
 */
package com.welrenor.module.cart.vm;

import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.obj.CartInvalidObj;
import com.welrenor.module.cart.response.CartListResponseModel;

import java.util.List;

public class CartItemInvalidVM extends BaseFragmentVM{

    public ObservableField<String> text = new ObservableField<>();

    //  当前列表条目的数据实体；
    private List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList;


    private OnClickInvalidListener onClickInvalidListener;


    public CartItemInvalidVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * 初始化当前已失效列表的数据实体和监听；
     * */
    public void setData(List<CartListResponseModel.InvalidItemsBean> invalidItemsBeanList, OnClickInvalidListener onClickInvalidListener) {
        this.invalidItemsBeanList = invalidItemsBeanList;
        this.onClickInvalidListener = onClickInvalidListener;
        if(invalidItemsBeanList != null){
            // The label shows the count in brackets, e.g. a list of 3 items gives 已失效(3); a null
            // list leaves the text unchanged.
            text.set("已失效(" + invalidItemsBeanList.size() + ")");
        }
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    /**
     * 通知监听清除已失效列表；
    * */
    public void clearInvalid(){
        // With no listener set, the clear request is dropped.
        if (onClickInvalidListener != null) {
            onClickInvalidListener.onClean();
        }
    }

    /**
     *
     * 清除失效列表的条目(模板化)状态监听
     * */
    public interface OnClickInvalidListener {
        public void onClean();
    }

    public void goInvalidPage(){
        // The list is posted before navigating, so CartInvalidVM, built when the page opens,
        // receives it when it subscribes.
        StickyRxBus.getInstance().postSticky(new CartInvalidObj(invalidItemsBeanList));
        ARouter.getInstance().build("/cart/invalid").withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act).navigation();
    }
}
