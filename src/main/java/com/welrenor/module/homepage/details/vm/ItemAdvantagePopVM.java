/*
 * Holds one product advantage's name and description for data binding; initData copies them from
 * an AdvantageDetailInfoModel.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.module.homepage.model.response.AdvantageDetailInfoModel;

public class ItemAdvantagePopVM {
    public ObservableField<String> name  = new ObservableField<>();
    public ObservableField<String> desc  = new ObservableField<>();
    public ItemAdvantagePopVM() {
    }

    public void initData(AdvantageDetailInfoModel model){
        name.set(model.getName());
        desc.set(model.getDesc());
    }
}
