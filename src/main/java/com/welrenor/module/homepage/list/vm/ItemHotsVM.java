/*
 * Binds one hot product: init copies the image URL, title and price into observable fields and
 * keeps the scheme, which openDetails passes to ARouterUtil to navigate to the product.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.module.homepage.model.response.HotsModel;

public class ItemHotsVM {

    public final ObservableField<String> imgUrl = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();

    private String scheme;

    public ItemHotsVM() {

    }

    public void init(HotsModel list) {
        imgUrl.set(list.getImage());
        title.set(list.getTitle());
        price.set(list.getPrice());
        scheme = list.getScheme();

    }

    public void openDetails() {
        ARouterUtil.getInstance().navigation(scheme);
    }

}
