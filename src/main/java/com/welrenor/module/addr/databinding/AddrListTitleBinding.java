/*
 * Holds a view model for an address-list title row but binds nothing from it: setItemVM only
 * stores the reference and executeBindings only clears the dirty bits, so the root view is never
 * updated from the view model.
 */
package com.welrenor.module.addr.databinding;

import android.view.View;

public class AddrListTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.welrenor.module.vm.AddrListTitleItemVM mItemVM;
    private long mDirtyFlags = -1;
    public AddrListTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots are watched, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use; it serves the rebind bookkeeping in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 50 is accepted; any other id returns false, and a value of another
            // type fails the cast.
            case 50 :
                setItemVM((com.welrenor.module.vm.AddrListTitleItemVM) variable);
        
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setItemVM(com.welrenor.module.vm.AddrListTitleItemVM ItemVM) {
        // No dirty bit is set and no rebind is requested here, and nothing reads mItemVM
        // afterwards.
        this.mItemVM = ItemVM;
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
            mDirtyFlags = 0;
        }

    }
    /**
     * Throws a RuntimeException unless the view carries this layout's tag.
     */
    public static AddrListTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // if view.getTag() is valid tag to use, use it.
        // otherwise, throw an exception
        if (!"layout/addr_list_tile_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrListTitleBinding(bindingComponent, view);
    }
}
