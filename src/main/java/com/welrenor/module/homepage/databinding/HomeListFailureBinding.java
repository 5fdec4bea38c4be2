/*
 * Holds a FailureVM for a layout that is only a LinearLayout root, and binds nothing to it. No
 * fields are observed and no view reads the view model, so executeBindings only clears the dirty
 * bits. Storing a new view model neither sets a bit nor requests a rebind.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeListFailureBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.welrenor.module.homepage.list.vm.FailureVM mHomeListFailureVM;
    /**
     * Only bit 0x2, full invalidation, is ever set; the starting -1 is replaced by it in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public HomeListFailureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 40 :
                setHomeListFailureVM((com.welrenor.module.homepage.list.vm.FailureVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the reference only; with no dirty bit and no rebind, views built from this layout are
     * unaffected.
     */
    public void setHomeListFailureVM(com.welrenor.module.homepage.list.vm.FailureVM HomeListFailureVM) {
        this.mHomeListFailureVM = HomeListFailureVM;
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
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static HomeListFailureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/home_list_failure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListFailureBinding(bindingComponent, view);
    }
}
