/*
 * Binds the comm_progress_content layout, whose only mapped view is its root LinearLayout.
 * mDirtyFlags tracks pending work: the constructor calls invalidateAll, which sets a flag and
 * requests a rebind, and executeBindings later clears the flags without touching any view. bind
 * accepts only views tagged with this layout's tag.
 */
package com.welrenor.lib.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.lib.common.base.vm.BaseDialogVM;

/**
 * Binding for the progress dialog content, a spinner and a fixed text. The VM is held but no view
 * reads it.
 */
public class CommProgressContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // variables
    private BaseDialogVM mCommProgressdialogVM;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public CommProgressContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once it is mapped; setRootTag then ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 of the mapping below, not the VM flag 0x1.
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
            // 14 equals BR.comm_progressdialogVM; any other id returns false, and a value that is
            // not a BaseDialogVM throws ClassCastException.
            case 14 :
                setCommProgressdialogVM((BaseDialogVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCommProgressdialogVM(BaseDialogVM commProgressdialogVM) {
        // Only stores the VM: no flag is set and no rebind is requested.
        this.mCommProgressdialogVM = commProgressdialogVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, and then nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    public static CommProgressContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/comm_progress_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommProgressContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): comm_progressdialogVM
        flag 1 (0x2L): null
    flag mapping end*/
}
