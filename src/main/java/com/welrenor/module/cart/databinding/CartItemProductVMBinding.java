/*
 * Binds one cart product row to a CartItemProductVM using Android data binding. The constructor
 * takes the nine views from the root, creates three click listeners and schedules a full bind.
 * Each observable field of the model, when it changes, sets its own bit in mDirtyFlags, and
 * replacing the model sets 0x80. executeBindings takes and clears those bits, re-reads only the
 * fields whose masks are hit, re-points its observers at them, then writes the values into the
 * views. The checkbox writes back into model.isCheck, and clicks on the image, plus and minus
 * buttons reach the model through one callback switched on a source id.
 */
package com.welrenor.module.cart.databinding;

import android.view.View;

import com.welrenor.module.cart.R;

public class CartItemProductVMBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * every view comes from the bindings array by position.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.CheckBox checkBox;
    private final com.welrenor.lib.common.widget.AdaptationImageView productImage;
    private final android.widget.TextView titleText;
    private final android.widget.TextView skuInfoText;
    private final android.widget.TextView unitPriceText;
    private final android.widget.ImageView plusButton;
    private final android.widget.TextView quantityText;
    private final android.widget.ImageView minusButton;
    // variables
    private com.welrenor.module.cart.vm.CartItemProductVM mCartItemProductVM;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback3 is
     * id 1 (product image), mCallback4 is id 2 (plus button), mCallback5 is id 3 (minus button).
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback5;
    // writes the checkbox state back into model.isCheck
    private android.databinding.InverseBindingListener checkedChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // checkBox.isChecked()
            boolean isCheckJavaLangBooleanCheckBoxIsChecked = checkBox.isChecked();
            // model
            com.welrenor.module.cart.vm.CartItemProductVM model = mCartItemProductVM;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // The checked state is written back only when both the model and its isCheck field are
            // non-null; otherwise the tap is dropped and the checkbox simply keeps the state the
            // user gave it.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.isCheck != null
                boolean modelIsCheckJavaLangObjectNull = false;
                // model.isCheck
                android.databinding.ObservableBoolean modelIsCheck = null;

                modelIsCheck = model.isCheck;

                modelIsCheckJavaLangObjectNull = (modelIsCheck) != (null);
                if (modelIsCheckJavaLangObjectNull) {
                    // Setting isCheck notifies this binding through registration slot 3, which
                    // sets bit 0x8, so the next executeBindings pushes the same value back into
                    // the checkbox.
                    modelIsCheck.set(((boolean) (isCheckJavaLangBooleanCheckBoxIsChecked)));
                }
            }
        }
    };

    public CartItemProductVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots this binding tracks, local ids 0 to 6, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 7);
        // 9 is the number of views in the row; bindings[0] is the root LinearLayout and
        // bindings[1] to bindings[8] are the child views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.productImage = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[2];
        this.productImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.skuInfoText = (android.widget.TextView) bindings[4];
        this.skuInfoText.setTag(null);
        this.unitPriceText = (android.widget.TextView) bindings[5];
        this.unitPriceText.setTag(null);
        this.plusButton = (android.widget.ImageView) bindings[6];
        this.plusButton.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[7];
        this.quantityText.setTag(null);
        this.minusButton = (android.widget.ImageView) bindings[8];
        this.minusButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, because the full bind it schedules is the pass that
        // attaches mCallback3 and the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask in executeBindings includes it, so one
                // pass reads every field, and it is the only bit that attaches the checkbox and
                // image listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, field, model or full, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not applied.
        switch (variableId) {
            case 12 :
                setCartItemProductVM((com.welrenor.module.cart.vm.CartItemProductVM) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setCartItemProductVM(com.welrenor.module.cart.vm.CartItemProductVM CartItemProductVM) {
        this.mCartItemProductVM = CartItemProductVM;
        synchronized(this) {
            // 0x80 marks a replaced model. Every field mask contains it, so all seven fields are
            // re-read and re-registered against the new model, but the listener block, which needs
            // 0x100, is not re-run.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets one bit: 0 unit_price 0x1, 1 sku_info 0x2, 2 quantity 0x4, 3 isCheck 0x8, 4
        // image 0x10, 5 title 0x20, 6 limit 0x40. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUnitPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSkuInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuantity((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeIsCheck((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLimit((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnitPrice(android.databinding.ObservableField<java.lang.String> UnitPrice, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, dirties the row; any other id returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSkuInfo(android.databinding.ObservableField<java.lang.String> SkuInfo, int fieldId) {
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
    private boolean onChangeQuantity(android.databinding.ObservableInt Quantity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsCheck(android.databinding.ObservableBoolean IsCheck, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImage(android.databinding.ObservableField<java.lang.String> Image, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLimit(android.databinding.ObservableInt Limit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strQuantityNum = null;
        java.lang.String modelUnitPrice = null;
        boolean isCheckModel = false;
        android.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelImageGet = null;
        android.databinding.ObservableInt modelQuantity = null;
        int modelQuantity2 = 0;
        java.lang.String modelSkuInfoGet = null;
        int modelLimit = 0;
        android.databinding.ObservableField<java.lang.String> modelSkuInfo = null;
        android.databinding.ObservableField<java.lang.String> modelUnitPrice1 = null;
        android.databinding.ObservableField<java.lang.String> modelImage1 = null;
        java.lang.String modelTitleGet = null;
        com.welrenor.module.cart.vm.CartItemProductVM model = mCartItemProductVM;
        android.graphics.drawable.Drawable minusBackground = null;
        android.graphics.drawable.Drawable plusBackground = null;
        android.databinding.ObservableBoolean modelIsCheck = null;
        android.databinding.ObservableInt modelLimit1 = null;
        boolean quantityAboveOne = false;
        boolean quantityBelowLimit = false;

        // 0x1ff covers all nine bits; if none is set, no model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Mask 0x181 is full rebind, model replaced or unit_price changed. The same pattern
            // repeats below: 0x100 | 0x80 | the field's own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.unit_price
                        modelUnitPrice1 = model.unit_price;
                    }
                    // Re-points slot 0 at the current model's field, so that after a model swap
                    // the old field no longer dirties this row. With a null model the slot gets
                    // null and the text becomes null.
                    updateRegistration(0, modelUnitPrice1);


                    if (modelUnitPrice1 != null) {
                        // read model.unit_price.get()
                        modelUnitPrice = modelUnitPrice1.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.sku_info
                        modelSkuInfo = model.sku_info;
                    }
                    updateRegistration(1, modelSkuInfo);


                    if (modelSkuInfo != null) {
                        // read model.sku_info.get()
                        modelSkuInfoGet = modelSkuInfo.get();
                    }
            }
            // 0x1c4 also includes the limit bit 0x40, because the plus button depends on both
            // quantity and limit. Both fields are therefore read and registered together here.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    if (model != null) {
                        // read model.quantity
                        modelQuantity = model.quantity;
                        // read model.limit
                        modelLimit1 = model.limit;
                    }
                    updateRegistration(2, modelQuantity);
                    updateRegistration(6, modelLimit1);


                    if (modelQuantity != null) {
                        // read model.quantity.get()
                        modelQuantity2 = modelQuantity.get();
                    }
                    if (modelLimit1 != null) {
                        // read model.limit.get()
                        modelLimit = modelLimit1.get();
                    }

                // 0x184 leaves out the limit bit: the quantity text and the minus button depend
                // only on quantity, so a limit-only change skips them.
                if((dirtyFlags & 0x184L) != 0) {
                    // read String.valueOf(model.quantity.get())
                    strQuantityNum = String.valueOf(modelQuantity2);
                    // the minus button is enabled only while more than one item is in the cart
                    quantityAboveOne = modelQuantity2 > 1;
                    if((dirtyFlags & 0x184L) != 0) {
                        if(quantityAboveOne) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // Example: quantity 1 gives quantityAboveOne false, so the minus button gets
                    // the _d drawable and, below, is made non-clickable. Quantity 2 gives the
                    // normal drawable and a clickable button.
                    minusBackground = quantityAboveOne ? getDrawableFromResource(this.minusButton, R.drawable.cart_shopping_icon_minus) : getDrawableFromResource(this.minusButton, R.drawable.cart_shopping_icon_minus_d);
                }
                // the plus button is enabled only while the quantity is below the limit
                quantityBelowLimit = (modelQuantity2) < (modelLimit);
                if((dirtyFlags & 0x1c4L) != 0) {
                    if(quantityBelowLimit) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                plusBackground = quantityBelowLimit ? getDrawableFromResource(this.plusButton, R.drawable.cart_shopping_icon_plus) : getDrawableFromResource(this.plusButton, R.drawable.cart_shopping_icon_plus_d);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (model != null) {
                    // read model.isCheck
                    modelIsCheck = model.isCheck;
                }
                // Slot 3 is what lets onChangeIsCheck, and so this pass, react when the checkbox
                // listener or other code sets isCheck.
                updateRegistration(3, modelIsCheck);


                if (modelIsCheck != null) {
                    // read model.isCheck.get()
                    isCheckModel = modelIsCheck.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    // read model.image
                    modelImage1 = model.image;
                }
                updateRegistration(4, modelImage1);


                if (modelImage1 != null) {
                    // read model.image.get()
                    modelImageGet = modelImage1.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                updateRegistration(5, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
        }
        // setChecked runs on full rebind, model swap or an isCheck change, keeping the checkbox in
        // step with model.isCheck.
        if ((dirtyFlags & 0x188L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckModel);
        }
        // Listeners are attached only on a full rebind; a model swap keeps them, and they read
        // mCartItemProductVM when fired, so they always act on the current model.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedChangeListener);
            this.productImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // modelImageGet is null when the model or its image field is null, and it is still
            // passed to loadImgUrl.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.productImage, modelImageGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuInfoText, modelSkuInfoGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, modelUnitPrice);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.plusButton, plusBackground);
            // The third argument decides whether the plus button is clickable, so at the limit it
            // ignores taps as well as looking disabled.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.plusButton, mCallback4, quantityBelowLimit);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, strQuantityNum);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.minusButton, minusBackground);
            // The minus button's listener stays set but the button is clickable only while
            // quantityAboveOne is true, so the quantity cannot be lowered below 1 from this row.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.minusButton, mCallback5, quantityAboveOne);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read into a local once per click, so it cannot change between the null
        // check and the call. A null model makes every click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.welrenor.module.cart.vm.CartItemProductVM model = mCartItemProductVM;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // plusProduct is reached only when the plus button is clickable, that is while
                    // quantity is below limit, as of the last executeBindings.
                    model.plusProduct();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.welrenor.module.cart.vm.CartItemProductVM model = mCartItemProductVM;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.productDetail();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.welrenor.module.cart.vm.CartItemProductVM model = mCartItemProductVM;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.minusProduct();
                }
                break;
            }
        }
    }

    public static CartItemProductVMBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, including a null tag, with
        // a RuntimeException naming the tag found.
        if (!"layout/cart_item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemProductVMBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
