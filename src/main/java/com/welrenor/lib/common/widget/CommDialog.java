/*
 * Dialog that shows a data-binding layout bound to a dialog view model and closes itself when the
 * model's isClose flag turns true. The four-argument constructor applies the shared dialog theme
 * and stores the layout and binding variable id; onCreate then inflates, binds and wires the close
 * callback.
 */
package com.welrenor.lib.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.welrenor.lib.common.R;
import com.welrenor.lib.common.base.vm.BaseDialogVM;

public class CommDialog extends Dialog {
    private int resID = 0;
    private Context context;
    public int variableId;
    private BaseDialogVM dialogVM;

    public CommDialog(Context context, int resID, int variableId, BaseDialogVM dialogVM) {
        this(context, R.style.Comm_CustomDialog);
        this.resID = resID;
        this.context = context;
        this.variableId = variableId;
        this.dialogVM = dialogVM;
    }

    public CommDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // A resID of -1 suppresses showing, so onCreate, which inflates resID, never runs for it.
        if (resID != -1) {
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(resID, null);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        setContentView(binding.getRoot());
        binding.setVariable(variableId, dialogVM);
        binding.executePendingBindings();
        // Back presses and outside touches do not close the dialog; closing goes through the
        // model's isClose flag.
        setCancelable(false);

        init();
    }

    private void init() {
        dialogVM.isClose.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (dialogVM.isClose.get()) {
                    dismiss();
                    // Setting false fires this callback again, but get() is then false so nothing
                    // happens, and the flag is ready to close the dialog next time.
                    dialogVM.isClose.set(false);
                }
            }
        });
    }

}
