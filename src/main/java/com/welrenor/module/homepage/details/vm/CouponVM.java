/*
 * Coupon popup view model that turns the coupons in the parent GoodsDetailsVM's promotion info
 * into item rows. Each row gets its own ItemCouponVM, which also holds the parent.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.vm.BasePopupVM;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.CouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：优惠券
 */
public class CouponVM extends BasePopupVM<GoodsDetailsVM> {

    /**
     * Assigned in the constructor before initData runs, and passed on to every ItemCouponVM.
     */
    private GoodsDetailsVM baseVM;

    public final ObservableList<RecyItemData> couponList = new ObservableArrayList<>();

    public CouponVM(GoodsDetailsVM baseVM) {
        super(baseVM);
        this.baseVM = baseVM;
        initData();
    }

    private void initData() {
        if (baseVM != null) {
            List<RecyItemData> tempCouponList = new ArrayList<>();
            // Rows are built into a temporary list and added with one addAll, so observers get one
            // change.
            for (CouponModel model : baseVM.detailsModel.getPromotion_info().getCoupon()) {
                ItemCouponVM itemVM = new ItemCouponVM(baseVM);
                itemVM.initData(model);
                RecyItemData item = new RecyItemData(BR.home_itemCouponVM, itemVM, R.layout.home_details_item_coupon);
                tempCouponList.add(item);
            }
            couponList.addAll(tempCouponList);
        }

    }
}
