/*
 * Popup view model that lists the detailed advantage entries of the goods already loaded in the
 * parent GoodsDetailsVM. It builds one item row per AdvantageDetailInfoModel when constructed.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.vm.BasePopupVM;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.AdvantageDetailInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：优势减免
 */
public class AdvantagePopVM extends BasePopupVM<GoodsDetailsVM> {

    public final ObservableList<RecyItemData> advantageList = new ObservableArrayList<>();

    public AdvantagePopVM(GoodsDetailsVM baseVM) {
        super(baseVM);
        initData();
    }

    /**
     * Runs from the constructor, so the parent's detailsModel must already be loaded; with a null
     * parent the list stays empty. Rows are collected first and added in one addAll, so observers
     * see a single change.
     */
    private void initData() {
        if (baseVM != null) {
            List<RecyItemData> tempList = new ArrayList<>();
            for (AdvantageDetailInfoModel model : baseVM.detailsModel.getAdvantage_detail_info()) {
                ItemAdvantagePopVM itemVM = new ItemAdvantagePopVM();
                itemVM.initData(model);
                RecyItemData item = new RecyItemData(BR.home_itemAdvanPopVM, itemVM, R.layout.home_details_item_advantage_pop);
                tempList.add(item);
            }
            advantageList.addAll(tempList);
        }
    }

}
