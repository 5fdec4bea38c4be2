/*
 * Wraps each hot product in an ItemHotsVM and a RecyItemData that pairs it with its binding
 * variable and item layout, then appends them to an observable list. isHave tells the view whether
 * any hot products arrived.
 */
package com.welrenor.module.homepage.list.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.model.response.HotsModel;

import java.util.ArrayList;
import java.util.List;

public class HotsVM extends BaseFragmentVM {

    public final ObservableBoolean isHave = new ObservableBoolean(false);

    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    public HotsVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean onNetwork, NetType type) {

    }

    public void initData(List<HotsModel> list) {

        // An empty input sets isHave to false and leaves the list unchanged.
        if (list.size() != 0) {
            isHave.set(true);
        } else {
            isHave.set(false);
        }

        List<RecyItemData> tempList = new ArrayList<>();
        ItemHotsVM itemHotsVM;
        RecyItemData recyItemData;

        for (HotsModel hotsModel : list) {
            itemHotsVM = new ItemHotsVM();
            itemHotsVM.init(hotsModel);
            recyItemData = new RecyItemData(BR.home_itemhotsVM, itemHotsVM, R.layout.home_item_hots);
            tempList.add(recyItemData);
        }

        // Items are appended, not swapped in for earlier ones. MainGoodsListVM creates a new
        // HotsVM for each data update, so there the list starts empty.
        this.list.addAll(tempList);

    }

}
