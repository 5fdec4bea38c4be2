/*
 * Holds the review screen's total review count and its close flag; close raises the flag for the
 * activity to observe.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;

public class ReviewVM extends BaseActivityVM {
    public final ObservableInt total_count = new ObservableInt();
    public final ObservableBoolean isClose = new ObservableBoolean(false);

    public ReviewVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    /**
     * Only stores the count it is given; this class never fetches it.
     */
    public void initData(int count) {
        total_count.set(count);
    }

    public void close() {
        isClose.set(true);
    }
}
