/*
 * Forwards this activity's lifecycle to an attached view model and turns two observable flags on
 * that model into UI: a "no network" toast and a progress dialog. initVM must run before onCreate.
 * If no model is set by then, onVMCreate, handleVMtoUIEvent and both flag listeners are skipped
 * for the life of the activity, though later lifecycle calls still reach a model set afterwards.
 * In onCreate the order is onVMCreate, then the subclass's handleVMtoUIEvent, then the listeners.
 */
package com.welrenor.lib.common.base.view;

import android.content.pm.ActivityInfo;
import android.databinding.Observable;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.lib.common.BR;
import com.welrenor.lib.common.R;
import com.welrenor.lib.common.base.vm.BaseDialogVM;
import com.welrenor.lib.common.base.vm.BaseVM;
import com.welrenor.lib.common.widget.CommDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * BaseActivity
 */

public abstract class BaseActivity extends RxAppCompatActivity {

    private BaseVM baseVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait here, before any view-model work runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (baseVM != null) {
            baseVM.onVMCreate();
            handleVMtoUIEvent();
            init();
        }
        // Injection runs after the view-model setup, so fields it fills are not yet set during
        // onVMCreate or handleVMtoUIEvent.
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化
     */
    private void init() {
        baseVM.isToastNetwork.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The set(false) below fires this callback again, and the get() check makes that
                // second call do nothing.
                if (baseVM.isToastNetwork.get()) {
                    Toast.makeText(BaseActivity.this, getString(R.string.comm_network_no), Toast.LENGTH_SHORT).show();
                    // Resetting to false lets the next set(true) be a real value change, so
                    // ObservableBoolean notifies again and the toast shows again.
                    baseVM.isToastNetwork.set(false);
                }
            }
        });
        baseVM.isShowProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // A single dialog is built when this listener is created in onCreate, and it is reused
            // for every show and dismiss.
            CommDialog dialog = new CommDialog(BaseActivity.this, R.layout.comm_progress_content, BR.comm_progressdialogVM, new BaseDialogVM(baseVM));

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (baseVM.isShowProgress.get()) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 用于在VM实例化之后调用，需在onCreate之前调用
     */
    public final void initVM(BaseVM baseVM) {
        // A null model or the model already held is ignored. A different model replaces the
        // current one, but onCreate's setup does not run again for it.
        if (baseVM == null || this.baseVM == baseVM) {
            return;
        }
        this.baseVM = baseVM;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (baseVM != null) {
            baseVM.onVMDestroyed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (baseVM != null) {
            baseVM.onVMStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseVM != null) {
            baseVM.onVMPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baseVM != null) {
            baseVM.onVMResume();
        }
    }

    /* 用于处理VM的操作 */
    public abstract void handleVMtoUIEvent();


}
