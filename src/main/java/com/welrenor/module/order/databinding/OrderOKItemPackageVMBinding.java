/*
 * Binds a package row layout to an OrderOKItemPackageVM: the VM's packageName string goes to the
 * first text view and its postage string to the second. The setter, and a change in either
 * observable field, OR a bit into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock, re-reads and re-registers only the fields whose masks match, and
 * sets only the affected text. The constructor ends with a full invalidation, so the first pass
 * fills both views.
 */
package com.welrenor.module.order.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welrenor.module.order.vm.OrderOKItemPackageVM;

public class OrderOKItemPackageVMBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private OrderOKItemPackageVM mOrderOKItemPackageVM;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public OrderOKItemPackageVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observables are tracked: packageName under local id 0 and postage under local id 1.
        super(bindingComponent, root, 2);
        // Three tagged views: 0 is the root, 1 the package name text and 2 the postage text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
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
                // The full-invalidation bit, included in both the 0xd and 0xe masks.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 68 is accepted; any other id returns false.
            case 68 :
                setOrderOKItemPackageVM((OrderOKItemPackageVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOKItemPackageVM(OrderOKItemPackageVM OrderOKItemPackageVM) {
        this.mOrderOKItemPackageVM = OrderOKItemPackageVM;
        synchronized(this) {
            // Marks the VM as replaced; 0x4 is in both 0xd and 0xe, so both fields are re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the index passed to updateRegistration: 0 is packageName and 1 is postage.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderOKItemPackageVMPackageName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderOKItemPackageVMPostage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderOKItemPackageVMPackageName(android.databinding.ObservableField<java.lang.String> OrderOKItemPackageVMPackageName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A packageName change sets 0x1, which only the 0xd mask covers.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderOKItemPackageVMPostage(android.databinding.ObservableField<java.lang.String> OrderOKItemPackageVMPostage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A postage change sets 0x2, which only the 0xe mask covers.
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
            // Clearing the bits under the lock keeps any change made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> orderOKItemPackageVMPackageName = null;
        java.lang.String orderOKItemPackageVMPackageNameGet = null;
        com.welrenor.module.order.vm.OrderOKItemPackageVM orderOKItemPackageVM = mOrderOKItemPackageVM;
        java.lang.String orderOKItemPackageVMPostageGet = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemPackageVMPostage = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is packageName changed, VM replaced, or full invalidation. For example, a
                // new VM sets 0x4: both 0x4 & 0xd and 0x4 & 0xe equal 4, so both texts refresh. A
                // postage-only change (0x2) gives 0x2 & 0xd = 0.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (orderOKItemPackageVM != null) {
                        // read orderOKItemPackageVM.packageName
                        orderOKItemPackageVMPackageName = orderOKItemPackageVM.packageName;
                    }
                    // Moves the listener to the current packageName field, or drops it when the VM
                    // is null.
                    updateRegistration(0, orderOKItemPackageVMPackageName);
                    if (orderOKItemPackageVMPackageName != null) {
                        // read orderOKItemPackageVM.packageName.get()
                        orderOKItemPackageVMPackageNameGet = orderOKItemPackageVMPackageName.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (orderOKItemPackageVM != null) {
                        // read orderOKItemPackageVM.postage
                        orderOKItemPackageVMPostage = orderOKItemPackageVM.postage;
                    }
                    updateRegistration(1, orderOKItemPackageVMPostage);
                    // A null VM or a null postage field leaves the string null, and setText
                    // receives null.
                    if (orderOKItemPackageVMPostage != null) {
                        // read orderOKItemPackageVM.postage.get()
                        orderOKItemPackageVMPostageGet = orderOKItemPackageVMPostage.get();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderOKItemPackageVMPackageNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderOKItemPackageVMPostageGet);
        }
    }
    public static OrderOKItemPackageVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // Rejects any root not tagged with this layout's tag by throwing a RuntimeException.
        if (!"layout/order_ok_item_package_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new OrderOKItemPackageVMBinding(bindingComponent, view);
    }
}
