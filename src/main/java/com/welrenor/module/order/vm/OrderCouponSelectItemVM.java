/*
 * View model for one row in the coupon picker. setData fills the shown amount, threshold and title
 * from a coupon, or marks the row as the no-coupon choice when the id is -1. Rows coordinate
 * through RelayRxBus: a click posts this row's coupon, and each row's subscription compares the
 * posted object by reference with its own, so the clicked row stays checked and rows holding a
 * different object clear. The subscription is bound to the activity lifecycle.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.module.order.response.OrderOkResponseModel;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;

public class OrderCouponSelectItemVM extends BaseActivityVM {
    private OrderOkResponseModel.CouponBean couponBean;

    public ObservableField<String> free_pay = new ObservableField<>();//￥？面值
    public ObservableField<String> least_pay = new ObservableField<>();//满？??? 可用
    public ObservableField<String> title = new ObservableField<>();//标题
    public ObservableBoolean isCheck = new ObservableBoolean();  //是否选中
    public ObservableBoolean isUse = new ObservableBoolean();  //默认不能使用优惠券

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: "10.50" becomes "10.5" and
     * "20.00" becomes "20".
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");

    public OrderCouponSelectItemVM(BaseActivity baseActivity) {
        super(baseActivity);
        init();
    }

    @Override
    protected void onNetworkChange(Boolean b, NetType type) {

    }

    private void init(){
        RelayRxBus.getInstance()
                .toRelay(OrderOkResponseModel.CouponBean.class)
                .compose(baseActivity.<OrderOkResponseModel.CouponBean>bindToLifecycle())
                .subscribe(new Consumer<OrderOkResponseModel.CouponBean>() {
                    @Override
                    public void accept(OrderOkResponseModel.CouponBean couponBean) throws Exception {
                        if(couponBean!=null){
                            // Comparison is by reference, not id: only the instance given to
                            // setData matches, so a separately built bean with the same id still
                            // clears this row.
                            if(OrderCouponSelectItemVM.this.couponBean==couponBean){
                                isCheck.set(true);
                            }else{
                                isCheck.set(false);
                            }
                        }
                    }
                });
    }

    public void setData(OrderOkResponseModel.CouponBean bean,boolean isCheckDefault){
        couponBean = bean;
        if(bean!=null){
            // Id -1 marks the synthetic no-coupon row built by the list view model; its amount,
            // threshold and title stay unset.
            if(bean.getId()==-1){
                isUse.set(false);
                isCheck.set(isCheckDefault);
            }else{
                isUse.set(true);
                // Both amount strings must parse as numbers; a null or non-numeric value makes
                // parseDouble throw.
                free_pay.set(numberFormat.format(Double.parseDouble(bean.getFree_pay())));
                least_pay.set(numberFormat.format(Double.parseDouble(bean.getLeast_pay())));
                title.set(bean.getTitle());
                isCheck.set(isCheckDefault);
            }
        }else{
            isUse.set(false);
        }
    }

    public void itemClick(){ //点击条目
        // Clicking an already checked row does nothing; otherwise the row checks itself, and the
        // posted bean then unchecks every other subscribed row.
        if(!isCheck.get()){
            isCheck.set(true);
            RelayRxBus.getInstance().post(couponBean);
        }
    }
}
