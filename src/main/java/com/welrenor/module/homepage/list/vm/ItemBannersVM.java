/*
 * Binds one banner: initData copies the image URL into an observable field and keeps the scheme,
 * which openDetails hands to ARouterUtil for navigation.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableField;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.module.homepage.model.response.BannersModel;

public class ItemBannersVM {

    public final ObservableField<String> imgUrl = new ObservableField<>();

    private String scheme;

    public ItemBannersVM() {

    }

    public void initData(BannersModel list) {
        imgUrl.set(list.getImage());
        scheme = list.getScheme();
    }

    public void openDetails() {
        ARouterUtil.getInstance().navigation(scheme);
    }

}
