/*
 * Binds the login layout's three clickable views to a LoginVM held in mMainLoginVM. The
 * constructor takes the views from the inflated tree, creates three click callbacks with source
 * ids 1 to 3, and forces a full rebind, so executeBindings attaches the callbacks once. Each click
 * goes through _internalCallbackOnClick, which reads the view model at click time. mDirtyFlags,
 * guarded by synchronized(this), records the pending work until executeBindings reads and clears
 * it.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

/**
 * Connects the login hub to a LoginVM: three clicks go to close, login_wechat and login_phone.
 * Dirty bits: 0x1 view model replaced, 0x2 full rebind.
 */
public class LoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView loginClose;
    public final android.widget.Button loginPhone;
    public final android.widget.Button loginWechat;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.welrenor.main.login.vm.LoginVM mMainLoginVM;

    // Listeners
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    // General
    private long mDirtyFlags = -1;

    public LoginBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are 4 bound views: index 0 is the root layout, 1 the close icon, 2 the WeChat
        // button and 3 the phone button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loginClose = (android.widget.ImageView) bindings[1];
        // The tag each view was found by is dropped once the view is stored.
        this.loginClose.setTag(null);
        this.loginPhone = (android.widget.Button) bindings[3];
        this.loginPhone.setTag(null);
        this.loginWechat = (android.widget.Button) bindings[2];
        this.loginWechat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding, so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 must match the case labels in _internalCallbackOnClick; changing
        // one side alone sends a click to the wrong action.
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the 0x2 bit, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is overwritten; that loses
                // nothing, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 54 is the view-model variable id, and any other id is refused with false.
            case 54 :
                setMainLoginVM((com.welrenor.main.login.vm.LoginVM) variable);
                break;
            default:
                // An unknown id leaves the binding unchanged.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setMainLoginVM(com.welrenor.main.login.vm.LoginVM mainLoginVM) {
        // The field is written before the dirty bit is set and clicks read it directly, so the new
        // model is used from the next click even though 0x1 on its own rebinds nothing.
        this.mMainLoginVM = mainLoginVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 54 on this binding are notified of the new model.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a set that happens during
            // execution marks new work rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click handlers read mMainLoginVM when they fire, so only a full rebind attaches
        // them.
        if ((dirtyFlags & 0x2L) != 0) {

            // The close icon gets id 1, the phone button id 3 and the WeChat button id 2, so the
            // callback fields are not in view order.
            this.loginClose.setOnClickListener(mCallback38);
            this.loginPhone.setOnClickListener(mCallback40);
            this.loginWechat.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 close, 2 WeChat login,
        // 3 phone login.
        switch(sourceId) {
            case 1: {
                // mainLoginVM != null
                boolean mainLoginVMJavaLangObjectNull = false;
                // mainLoginVM
                com.welrenor.main.login.vm.LoginVM mainLoginVM = mMainLoginVM;
                // mainLoginVM != null
                mainLoginVMJavaLangObjectNull = (mainLoginVM) != (null);
                // A click before setMainLoginVM, or after the model is set to null, does nothing
                // in any of the three cases.
                if (mainLoginVMJavaLangObjectNull) {



                    mainLoginVM.close();
                }
                break;
            }
            case 2: {
                // mainLoginVM != null
                boolean mainLoginVMJavaLangObjectNull = false;
                // mainLoginVM
                com.welrenor.main.login.vm.LoginVM mainLoginVM = mMainLoginVM;
                // mainLoginVM != null
                mainLoginVMJavaLangObjectNull = (mainLoginVM) != (null);
                if (mainLoginVMJavaLangObjectNull) {



                    mainLoginVM.login_wechat();
                }
                break;
            }
            case 3: {
                // mainLoginVM != null
                boolean mainLoginVMJavaLangObjectNull = false;
                // mainLoginVM
                com.welrenor.main.login.vm.LoginVM mainLoginVM = mMainLoginVM;
                // mainLoginVM != null
                mainLoginVMJavaLangObjectNull = (mainLoginVM) != (null);
                if (mainLoginVMJavaLangObjectNull) {



                    mainLoginVM.login_phone();
                }
                break;
            }
        }
    }

    public static LoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/main_login_act_0"; any other view makes bind throw a
        // RuntimeException.
        if (!"layout/main_login_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): main_loginVM
        flag 1 (0x2L): null
    flag mapping end*/
}
