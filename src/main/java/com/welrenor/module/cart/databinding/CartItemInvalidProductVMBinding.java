/*
 * Keeps one invalid cart row in step with its view model: four observable strings (image, title,
 * sku text and invalid reason) drive an image view and three text views.
 * setCartItemInvalidProductVM stores a new model and sets bit 0x10, and each observed field's
 * change sets its own bit through onFieldChange. executeBindings then snapshots and clears the
 * bits, re-registers listeners on the fields it reads and writes only the affected views. Every
 * bit update is done under synchronized(this), so the read-and-clear cannot lose a bit set at the
 * same moment.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one invalid cart item (cart_item_product_invalid): image, title, sku text and the reason
 * it is invalid. Dirty bits: 0x1 image, 0x2 title, 0x4 sku_info, 0x8 invalid_info, 0x10 view model
 * replaced, 0x20 rebind everything.
 */
public class CartItemInvalidProductVMBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private com.welrenor.module.cart.vm.CartItemInvalidProductVM mCartItemInvalidProductVM;
    private long mDirtyFlags = -1L;

    public CartItemInvalidProductVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable fields this binding listens to; they match local ids 0 to
        // 3 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // With no id map, the 5 slots are filled from the views' binding tags: 0 is the root row,
        // 1 the image, and 2 to 4 the texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that was used to find this view, freeing the tag again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-everything bit. Every per-view mask in executeBindings
                // includes it, so all four views are refreshed.
                mDirtyFlags = 0x20L;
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
            case 10 :
                setCartItemInvalidProductVM((com.welrenor.module.cart.vm.CartItemInvalidProductVM) variable);
                // Any id other than 10 returns false, so the caller knows the variable belongs
                // elsewhere.
                return true;
        }
        return false;
    }

    public void setCartItemInvalidProductVM(com.welrenor.module.cart.vm.CartItemInvalidProductVM CartItemInvalidProductVM) {
        this.mCartItemInvalidProductVM = CartItemInvalidProductVM;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so a new model refreshes all four views
            // and moves the listeners onto its fields.
            mDirtyFlags |= 0x10L;
        }
        // ViewDataBinding is itself observable, so anyone watching this binding hears that
        // variable 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is image, 1 title, 2 sku_info
        // and 3 invalid_info.
        switch (localFieldId) {
            case 0 :
                return onChangeCartItemInvalidProductVMImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCartItemInvalidProductVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCartItemInvalidProductVMSkuInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCartItemInvalidProductVMInvalidInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCartItemInvalidProductVMImage(android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMImage, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole ObservableField value changed. Only then is the image bit
            // set and true returned, which makes the base class schedule a rebind; any other id is
            // declined.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartItemInvalidProductVMTitle(android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMTitle, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is read only by mask 0x32, so a title change rewrites just the title view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartItemInvalidProductVMSkuInfo(android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMSkuInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is read only by mask 0x34, so only the sku text view is
                        // rewritten.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartItemInvalidProductVMInvalidInfo(android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMInvalidInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 is read only by mask 0x38, together with the model and
                        // full-rebind bits.
                        mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock. A change arriving after this sets fresh bits and
            // causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMImage = null;
        java.lang.String cartItemInvalidProductVMImageGet = null;
        android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMTitle = null;
        java.lang.String cartItemInvalidProductVMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMSkuInfo = null;
        java.lang.String cartItemInvalidProductVMSkuInfoGet = null;
        android.databinding.ObservableField<java.lang.String> cartItemInvalidProductVMInvalidInfo = null;
        java.lang.String cartItemInvalidProductVMInvalidInfoGet = null;
        com.welrenor.module.cart.vm.CartItemInvalidProductVM cartItemInvalidProductVM = mCartItemInvalidProductVM;

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the image bit 0x1 plus the model bit 0x10 plus the full bit 0x20. For
            // example, a new model sets 0x10, 0x10 & 0x31 is non-zero, and the image is read
            // again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (cartItemInvalidProductVM != null) {
                        // read cartItemInvalidProductVM.image
                        cartItemInvalidProductVMImage = cartItemInvalidProductVM.image;
                    }
                    // Moves listener slot 0 to the current image field, or drops it when the model
                    // or field is null. Changes on an old model's field then stop reaching this
                    // row.
                    updateRegistration(0, cartItemInvalidProductVMImage);

                    // With a null model or field the value stays null, and null is what reaches
                    // the view below.
                    if (cartItemInvalidProductVMImage != null) {
                        // read cartItemInvalidProductVM.image.get()
                        cartItemInvalidProductVMImageGet = cartItemInvalidProductVMImage.get();
                    }
            }

            // 0x32 is the title bit plus the model and full bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (cartItemInvalidProductVM != null) {
                        // read cartItemInvalidProductVM.title
                        cartItemInvalidProductVMTitle = cartItemInvalidProductVM.title;
                    }
                    updateRegistration(1, cartItemInvalidProductVMTitle);

                    if (cartItemInvalidProductVMTitle != null) {
                        // read cartItemInvalidProductVM.title.get()
                        cartItemInvalidProductVMTitleGet = cartItemInvalidProductVMTitle.get();
                    }
            }

            // 0x34 is the sku bit plus the model and full bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (cartItemInvalidProductVM != null) {
                        // read cartItemInvalidProductVM.sku_info
                        cartItemInvalidProductVMSkuInfo = cartItemInvalidProductVM.sku_info;
                    }
                    updateRegistration(2, cartItemInvalidProductVMSkuInfo);

                    if (cartItemInvalidProductVMSkuInfo != null) {
                        // read cartItemInvalidProductVM.sku_info.get()
                        cartItemInvalidProductVMSkuInfoGet = cartItemInvalidProductVMSkuInfo.get();
                    }
            }

            // 0x38 is the invalid-reason bit plus the model and full bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (cartItemInvalidProductVM != null) {
                        // read cartItemInvalidProductVM.invalid_info
                        cartItemInvalidProductVMInvalidInfo = cartItemInvalidProductVM.invalid_info;
                    }
                    updateRegistration(3, cartItemInvalidProductVMInvalidInfo);

                    if (cartItemInvalidProductVMInvalidInfo != null) {
                        // read cartItemInvalidProductVM.invalid_info.get()
                        cartItemInvalidProductVMInvalidInfoGet = cartItemInvalidProductVMInvalidInfo.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the same mask as the read above, so a view is written only in a pass that has
            // just read its value. The other views keep what they show.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, cartItemInvalidProductVMImageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cartItemInvalidProductVMTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cartItemInvalidProductVMSkuInfoGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cartItemInvalidProductVMInvalidInfoGet);
        }
    }

    public static CartItemInvalidProductVMBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's inflation tag; any other tag, or none, throws.
        if (!"layout/cart_item_product_invalid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemInvalidProductVMBinding(bindingComponent, view);
    }
}
