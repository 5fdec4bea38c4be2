/*
 * Holds the texts and two button signals of a two-button dialog; each button sets its boolean to
 * true for observers.
 */
package com.welrenor.module.cart.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welrenor.lib.common.base.vm.BaseDialogVM;

public class DialogVM extends BaseDialogVM {
    //第一个文字内容
    public ObservableField<String> textFirstContent = new ObservableField<>();
    //第二个文字内容
    public ObservableField<String> textSecondContent = new ObservableField<>();
    //关闭响应
    public ObservableBoolean leftClick = new ObservableBoolean();
    //确认回调
    public ObservableBoolean rightClick = new ObservableBoolean();
    //左边文本
    public ObservableField<String> leftText = new ObservableField<>();
    //右边文本
    public ObservableField<String> rightText = new ObservableField<>();

    public DialogVM(Object parentVM) {
        super(parentVM);
    }

    /**
     * Closing counts as the left button: after the base close, leftClick turns true, and observers
     * hear it only if it was false.
     */
    @Override
    public void close() {
        super.close();
        leftClick.set(true);

    }

    public void rightAction() {
        rightClick.set(true);

    }
}
