/*
 * Full-screen popup that inflates a data-binding layout in its constructor, binds the given popup
 * view model to it, and dismisses itself when the model's isClose flag becomes true. show anchors
 * it to the bottom of the parent view's window.
 */
package com.welrenor.lib.common.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welrenor.lib.common.R;
import com.welrenor.lib.common.base.vm.BasePopupVM;

public class CommPopupWindow extends PopupWindow {

    private int resID = 0;
    private BasePopupVM dialogVM;

    public CommPopupWindow(Context context, int resID, int variableId, BasePopupVM dialogVM) {
        super(context);
        this.dialogVM = dialogVM;
        this.resID = resID;
        View view = LayoutInflater.from(context).inflate(resID, null);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        setContentView(binding.getRoot());
        binding.setVariable(variableId, dialogVM);
        binding.executePendingBindings();

        // The window size, background and click callback are set only after the content view is in
        // place.
        initParams();
        initClickEvent();
    }

    public void show(View parent) {
        // A resID of -1 suppresses showing.
        if (resID != -1) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initParams() {
        // Matching the parent in both directions lets the translucent background cover the whole
        // screen around the content.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景透明度
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置动画
        setAnimationStyle(R.style.Comm_PopupWindow);
    }

    private void initClickEvent() {
        dialogVM.isClose.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (dialogVM.isClose.get()) {
                    dismiss();
                    // Resetting the flag lets the same model close the popup again after it is
                    // shown again; the nested change callback sees false and does nothing.
                    dialogVM.isClose.set(false);
                }
            }
        });
    }

}
