/*
 * Binds a layout to a HotsVM. A nested LinearLayout and a RecyclerView are shown or hidden
 * together from the observable boolean isHave, and the RecyclerView is given the observable list
 * of RecyItemData. Both fields are observed in their own slots with their own dirty bits, so a
 * change in the list does not touch visibility and a change in isHave does not rebind the list.
 * Replacing the view model or invalidating everything recomputes both.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeHotsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    // variables
    private com.welrenor.module.homepage.list.vm.HotsVM mHotsVM;
    /**
     * Bits: 0x1 means isHave changed, 0x2 means list changed, 0x4 means the view model was
     * replaced, and 0x8 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public HomeHotsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 holds isHave and 1 holds list.
        super(bindingComponent, root, 2);
        // Looks up 3 views by index: root, inner LinearLayout, RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            case 48 :
                setHotsVM((com.welrenor.module.homepage.list.vm.HotsVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which is in both the 0xe list mask and the 0xd visibility mask, so both are
     * recomputed for the new view model.
     */
    public void setHotsVM(com.welrenor.module.homepage.list.vm.HotsVM HotsVM) {
        this.mHotsVM = HotsVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHotsVMIsHave((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // The list is observed under slot 1; a change notice with fieldId 0 sets 0x2.
                return onChangeHotsVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHotsVMIsHave(android.databinding.ObservableBoolean HotsVMIsHave, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHotsVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> HotsVMList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int hotsVMIsHaveViewVISIBLEViewGONE = 0;
        boolean hotsVMIsHaveGet = false;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> hotsVMList = null;
        android.databinding.ObservableBoolean hotsVMIsHave = null;

        synchronized(this) {
            // Copying and clearing under the lock lets later changes schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrenor.module.homepage.list.vm.HotsVM hotsVM = mHotsVM;
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is 0x8, 0x4 and 0x2: the list is reread on a full bind, a new view model or a
            // list change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (hotsVM != null) {
                    // read hotsVM.list
                    hotsVMList = hotsVM.list;
                }
                // Registers even a null list so slot 1 follows the current view model's field.
                updateRegistration(1, hotsVMList);
            }


            // 0xd is 0x8, 0x4 and 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (hotsVM != null) {
                        // read hotsVM.isHave
                        hotsVMIsHave = hotsVM.isHave;
                    }
                    updateRegistration(0, hotsVMIsHave);


                    if (hotsVMIsHave != null) {
                        // read hotsVM.isHave.get()
                        hotsVMIsHaveGet = hotsVMIsHave.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(hotsVMIsHaveGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read hotsVM.isHave.get() ? View.VISIBLE : View.GONE
                    hotsVMIsHaveViewVISIBLEViewGONE = ((hotsVMIsHaveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views share one value, so the section and its list are shown or hidden
            // together.
            this.mboundView1.setVisibility(hotsVMIsHaveViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(hotsVMIsHaveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the list, which may be null, whenever any bit in 0xe was set.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_H(this.mboundView2, hotsVMList);
        }
    }

    public static HomeHotsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/home_hots_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHotsBinding(bindingComponent, view);
    }
}
