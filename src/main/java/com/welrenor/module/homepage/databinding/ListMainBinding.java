/*
 * Connects a MainGoodsListVM's observable list of rows to the recycler inside the refresh layout.
 * A new view model or a list change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then re-registers on the current list and hands it to bindRecyAdapter_V. The
 * refresh layout and recycler are public so callers can reach them directly.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the home featured list (home_list_main_frag): the refresh layout and the recycler that
 * shows MainGoodsListVM's rows. Dirty bits: 0x1 list, 0x2 view model replaced, 0x4 rebind everything.
 */
public class ListMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout homeMainRefresh;
    /**
     * Found as bindings[1]; the root view, bindings[0], is homeMainRefresh.
     */
    public final android.support.v7.widget.RecyclerView homeMainRecycle;
    // variables
    private com.welrenor.module.homepage.list.vm.MainGoodsListVM mHomeMainListVM;
    private long mDirtyFlags = -1L;

    public ListMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeMainRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.homeMainRefresh.setTag(null);
        this.homeMainRecycle = (android.support.v7.widget.RecyclerView) bindings[1];
        this.homeMainRecycle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 mask, so the list is re-read and bound again.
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
            case 41 :
                setHomeMainListVM((com.welrenor.module.homepage.list.vm.MainGoodsListVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeMainListVM(com.welrenor.module.homepage.list.vm.MainGoodsListVM HomeMainListVM) {
        // A null view model is allowed: the next pass unregisters the old list and passes null to
        // bindRecyAdapter_V.
        this.mHomeMainListVM = HomeMainListVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only registered with the view model's list.
                return onChangeHomeMainListVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeMainListVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeMainListVMList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the list dirty; other ids return false and schedule nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a list change during binding triggers
            // another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeMainListVMList = null;
        com.welrenor.module.homepage.list.vm.MainGoodsListVM homeMainListVM = mHomeMainListVM;

        // Every bit leads to the same work: a list change (0x1), a new view model (0x2) or a full
        // rebind (0x4) each re-bind the list. So a list change alone passes the same list instance
        // to bindRecyAdapter_V again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeMainListVM != null) {
                        // read homeMainListVM.list
                        homeMainListVMList = homeMainListVM.list;
                    }
                    // Moves the listener from any previous list to the current one; with a null
                    // list it only removes it.
                    updateRegistration(0, homeMainListVMList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.homeMainRecycle, homeMainListVMList);
        }
    }

    public static ListMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for home_list_main_frag is accepted; anything else throws with the
        // tag found.
        if (!"layout/home_list_main_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListMainBinding(bindingComponent, view);
    }
}
