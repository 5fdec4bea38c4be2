/*
 * Turns a list of banner models into item view models held in one observable list, then wraps that
 * list in a PagerItemData with the item binding variable and item layout so a pager can show it.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.PagerItemData;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.BannersModel;

import java.util.ArrayList;
import java.util.List;

public class BannersVM {

    /**
     * Null until initData runs; each call replaces it with a new wrapper around the same list
     * instance.
     */
    public PagerItemData pagerItemData;

    private ObservableList list = new ObservableArrayList();

    public BannersVM() {

    }

    public void initData(List<BannersModel> list) {

        if (this.list.size() != 0) {
            this.list.clear();
        }

        List<ItemBannersVM> tempList = new ArrayList<>();
        ItemBannersVM itemBannersVM;

        for (BannersModel bannersModel : list) {
            itemBannersVM = new ItemBannersVM();
            itemBannersVM.initData(bannersModel);
            tempList.add(itemBannersVM);
        }

        this.list.addAll(tempList);

        pagerItemData = new PagerItemData(BR.home_itembannersVM, R.layout.home_item_banners, this.list);

    }

}
