/*
 * Builds, shows and returns the view model of a two-button confirm dialog, so callers can attach
 * their own reactions to its clicks. The four texts are set on a new DialogVM before the dialog is
 * shown. A built-in callback closes the dialog once rightClick turns true. After show(), the
 * dialog window is set to 80% of the screen width.
 */
package com.welrenor.module.cart.utils;

import android.databinding.Observable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.widget.CommDialog;
import com.welrenor.module.cart.BR;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.vm.DialogVM;

public class DialogUtils {

    public static DialogVM showDialog(BaseActivity baseActivity, String textFirstContent,
                                      String textSecondContent, String leftText, String rightText) {
        // The DialogVM wraps an anonymous BaseActivityVM for the same activity, and its
        // network-change hook does nothing.
        final DialogVM dialogVM = new DialogVM(new BaseActivityVM(baseActivity) {
            @Override
            protected void onNetworkChange(Boolean networkConnected, NetType netType) {

            }
        });
        dialogVM.textFirstContent.set(textFirstContent);
        dialogVM.textSecondContent.set(textSecondContent);
        dialogVM.leftText.set(leftText);
        dialogVM.rightText.set(rightText);

        final CommDialog dialog = new CommDialog(baseActivity, R.layout.delete_cart_tip_msg, BR.dialogVM, dialogVM);
        dialog.show();


        // Callbacks a caller adds to rightClick on the returned view model run alongside this one,
        // which only dismisses the dialog.
        dialogVM.rightClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (dialogVM.rightClick.get()) {
                    dialog.dismiss();
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager windowManager = baseActivity.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Only the width is replaced, and the cast truncates it: a 1080-pixel display gives 864, a
        // 1081-pixel display gives 864 as well (864.8 truncated).
        lp.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

        return dialogVM;

    }
}
