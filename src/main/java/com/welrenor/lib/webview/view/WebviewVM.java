/*
 * Exposes one observable flag for each toolbar action on the web screen, and the binding's click
 * handlers raise them. Changes in network state are ignored.
 */
package com.welrenor.lib.webview.view;

import android.databinding.ObservableBoolean;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;

public class WebviewVM extends BaseActivityVM {

    public final ObservableBoolean isBack = new ObservableBoolean();
    public final ObservableBoolean isClose = new ObservableBoolean();
    public final ObservableBoolean isRefresh = new ObservableBoolean();


    public WebviewVM(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected void onNetworkChange(Boolean isNetWorkConnected, NetType netType) {

    }

    /**
     * ObservableBoolean notifies only when its value changes, so another press is reported only
     * after an observer has set the flag back to false.
     */
    public void back() {
        isBack.set(true);
    }

    public void close() {
        isClose.set(true);
    }

    public void refresh() {
        isRefresh.set(true);
    }

}
