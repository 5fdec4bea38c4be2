package com.welrenor.module.mine.vm;

/**
 * The two-button confirm dialog of the mine pages: the same view model as the address pages'
 * (texts, left/right flags), under the mine package that its layout binds.
 */
public class DialogVM extends com.welrenor.module.vm.DialogVM {

    public DialogVM(Object baseVM) {
        super(baseVM);
    }
}
