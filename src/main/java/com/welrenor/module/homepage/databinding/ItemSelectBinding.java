/*
 * Shows one SKU property: its name in a text view and, through addFlexTextView, its values laid
 * out in a FlexboxLayout. Only propertyName is observed. skuPropsModel and detailsModel are plain
 * fields of ItemSelectionVM, read when the view model is set or everything is rebound. Setters and
 * field callbacks mark mDirtyFlags and request a rebind, and executeBindings decides from those
 * bits which of the two views to refresh.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one SKU property of the selection popup (home_details_item_selection): the property
 * name, and its values as labels in the FlexboxLayout. Dirty bits: 0x1 propertyName, 0x2 view model
 * replaced, 0x4 rebind everything.
 */
public class ItemSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final com.google.android.flexbox.FlexboxLayout mboundView2;
    // variables
    private com.welrenor.module.homepage.details.vm.ItemSelectionVM mHomeItemSelectVM;
    /**
     * Shared under the lock on this. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is a single observable slot, 0, for propertyName; the two models get no listener.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x7 and 0x6, so it refreshes the name and rebuilds the
                // labels.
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
            case 36 :
                setHomeItemSelectVM((com.welrenor.module.homepage.details.vm.ItemSelectionVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeItemSelectVM(com.welrenor.module.homepage.details.vm.ItemSelectionVM HomeItemSelectVM) {
        // Apart from invalidateAll, setting the view model is the only way to make executeBindings
        // re-read the two models, since it sets their bit 0x2.
        this.mHomeItemSelectVM = HomeItemSelectVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 only ever being registered with the propertyName
                // field.
                return onChangeHomeItemSelectVMPropertyName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItemSelectVMPropertyName(android.databinding.ObservableField<java.lang.String> homeItemSelectVMPropertyName, int fieldId) {
        switch (fieldId) {
            // Field id 0 comes from ObservableField.set(). Bit 0x1 is outside the 0x6 mask, so a
            // name change updates the text but does not call addFlexTextView again.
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
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> homeItemSelectVMPropertyName = null;
        java.lang.String homeItemSelectVMPropertyNameGet = null;
        com.welrenor.module.homepage.model.response.SkuPropsModel homeItemSelectVMSkuPropsModel = null;
        com.welrenor.module.homepage.model.response.DetailsModel homeItemSelectVMDetailsModel = null;
        com.welrenor.module.homepage.details.vm.ItemSelectionVM homeItemSelectVM = mHomeItemSelectVM;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeItemSelectVM != null) {
                        // read homeItemSelectVM.propertyName
                        homeItemSelectVMPropertyName = homeItemSelectVM.propertyName;
                    }
                    // Called even with null so that a replaced view model stops feeding name
                    // changes to this binding.
                    updateRegistration(0, homeItemSelectVMPropertyName);

                    if (homeItemSelectVMPropertyName != null) {
                        // read homeItemSelectVM.propertyName.get()
                        homeItemSelectVMPropertyNameGet = homeItemSelectVMPropertyName.get();
                    }
            }
            // 0x6 is 0x2|0x4. Example: a propertyName change gives 0x1, and 0x1 & 0x6 is 0, so
            // both model locals stay null and the labels are left alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (homeItemSelectVM != null) {
                        // read homeItemSelectVM.skuPropsModel
                        homeItemSelectVMSkuPropsModel = homeItemSelectVM.skuPropsModel;
                        // read homeItemSelectVM.detailsModel
                        homeItemSelectVMDetailsModel = homeItemSelectVM.detailsModel;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeItemSelectVMPropertyNameGet);
        }
        // The adapter reads both models, so it waits until a view model has set them.
        if ((dirtyFlags & 0x6L) != 0 && homeItemSelectVMSkuPropsModel != null && homeItemSelectVMDetailsModel != null) {

            // If the view model becomes null, both models stay null, the guard fails, and the
            // container keeps whatever children it had.
            com.welrenor.module.homepage.util.BindingApi.addFlexTextView(this.mboundView2, homeItemSelectVMSkuPropsModel, homeItemSelectVMDetailsModel);
        }
    }

    public static ItemSelectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Expects the tag of home_details_item_selection; any other tag throws a RuntimeException
        // naming it.
        if (!"layout/home_details_item_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectBinding(bindingComponent, view);
    }
}
