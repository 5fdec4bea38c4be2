/*
 * Feeds a review view model's observable list of rows into a RecyclerView wrapped in a refresh
 * layout. The view model setter and list changes each set a dirty bit and request a rebind;
 * executeBindings takes and clears the bits under a lock, listens on the current list and passes
 * it to the shared recycler adapter helper. A null view model leads to a null list being passed on
 * and no list being observed.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one review list (home_review_info_frag): the refresh layout and the recycler that shows
 * ReviewInfoVM's rows. Dirty bits: 0x1 list, 0x2 view model replaced, 0x4 rebind everything.
 */
public class ReviewInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout reviewRefresh;
    public final android.support.v7.widget.RecyclerView reviewRecycle;
    // variables
    private com.welrenor.module.homepage.details.vm.ReviewInfoVM mHomeReviewInfoVM;
    /**
     * Every bit set initially, so bindings count as pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public ReviewInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot, index 0, used for the list.
        super(bindingComponent, root, 1);
        // The two tagged views land in slots 0 and 1; clearing their tags removes the binding
        // markers.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.reviewRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        this.reviewRefresh.setTag(null);
        this.reviewRecycle = (android.support.v7.widget.RecyclerView) bindings[1];
        this.reviewRecycle.setTag(null);
        // Keeps this binding on the root view so the view can lead back to it.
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
            // Only this variable id binds here; other ids return false.
            case 43 :
                setHomeReviewInfoVM((com.welrenor.module.homepage.details.vm.ReviewInfoVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeReviewInfoVM(com.welrenor.module.homepage.details.vm.ReviewInfoVM HomeReviewInfoVM) {
        this.mHomeReviewInfoVM = HomeReviewInfoVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's own property listeners the view model changed before the rebind is
        // scheduled.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list observed in executeBindings.
                return onChangeHomeReviewInfoVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeReviewInfoVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeReviewInfoVMList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // True makes the base class schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps bits set by a concurrent change for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeReviewInfoVMList = null;
        com.welrenor.module.homepage.details.vm.ReviewInfoVM homeReviewInfoVM = mHomeReviewInfoVM;

        // The 0x7 mask includes all three bits, so any change rereads the list.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeReviewInfoVM != null) {
                        // read homeReviewInfoVM.list
                        homeReviewInfoVMList = homeReviewInfoVM.list;
                    }
                    // Points the listener at the current list, releasing the old one, so a
                    // replaced view model's list no longer triggers rebinds.
                    updateRegistration(0, homeReviewInfoVMList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every dirty bit, handing the helper null when there is no view model.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.reviewRecycle, homeReviewInfoVMList);
        }
    }

    public static ReviewInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker throws here.
        if (!"layout/home_review_info_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewInfoBinding(bindingComponent, view);
    }
}
