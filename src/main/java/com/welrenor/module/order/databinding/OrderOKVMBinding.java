/*
 * Keeps the views of the order_ok_act layout in step with an OrderOKVM and sends clicks on one
 * text view back to it. The constructor maps ten views (two of them by id), creates the click
 * callback and forces a full pass. After that, setOrderOKVM or a change in one of six observables
 * sets a dirty bit and requests a rebind. executeBindings takes the bits, re-reads only the
 * affected values, re-registers their listeners and pushes them to the title layout, recycler
 * view, address row and texts. Bits 0x1 to 0x20 follow num, list, isSelectAddr, title, selectAddr
 * and totalPrice; 0x40 marks a new model and 0x80 a full invalidation.
 */
package com.welrenor.module.order.databinding;

import android.view.View;

import com.welrenor.module.order.R;

public class OrderOKVMBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * list_layout and checkout are found by id at slots 8 and 9 rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_layout, 8);
        sViewsWithIds.put(R.id.checkout, 9);
    }
    // views
    public final android.widget.LinearLayout addrSelect;
    /**
     * Mapped by id, so unlike the tagged views its tag is not cleared in the constructor.
     */
    public final android.widget.RelativeLayout checkout;
    public final android.widget.LinearLayout listLayout;
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 shows selectAddr, mboundView5 shows num as text and mboundView6 shows
     * totalPrice. mboundView7 only carries the click listener.
     */
    private final com.welrenor.module.order.widget.AlwaysMarqueeTextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final com.welrenor.lib.common.widget.TitleLayout orderOkTitle;
    /**
     * Given the model's list through BindingApi.bindRecyAdapter_V.
     */
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recyclerView;
    // variables
    private com.welrenor.module.order.vm.OrderOKVM mOrderOKVM;
    // listeners
    private final android.view.View.OnClickListener mCallback95;

    public OrderOKVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable listener slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // Ten slots: 0 to 7 are located by tag and 8 and 9 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addrSelect = (android.widget.LinearLayout) bindings[3];
        this.addrSelect.setTag(null);
        // checkout and listLayout keep their tags because they were mapped by id.
        this.checkout = (android.widget.RelativeLayout) bindings[9];
        this.listLayout = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.welrenor.module.order.widget.AlwaysMarqueeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.orderOkTitle = (com.welrenor.lib.common.widget.TitleLayout) bindings[1];
        this.orderOkTitle.setTag(null);
        this.recyclerView = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback95 is assigned just above, before this call, so the first pass, which attaches
        // it under bit 0x80, finds it set. The all-ones starting value of mDirtyFlags is replaced
        // here by 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask tested in executeBindings. Two steps, the click listener
                // and the back-action setting, are tested against 0x80 alone, so only this call
                // reapplies them.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only id 70 is accepted. Its value is cast, so a wrong type throws
            // ClassCastException, and null clears the model. Other ids return false.
            case 70 :
                setOrderOKVM((com.welrenor.module.order.vm.OrderOKVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderOKVM(com.welrenor.module.order.vm.OrderOKVM OrderOKVM) {
        this.mOrderOKVM = OrderOKVM;
        synchronized(this) {
            // 0x40 is in every mask except the 0x80-only one, so a new model refreshes everything
            // except the click listener and the back-action setting.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slots as registered in executeBindings: 0 num, 1 list, 2 isSelectAddr, 3 title, 4
            // selectAddr, 5 totalPrice. An unknown slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeOrderOKVMNum((android.databinding.ObservableInt) object, fieldId);
                case 1 :
                    return onChangeOrderOKVMList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
                case 2 :
                    return onChangeOrderOKVMIsSelectAddr((android.databinding.ObservableBoolean) object, fieldId);
                case 3 :
                    return onChangeOrderOKVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 4 :
                    return onChangeOrderOKVMSelectAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
                case 5 :
                    return onChangeOrderOKVMTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        return false;
    }
    private boolean onChangeOrderOKVMNum(android.databinding.ObservableInt OrderOKVMNum, int fieldId) {
        // Only fieldId 0 marks bit 0x1; the five handlers below follow the same rule with bits 0x2
        // to 0x20.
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
    private boolean onChangeOrderOKVMList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> OrderOKVMList, int fieldId) {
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
    private boolean onChangeOrderOKVMIsSelectAddr(android.databinding.ObservableBoolean OrderOKVMIsSelectAddr, int fieldId) {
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
    private boolean onChangeOrderOKVMTitle(android.databinding.ObservableField<java.lang.String> OrderOKVMTitle, int fieldId) {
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
    private boolean onChangeOrderOKVMSelectAddr(android.databinding.ObservableField<java.lang.String> OrderOKVMSelectAddr, int fieldId) {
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
    private boolean onChangeOrderOKVMTotalPrice(android.databinding.ObservableField<java.lang.String> OrderOKVMTotalPrice, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a change flagged during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt orderOKVMNum = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> orderOKVMList = null;
        android.databinding.ObservableBoolean orderOKVMIsSelectAddr = null;
        java.lang.String orderOKVMTitleGet = null;
        int orderOKVMNumGet = 0;
        java.lang.String orderOKVMSelectAddrGet = null;
        com.welrenor.lib.common.widget.TitleLayout.TitleListener orderOKVMListener = null;
        boolean orderOKVMIsSelectAddrGet = false;
        int orderOKVMIsSelectAddrAddrSelectAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String stringValueOfOrderOKVMNum = null;
        android.databinding.ObservableField<java.lang.String> orderOKVMTitle = null;
        android.databinding.ObservableField<java.lang.String> orderOKVMSelectAddr = null;
        android.databinding.ObservableField<java.lang.String> orderOKVMTotalPrice = null;
        java.lang.String orderOKVMTotalPriceGet = null;
        // One model reference serves the whole pass, even if setOrderOKVM runs meanwhile.
        com.welrenor.module.order.vm.OrderOKVM orderOKVM = mOrderOKVM;

        if ((dirtyFlags & 0xffL) != 0) {


            // With a null model or num field, orderOKVMNumGet stays 0, so String.valueOf gives "0"
            // and mboundView5 shows 0 rather than an empty text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (orderOKVM != null) {
                        // read orderOKVM.num
                        orderOKVMNum = orderOKVM.num;
                    }
                    updateRegistration(0, orderOKVMNum);


                    if (orderOKVMNum != null) {
                        // read orderOKVM.num.get()
                        orderOKVMNumGet = orderOKVMNum.get();
                    }


                    // read String.valueOf(orderOKVM.num.get())
                    stringValueOfOrderOKVMNum = java.lang.String.valueOf(orderOKVMNumGet);
            }
            // listener is a plain field with no registration, so only 0x40 or 0x80 re-read it.
            // Assigning orderOKVM.listener later has no effect until setOrderOKVM or invalidateAll
            // runs.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (orderOKVM != null) {
                        // read orderOKVM.listener
                        orderOKVMListener = orderOKVM.listener;
                    }
            }
            // The list is registered for change tracking and handed over as a whole; no element is
            // read here.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (orderOKVM != null) {
                        // read orderOKVM.list
                        orderOKVMList = orderOKVM.list;
                    }
                    updateRegistration(1, orderOKVMList);
            }
            // A missing model or isSelectAddr field leaves the flag false.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (orderOKVM != null) {
                        // read orderOKVM.isSelectAddr
                        orderOKVMIsSelectAddr = orderOKVM.isSelectAddr;
                    }
                    updateRegistration(2, orderOKVMIsSelectAddr);


                    if (orderOKVMIsSelectAddr != null) {
                        // read orderOKVM.isSelectAddr.get()
                        orderOKVMIsSelectAddrGet = orderOKVMIsSelectAddr.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    // The two bits are added to the local copy only, which is not read again later
                    // in this pass.
                    if(orderOKVMIsSelectAddrGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read orderOKVM.isSelectAddr.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    orderOKVMIsSelectAddrAddrSelectAndroidViewViewVISIBLEAndroidViewViewGONE = ((orderOKVMIsSelectAddrGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // title is obtained through getTitle() rather than read as a field, unlike the
                    // other five values.
                    if (orderOKVM != null) {
                        // read orderOKVM.title
                        orderOKVMTitle = orderOKVM.getTitle();
                    }
                    updateRegistration(3, orderOKVMTitle);


                    if (orderOKVMTitle != null) {
                        // read orderOKVM.title.get()
                        orderOKVMTitleGet = orderOKVMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (orderOKVM != null) {
                        // read orderOKVM.selectAddr
                        orderOKVMSelectAddr = orderOKVM.selectAddr;
                    }
                    updateRegistration(4, orderOKVMSelectAddr);


                    if (orderOKVMSelectAddr != null) {
                        // read orderOKVM.selectAddr.get()
                        orderOKVMSelectAddrGet = orderOKVMSelectAddr.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20 (totalPrice); a totalPrice.set() alone therefore
            // refreshes only mboundView6.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (orderOKVM != null) {
                        // read orderOKVM.totalPrice
                        orderOKVMTotalPrice = orderOKVM.totalPrice;
                    }
                    updateRegistration(5, orderOKVMTotalPrice);


                    if (orderOKVMTotalPrice != null) {
                        // read orderOKVM.totalPrice.get()
                        orderOKVMTotalPriceGet = orderOKVMTotalPrice.get();
                    }
            }
        }
        // addrSelect is VISIBLE when isSelectAddr is true and GONE otherwise, so a model without
        // that field hides the row.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.addrSelect.setVisibility(orderOKVMIsSelectAddrAddrSelectAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderOKVMSelectAddrGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfOrderOKVMNum);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderOKVMTotalPriceGet);
        }
        // These run only on a full invalidation: the click listener is attached once, and
        // back-action visibility is set to 0 on the title layout.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback95);
            com.welrenor.lib.common.databinding.BindingApi.bindBackActionVisibility(this.orderOkTitle, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Runs on a new model or full invalidation, because listener is not observed.
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionListener(this.orderOkTitle, orderOKVMListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutText(this.orderOkTitle, orderOKVMTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Receives null when the model or its list is absent.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.recyclerView, orderOKVMList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so after setOrderOKVM clicks reach the new model.
        // sourceId is not examined.
        com.welrenor.module.order.vm.OrderOKVM orderOKVM = mOrderOKVM;
        // orderOKVM != null
        boolean orderOKVMJavaLangObjectNull = false;



        orderOKVMJavaLangObjectNull = (orderOKVM) != (null);
        if (orderOKVMJavaLangObjectNull) {
            // With no model the click does nothing.
            orderOKVM.accountHandler();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static OrderOKVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this layout string is accepted. Any other tag, including
        // null, throws a RuntimeException that quotes the tag.
        if (!"layout/order_ok_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOKVMBinding(bindingComponent, view);
    }
}
