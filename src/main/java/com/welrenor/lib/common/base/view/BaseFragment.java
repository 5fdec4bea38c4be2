/*
 * Forwards this fragment's lifecycle, including view creation, to an attached fragment view model,
 * and shows a "no network" toast and a progress dialog when that model's flags change. initVM must
 * run before onCreate. Without a model at that point, onVMCreate, handleVMtoUIEvent and the flag
 * listeners are skipped, while later lifecycle calls still reach a model set afterwards. In
 * onCreate the order is onVMCreate, then handleVMtoUIEvent, then the listeners.
 */
package com.welrenor.lib.common.base.view;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.welrenor.lib.common.BR;
import com.welrenor.lib.common.R;
import com.welrenor.lib.common.base.vm.BaseDialogVM;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.widget.CommDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * BaseFragment
 */

public abstract class BaseFragment extends RxFragment {

    private BaseFragmentVM baseVM;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (baseVM != null) {
            baseVM.onVMCreate();
            handleVMtoUIEvent();
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        baseVM.isToastNetwork.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The set(false) below re-enters this callback, and this check turns that call
                // into a no-op.
                if (baseVM.isToastNetwork.get()) {
                    Toast.makeText(getContext(), getString(R.string.comm_network_no), Toast.LENGTH_SHORT).show();
                    // Clearing the flag makes the next set(true) a value change again, so the
                    // toast can repeat.
                    baseVM.isToastNetwork.set(false);
                }
            }
        });
        baseVM.isShowProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // The dialog uses the context available during onCreate, when the fragment is already
            // attached. It is created once and reused for every show and dismiss.
            CommDialog dialog = new CommDialog(getContext(), R.layout.comm_progress_content, BR.comm_progressdialogVM, new BaseDialogVM(baseVM));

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
    public final void initVM(BaseFragmentVM baseVM) {
        // Null or an identical model is ignored. Swapping in another model does not re-run the
        // onCreate setup.
        if (baseVM == null || this.baseVM == baseVM) {
            return;
        }
        this.baseVM = baseVM;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseVM != null) {
            baseVM.onVMDestroyed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (baseVM != null) {
            baseVM.onVMStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (baseVM != null) {
            baseVM.onVMPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseVM != null) {
            baseVM.onVMResume();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (baseVM != null) {
            // onVMViewCreated exists only on the fragment model, so the activity side has no
            // matching call.
            baseVM.onVMViewCreated();
        }
    }

    /**
     * 用于处理VM的操作
     */
    public abstract void handleVMtoUIEvent();
}
