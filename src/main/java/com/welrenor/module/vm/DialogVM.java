/*
 * Holds the text and button labels of a two-button dialog and reports presses through two
 * observable flags: leftClick from close and rightClick from rightAction.
 */
package com.welrenor.module.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welrenor.lib.common.base.vm.BaseDialogVM;

public class DialogVM extends BaseDialogVM {

    public ObservableField<String> textFirstContent = new ObservableField<>();
    public ObservableField<String> textSecondContent = new ObservableField<>();

    public ObservableBoolean leftClick = new ObservableBoolean();
    public ObservableBoolean rightClick = new ObservableBoolean();

    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();

    public DialogVM(Object baseVM) {
        super(baseVM);
    }

    /**
     * The base close runs first, then leftClick is set. The flag is never reset here, so once it
     * is true a repeated close notifies no observer.
     */
    @Override
    public void close() {
        super.close();
        leftClick.set(true);
    }


    public void rightAction(){
        rightClick.set(true);
    }
}
