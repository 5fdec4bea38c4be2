/*
 * Shows a bottom window whose layout is data-bound to an OrderCouponSelectVM that is created along
 * with the window. setData hands the coupon list and the chosen coupon id to that view model and
 * listens on its close flag, so the window dismisses itself when the view model sets close to
 * true.
 */
package com.welrenor.module.order.widget;

import android.databinding.Observable;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.widget.BaseBottomWindow;
import com.welrenor.module.order.BR;
import com.welrenor.module.order.R;
import com.welrenor.module.order.response.OrderOkResponseModel;
import com.welrenor.module.order.vm.OrderCouponSelectVM;

import java.util.List;

/**
 * 优惠券选择 弹窗
 */
public class CouponSelectWindow extends BaseBottomWindow {
    private BaseActivity mContext;
    private OrderCouponSelectVM orderCouponSelectVM;
    private Observable.OnPropertyChangedCallback closeCallback;

    public CouponSelectWindow(BaseActivity context) {
        super(context);
        this.mContext = context;
        // Created before init() runs, so the binding receives a live view model rather than null.
        orderCouponSelectVM = new OrderCouponSelectVM(mContext);
        init();
    }

    /**
     * Each call replaces the close callback on the same view model, so only one listener
     * stays registered and dismiss fires once per change.
     */
    public void setData(List<OrderOkResponseModel.CouponBean> couponBeanList, int coupon_id) {
        orderCouponSelectVM.setData(couponBeanList, coupon_id);
        if (closeCallback != null) {
            orderCouponSelectVM.close.removeOnPropertyChangedCallback(closeCallback);
        }
        closeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on any change of close, but only a true value dismisses, so
                // resetting close to false leaves the window open.
                if (orderCouponSelectVM.close.get()) {
                    dismiss();
                }
            }
        };
        orderCouponSelectVM.close.addOnPropertyChangedCallback(closeCallback);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.order_ok_coupon_select_window;
    }

    private void init() {
        getViewDataBinding().setVariable(BR.orderCouponSelectVM, orderCouponSelectVM);
    }

    @Override
    public int getRootLayoutId() {
        return R.id.pop_layout;
    }


}
