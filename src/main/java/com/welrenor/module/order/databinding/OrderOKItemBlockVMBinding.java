/*
 * Binds a block row layout to an OrderOKItemBlockVM: the VM's img string is loaded into a circular
 * image view and its title string is set on a text view. The setter, and a change in either
 * observable field, OR a bit into mDirtyFlags and request a rebind. executeBindings swaps the bits
 * out under the lock and re-reads and re-registers only the fields whose masks match. It then
 * pushes the values to the matching views. bind checks the root's layout tag before building an
 * instance.
 */
package com.welrenor.module.order.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welrenor.module.order.vm.OrderOKItemBlockVM;

public class OrderOKItemBlockVMBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private OrderOKItemBlockVM mOrderOKItemBlockVM;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public OrderOKItemBlockVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observables are tracked: img under local id 0 and title under local id 1.
        super(bindingComponent, root, 2);
        // Three tagged views: 0 is the root, 1 the image and 2 the title text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit, included in both the 0xd and 0xe masks, so the image
                // and the title are both refreshed.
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
            // Only id 65 is accepted; any other id returns false.
            case 65 :
                setOrderOKItemBlockVM((OrderOKItemBlockVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOKItemBlockVM(OrderOKItemBlockVM OrderOKItemBlockVM) {
        this.mOrderOKItemBlockVM = OrderOKItemBlockVM;
        synchronized(this) {
            // Marks the VM as replaced; because 0x4 is in both 0xd and 0xe, both fields are
            // re-read from the new VM.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the index passed to updateRegistration: 0 is img and 1 is title.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderOKItemBlockVMImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderOKItemBlockVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderOKItemBlockVMImg(android.databinding.ObservableField<java.lang.String> OrderOKItemBlockVMImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // An img change sets 0x1, which only the 0xd mask covers.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderOKItemBlockVMTitle(android.databinding.ObservableField<java.lang.String> OrderOKItemBlockVMTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A title change sets 0x2, which only the 0xe mask covers.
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
            // Swapping the bits under the lock keeps a concurrent change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderOKItemBlockVMImgGet = null;
        com.welrenor.module.order.vm.OrderOKItemBlockVM orderOKItemBlockVM = mOrderOKItemBlockVM;
        java.lang.String orderOKItemBlockVMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemBlockVMImg = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemBlockVMTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is img changed, VM replaced, or full invalidation. For example, a title-only
                // change (0x2) gives 0x2 & 0xd = 0, so the image is not reloaded, while 0x2 & 0xe
                // = 2 updates the text.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (orderOKItemBlockVM != null) {
                        // read orderOKItemBlockVM.img
                        orderOKItemBlockVMImg = orderOKItemBlockVM.img;
                    }
                    // Re-registers the listener on the current img field, or drops it when the VM
                    // is null.
                    updateRegistration(0, orderOKItemBlockVMImg);
                    // A null VM or a null field leaves the string null, and that null goes to the
                    // image loader.
                    if (orderOKItemBlockVMImg != null) {
                        // read orderOKItemBlockVM.img.get()
                        orderOKItemBlockVMImgGet = orderOKItemBlockVMImg.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (orderOKItemBlockVM != null) {
                        // read orderOKItemBlockVM.title
                        orderOKItemBlockVMTitle = orderOKItemBlockVM.title;
                    }
                    updateRegistration(1, orderOKItemBlockVMTitle);
                    if (orderOKItemBlockVMTitle != null) {
                        // read orderOKItemBlockVM.title.get()
                        orderOKItemBlockVMTitleGet = orderOKItemBlockVMTitle.get();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadCircularImgUrl(this.mboundView1, orderOKItemBlockVMImgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title is passed straight to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderOKItemBlockVMTitleGet);
        }
    }
    public static OrderOKItemBlockVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // Rejects any root not tagged with this layout's tag by throwing a RuntimeException.
        if (!"layout/order_ok_item_block_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new OrderOKItemBlockVMBinding(bindingComponent, view);
    }
}
