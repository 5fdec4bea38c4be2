/*
 * Keeps the six views of one product row in step with an OrderOKItemProductVM and its five
 * ObservableField<String> values. The constructor maps the views by index and forces a full pass.
 * After that, setOrderOKItemProductVM or a change in one of the model's fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads only
 * the fields whose bits are set, re-registers listeners on them and writes one image URL and four
 * texts. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for sku_info, image, num, price and title, 0x20
 * for a new model reference and 0x40 for a full invalidation.
 */
package com.welrenor.module.order.databinding;

import android.view.View;

public class OrderOKItemProductVMBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gets the image URL through BindingApi.loadImgUrl in executeBindings.
     */
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView1;
    /**
     * This view and the three below show title, sku_info, price and num, in that order, as
     * executeBindings writes them.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private com.welrenor.module.order.vm.OrderOKItemProductVM mOrderOKItemProductVM;

    public OrderOKItemProductVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 passed up is the number of observable listener slots, which matches localFieldId 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // Fills a six-slot array indexed by view position. With no includes and no id map, slots 0
        // to 5 are the root and its five tagged children, all located by their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag only serves to locate its view during mapping, so it is cleared once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view back to this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Runs after every view is assigned. Field initializers run before the constructor body,
        // so this replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x40 alone is enough because every mask tested
                // in executeBindings (0x7f, 0x61, 0x62, 0x64, 0x68, 0x70) contains it, so the next
                // pass re-reads all five fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still waits for a value that has not been written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 69 is accepted. Its value is cast, so an object of another type throws
        // ClassCastException, while null is taken and clears the model. Any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 69 :
                setOrderOKItemProductVM((com.welrenor.module.order.vm.OrderOKItemProductVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderOKItemProductVM(com.welrenor.module.order.vm.OrderOKItemProductVM OrderOKItemProductVM) {
        // The reference is stored outside the lock; only the dirty-bit update is synchronized.
        this.mOrderOKItemProductVM = OrderOKItemProductVM;
        synchronized(this) {
            // Every field mask includes 0x20, so a new model refreshes all five views even if it
            // holds different ObservableField objects.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding hear of variable 69 first; then the rebind is requested.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot that executeBindings passed to updateRegistration: 0
            // sku_info, 1 image, 2 num, 3 price, 4 title. An unknown slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeOrderOKItemProductVMSkuInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 1 :
                    return onChangeOrderOKItemProductVMImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 2 :
                    return onChangeOrderOKItemProductVMNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 3 :
                    return onChangeOrderOKItemProductVMPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onChangeOrderOKItemProductVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        return false;
    }
    private boolean onChangeOrderOKItemProductVMSkuInfo(android.databinding.ObservableField<java.lang.String> OrderOKItemProductVMSkuInfo, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other field id leaves the flags alone
        // and reports false.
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
    /**
     * Same rule as for sku_info, with bit 0x2; the num, price and title handlers below use 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeOrderOKItemProductVMImage(android.databinding.ObservableField<java.lang.String> OrderOKItemProductVMImage, int fieldId) {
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
    private boolean onChangeOrderOKItemProductVMNum(android.databinding.ObservableField<java.lang.String> OrderOKItemProductVMNum, int fieldId) {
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
    private boolean onChangeOrderOKItemProductVMPrice(android.databinding.ObservableField<java.lang.String> OrderOKItemProductVMPrice, int fieldId) {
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
    private boolean onChangeOrderOKItemProductVMTitle(android.databinding.ObservableField<java.lang.String> OrderOKItemProductVMTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The snapshot and the reset happen under one lock, so a bit set by a change callback is
        // either handled in this pass or kept for the next one, never dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOKItemProductVMSkuInfoGet = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemProductVMSkuInfo = null;
        java.lang.String orderOKItemProductVMImageGet = null;
        java.lang.String orderOKItemProductVMPriceGet = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemProductVMImage = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemProductVMNum = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemProductVMPrice = null;
        java.lang.String orderOKItemProductVMNumGet = null;
        java.lang.String orderOKItemProductVMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemProductVMTitle = null;
        // The model is read once into a local, so the whole pass uses one reference even if
        // setOrderOKItemProductVM runs during it.
        com.welrenor.module.order.vm.OrderOKItemProductVM orderOKItemProductVM = mOrderOKItemProductVM;

        // 0x7f is the union of all seven bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 (full invalidation), 0x20 (new model) and 0x1 (sku_info). For example,
            // sku_info.set() alone sets 0x1, so only this read and the mboundView3 write run, and
            // the other four fields are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (orderOKItemProductVM != null) {
                        // read orderOKItemProductVM.sku_info
                        orderOKItemProductVMSkuInfo = orderOKItemProductVM.sku_info;
                    }
                    // Points slot 0 at whatever sku_info field the current model holds, or at null
                    // when there is no model, so that later changes are reported from the right
                    // object.
                    updateRegistration(0, orderOKItemProductVMSkuInfo);


                    // With a null model or field the text stays null and is written to the view as
                    // null.
                    if (orderOKItemProductVMSkuInfo != null) {
                        // read orderOKItemProductVM.sku_info.get()
                        orderOKItemProductVMSkuInfoGet = orderOKItemProductVMSkuInfo.get();
                    }
            }
            // 0x62 covers image, the new-model bit and full invalidation; the three blocks below
            // follow the same pattern for num, price and title.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (orderOKItemProductVM != null) {
                        // read orderOKItemProductVM.image
                        orderOKItemProductVMImage = orderOKItemProductVM.image;
                    }
                    updateRegistration(1, orderOKItemProductVMImage);


                    if (orderOKItemProductVMImage != null) {
                        // read orderOKItemProductVM.image.get()
                        orderOKItemProductVMImageGet = orderOKItemProductVMImage.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (orderOKItemProductVM != null) {
                        // read orderOKItemProductVM.num
                        orderOKItemProductVMNum = orderOKItemProductVM.num;
                    }
                    updateRegistration(2, orderOKItemProductVMNum);


                    if (orderOKItemProductVMNum != null) {
                        // read orderOKItemProductVM.num.get()
                        orderOKItemProductVMNumGet = orderOKItemProductVMNum.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (orderOKItemProductVM != null) {
                        // read orderOKItemProductVM.price
                        orderOKItemProductVMPrice = orderOKItemProductVM.price;
                    }
                    updateRegistration(3, orderOKItemProductVMPrice);


                    if (orderOKItemProductVMPrice != null) {
                        // read orderOKItemProductVM.price.get()
                        orderOKItemProductVMPriceGet = orderOKItemProductVMPrice.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (orderOKItemProductVM != null) {
                        // read orderOKItemProductVM.title
                        orderOKItemProductVMTitle = orderOKItemProductVM.title;
                    }
                    updateRegistration(4, orderOKItemProductVMTitle);


                    if (orderOKItemProductVMTitle != null) {
                        // read orderOKItemProductVM.title.get()
                        orderOKItemProductVMTitleGet = orderOKItemProductVMTitle.get();
                    }
            }
        }
        // Reads are all finished before any view is written. Each write uses the same mask as its
        // read, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x62L) != 0) {

            // loadImgUrl is given null when the model or its image field is absent.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, orderOKItemProductVMImageGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderOKItemProductVMTitleGet);
        }
        // sku_info goes to mboundView3; the field-to-view order differs from the slot order, for
        // example title (slot 4) goes to mboundView2.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderOKItemProductVMSkuInfoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderOKItemProductVMPriceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderOKItemProductVMNumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static OrderOKItemProductVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this layout string. Any other tag, including
        // null, throws a RuntimeException that quotes the tag.
        if (!"layout/order_ok_item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOKItemProductVMBinding(bindingComponent, view);
    }
}
