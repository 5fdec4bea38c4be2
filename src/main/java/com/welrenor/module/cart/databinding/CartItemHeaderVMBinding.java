/*
 * Binds a layout whose only mapped view is its root LinearLayout to a CartItemHeaderVM, which
 * nothing in the layout reads. No observables are registered, and setCartItemHeaderVM just stores
 * the reference without setting dirty bits or requesting a rebind. executeBindings only clears
 * pending flags, so the views are left as inflated.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.module.cart.vm.CartItemHeaderVM;

public class CartItemHeaderVMBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CartItemHeaderVM mCartItemHeaderVM;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CartItemHeaderVMBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, and only the root view is mapped below.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single full-refresh bit; it only keeps hasPendingBindings true until
            // executeBindings clears it.
            this.mDirtyFlags = 0x2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Id 9 selects the header VM; other ids return false.
            case 9:
                setCartItemHeaderVM((CartItemHeaderVM) variable);
                variableSet = true;
        }
        return variableSet;
    }

    public void setCartItemHeaderVM(CartItemHeaderVM cartItemHeaderVM) {
        this.mCartItemHeaderVM = cartItemHeaderVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to mark dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CartItemHeaderVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/cart_item_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemHeaderVMBinding(bindingComponent, view);
    }
}
