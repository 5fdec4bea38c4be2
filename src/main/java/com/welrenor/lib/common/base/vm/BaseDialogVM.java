/*
 * Holds the owning view model for a dialog, together with an isClose flag that dialog code can
 * observe; close sets that flag.
 */
package com.welrenor.lib.common.base.vm;

import android.databinding.ObservableBoolean;

/**
 * BaseDialogVM
 */

public class BaseDialogVM<T> {

    public T baseVM;

    //关闭Dialog
    public final ObservableBoolean isClose = new ObservableBoolean(false);

    public BaseDialogVM(T baseVM) {
        // Only activity or fragment view models are accepted. Anything else, including null,
        // throws at construction.
        if (baseVM instanceof BaseActivityVM || baseVM instanceof BaseFragmentVM) {
            this.baseVM = baseVM;
        } else {
            throw new RuntimeException("BaseDialogVM : the Context is not from BaseActivityVM or BaseFragmentVM");
        }

    }

    public void close() {
        // The flag is never reset here, so a second close on the same instance causes no change
        // notification.
        isClose.set(true);
    }

}
