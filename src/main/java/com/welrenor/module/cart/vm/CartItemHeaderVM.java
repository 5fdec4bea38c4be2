/*
 * View model with no fields of its own, built with a null fragment through a protected
 * constructor, that ignores network changes.
 */
package com.welrenor.module.cart.vm;

import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;

public class CartItemHeaderVM extends BaseFragmentVM{
    protected CartItemHeaderVM() {
        super(null);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }
}
