/*
 * Binds the SMS-code tip layout to a BaseDialogVM held in mDialogVM. The constructor finds the
 * root and its text view, creates one click callback with source id 1, and forces a full rebind,
 * so executeBindings attaches the callback to the text view once. A click reads mDialogVM at that
 * moment and calls close only when it is set. mDirtyFlags, guarded by synchronized(this), tracks
 * pending work.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

/**
 * Connects the "no SMS code" tip to its dialog VM: the one button closes the dialog. Dirty bits:
 * 0x1 view model replaced, 0x2 full rebind.
 */
public class MainTipMsgDiaBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view at index 1 is the only clickable view and receives mCallback52.
     */
    private final android.widget.TextView mboundView1;
    // variables
    private com.welrenor.lib.common.base.vm.BaseDialogVM mDialogVM;

    // Listeners
    private final android.view.View.OnClickListener mCallback52;
    // General
    private long mDirtyFlags = -1;

    public MainTipMsgDiaBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // There are 2 bound views: index 0 is the root layout and 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit is set here, so the listener is attached on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs; 0x2 alone drives executeBindings, so a pending
                // 0x1 adds nothing to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only id 15 is accepted, and the cast throws ClassCastException if another type
            // arrives under that id.
            case 15 :
                setDialogVM((com.welrenor.lib.common.base.vm.BaseDialogVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setDialogVM(com.welrenor.lib.common.base.vm.BaseDialogVM dialogVM) {
        // Clicks read this field directly, so a replaced view model is used from the next click
        // without the listener being attached again.
        this.mDialogVM = dialogVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 on this binding are notified of the new model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a set that happens at the same time from
            // being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on a full rebind; a view-model change sets 0x1 and leaves the
            // attached listener as it is.
            this.mboundView1.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialogVM != null
        boolean dialogVMJavaLangObjectNull = false;
        // dialogVM
        com.welrenor.lib.common.base.vm.BaseDialogVM dialogVM = mDialogVM;
        // dialogVM != null
        dialogVMJavaLangObjectNull = (dialogVM) != (null);
        // With one callback no switch on sourceId is needed, and a click with no view model set
        // does nothing.
        if (dialogVMJavaLangObjectNull) {



            dialogVM.close();
        }
    }

    public static MainTipMsgDiaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged "layout/main_tip_msg_dia_0" makes bind throw a RuntimeException.
        if (!"layout/main_tip_msg_dia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTipMsgDiaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
