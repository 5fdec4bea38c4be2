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

    public CouponSelectWindow(BaseActivity context) {
        super(context);
        this.mContext = context;
        orderCouponSelectVM = new OrderCouponSelectVM(mContext);
        init();
    }

    /**
     * Each call registers another close callback on the same view model, so calling setData
     * repeatedly stacks listeners; dismiss fires once per registered callback.
     */
    public void setData(List<OrderOkResponseModel.CouponBean> couponBeanList, int coupon_id) {
        orderCouponSelectVM.setData(couponBeanList, coupon_id);
        orderCouponSelectVM.close.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback runs on any change of close, including a reset to false, so only a
                // true value dismisses the window.
                if (orderCouponSelectVM.close.get()) {
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int initLayoutId() {
        return R.layout.order_ok_coupon_select_window;
    }

    /**
     * Runs from the constructor after super, so the binding created by the base window already
     * exists when the view model is attached.
     */
    private void init() {
        getViewDataBinding().setVariable(BR.orderCouponSelectVM, orderCouponSelectVM);
    }

    @Override
    public int getRootLayoutId() {
        return R.id.pop_layout;
    }


}
