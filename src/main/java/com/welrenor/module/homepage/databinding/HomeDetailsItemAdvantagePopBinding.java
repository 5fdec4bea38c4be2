/*
 * Shows a name and a description as two texts, following the name and desc observable fields of an
 * ItemAdvantagePopVM. Setters and field-change callbacks only mark bits in mDirtyFlags and request
 * a rebind. executeBindings then re-reads the marked fields, re-points the field listeners and
 * sets the texts, so several changes before the next pass collapse into one update.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one row of the advantage popup (home_details_item_advantage_pop): name and description.
 * Dirty bits: 0x1 name, 0x2 desc, 0x4 view model replaced, 0x8 rebind everything.
 */
public class HomeDetailsItemAdvantagePopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.welrenor.module.homepage.details.vm.ItemAdvantagePopVM mHomeItemAdvanPopVM;
    /**
     * Guarded by the lock on this: writers OR bits in, and executeBindings swaps the value for
     * zero.
     */
    private long mDirtyFlags = -1L;

    public HomeDetailsItemAdvantagePopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 and 1 are the name and desc fields registered in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so this one bit refreshes both texts.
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
            case 32 :
                setHomeItemAdvanPopVM((com.welrenor.module.homepage.details.vm.ItemAdvantagePopVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeItemAdvanPopVM(com.welrenor.module.homepage.details.vm.ItemAdvantagePopVM HomeItemAdvanPopVM) {
        // A null view model is accepted; the next pass then unregisters both fields and sets both
        // texts to null.
        this.mHomeItemAdvanPopVM = HomeItemAdvanPopVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number, not the field id, decides which handler runs; the handler then
                // checks the field id.
                return onChangeHomeItemAdvanPopVMName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeItemAdvanPopVMDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItemAdvanPopVMName(android.databinding.ObservableField<java.lang.String> homeItemAdvanPopVMName, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which ObservableField uses for set(), marks the name dirty. Other
            // ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeItemAdvanPopVMDesc(android.databinding.ObservableField<java.lang.String> homeItemAdvanPopVMDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is only in the 0xe mask, so a description change re-reads and
                        // resets the description text alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> homeItemAdvanPopVMName = null;
        java.lang.String homeItemAdvanPopVMNameGet = null;
        android.databinding.ObservableField<java.lang.String> homeItemAdvanPopVMDesc = null;
        java.lang.String homeItemAdvanPopVMDescGet = null;
        // Copied to a local so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.welrenor.module.homepage.details.vm.ItemAdvantagePopVM homeItemAdvanPopVM = mHomeItemAdvanPopVM;

        if ((dirtyFlags & 0xfL) != 0) {

            // Worked case: setHomeItemAdvanPopVM leaves 0x4, and both 0x4 & 0xd and 0x4 & 0xe are
            // non-zero, so both fields are re-read and re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (homeItemAdvanPopVM != null) {
                        // read homeItemAdvanPopVM.name
                        homeItemAdvanPopVMName = homeItemAdvanPopVM.name;
                    }
                    // Registering before get() means later set() calls on this field, not on a
                    // replaced one, reach onFieldChange.
                    updateRegistration(0, homeItemAdvanPopVMName);

                    if (homeItemAdvanPopVMName != null) {
                        // read homeItemAdvanPopVM.name.get()
                        homeItemAdvanPopVMNameGet = homeItemAdvanPopVMName.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (homeItemAdvanPopVM != null) {
                        // read homeItemAdvanPopVM.desc
                        homeItemAdvanPopVMDesc = homeItemAdvanPopVM.desc;
                    }
                    updateRegistration(1, homeItemAdvanPopVMDesc);

                    if (homeItemAdvanPopVMDesc != null) {
                        // read homeItemAdvanPopVM.desc.get()
                        homeItemAdvanPopVMDescGet = homeItemAdvanPopVMDesc.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read, so setText only sees values fetched in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeItemAdvanPopVMNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeItemAdvanPopVMDescGet);
        }
    }

    public static HomeDetailsItemAdvantagePopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, throwing a RuntimeException that includes
        // the tag found.
        if (!"layout/home_details_item_advantage_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailsItemAdvantagePopBinding(bindingComponent, view);
    }
}
