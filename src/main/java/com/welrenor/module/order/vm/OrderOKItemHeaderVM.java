/*
 * View model for the header row of the order list; it declares no fields of its own and leaves
 * network changes unhandled, relying on BaseActivityVM for everything else.
 */
package com.welrenor.module.order.vm;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;

public class OrderOKItemHeaderVM extends BaseActivityVM {


    public OrderOKItemHeaderVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean b, NetType type) {

    }
}
