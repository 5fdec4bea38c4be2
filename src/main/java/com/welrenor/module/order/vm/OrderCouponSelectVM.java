/*
 * View model for the coupon selection window. setData turns each non-null coupon into an
 * OrderCouponSelectItemVM row, wrapped in RecyItemData with the coupon item layout, and checks the
 * row whose id equals the current coupon id. It then appends a no-coupon row with id -1. The
 * observable list, empty flag and close flag drive the bound view.
 */
package com.welrenor.module.order.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.order.BR;
import com.welrenor.module.order.R;
import com.welrenor.module.order.response.OrderOkResponseModel;

import java.util.List;

public class OrderCouponSelectVM extends BaseActivityVM {

    private List<OrderOkResponseModel.CouponBean> couponBeanList;
    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();   //item数据
    public final ObservableBoolean empty = new ObservableBoolean(); //空布局否
    public final ObservableBoolean close = new ObservableBoolean();  //是否关闭

    public OrderCouponSelectVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean b, NetType type) {

    }

    /**
     * Rows are appended without clearing list, so a second call adds a second set of rows.
     */
    public void setData(List<OrderOkResponseModel.CouponBean> couponList,int coupon_id){  //coupon_id -1 不使用
        couponBeanList = couponList;
        // The no-coupon row is added only when the list has entries; a null or empty list just
        // sets empty. A list of only null entries still gets the no-coupon row and empty stays
        // false.
        if(couponBeanList!=null&&!couponBeanList.isEmpty()){
            empty.set(false);
            for(int i=0;i<couponList.size();i++){
                OrderOkResponseModel.CouponBean couponBean = couponList.get(i);
                if(couponBean!=null){
                    OrderCouponSelectItemVM orderCouponSelectItemVM = new OrderCouponSelectItemVM(baseActivity);
                    boolean isCheck;
                    if(coupon_id==-1){ //不使用
                        isCheck = false;
                    }else{
                        // Example: with coupon_id 7 and coupons with ids 3 and 7, only the second
                        // row starts checked, and the trailing no-coupon row starts unchecked.
                        if(coupon_id==couponBean.getId()){
                            isCheck = true;
                        }else{
                            isCheck = false;
                        }
                    }
                    orderCouponSelectItemVM.setData(couponBean,isCheck);
                    RecyItemData recyItemData = new RecyItemData(BR.orderCouponSelectItemVM,orderCouponSelectItemVM,R.layout.order_ok_select_coupon_item);
                    list.add(recyItemData);
                }
            }
            // This row's bean has only its id set, so the item view model marks it not usable and
            // checks it exactly when coupon_id is -1.
            OrderCouponSelectItemVM orderCouponSelectItemVM = new OrderCouponSelectItemVM(baseActivity);
            OrderOkResponseModel.CouponBean couponBean = new OrderOkResponseModel.CouponBean();
            couponBean.setId(-1);
            orderCouponSelectItemVM.setData(couponBean,coupon_id==-1?true:false);
            RecyItemData recyItemData = new RecyItemData(BR.orderCouponSelectItemVM,orderCouponSelectItemVM,R.layout.order_ok_select_coupon_item);
            list.add(recyItemData);
        }else{
            empty.set(true);
        }
    }

    /**
     * Setting close lets the bound view close the window.
     */
    public void closeWindow(){
        close.set(true);
    }
}
