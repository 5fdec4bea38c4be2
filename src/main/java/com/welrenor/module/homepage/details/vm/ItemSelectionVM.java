/*
 * Holds one SKU property row. initData keeps the property and details models on public fields and
 * shows the property name; until then the name reads "0".
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.welrenor.module.homepage.model.response.DetailsModel;
import com.welrenor.module.homepage.model.response.SkuPropsModel;

public class ItemSelectionVM {
    public final ObservableField<String> propertyName = new ObservableField<>("0");
    public SkuPropsModel skuPropsModel;
    public DetailsModel detailsModel;
    public ItemSelectionVM() {
    }

    public void initData(SkuPropsModel skuPropsModel, DetailsModel detailsModel){
        this.skuPropsModel = skuPropsModel;
        this.detailsModel = detailsModel;
        propertyName.set(skuPropsModel.getProp_name());
    }
}
