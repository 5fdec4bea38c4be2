/*
 * Row view model for one advantage badge, copying the icon and name of an AdvantageInfoModel into
 * observable fields for data binding.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.module.homepage.model.response.AdvantageInfoModel;

/**
 * 商品详情：优势减免
 */

public class AdvantageVM {

    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();

    public void initData(AdvantageInfoModel model) {
        icon.set(model.getIcon());
        name.set(model.getName());
    }
}
