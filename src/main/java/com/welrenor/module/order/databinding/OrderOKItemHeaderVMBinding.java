/*
 * Holds an OrderOKItemHeaderVM for a header row layout that has one root view, but updates no view
 * from it. No observable is registered, so onFieldChange always returns false, and executeBindings
 * only clears the dirty flags. bind checks the root's layout tag before construction.
 */
package com.welrenor.module.order.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welrenor.module.order.vm.OrderOKItemHeaderVM;

public class OrderOKItemHeaderVMBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OrderOKItemHeaderVM mOrderOKItemHeaderVM;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public OrderOKItemHeaderVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observables are tracked, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // Only the root view is mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses. executeBindings clears it, and its only
                // visible effect is that hasPendingBindings turns false.
                mDirtyFlags = 0x2L;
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
            // Only id 66 is accepted; any other id returns false.
            case 66 :
                setOrderOKItemHeaderVM((OrderOKItemHeaderVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOKItemHeaderVM(OrderOKItemHeaderVM OrderOKItemHeaderVM) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mOrderOKItemHeaderVM = OrderOKItemHeaderVM;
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
    public static OrderOKItemHeaderVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // Rejects any root not tagged with this layout's tag by throwing a RuntimeException.
        if (!"layout/order_ok_item_header_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new OrderOKItemHeaderVMBinding(bindingComponent, view);
    }
}
