/*
 * Binds a coupon selection popup layout to an OrderCouponSelectVM. The popup shows either a
 * swipe-menu recycler list of the VM's items or an empty-state panel, and a click on the image
 * view calls the VM's closeWindow. Setting the VM, or a change in its observed list or empty flag,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose bits are set. The constructor maps
 * the four views and marks everything dirty, so the first pass fills all of them.
 */
package com.welrenor.module.order.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.welrenor.module.order.vm.OrderCouponSelectVM;

/**
 * Implements the click-callback listener so that the single OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class OrderCouponSelectWindowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds no included layouts and no id-only views, and
     * collects only the tagged views at indexes 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recyclerView;

    /**
     * The root of the layout, taken from bindings[0].
     */
    public final android.widget.LinearLayout popLayout;

    // variables
    private OrderCouponSelectVM mOrderCouponSelectVM;

    // runtime
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView3;
    /**
     * Built once in the constructor and attached to mboundView3 only on a full-invalidation pass,
     * because it never changes.
     */
    private final android.view.View.OnClickListener mCallback48;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public OrderCouponSelectWindowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observables this binding tracks: local id 0 for the VM's list and
        // local id 1 for its empty flag, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // The array is indexed by view tag: 0 is the root, 1 the empty-state panel, 2 the recycler
        // and 3 the close image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Each mapped view's tag is cleared once the view has been located.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.popLayout = (android.widget.LinearLayout) bindings[0];
        this.popLayout.setTag(null);
        this.recyclerView = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback48 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it replaces any pending bits. The masks
                // 0xd, 0xe and 0x8 in executeBindings all include it, so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 63 is accepted; any other id returns false. A value of the wrong type fails
            // the cast with ClassCastException.
            case 63 :
                setOrderCouponSelectVM((OrderCouponSelectVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderCouponSelectVM(OrderCouponSelectVM OrderCouponSelectVM) {
        // The reference is stored before the dirty bit is set, so the rebind reads the new VM.
        this.mOrderCouponSelectVM = OrderCouponSelectVM;
        synchronized(this) {
            // 0x4 means the VM was replaced. Both 0xd and 0xe contain it, so the list and the
            // empty flag are re-read and re-registered against the new VM.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is the list and 1 is the empty
        // flag.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderCouponSelectVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
            case 1 :
                return onChangeOrderCouponSelectVMEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderCouponSelectVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> OrderCouponSelectVMList, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 means the list changed, and only the 0xd mask covers it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderCouponSelectVMEmpty(android.databinding.ObservableBoolean OrderCouponSelectVMEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 means the empty flag changed, and only the 0xe mask covers it.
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderCouponSelectVM OrderCouponSelectVM = mOrderCouponSelectVM;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> OrderCouponSelectVMList = null;
        int orderCouponSelectVMEmptyViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean OrderCouponSelectVMEmpty = null;
        boolean orderCouponSelectVMEmptyGet = false;
        int orderCouponSelectVMEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8: the list changed, the VM was replaced, or a full
                // invalidation. If only the empty flag changed (0x2), then 0x2 & 0xd is 0, so the
                // list is not re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (OrderCouponSelectVM != null) {
                        // read orderCouponSelectVM.list
                        OrderCouponSelectVMList = OrderCouponSelectVM.list;
                    }
                    // Moves the change listener to the current list, or drops it when the VM is
                    // null, so that list changes reach onFieldChange with local id 0.
                    updateRegistration(0, OrderCouponSelectVMList);
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if (OrderCouponSelectVM != null) {
                        // read orderCouponSelectVM.empty
                        OrderCouponSelectVMEmpty = OrderCouponSelectVM.empty;
                    }
                    updateRegistration(1, OrderCouponSelectVMEmpty);
                    // With a null VM or a null empty field, the flag stays false, so the list is
                    // shown and the panel is hidden.
                    if (OrderCouponSelectVMEmpty != null) {
                        // read orderCouponSelectVM.empty.get()
                        orderCouponSelectVMEmptyGet = OrderCouponSelectVMEmpty.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(orderCouponSelectVMEmptyGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read orderCouponSelectVM.empty.get() ? View.VISIBLE : View.GONE
                    orderCouponSelectVMEmptyViewVISIBLEViewGONE = ((orderCouponSelectVMEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read orderCouponSelectVM.empty.get() ? View.GONE : View.VISIBLE
                    orderCouponSelectVMEmptyViewGONEViewVISIBLE = ((orderCouponSelectVMEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // The panel and the list always take opposite visibility. If empty is true, the panel is
        // VISIBLE and the recycler GONE; if it is false, the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(orderCouponSelectVMEmptyViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(orderCouponSelectVMEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives a null list when the VM is null.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.recyclerView, OrderCouponSelectVMList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // orderCouponSelectVM != null
        boolean orderCouponSelectVMJavaLangObjectNull = false;
        // orderCouponSelectVM
        OrderCouponSelectVM orderCouponSelectVM = mOrderCouponSelectVM;



        // The VM is read at click time, so a click while no VM is set does nothing.
        orderCouponSelectVMJavaLangObjectNull = (orderCouponSelectVM) != (null);
        if (orderCouponSelectVMJavaLangObjectNull) {


            orderCouponSelectVM.closeWindow();
        }
    }
    public static OrderCouponSelectWindowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // Accepts only a root whose tag equals this layout's tag string; any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/order_ok_coupon_select_window_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new OrderCouponSelectWindowBinding(bindingComponent, view);
    }
}
