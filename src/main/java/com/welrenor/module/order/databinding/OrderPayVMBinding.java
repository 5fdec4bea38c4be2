/*
 * Binds an OrderPayVM to the views of the layout tagged "layout/order_ok_pay_act_0" and keeps them
 * current. Each observable field of the view model gets a slot from 0 to 8. A change in a slot
 * calls onFieldChange, which sets that slot's bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes the bits, re-reads only the fields whose masks match, and pushes
 * values into the matching views. Five click wrappers with source ids 1 to 5 call back into
 * _internalCallbackOnClick, which forwards each click to a view-model method. mDirtyFlags is
 * shared between these paths and is read and written only inside synchronized(this).
 */
package com.welrenor.module.order.databinding;

import android.view.View;

import com.welrenor.module.order.R;
import com.welrenor.module.order.vm.OrderPayVM;

/**
 * Implementing OnClickListener.Listener lets the five click wrappers made in the constructor route
 * every click back to _internalCallbackOnClick, tagged with their source id.
 */
public class OrderPayVMBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings is told the layout has no included sub-layouts to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Holds views that have an id but no binding expression, so mapBindings still knows which
     * binding slot to put them in.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the ScrollView with id pay_layout into slot 18, the last of the 19 slots the
        // constructor asks mapBindings to fill.
        sViewsWithIds.put(R.id.pay_layout, 18);
    }

    /**
     * Bits 0-8 are the observable slots and bit 9 (0x200) is a new view model. Bit 10 (0x400) is a
     * full refresh. The value starts at -1 (every bit set), and the constructor's invalidateAll
     * replaces it with 0x400 before any pass runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Slot 1. Every full refresh sets its back-action visibility, and a new view model sets its
     * title listener.
     */
    public final com.welrenor.lib.common.widget.TitleLayout orderOkTitle;

    /**
     * Kept only as a reference: executeBindings never writes to it, and the constructor leaves its
     * tag in place.
     */
    public final android.widget.ScrollView payLayout;

    private final android.widget.LinearLayout mboundView0;

    /**
     * Checkbox whose checked state follows isWechatpayCheck (slot 4, mask 0x610).
     */
    private final android.widget.CheckBox mboundView10;

    /**
     * Button whose text is the order_ok_pay_ok_btn string followed by totalPrice, and whose click
     * reaches payHandler.
     */
    private final android.widget.Button mboundView11;

    /**
     * Its visibility is VISIBLE when payStatus is not 0 and GONE when it is 0, the opposite of
     * mboundView2.
     */
    private final android.widget.LinearLayout mboundView12;

    private final android.widget.TextView mboundView13;

    private final android.widget.TextView mboundView14;

    /**
     * Its background switches between the succeed and fail drawables on whether payStatus equals
     * 1.
     */
    private final android.widget.ImageView mboundView15;

    /**
     * Text and click depend on payStatus: pay_see or pay_again, with clicks going to payActionOne.
     */
    private final android.widget.Button mboundView16;

    /**
     * Text is back_index or pay_see depending on payStatus, and clicks go to payActionTwo.
     */
    private final android.widget.Button mboundView17;

    /**
     * VISIBLE only while payStatus is 0, so exactly one of this view and mboundView12 shows after
     * each payStatus pass.
     */
    private final android.widget.RelativeLayout mboundView2;

    private final android.widget.TextView mboundView3;

    private final android.widget.TextView mboundView4;

    /**
     * Row shown or hidden by isAlipayCheckSupport. Its click calls alipayClick.
     */
    private final android.widget.LinearLayout mboundView5;

    /**
     * Image loaded through BindingApi.loadImgUrl from alipay_url.
     */
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView6;

    /**
     * Checkbox checked from isAlipayCheck (slot 5, mask 0x620).
     */
    private final android.widget.CheckBox mboundView7;

    /**
     * Row shown or hidden by isWechatpayCheckSupport. Its click calls wechatpayClick.
     */
    private final android.widget.LinearLayout mboundView8;

    /**
     * Image loaded through BindingApi.loadImgUrl from wechatpay_url.
     */
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView9;

    /**
     * Null until setOrderPayVM runs. Both executeBindings and the click handler copy it to a local
     * first, so a concurrent replacement is not seen halfway through.
     */
    private OrderPayVM mOrderPayVM;

    /**
     * Each wrapper carries the source id given in the constructor, from 5 here down to 1 for
     * mCallback85. The id is the only thing that tells one click from another in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback89;

    private final android.view.View.OnClickListener mCallback87;

    private final android.view.View.OnClickListener mCallback86;

    private final android.view.View.OnClickListener mCallback88;

    /**
     * Source id 1, attached to mboundView5, leads to alipayClick.
     */
    private final android.view.View.OnClickListener mCallback85;

    public OrderPayVMBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 9 tells the base class how many observable registration slots to keep, matching
        // cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9);
        // Fills an array of 19 slots (indexes 0 to 18) by walking the tagged views under root.
        // sViewsWithIds adds the id-only ScrollView at index 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view. The same step repeats for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderOkTitle = (com.welrenor.lib.common.widget.TitleLayout) bindings[1];
        this.orderOkTitle.setTag(null);
        // Unlike the views above, payLayout keeps its tag, since only its id was used to find it.
        this.payLayout = (android.widget.ScrollView) bindings[18];
        // Stores this binding on the root view, so the root can later be looked up to find this
        // binding.
        setRootTag(root);
        // listeners
        mCallback89 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback86 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback88 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback85 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first rebind request sees every view field and click wrapper
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x400. That bit is
                // part of every mask in executeBindings, so the next pass re-reads and rewrites
                // everything.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the initial -1, counts as pending until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 71 :
                // The unchecked cast throws ClassCastException if the value under this id is not
                // an OrderPayVM.
                setOrderPayVM((OrderPayVM) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The next pass then unregisters every observable slot and shows default values:
     * both support rows and the pay button texts fall back to empty or GONE, and payStatus counts
     * as 0.
     */
    public void setOrderPayVM(OrderPayVM OrderPayVM) {
        this.mOrderPayVM = OrderPayVM;
        synchronized(this) {
            // Bit 0x200 is inside every per-field mask (0x601 to 0x700), so a new view model makes
            // every field be read again. The click wiring stays as it is, since that runs only
            // under 0x400.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the variable changed before scheduling the rebind.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case casts to the observable type registered in that slot, and unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is alipay_url, registered under mask 0x601.
                return onChangeOrderPayVMAlipayUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderPayVMPayTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderPayVMTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOrderPayVMIsWechatpayCheckSupport((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOrderPayVMIsWechatpayCheck((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeOrderPayVMIsAlipayCheck((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeOrderPayVMWechatpayUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                // Slot 7 is payStatus, the only ObservableInt. Its bit 0x80 drives six views at
                // once in executeBindings.
                return onChangeOrderPayVMPayStatus((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeOrderPayVMIsAlipayCheckSupport((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks bit 0x1 and returns true. Any other
     * property id returns false, so the base class does not request a rebind for it.
     */
    private boolean onChangeOrderPayVMAlipayUrl(android.databinding.ObservableField<java.lang.String> OrderPayVMAlipayUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps bits from other slots that are already waiting for the next
                        // pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderPayVMPayTime(android.databinding.ObservableField<java.lang.String> OrderPayVMPayTime, int fieldId) {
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
    private boolean onChangeOrderPayVMTotalPrice(android.databinding.ObservableField<java.lang.String> OrderPayVMTotalPrice, int fieldId) {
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
    /**
     * Sets bit 0x8. The next pass uses it to recompute the visibility of mboundView8.
     */
    private boolean onChangeOrderPayVMIsWechatpayCheckSupport(android.databinding.ObservableBoolean OrderPayVMIsWechatpayCheckSupport, int fieldId) {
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
    private boolean onChangeOrderPayVMIsWechatpayCheck(android.databinding.ObservableBoolean OrderPayVMIsWechatpayCheck, int fieldId) {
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
    private boolean onChangeOrderPayVMIsAlipayCheck(android.databinding.ObservableBoolean OrderPayVMIsAlipayCheck, int fieldId) {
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
    private boolean onChangeOrderPayVMWechatpayUrl(android.databinding.ObservableField<java.lang.String> OrderPayVMWechatpayUrl, int fieldId) {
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
    /**
     * Sets bit 0x80. The next pass re-derives the texts, drawable and visibilities that depend on
     * payStatus.
     */
    private boolean onChangeOrderPayVMPayStatus(android.databinding.ObservableInt OrderPayVMPayStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x100, so mboundView5's visibility is recomputed on the next pass.
     */
    private boolean onChangeOrderPayVMIsAlipayCheckSupport(android.databinding.ObservableBoolean OrderPayVMIsAlipayCheckSupport, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work. A change that
        // arrives during this pass sets fresh bits and leads to another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OrderPayVMPayTimeGet = null;
        android.databinding.ObservableField<java.lang.String> OrderPayVMAlipayUrl = null;
        java.lang.String OrderPayVMWechatpayUrlGet = null;
        boolean OrderPayVMIsWechatpayCheckGet = false;
        java.lang.String payStatusSuccessMboundView14Text = null;
        // Read once into a local, so every block in this pass works with the same view model even
        // if setOrderPayVM runs at the same time.
        com.welrenor.module.order.vm.OrderPayVM OrderPayVM = mOrderPayVM;
        int OrderPayVMIsWechatpayCheckSupportVisibility = 0;
        int payStatusNotNopayVisibility = 0;
        android.databinding.ObservableField<java.lang.String> OrderPayVMPayTime = null;
        java.lang.String OrderPayVMTotalPriceAndroidStringOrderOkPayOkBtnOrderPayVMTotalPrice = null;
        android.graphics.drawable.Drawable payStatusSuccessMboundView15Drawable = null;
        int OrderPayVMIsAlipayCheckSupportVisibility = 0;
        android.databinding.ObservableField<java.lang.String> OrderPayVMTotalPrice = null;
        int OrderPayVMPayStatusGet = 0;
        java.lang.String OrderPayVMAlipayUrlGet = null;
        java.lang.String OrderPayVMTotalPriceGet = null;
        boolean OrderPayVMIsWechatpayCheckSupportGet = false;
        android.databinding.ObservableBoolean OrderPayVMIsWechatpayCheckSupport = null;
        int payStatusNopayVisibility = 0;
        android.databinding.ObservableBoolean OrderPayVMIsWechatpayCheck = null;
        com.welrenor.lib.common.widget.TitleLayout.TitleListener OrderPayVMListener = null;
        java.lang.String payStatusSuccessMboundView17Text = null;
        android.databinding.ObservableBoolean OrderPayVMIsAlipayCheck = null;
        android.databinding.ObservableField<java.lang.String> OrderPayVMWechatpayUrl = null;
        android.databinding.ObservableInt OrderPayVMPayStatus = null;
        java.lang.String payStatusSuccessMboundView16Text = null;
        boolean OrderPayVMIsAlipayCheckSupportGet = false;
        java.lang.String payStatusSuccessMboundView13Text = null;
        boolean OrderPayVMIsAlipayCheckGet = false;
        android.databinding.ObservableBoolean OrderPayVMIsAlipayCheckSupport = null;

        // 0x7ff covers bits 0-10, so any pending work at all enters the read phase. Each block
        // below checks its own mask of slot bit | 0x200 | 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x601 means alipay_url changed, the view model changed, or a full refresh is
                // due.
                if ((dirtyFlags & 0x601L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.alipay_url
                        OrderPayVMAlipayUrl = OrderPayVM.alipay_url;
                    }
                    // Re-registers slot 0 on the current observable so that its next change
                    // reaches onFieldChange. With a null view model this passes null, which drops
                    // the old registration.
                    updateRegistration(0, OrderPayVMAlipayUrl);


                    // A null observable leaves the value null, and loadImgUrl then receives null.
                    if (OrderPayVMAlipayUrl != null) {
                        // read OrderPayVM.alipay_url.get()
                        OrderPayVMAlipayUrlGet = OrderPayVMAlipayUrl.get();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.payTime
                        OrderPayVMPayTime = OrderPayVM.payTime;
                    }
                    updateRegistration(1, OrderPayVMPayTime);


                    if (OrderPayVMPayTime != null) {
                        // read OrderPayVM.payTime.get()
                        OrderPayVMPayTimeGet = OrderPayVMPayTime.get();
                    }
                }
                // The button text is built here by reading the order_ok_pay_ok_btn string from
                // mboundView11's resources and appending the price. Price "99.00" gives that
                // string followed by 99.00, while mboundView4 shows "99.00" alone.
                if ((dirtyFlags & 0x604L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.totalPrice
                        OrderPayVMTotalPrice = OrderPayVM.totalPrice;
                    }
                    updateRegistration(2, OrderPayVMTotalPrice);


                    if (OrderPayVMTotalPrice != null) {
                        // read OrderPayVM.totalPrice.get()
                        OrderPayVMTotalPriceGet = OrderPayVMTotalPrice.get();
                    }


                        // read (@string/order_ok_pay_ok_btn) + (OrderPayVM.totalPrice.get())
                        OrderPayVMTotalPriceAndroidStringOrderOkPayOkBtnOrderPayVMTotalPrice = mboundView11.getResources().getString(R.string.order_ok_pay_ok_btn) + OrderPayVMTotalPriceGet;
                }
                // Example: isWechatpayCheckSupport true gives View.VISIBLE for mboundView8. False,
                // or no view model, gives View.GONE.
                if ((dirtyFlags & 0x608L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.isWechatpayCheckSupport
                        OrderPayVMIsWechatpayCheckSupport = OrderPayVM.isWechatpayCheckSupport;
                    }
                    updateRegistration(3, OrderPayVMIsWechatpayCheckSupport);


                    if (OrderPayVMIsWechatpayCheckSupport != null) {
                        // read OrderPayVM.isWechatpayCheckSupport.get()
                        OrderPayVMIsWechatpayCheckSupportGet = OrderPayVMIsWechatpayCheckSupport.get();
                    }
                // The bits set here (0x4000 or 0x2000) go only into the local copy. They never
                // reach mDirtyFlags and do not choose any of the view updates below.
                if((dirtyFlags & 0x608L) != 0) {
                    if(OrderPayVMIsWechatpayCheckSupportGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read OrderPayVM.isWechatpayCheckSupport.get() ? View.VISIBLE : View.GONE
                    OrderPayVMIsWechatpayCheckSupportVisibility = ((OrderPayVMIsWechatpayCheckSupportGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x610L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.isWechatpayCheck
                        OrderPayVMIsWechatpayCheck = OrderPayVM.isWechatpayCheck;
                    }
                    updateRegistration(4, OrderPayVMIsWechatpayCheck);


                    if (OrderPayVMIsWechatpayCheck != null) {
                        // read OrderPayVM.isWechatpayCheck.get()
                        OrderPayVMIsWechatpayCheckGet = OrderPayVMIsWechatpayCheck.get();
                    }
                }
                // getListener is a plain getter and not an observable, so it is read only on a new
                // view model or a full refresh. A listener replaced later inside the view model is
                // not picked up until then.
                if ((dirtyFlags & 0x600L) != 0) {


                        if (OrderPayVM != null) {
                            // read OrderPayVM.getListener()
                            OrderPayVMListener = OrderPayVM.getListener();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.isAlipayCheck
                        OrderPayVMIsAlipayCheck = OrderPayVM.isAlipayCheck;
                    }
                    updateRegistration(5, OrderPayVMIsAlipayCheck);


                    if (OrderPayVMIsAlipayCheck != null) {
                        // read OrderPayVM.isAlipayCheck.get()
                        OrderPayVMIsAlipayCheckGet = OrderPayVMIsAlipayCheck.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.wechatpay_url
                        OrderPayVMWechatpayUrl = OrderPayVM.wechatpay_url;
                    }
                    updateRegistration(6, OrderPayVMWechatpayUrl);


                    if (OrderPayVMWechatpayUrl != null) {
                        // read OrderPayVM.wechatpay_url.get()
                        OrderPayVMWechatpayUrlGet = OrderPayVMWechatpayUrl.get();
                    }
                }
                // Worked case: payStatus 1 gives the success texts, the succeed drawable,
                // mboundView12 VISIBLE and mboundView2 GONE. PayStatus 2 gives the fail texts with
                // mboundView12 VISIBLE. PayStatus 0, including the default when the view model or
                // field is null, gives the fail texts, mboundView12 GONE and mboundView2 VISIBLE.
                if ((dirtyFlags & 0x680L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.payStatus
                        OrderPayVMPayStatus = OrderPayVM.payStatus;
                    }
                    updateRegistration(7, OrderPayVMPayStatus);


                    if (OrderPayVMPayStatus != null) {
                        // read OrderPayVM.payStatus.get()
                        OrderPayVMPayStatusGet = OrderPayVMPayStatus.get();
                    }


                        // read OrderPayVM.payStatus.get() == 1
                        boolean payStatusSuccess = (OrderPayVMPayStatusGet) == (1);
                        // read OrderPayVM.payStatus.get() != 0
                        boolean payStatusNotNopay = (OrderPayVMPayStatusGet) != (0);
                        // read OrderPayVM.payStatus.get() == 0
                        boolean payStatusNopay = (OrderPayVMPayStatusGet) == (0);
                    // The three tests below set branch bits in the local copy only. What the views
                    // get comes from the three booleans computed just above.
                    if((dirtyFlags & 0x680L) != 0) {
                        if(payStatusSuccess) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(payStatusNotNopay) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(payStatusNopay) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read OrderPayVM.payStatus.get() == 1 ? @string/order_ok_pay_success_desc : @string/order_ok_pay_ok_fail_desc
                        payStatusSuccessMboundView14Text = ((payStatusSuccess) ? (mboundView14.getResources().getString(R.string.order_ok_pay_success_desc)) : (mboundView14.getResources().getString(R.string.order_ok_pay_ok_fail_desc)));
                        // read OrderPayVM.payStatus.get() == 1 ? @drawable/order_pay_succeed : @drawable/order_pay_fail
                        payStatusSuccessMboundView15Drawable = ((payStatusSuccess) ? (getDrawableFromResource(mboundView15, R.drawable.order_pay_succeed)) : (getDrawableFromResource(mboundView15, R.drawable.order_pay_fail)));
                        // read OrderPayVM.payStatus.get() == 1 ? @string/order_ok_back_index : @string/order_ok_pay_see
                        payStatusSuccessMboundView17Text = ((payStatusSuccess) ? (mboundView17.getResources().getString(R.string.order_ok_back_index)) : (mboundView17.getResources().getString(R.string.order_ok_pay_see)));
                        // read OrderPayVM.payStatus.get() == 1 ? @string/order_ok_pay_see : @string/order_ok_pay_again
                        payStatusSuccessMboundView16Text = ((payStatusSuccess) ? (mboundView16.getResources().getString(R.string.order_ok_pay_see)) : (mboundView16.getResources().getString(R.string.order_ok_pay_again)));
                        // read OrderPayVM.payStatus.get() == 1 ? @string/order_ok_pay_success : @string/order_ok_pay_ok_fail
                        payStatusSuccessMboundView13Text = ((payStatusSuccess) ? (mboundView13.getResources().getString(R.string.order_ok_pay_success)) : (mboundView13.getResources().getString(R.string.order_ok_pay_ok_fail)));
                        // read OrderPayVM.payStatus.get() != 0 ? View.VISIBLE : View.GONE
                        payStatusNotNopayVisibility = ((payStatusNotNopay) ? (View.VISIBLE) : (View.GONE));
                        // read OrderPayVM.payStatus.get() == 0 ? View.VISIBLE : View.GONE
                        payStatusNopayVisibility = ((payStatusNopay) ? (View.VISIBLE) : (View.GONE));
                }
                // Slot 8 comes last, and its mask 0x700 is the one mask that also includes the
                // 0x100 bit, alongside 0x200 and 0x400.
                if ((dirtyFlags & 0x700L) != 0) {

                    if (OrderPayVM != null) {
                        // read OrderPayVM.isAlipayCheckSupport
                        OrderPayVMIsAlipayCheckSupport = OrderPayVM.isAlipayCheckSupport;
                    }
                    updateRegistration(8, OrderPayVMIsAlipayCheckSupport);


                    if (OrderPayVMIsAlipayCheckSupport != null) {
                        // read OrderPayVM.isAlipayCheckSupport.get()
                        OrderPayVMIsAlipayCheckSupportGet = OrderPayVMIsAlipayCheckSupport.get();
                    }
                // As with slot 3, the bits set here stay in the local copy and only affect nothing
                // past this point.
                if((dirtyFlags & 0x700L) != 0) {
                    if(OrderPayVMIsAlipayCheckSupportGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read OrderPayVM.isAlipayCheckSupport.get() ? View.VISIBLE : View.GONE
                    OrderPayVMIsAlipayCheckSupportVisibility = ((OrderPayVMIsAlipayCheckSupportGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The write phase applies each value only when its own mask matches, so a pass that only
        // changed payTime does not touch the checkboxes or images.
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, OrderPayVMIsWechatpayCheckGet);
        }
        // Only a full refresh attaches the click wrappers and sets the back-action visibility.
        // They hold no view-model data, so a new view model does not need them again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView11.setOnClickListener(mCallback87);
            this.mboundView16.setOnClickListener(mCallback88);
            this.mboundView17.setOnClickListener(mCallback89);
            this.mboundView5.setOnClickListener(mCallback85);
            this.mboundView8.setOnClickListener(mCallback86);
            // The 0 is handed to BindingApi as it stands, and that call decides what it means for
            // the title bar.
            com.welrenor.lib.common.databinding.BindingApi.bindBackActionVisibility(this.orderOkTitle, 0);
        }
        // Both views take the price in the same pass, so the button text and the plain price never
        // show different values.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, OrderPayVMTotalPriceAndroidStringOrderOkPayOkBtnOrderPayVMTotalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, OrderPayVMTotalPriceGet);
        }
        // These seven views all hang on payStatus alone and are written together, so the visible
        // result panel and its texts change at the same moment.
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView12.setVisibility(payStatusNotNopayVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, payStatusSuccessMboundView13Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, payStatusSuccessMboundView14Text);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, payStatusSuccessMboundView15Drawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, payStatusSuccessMboundView16Text);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, payStatusSuccessMboundView17Text);
            this.mboundView2.setVisibility(payStatusNopayVisibility);
        }
        // Null payTime, for example when there is no view model, is passed on as the text as it
        // is.
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, OrderPayVMPayTimeGet);
        }
        // Visibility of the row that carries the alipayClick listener.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView5.setVisibility(OrderPayVMIsAlipayCheckSupportVisibility);
        }
        // Runs whenever alipay_url, the view model or a full refresh marks it, even if the URL
        // string is unchanged.
        if ((dirtyFlags & 0x601L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView6, OrderPayVMAlipayUrlGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, OrderPayVMIsAlipayCheckGet);
        }
        // Visibility of the row whose click goes to wechatpayClick.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView8.setVisibility(OrderPayVMIsWechatpayCheckSupportVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView9, OrderPayVMWechatpayUrlGet);
        }
        // Re-applied on every new view model. Passing a null listener when the view model is null
        // is left to BindingApi.
        if ((dirtyFlags & 0x600L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionListener(this.orderOkTitle, OrderPayVMListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // OrderPayVM != null
        boolean OrderPayVMJavaLangObjectNull = false;
        // Local copy so that the null check and the method call below see the same reference.
        com.welrenor.module.order.vm.OrderPayVM OrderPayVM = mOrderPayVM;



        // Source ids come from the constructor: 1 alipayClick, 2 wechatpayClick, 3 payHandler, 4
        // payActionOne, 5 payActionTwo. An unknown id falls through and does nothing.
        switch(sourceId) {
            case 5: {
                // OrderPayVM.payActionTwo()
                OrderPayVMJavaLangObjectNull = (OrderPayVM) != (null);
                // A click that happens before a view model is set, or after it is set to null, is
                // dropped without any effect.
                if (OrderPayVMJavaLangObjectNull) {


                    OrderPayVM.payActionTwo();
                }
                break;
            }
            // Source id 3 comes from mboundView11, the button showing the price.
            case 3: {
                // OrderPayVM.payHandler()
                OrderPayVMJavaLangObjectNull = (OrderPayVM) != (null);
                if (OrderPayVMJavaLangObjectNull) {


                    OrderPayVM.payHandler();
                }
                break;
            }
            // Source id 2 comes from the mboundView8 row.
            case 2: {
                // OrderPayVM.wechatpayClick()
                OrderPayVMJavaLangObjectNull = (OrderPayVM) != (null);
                if (OrderPayVMJavaLangObjectNull) {


                    OrderPayVM.wechatpayClick();
                }
                break;
            }
            // Source id 4 comes from mboundView16, whose label depends on payStatus.
            case 4: {
                // OrderPayVM.payActionOne()
                OrderPayVMJavaLangObjectNull = (OrderPayVM) != (null);
                if (OrderPayVMJavaLangObjectNull) {


                    OrderPayVM.payActionOne();
                }
                break;
            }
            // Source id 1 comes from the mboundView5 row.
            case 1: {
                // OrderPayVM.alipayClick()
                OrderPayVMJavaLangObjectNull = (OrderPayVM) != (null);
                if (OrderPayVMJavaLangObjectNull) {


                    OrderPayVM.alipayClick();
                }
                break;
            }
        }
    }
    /**
     * Builds a binding over an already inflated view, but only after checking that the view is the
     * root of this layout.
     */
    public static OrderPayVMBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's name exactly. Any other tag, including null, throws a
        // RuntimeException whose message quotes the tag found.
        if (!"layout/order_ok_pay_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPayVMBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): OrderPayVM.alipay_url
        flag 1 (0x2L): OrderPayVM.payTime
        flag 2 (0x4L): OrderPayVM.totalPrice
        flag 3 (0x8L): OrderPayVM.isWechatpayCheckSupport
        flag 4 (0x10L): OrderPayVM.isWechatpayCheck
        flag 5 (0x20L): OrderPayVM.isAlipayCheck
        flag 6 (0x40L): OrderPayVM.wechatpay_url
        flag 7 (0x80L): OrderPayVM.payStatus
        flag 8 (0x100L): OrderPayVM.isAlipayCheckSupport
        flag 9 (0x200L): OrderPayVM
        flag 10 (0x400L): null
    flag mapping end*/
}
