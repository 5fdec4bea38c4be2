/*
 * Binds a pop-up LinearLayout that embeds the addr_select_layout layout through an include, and
 * passes its AddrSelectVM straight down to that inner AddrSelectLayoutBinding. It watches no
 * observable fields itself, and its two dirty bits only decide when the model is forwarded. Each
 * executeBindings pass ends by running the inner binding's pending work, so the child and the
 * parent update together.
 */
package com.welrenor.module.addr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welrenor.module.vm.AddrSelectVM;

public class AddrSelectWindowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the two mapped views: the include sits under view 0, the root, and its binding
        // is stored at index 1 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"addr_select_layout"},
            new int[] {1},
            new int[] {com.welrenor.module.addr.R.layout.addr_select_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout popLayout;
    @Nullable
    private final com.welrenor.module.addr.databinding.AddrSelectLayoutBinding mboundView0;
    // variables
    @Nullable
    private com.welrenor.module.vm.AddrSelectVM mAddrSelectVM;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AddrSelectWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observer slots, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.welrenor.module.addr.databinding.AddrSelectLayoutBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.popLayout = (android.widget.LinearLayout) bindings[0];
        this.popLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also resets the inner binding, so both redraw on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only in the inner binding still counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only id 6 is accepted; any other id returns false.
            case 6 :
                setAddrSelectVM((com.welrenor.module.vm.AddrSelectVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddrSelectVM(@Nullable AddrSelectVM AddrSelectVM) {
        this.mAddrSelectVM = AddrSelectVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrenor.module.vm.AddrSelectVM AddrSelectVM = mAddrSelectVM;
        // Mask 0x3 is the model bit 0x1 or the invalidate bit 0x2; either one pushes the current
        // model, possibly null, into the inner binding.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setAddrSelectVM(AddrSelectVM);
        }
        // Runs after the hand-off, so the inner binding's own pending changes, including the model
        // just set, are applied in this same pass.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static AddrSelectWindowBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag for addr_select_window, otherwise a RuntimeException is
        // thrown.
        if (!"layout/addr_select_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrSelectWindowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): AddrSelectVM
        flag 1 (0x2L): null
    flag mapping end*/
}
