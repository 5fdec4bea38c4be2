/*
 * Shows one advantage entry as an image and a label, kept in step with the icon and name
 * observable fields of an AdvantageVM. A new view model or a change in either field ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * re-reads only the fields they cover. It then moves the field listeners to the current
 * observables and updates the two views.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one advantage row of the goods details (home_details_item_advantage): icon and name.
 * Dirty bits: 0x1 icon, 0x2 name, 0x4 view model replaced, 0x8 rebind everything.
 */
public class HomeDetailsItemAdvantageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.welrenor.module.homepage.details.vm.AdvantageVM mHomeDetailsItemAdvantageVM;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8. It is
     * only touched under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public HomeDetailsItemAdvantageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two observable slots, 0 for icon and 1 for name, as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 lies inside both masks of executeBindings, so
                // this one bit is enough to re-read both icon and name.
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
            // Other ids return false so the caller knows this layout lacks the variable. A value
            // of the wrong type throws ClassCastException.
            case 27 :
                setHomeDetailsItemAdvantageVM((com.welrenor.module.homepage.details.vm.AdvantageVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeDetailsItemAdvantageVM(com.welrenor.module.homepage.details.vm.AdvantageVM HomeDetailsItemAdvantageVM) {
        this.mHomeDetailsItemAdvantageVM = HomeDetailsItemAdvantageVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because slot 0 is only ever registered with the icon field and
                // slot 1 with the name field.
                return onChangeHomeDetailsItemAdvantageVMIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeDetailsItemAdvantageVMName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeDetailsItemAdvantageVMIcon(android.databinding.ObservableField<java.lang.String> homeDetailsItemAdvantageVMIcon, int fieldId) {
        switch (fieldId) {
            // ObservableField reports set() with field id 0. Returning true tells the base class a
            // rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeDetailsItemAdvantageVMName(android.databinding.ObservableField<java.lang.String> homeDetailsItemAdvantageVMName, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> homeDetailsItemAdvantageVMIcon = null;
        java.lang.String homeDetailsItemAdvantageVMIconGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsItemAdvantageVMName = null;
        java.lang.String homeDetailsItemAdvantageVMNameGet = null;
        com.welrenor.module.homepage.details.vm.AdvantageVM homeDetailsItemAdvantageVM = mHomeDetailsItemAdvantageVM;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. A name-only change leaves 0x2, and 0x2 & 0xd is 0, so the image
            // is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (homeDetailsItemAdvantageVM != null) {
                        // read homeDetailsItemAdvantageVM.icon
                        homeDetailsItemAdvantageVMIcon = homeDetailsItemAdvantageVM.icon;
                    }
                    // Runs even for a null field, so a replaced or cleared view model drops the
                    // listener on the old icon field.
                    updateRegistration(0, homeDetailsItemAdvantageVMIcon);

                    if (homeDetailsItemAdvantageVMIcon != null) {
                        // read homeDetailsItemAdvantageVM.icon.get()
                        homeDetailsItemAdvantageVMIconGet = homeDetailsItemAdvantageVMIcon.get();
                    }
            }

            // 0xe is 0x2|0x4|0x8. An icon-only change (0x1) skips the name read and leaves the
            // text as it was.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (homeDetailsItemAdvantageVM != null) {
                        // read homeDetailsItemAdvantageVM.name
                        homeDetailsItemAdvantageVMName = homeDetailsItemAdvantageVM.name;
                    }
                    updateRegistration(1, homeDetailsItemAdvantageVMName);

                    if (homeDetailsItemAdvantageVMName != null) {
                        // read homeDetailsItemAdvantageVM.name.get()
                        homeDetailsItemAdvantageVMNameGet = homeDetailsItemAdvantageVMName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null when the view model or its icon field is null, so the image is loaded with
            // null rather than skipped.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, homeDetailsItemAdvantageVMIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homeDetailsItemAdvantageVMNameGet);
        }
    }

    public static HomeDetailsItemAdvantageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws with the actual tag in the message.
        if (!"layout/home_details_item_advantage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailsItemAdvantageBinding(bindingComponent, view);
    }
}
