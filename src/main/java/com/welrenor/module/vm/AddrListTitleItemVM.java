/*
 * Backs the header row at the top of the address list; it holds no state of its own and ignores
 * network changes.
 */
package com.welrenor.module.vm;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;

public class AddrListTitleItemVM extends BaseActivityVM {


    public AddrListTitleItemVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean isOnline, NetType type) {

    }
}
