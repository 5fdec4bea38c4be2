/*
 * Shows a CommDialog built from the exit_login_tip_msg layout and fills its four texts through a
 * DialogVM. It sizes the window to 80% of the screen width and returns the DialogVM so the caller
 * can watch its click fields. The dialog dismisses itself when rightClick becomes true; any other
 * click handling is left to the caller.
 */
package com.welrenor.module.mine.util;

import android.databinding.Observable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.widget.CommDialog;
import com.welrenor.module.mine.BR;
import com.welrenor.module.mine.R;
import com.welrenor.module.mine.vm.DialogVM;

public class DialogUtils {

    public static DialogVM showDialog(BaseActivity context , String textFirstContent ,String textSecondContent , String leftText , String rightText){

        // The anonymous BaseActivityVM has an empty onNetworkChange, so network changes have no
        // effect on this dialog.
        final DialogVM dialogVM = new DialogVM(new BaseActivityVM(context) {
            @Override
            protected void onNetworkChange(Boolean networkConnected, NetType netType) {

            }


        });

        // 设置dialog中显示的文字
        dialogVM.textFirstContent.set(textFirstContent);
        dialogVM.textSecondContent.set(textSecondContent);
        dialogVM.leftText.set(leftText);
        dialogVM.rightText.set(rightText);

        final CommDialog dialog = new CommDialog(context, R.layout.exit_login_tip_msg , BR.dialogVM , dialogVM);
        dialog.show();
        // 点击右侧按钮后关闭dialog
        dialogVM.rightClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dismisses only when rightClick turns true; a change to false leaves the dialog
                // open.
                if (dialogVM.rightClick.get()) {
                    dialog.dismiss();
                }
            }
        });

        Window dialogWindow = dialog.getWindow();

        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值


        // For example, a 1080-pixel-wide display gives 1080 * 0.8 = 864 pixels; the height keeps
        // the window's current value.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        return dialogVM;
    }
}
