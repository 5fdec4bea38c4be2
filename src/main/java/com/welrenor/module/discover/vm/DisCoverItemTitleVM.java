/*
 * Backs the title row that DisCoverVM puts first in the discover list on a refresh; it holds no
 * data and ignores network changes.
 */
package com.welrenor.module.discover.vm;

import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;

/**
 * 标题
 */

public class DisCoverItemTitleVM extends BaseFragmentVM {

    public DisCoverItemTitleVM(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType type) {

    }

}
