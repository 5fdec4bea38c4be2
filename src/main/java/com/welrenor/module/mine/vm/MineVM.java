package com.welrenor.module.mine.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;

/**
 * 我的: the rows of the mine page (user header, first-level items, grouped second-level items).
 */
public class MineVM extends BaseFragmentVM {

    public final ObservableList<RecyItemData> list = new ObservableArrayList<>();

    public MineVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }
}
