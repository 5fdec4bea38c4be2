/*
 * Binds the cart footer for invalid items. One observable text is shown in the first TextView, and
 * both TextViews forward clicks to the view model's goInvalidPage and clearInvalid. Clicks go
 * through two listener objects created once in the constructor; each carries a source id that
 * _internalCallbackOnClick switches on. The listeners are attached only on a full rebind, while
 * text changes and model swaps refresh only the text.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the invalid-items footer of the cart (cart_item_invalid). The TextView at index 1 shows
 * the view model's text and opens the invalid-items page; the one at index 2 clears the invalid
 * items. Dirty bits: 0x1 text, 0x2 view model replaced, 0x4 rebind everything.
 */
public class CartItemInvalidVMBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private com.welrenor.module.cart.vm.CartItemInvalidVM mCartItemInvalidVM;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback42;

    public CartItemInvalidVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 observable field is tracked: the view model's text, in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects the listener attachment below, and mask 0x7 includes it, so
                // the text refreshes too.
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
            case 11 :
                setCartItemInvalidVM((com.welrenor.module.cart.vm.CartItemInvalidVM) variable);
                return true;
        }
        return false;
    }

    public void setCartItemInvalidVM(com.welrenor.module.cart.vm.CartItemInvalidVM CartItemInvalidVM) {
        // The click handlers need no rebind for a new model, because they read mCartItemInvalidVM
        // at click time.
        this.mCartItemInvalidVM = CartItemInvalidVM;
        synchronized(this) {
            // 0x2 falls inside mask 0x7 but not 0x4, so the text is refreshed while the listeners
            // stay as they were attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCartItemInvalidVMText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItemInvalidVMText(android.databinding.ObservableField<java.lang.String> cartItemInvalidVMText, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-value change, sets the text bit and makes the base class
            // schedule a rebind.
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
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> cartItemInvalidVMText = null;
        java.lang.String cartItemInvalidVMTextGet = null;
        com.welrenor.module.cart.vm.CartItemInvalidVM cartItemInvalidVM = mCartItemInvalidVM;

        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the outer test, so the text is read whenever any bit is set.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (cartItemInvalidVM != null) {
                        // read cartItemInvalidVM.text
                        cartItemInvalidVMText = cartItemInvalidVM.text;
                    }
                    // Keeps slot 0 listening to the current model's text, and drops the old one
                    // when the model or its field changes or is null.
                    updateRegistration(0, cartItemInvalidVMText);

                    if (cartItemInvalidVMText != null) {
                        // read cartItemInvalidVM.text.get()
                        cartItemInvalidVMTextGet = cartItemInvalidVMText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cartItemInvalidVMTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full rebind that invalidateAll requests; the same listener
            // object then serves every later model.
            this.mboundView1.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback42);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welrenor.module.cart.vm.CartItemInvalidVM cartItemInvalidVM = mCartItemInvalidVM;
                // cartItemInvalidVM != null
                boolean cartItemInvalidVMJavaLangObjectNull = false;

                // A click that arrives while no model is set is ignored.
                cartItemInvalidVMJavaLangObjectNull = (cartItemInvalidVM) != (null);
                if (cartItemInvalidVMJavaLangObjectNull) {

                    cartItemInvalidVM.goInvalidPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.welrenor.module.cart.vm.CartItemInvalidVM cartItemInvalidVM = mCartItemInvalidVM;
                // cartItemInvalidVM != null
                boolean cartItemInvalidVMJavaLangObjectNull = false;

                // Source id 2 is the second TextView; with no model, the clear request is dropped.
                cartItemInvalidVMJavaLangObjectNull = (cartItemInvalidVM) != (null);
                if (cartItemInvalidVMJavaLangObjectNull) {

                    cartItemInvalidVM.clearInvalid();
                }
                break;
            }
        }
    }

    public static CartItemInvalidVMBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's inflation tag; any other tag, or none, throws.
        if (!"layout/cart_item_invalid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemInvalidVMBinding(bindingComponent, view);
    }
}
