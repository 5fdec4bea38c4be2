/*
 * Connects a view model's observable row list to a RecyclerView inside a refresh layout. Setting
 * the view model, or a change inside its list, sets a dirty bit and asks for a rebind.
 * executeBindings then clears the bits, moves its listener onto the current list and hands that
 * list to the recycler adapter helper. The bits live in mDirtyFlags and are only touched while
 * synchronized on the binding, so changes that arrive while binding runs are kept for the next
 * pass.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a home category list (home_list_other_frag): the refresh layout and the recycler that
 * shows OtherGoodsListVM's rows. Dirty bits: 0x1 list, 0x2 view model replaced, 0x4 rebind everything.
 */
public class ListOtherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout homeOtherRefresh;
    public final android.support.v7.widget.RecyclerView homeOtherRecycle;
    // variables
    private com.welrenor.module.homepage.list.vm.OtherGoodsListVM mHomeOtherListVM;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the rebind-everything bit.
     */
    private long mDirtyFlags = -1L;

    public ListOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, index 0, which updateRegistration(0,
        // ...) later fills with the list.
        super(bindingComponent, root, 1);
        // Collects the two tagged views into slots 0 and 1; their tags are then cleared so the
        // binding markers no longer sit on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeOtherRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.homeOtherRefresh.setTag(null);
        this.homeOtherRecycle = (android.support.v7.widget.RecyclerView) bindings[1];
        this.homeOtherRecycle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Only this variable id is handled; any other id returns false so the caller knows
            // nothing was bound here.
            case 42 :
                setHomeOtherListVM((com.welrenor.module.homepage.list.vm.OtherGoodsListVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeOtherListVM(com.welrenor.module.homepage.list.vm.OtherGoodsListVM HomeOtherListVM) {
        this.mHomeOtherListVM = HomeOtherListVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered in executeBindings.
                return onChangeHomeOtherListVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeOtherListVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeOtherListVMList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving mid-binding
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeOtherListVMList = null;
        com.welrenor.module.homepage.list.vm.OtherGoodsListVM homeOtherListVM = mHomeOtherListVM;

        // The 0x7 mask covers all three bits, so any kind of change rereads the list from the
        // current view model.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeOtherListVM != null) {
                        // read homeOtherListVM.list
                        homeOtherListVMList = homeOtherListVM.list;
                    }
                    // Moves the listener to the current list and drops the previous one; with a
                    // null view model the list is null and nothing is observed.
                    updateRegistration(0, homeOtherListVMList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty bit, passing null when there is no view model.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.homeOtherRecycle, homeOtherListVMList);
        }
    }

    public static ListOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker; a view inflated from another layout
        // throws here.
        if (!"layout/home_list_other_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListOtherBinding(bindingComponent, view);
    }
}
