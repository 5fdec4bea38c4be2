/*
 * Holds a DisCoverItemTitleVM for the discover title item layout. It maps a single view and
 * registers no observables, and its binding pass reads no view-model value. invalidateAll sets bit
 * 0x2 and the constructor calls it, so hasPendingBindings stays true until the first pass clears
 * the bits.
 */
package com.welrenor.module.discover.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.module.discover.BR;
import com.welrenor.module.discover.vm.DisCoverItemTitleVM;

public class DisCoverItemTitlePageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private DisCoverItemTitleVM mDisCoverItemTitleVM;

    private long mDirtyFlags = -1;

    public DisCoverItemTitlePageBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots; onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.disCoverItemTitleVM; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.disCoverItemTitleVM :
                setDisCoverItemTitleVM((DisCoverItemTitleVM) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind.
     */
    public void setDisCoverItemTitleVM(DisCoverItemTitleVM DisCoverItemTitleVM) {
        this.mDisCoverItemTitleVM = DisCoverItemTitleVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the pending bits under the instance lock is all this pass does, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Throws RuntimeException unless the view's tag matches this layout's string.
     */
    public static DisCoverItemTitlePageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dis_discover_title_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DisCoverItemTitlePageBinding(bindingComponent, view);
    }
}
