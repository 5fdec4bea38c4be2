/*
 * Binds the WeChat tip layout to a WechatDialogVM held in mMainWechatDialogVM. The constructor
 * finds the root, the close icon and the button, creates two click callbacks with source ids 1 and
 * 2, and forces a full rebind, so executeBindings attaches them once. A click goes through
 * _internalCallbackOnClick, which chooses the action by source id and reads the view model at
 * click time. mDirtyFlags, guarded by synchronized(this), records the pending work.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

/**
 * Connects the WeChat tip to a WechatDialogVM: the close icon calls close(), the button
 * intoWechat(). Dirty bits: 0x1 view model replaced, 0x2 full rebind.
 */
public class MainTipWechatDiaBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The close icon is index 1 and is wired to mCallback53 with source id 1.
     */
    private final android.widget.ImageView mboundView1;
    /**
     * The button is index 2 and is wired to mCallback54 with source id 2.
     */
    private final android.widget.Button mboundView2;
    // variables
    private com.welrenor.main.login.vm.WechatDialogVM mMainWechatDialogVM;

    // Listeners
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    // General
    private long mDirtyFlags = -1;

    public MainTipWechatDiaBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are 3 bound views: index 0 is the root layout, 1 the close icon and 2 the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 must match the case labels in _internalCallbackOnClick, or the icon
        // and the button swap actions.
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; that is harmless
                // because executeBindings tests only 0x2.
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
            // Only variable id 55 is accepted; any other id returns false and leaves the binding
            // unchanged.
            case 55 :
                setMainWechatDialogVM((com.welrenor.main.login.vm.WechatDialogVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setMainWechatDialogVM(com.welrenor.main.login.vm.WechatDialogVM mainWechatDialogVM) {
        // Clicks read this field directly, so the new model takes effect from the next click
        // without any rebind of the listeners.
        this.mMainWechatDialogVM = mainWechatDialogVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 55 on this binding are notified of the new model.
        notifyPropertyChanged(55);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a set that happens during
            // execution is kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached only on a full rebind; a change of view model alone
            // leaves them in place.
            this.mboundView1.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the close icon and 2 the button, as assigned in the constructor.
        switch(sourceId) {
            case 1: {
                // mainWechatDialogVM != null
                boolean mainWechatDialogVMJavaLangObjectNull = false;
                // mainWechatDialogVM
                com.welrenor.main.login.vm.WechatDialogVM mainWechatDialogVM = mMainWechatDialogVM;
                // mainWechatDialogVM != null
                mainWechatDialogVMJavaLangObjectNull = (mainWechatDialogVM) != (null);
                // A click before setMainWechatDialogVM, or after the model is set to null, is
                // ignored.
                if (mainWechatDialogVMJavaLangObjectNull) {



                    mainWechatDialogVM.close();
                }
                break;
            }
            case 2: {
                // mainWechatDialogVM != null
                boolean mainWechatDialogVMJavaLangObjectNull = false;
                // mainWechatDialogVM
                com.welrenor.main.login.vm.WechatDialogVM mainWechatDialogVM = mMainWechatDialogVM;
                // mainWechatDialogVM != null
                mainWechatDialogVMJavaLangObjectNull = (mainWechatDialogVM) != (null);
                // The same null test guards intoWechat, so the button does nothing until a view
                // model is set.
                if (mainWechatDialogVMJavaLangObjectNull) {



                    mainWechatDialogVM.intoWechat();
                }
                break;
            }
        }
    }

    public static MainTipWechatDiaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/main_tip_wechat_dia_0"; any other view makes bind
        // throw a RuntimeException.
        if (!"layout/main_tip_wechat_dia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTipWechatDiaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): main_wechatDialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
