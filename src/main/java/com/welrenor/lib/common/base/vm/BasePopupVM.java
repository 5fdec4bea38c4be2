/*
 * Holds the owning view model for a popup and an observable isClose flag that close sets to true.
 */
package com.welrenor.lib.common.base.vm;

import android.databinding.ObservableBoolean;

/**
 * BasePopupVM
 */
public class BasePopupVM<T> {

    public T baseVM;

    //关闭Popup
    public final ObservableBoolean isClose = new ObservableBoolean(false);

    public BasePopupVM(T baseVM) {
        // Only activity or fragment view models are accepted; any other value, including null,
        // throws at construction.
        if (baseVM instanceof BaseActivityVM || baseVM instanceof BaseFragmentVM) {
            this.baseVM = baseVM;
        } else {
            throw new RuntimeException("BaseDialogVM : the Context is not from BaseActivityVM or BaseFragmentVM");
        }

    }

    public void close() {
        // Nothing here resets isClose, so repeated close calls after the first do not notify
        // observers.
        isClose.set(true);
    }

}
