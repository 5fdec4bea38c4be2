/*
 * Data-binding adapter that fills a FlexboxLayout with one option label for each value of a SKU
 * property. One FlexTextView instance builds every label, so all labels of the property share a
 * single selection.
 */
package com.welrenor.module.homepage.util;

import android.databinding.BindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.welrenor.module.homepage.model.response.DetailsModel;
import com.welrenor.module.homepage.model.response.SkuPropsModel;
import com.welrenor.module.homepage.model.response.ValuesModel;

public class BindingApi {

    @BindingAdapter({"skuPropsModel","detailsModel"})
    public static void addFlexTextView(FlexboxLayout flexboxLayout, SkuPropsModel skuPropsModel, DetailsModel detailsModel) {
        // The layout is filled only while it is empty, so rebinding a populated layout adds no
        // labels and changes nothing already shown.
        if (flexboxLayout.getChildCount() == 0) {
            FlexTextView flexTextView = new FlexTextView(flexboxLayout.getContext(), skuPropsModel.getProp_id(), detailsModel);
            for (ValuesModel temp : skuPropsModel.getValues()) {
                flexboxLayout.addView(flexTextView.createFlexTextView(temp));
            }
        }
    }
}
