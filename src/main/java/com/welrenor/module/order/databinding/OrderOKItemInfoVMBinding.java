/*
 * Binds one OrderOKItemInfoVM to a fixed set of order-summary views: price texts, coupon and
 * ylcoin rows, a note field, an agreement checkbox and two switch buttons. Each observable the
 * model exposes has a local id from 0 to 14, and a change to it sets the matching bit in
 * mDirtyFlags. executeBindings later reads only the dirty values and pushes them into the views.
 * Input flows back through five inverse listeners that write widget state into the model, and
 * through four click callbacks that call model methods. The model may be null and is checked on
 * every path, and mDirtyFlags is guarded by synchronizing on this.
 */
package com.welrenor.module.order.databinding;

import android.view.View;

import com.welrenor.module.order.R;

/**
 * Implementing Listener lets the four shared OnClickListener objects route every click back into
 * _internalCallbackOnClick with the source id each was built with.
 */
public class OrderOKItemInfoVMBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts; it is passed straight to
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are found by resource id rather than by binding tag, each paired with its
     * slot in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts R.id.textView in slot 21, the last of the 22 slots that mapBindings fills in the
        // constructor.
        sViewsWithIds.put(R.id.textView, 21);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every view field is final and assigned once from the bindings array, so the views cannot be
     * swapped after construction.
     */
    private final android.widget.LinearLayout couponSelectLayout;
    private final android.widget.TextView subTotalPriceView;
    private final android.widget.TextView shippingCostView;
    private final android.widget.LinearLayout ylcoinSwitchRow;
    private final android.widget.TextView minusYlcoinView;
    private final android.widget.LinearLayout couponRow;
    private final android.widget.TextView couponSumView;
    private final android.widget.TextView grandTotalPriceView;
    private final android.widget.EditText noteEditText;
    private final android.widget.CheckBox checkAgreementBox;
    private final android.widget.TextView checkAgreementText;
    private final android.widget.TextView couponItemView;
    private final android.widget.TextView youlianAgreementText;
    private final android.widget.LinearLayout ylcoinHelpLayout;
    private final android.widget.TextView ylcoinItemView;
    private final android.widget.LinearLayout ylcoinSwitchLayout;
    private final android.widget.TextView rmbYlcoinView;
    // variables
    private com.welrenor.module.order.vm.OrderOKItemInfoVM mOrderOKItemInfoVM;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener noteTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the note EditText text changes and copies the text into the model's note
        // field; the resulting field change marks bit 0x8 dirty, and the next rebind writes the
        // same text back into the view.
        @Override
        public void onChange() {
            // Inverse of orderOKItemInfoVM.note.get()
            //         is orderOKItemInfoVM.note.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(noteEditText);
            // localize variables for thread safety
            // orderOKItemInfoVM != null
            boolean orderOKItemInfoVMJavaLangObjectNull = false;
            // orderOKItemInfoVM
            com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;
            // orderOKItemInfoVM.note != null
            boolean orderOKItemInfoVMNoteJavaLangObjectNull = false;
            // orderOKItemInfoVM.note
            android.databinding.ObservableField<java.lang.String> orderOKItemInfoVMNote = null;



            // The model is read once into a local, so a concurrent setOrderOKItemInfoVM cannot
            // swap it between this null check and the use below.
            orderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
            if (orderOKItemInfoVMJavaLangObjectNull) {


                // The observable itself may also be null, so both the model and the field are
                // checked before any write.
                orderOKItemInfoVMNote = orderOKItemInfoVM.note;

                orderOKItemInfoVMNoteJavaLangObjectNull = (orderOKItemInfoVMNote) != (null);
                if (orderOKItemInfoVMNoteJavaLangObjectNull) {




                    // Setting the field notifies this binding through onChangeNote; the library's
                    // setText adapter skips the update when the text already matches, which keeps
                    // this round trip from looping.
                    orderOKItemInfoVMNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the agreement checkbox state into isCheckAgreement, which in turn sets bit 0x100 and
     * re-applies the value through setChecked on the next pass.
     */
    private android.databinding.InverseBindingListener checkAgreementCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderOKItemInfoVM.isCheckAgreement.get()
            //         is orderOKItemInfoVM.isCheckAgreement.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkAgreementBox.isChecked();
            // localize variables for thread safety
            // orderOKItemInfoVM != null
            boolean orderOKItemInfoVMJavaLangObjectNull = false;
            // orderOKItemInfoVM
            com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;
            // orderOKItemInfoVM.isCheckAgreement != null
            boolean orderOKItemInfoVMIsCheckAgreementJavaLangObjectNull = false;
            // orderOKItemInfoVM.isCheckAgreement
            android.databinding.ObservableBoolean orderOKItemInfoVMIsCheckAgreement = null;



            // With no model attached, the checkbox click is simply not recorded anywhere.
            orderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
            if (orderOKItemInfoVMJavaLangObjectNull) {


                orderOKItemInfoVMIsCheckAgreement = orderOKItemInfoVM.isCheckAgreement;

                orderOKItemInfoVMIsCheckAgreementJavaLangObjectNull = (orderOKItemInfoVMIsCheckAgreement) != (null);
                // Skipped when the model's isCheckAgreement is null, so the checkbox then keeps
                // its own state with no backing value.
                if (orderOKItemInfoVMIsCheckAgreementJavaLangObjectNull) {




                    // The library's setChecked adapter only changes the box when the value
                    // differs, so the rebind triggered here does not fire this listener again.
                    orderOKItemInfoVMIsCheckAgreement.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the swipeContent switch state into isYlcoinSwitch; that change sets bit 0x800, which
     * also recomputes the visibility of both ylcoin rows.
     */
    private android.databinding.InverseBindingListener swipeContentCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderOKItemInfoVM.isYlcoinSwitch.get()
            //         is orderOKItemInfoVM.isYlcoinSwitch.set((boolean) callbackArg_0)
            boolean callbackArg_0 = swipeContent.isChecked();
            // localize variables for thread safety
            // orderOKItemInfoVM != null
            boolean orderOKItemInfoVMJavaLangObjectNull = false;
            // orderOKItemInfoVM
            com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;
            // orderOKItemInfoVM.isYlcoinSwitch != null
            boolean orderOKItemInfoVMIsYlcoinSwitchJavaLangObjectNull = false;
            // orderOKItemInfoVM.isYlcoinSwitch
            android.databinding.ObservableBoolean orderOKItemInfoVMIsYlcoinSwitch = null;



            // Reads the switch before checking the model, so the switch state is lost, not queued,
            // when no model is set.
            orderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
            if (orderOKItemInfoVMJavaLangObjectNull) {


                orderOKItemInfoVMIsYlcoinSwitch = orderOKItemInfoVM.isYlcoinSwitch;

                orderOKItemInfoVMIsYlcoinSwitchJavaLangObjectNull = (orderOKItemInfoVMIsYlcoinSwitch) != (null);
                if (orderOKItemInfoVMIsYlcoinSwitchJavaLangObjectNull) {




                    // Writing true here leads, after the next rebind, to ylcoinSwitchRow and
                    // ylcoinSwitchLayout becoming VISIBLE; false hides both with GONE.
                    orderOKItemInfoVMIsYlcoinSwitch.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pushes the switchButton state into isReceiveMsg, whose change sets bit 0x2000 and re-applies
     * setChecked on switchButton.
     */
    private android.databinding.InverseBindingListener switchButtonCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderOKItemInfoVM.isReceiveMsg.get()
            //         is orderOKItemInfoVM.isReceiveMsg.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchButton.isChecked();
            // localize variables for thread safety
            // orderOKItemInfoVM != null
            boolean orderOKItemInfoVMJavaLangObjectNull = false;
            // orderOKItemInfoVM.isReceiveMsg
            android.databinding.ObservableBoolean orderOKItemInfoVMIsReceiveMsg = null;
            // orderOKItemInfoVM.isReceiveMsg != null
            boolean orderOKItemInfoVMIsReceiveMsgJavaLangObjectNull = false;
            // orderOKItemInfoVM
            com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;



            // Same guard order as the other inverse listeners: model first, then the observable
            // field.
            orderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
            if (orderOKItemInfoVMJavaLangObjectNull) {




                orderOKItemInfoVMIsReceiveMsg = orderOKItemInfoVM.isReceiveMsg;

                orderOKItemInfoVMIsReceiveMsgJavaLangObjectNull = (orderOKItemInfoVMIsReceiveMsg) != (null);
                if (orderOKItemInfoVMIsReceiveMsgJavaLangObjectNull) {




                    // Only the model value changes here; switchButton itself is re-synced from the
                    // model during the following executeBindings.
                    orderOKItemInfoVMIsReceiveMsg.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text typed into the useYlcoin field into the model's useYlcoin, setting bit 0x2
     * so the text is written back on the next pass.
     */
    private android.databinding.InverseBindingListener useYlcoinTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderOKItemInfoVM.useYlcoin.get()
            //         is orderOKItemInfoVM.useYlcoin.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(useYlcoin);
            // localize variables for thread safety
            // orderOKItemInfoVM != null
            boolean orderOKItemInfoVMJavaLangObjectNull = false;
            // orderOKItemInfoVM
            com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;
            // orderOKItemInfoVM.useYlcoin != null
            boolean orderOKItemInfoVMUseYlcoinJavaLangObjectNull = false;
            // orderOKItemInfoVM.useYlcoin
            android.databinding.ObservableField<java.lang.String> orderOKItemInfoVMUseYlcoin = null;



            // When the model or its useYlcoin field is null, the typed text stays only in the
            // widget.
            orderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
            if (orderOKItemInfoVMJavaLangObjectNull) {


                orderOKItemInfoVMUseYlcoin = orderOKItemInfoVM.useYlcoin;

                orderOKItemInfoVMUseYlcoinJavaLangObjectNull = (orderOKItemInfoVMUseYlcoin) != (null);
                if (orderOKItemInfoVMUseYlcoinJavaLangObjectNull) {




                    // getTextString returns the view text as a String, so the model receives the
                    // full current contents, not a single edit.
                    orderOKItemInfoVMUseYlcoin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x4000 mark the fifteen observable fields by local id, 0x8000 marks a new model,
     * and 0x10000 marks a full rebind; higher bits are only set on the local copy inside
     * executeBindings. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These four views are public, so code holding the binding can reach them directly, unlike the
     * private views above.
     */
    public final com.kyleduo.switchbutton.SwitchButton swipeContent;
    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    public final android.widget.TextView textView;
    /**
     * This edit field is the target of both the useYlcoin text binding and the finish-composing
     * listener taken from the model.
     */
    public final com.welrenor.module.order.widget.YlCoinEditText useYlcoin;
    /**
     * Each callback is built with a fixed source id, 4, 3, 2 and 1, that selects its case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener youlianAgreementCallback;
    private final android.view.View.OnClickListener checkAgreementCallback;
    private final android.view.View.OnClickListener ylcoinHelpCallback;
    private final android.view.View.OnClickListener couponSelectCallback;

    /**
     * Wraps an inflated root view; bind checks the layout tag first, and the constructor assumes
     * that check passed.
     */
    public OrderOKItemInfoVMBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the number of observable fields this binding can watch, matching local ids 0 to 14
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 15);
        // Fills 22 slots from the view tree; slots 0 to 20 come from binding tags and slot 21
        // comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tag after the view is captured frees the tag for other use;
        // textView below is skipped because it was matched by id, not tag.
        this.mboundView0.setTag(null);
        this.couponSelectLayout = (android.widget.LinearLayout) bindings[1];
        this.couponSelectLayout.setTag(null);
        this.subTotalPriceView = (android.widget.TextView) bindings[10];
        this.subTotalPriceView.setTag(null);
        this.shippingCostView = (android.widget.TextView) bindings[11];
        this.shippingCostView.setTag(null);
        this.ylcoinSwitchRow = (android.widget.LinearLayout) bindings[12];
        this.ylcoinSwitchRow.setTag(null);
        this.minusYlcoinView = (android.widget.TextView) bindings[13];
        this.minusYlcoinView.setTag(null);
        this.couponRow = (android.widget.LinearLayout) bindings[14];
        this.couponRow.setTag(null);
        this.couponSumView = (android.widget.TextView) bindings[15];
        this.couponSumView.setTag(null);
        this.grandTotalPriceView = (android.widget.TextView) bindings[16];
        this.grandTotalPriceView.setTag(null);
        this.noteEditText = (android.widget.EditText) bindings[17];
        this.noteEditText.setTag(null);
        this.checkAgreementBox = (android.widget.CheckBox) bindings[18];
        this.checkAgreementBox.setTag(null);
        this.checkAgreementText = (android.widget.TextView) bindings[19];
        this.checkAgreementText.setTag(null);
        this.couponItemView = (android.widget.TextView) bindings[2];
        this.couponItemView.setTag(null);
        this.youlianAgreementText = (android.widget.TextView) bindings[20];
        this.youlianAgreementText.setTag(null);
        this.ylcoinHelpLayout = (android.widget.LinearLayout) bindings[4];
        this.ylcoinHelpLayout.setTag(null);
        this.ylcoinItemView = (android.widget.TextView) bindings[5];
        this.ylcoinItemView.setTag(null);
        this.ylcoinSwitchLayout = (android.widget.LinearLayout) bindings[7];
        this.ylcoinSwitchLayout.setTag(null);
        this.rmbYlcoinView = (android.widget.TextView) bindings[9];
        this.rmbYlcoinView.setTag(null);
        this.swipeContent = (com.kyleduo.switchbutton.SwitchButton) bindings[6];
        this.swipeContent.setTag(null);
        this.switchButton = (com.kyleduo.switchbutton.SwitchButton) bindings[3];
        this.switchButton.setTag(null);
        this.textView = (android.widget.TextView) bindings[21];
        this.useYlcoin = (com.welrenor.module.order.widget.YlCoinEditText) bindings[8];
        this.useYlcoin.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view later.
        setRootTag(root);
        // listeners
        this.youlianAgreementCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Callbacks are created before invalidateAll so that the first executeBindings can attach
        // them.
        this.checkAgreementCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.ylcoinHelpCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.couponSelectCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches all listeners and writes every bound
        // value.
        invalidateAll();
    }

    /**
     * Marks everything for a rebind and schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10000 sits in every mask that executeBindings tests,
                // so this one bit forces every field block and the listener setup block to run.
                mDirtyFlags = 0x10000L;
        }
        // Called outside the lock so the rebind request is never made while holding the binding's
        // monitor.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, from mDirtyFlags alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a single observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts a variable by numeric id and returns whether this binding knows it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // 67 is the id this binding uses for its one variable, the same id
            // setOrderOKItemInfoVM sends to notifyPropertyChanged.
            case 67 :
                // The cast throws ClassCastException if a value of another type is passed under id
                // 67.
                setOrderOKItemInfoVM((com.welrenor.module.order.vm.OrderOKItemInfoVM) variable);
                break;
            default:
                // Unknown ids are ignored and reported by returning false.
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Replaces the model and schedules a rebind of every model-derived value; a null model is
     * accepted.
     */
    public void setOrderOKItemInfoVM(com.welrenor.module.order.vm.OrderOKItemInfoVM OrderOKItemInfoVM) {
        // Assigned before the dirty bit is set, so a pass that sees 0x8000 also sees the new
        // model.
        this.mOrderOKItemInfoVM = OrderOKItemInfoVM;
        synchronized(this) {
            // 0x8000 appears in every field mask, so all fifteen fields are re-read and
            // re-registered against the new model; the listener block, keyed only on 0x10000, does
            // not run again.
            mDirtyFlags |= 0x8000L;
        }
        // Lets observers of this binding's own properties learn that the model changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Called when any registered observable changes; localFieldId is the slot number given to
     * updateRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that was registered in that slot, e.g. slot 10 holds an
        // ObservableInt and slot 4 an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponSum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUseYlcoin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCouponItem((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNote((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIsYlcoinEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeYlcoin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIsUseCoupon((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeGrandTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeIsCheckAgreement((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeYlcoinItem((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeCouponAvailable((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeIsYlcoinSwitch((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeShippingCost((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeIsReceiveMsg((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeSubTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 14 leaves the flags alone and tells the caller no rebind is needed.
        return false;
    }
    /**
     * Marks couponSum dirty; bit 0x1 is local id 0 shifted into place.
     */
    private boolean onChangeCouponSum(android.databinding.ObservableField<java.lang.String> CouponSum, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observable changed, which is the only case handled; any
            // other id returns false.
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
     * Bit 0x2 later refreshes the text of the useYlcoin edit field.
     */
    private boolean onChangeUseYlcoin(android.databinding.ObservableField<java.lang.String> UseYlcoin, int fieldId) {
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
    private boolean onChangeCouponItem(android.databinding.ObservableField<java.lang.String> CouponItem, int fieldId) {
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
    private boolean onChangeNote(android.databinding.ObservableField<java.lang.String> Note, int fieldId) {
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
    /**
     * Bit 0x10 later enables or disables the swipeContent switch.
     */
    private boolean onChangeIsYlcoinEnabled(android.databinding.ObservableBoolean IsYlcoinEnabled, int fieldId) {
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
    private boolean onChangeYlcoin(android.databinding.ObservableField<java.lang.String> Ylcoin, int fieldId) {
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
    /**
     * Bit 0x40 drives both the coupon row visibility and the coupon item text color.
     */
    private boolean onChangeIsUseCoupon(android.databinding.ObservableBoolean IsUseCoupon, int fieldId) {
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
    private boolean onChangeGrandTotalPrice(android.databinding.ObservableField<java.lang.String> GrandTotalPrice, int fieldId) {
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
    private boolean onChangeIsCheckAgreement(android.databinding.ObservableBoolean IsCheckAgreement, int fieldId) {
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
    private boolean onChangeYlcoinItem(android.databinding.ObservableField<java.lang.String> YlcoinItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 falls inside mask 0x18440, so a change here re-runs the isUseCoupon block and
     * recomputes the coupon text color even though isUseCoupon did not change.
     */
    private boolean onChangeCouponAvailable(android.databinding.ObservableInt CouponAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes swipeContent's checked state and the visibility of both ylcoin rows.
     */
    private boolean onChangeIsYlcoinSwitch(android.databinding.ObservableBoolean IsYlcoinSwitch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeShippingCost(android.databinding.ObservableField<java.lang.String> ShippingCost, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsReceiveMsg(android.databinding.ObservableBoolean IsReceiveMsg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 is the last field bit; 0x8000 and above are reserved for model and full-rebind
     * flags.
     */
    private boolean onChangeSubTotalPrice(android.databinding.ObservableField<java.lang.String> SubTotalPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies every pending change in one pass on the binding's thread: read dirty bits, read
     * model values, then write views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and is handled by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> couponSum = null;
        java.lang.String couponSumGet = null;
        android.databinding.ObservableField<java.lang.String> useYlcoin = null;
        java.lang.String useYlcoinGet = null;
        android.databinding.ObservableField<java.lang.String> couponItem = null;
        java.lang.String couponItemGet = null;
        android.databinding.ObservableField<java.lang.String> note = null;
        java.lang.String noteGet = null;
        android.databinding.ObservableBoolean isYlcoinEnabled = null;
        boolean isYlcoinEnabledGet = false;
        android.databinding.ObservableField<java.lang.String> ylcoin = null;
        java.lang.String ylcoinGet = null;
        java.lang.String minusYlcoinViewGetResourcesGetYlcoinGet = null;
        java.lang.String rmbYlcoinViewGetResourcesGetString = null;
        android.databinding.ObservableBoolean isUseCoupon = null;
        boolean isUseCouponGet = false;
        int couponRowAndroidViewViewGONEFlags = 0;
        android.databinding.ObservableField<java.lang.String> grandTotalPrice = null;
        java.lang.String grandTotalPriceGet = null;
        android.databinding.ObservableBoolean isCheckAgreement = null;
        boolean isCheckAgreementGet = false;
        // Read once, so the whole pass sees one model even if setOrderOKItemInfoVM runs meanwhile.
        com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;
        com.welrenor.module.order.widget.YlCoinEditText.OnFinishComposingListener finishComposingListenerUseYlcoin = null;
        android.databinding.ObservableField<java.lang.String> ylcoinItem = null;
        java.lang.String ylcoinItemGet = null;
        android.databinding.ObservableBoolean isYlcoinSwitch = null;
        boolean isYlcoinSwitchGet = false;
        int ylcoinSwitchRowAndroidViewViewGONEFlags = 0;
        android.databinding.ObservableField<java.lang.String> shippingCost = null;
        java.lang.String shippingCostGet = null;
        android.databinding.ObservableBoolean isReceiveMsg = null;
        boolean isReceiveMsgGet = false;
        android.databinding.ObservableField<java.lang.String> subTotalPrice = null;
        java.lang.String subTotalPriceGet = null;
        android.databinding.ObservableInt couponAvailable = null;
        int couponAvailableGet = 0;
        boolean couponAvailableNonZero = false;
        int couponItemViewTextColor = 0;

        // 0x1ffff covers the fifteen field bits plus the model and full-rebind bits; the
        // coupon-color block further down is tested outside this check.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask is that field's own bit plus 0x8000 and 0x10000, e.g. 0x18001 runs for a
            // couponSum change, a new model or a full rebind.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.couponSum
                        couponSum = orderOKItemInfoVM.couponSum;
                    }
                    // Re-registers slot 0 on whatever couponSum now is, dropping the old
                    // observable's registration when the model changed; a null value leaves
                    // nothing to watch.
                    updateRegistration(0, couponSum);


                    // With no model the text stays null, and setText below clears the view.
                    if (couponSum != null) {
                        // read orderOKItemInfoVM.couponSum.get()
                        couponSumGet = couponSum.get();
                    }
            }
            // The value is kept in a local named like the useYlcoin view field, so the view is
            // reached through this inside the method.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.useYlcoin
                        useYlcoin = orderOKItemInfoVM.useYlcoin;
                    }
                    updateRegistration(1, useYlcoin);


                    if (useYlcoin != null) {
                        // read orderOKItemInfoVM.useYlcoin.get()
                        useYlcoinGet = useYlcoin.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.couponItem
                        couponItem = orderOKItemInfoVM.couponItem;
                    }
                    updateRegistration(2, couponItem);


                    if (couponItem != null) {
                        // read orderOKItemInfoVM.couponItem.get()
                        couponItemGet = couponItem.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.note
                        note = orderOKItemInfoVM.note;
                    }
                    updateRegistration(3, note);


                    if (note != null) {
                        // read orderOKItemInfoVM.note.get()
                        noteGet = note.get();
                    }
            }
            // Only swipeContent's enabled flag depends on this value.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.isYlcoinEnabled
                        isYlcoinEnabled = orderOKItemInfoVM.isYlcoinEnabled;
                    }
                    updateRegistration(4, isYlcoinEnabled);


                    if (isYlcoinEnabled != null) {
                        // read orderOKItemInfoVM.isYlcoinEnabled.get()
                        isYlcoinEnabledGet = isYlcoinEnabled.get();
                    }
            }
            // Builds two display strings from one value: minus flag plus currency flag plus the
            // value for minusYlcoinView, and currency flag plus the value for rmbYlcoinView.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.ylcoin
                        ylcoin = orderOKItemInfoVM.ylcoin;
                    }
                    updateRegistration(5, ylcoin);


                    if (ylcoin != null) {
                        // read orderOKItemInfoVM.ylcoin.get()
                        ylcoinGet = ylcoin.get();
                    }


                    // read (@string/comm_minus_flag) + (@string/comm_rmb_flag) + (ylcoin.get())
                    minusYlcoinViewGetResourcesGetYlcoinGet = new java.lang.StringBuilder()
                            .append(minusYlcoinView.getResources().getString(com.welrenor.cp.R.string.comm_minus_flag))
                            .append(minusYlcoinView.getResources().getString(com.welrenor.cp.R.string.comm_rmb_flag))
                            .append(ylcoinGet).toString();
                    // read (@string/comm_rmb_flag) + (ylcoin.get())
                    rmbYlcoinViewGetResourcesGetString = new java.lang.StringBuilder()
                            .append(rmbYlcoinView.getResources().getString(com.welrenor.cp.R.string.comm_rmb_flag))
                            .append(ylcoinGet).toString();
            }
            // Mask 0x18440 adds couponAvailable's bit, so isUseCoupon is re-read whenever
            // couponAvailable changes, because the color rule needs both.
            if ((dirtyFlags & 0x18440L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.isUseCoupon
                        isUseCoupon = orderOKItemInfoVM.isUseCoupon;
                    }
                    // isUseCoupon sits in slot 6, which onFieldChange maps to bit 0x40.
                    updateRegistration(6, isUseCoupon);


                    if (isUseCoupon != null) {
                        // read orderOKItemInfoVM.isUseCoupon.get()
                        isUseCouponGet = isUseCoupon.get();
                    }
                // Visibility uses the narrower mask 0x18040, so a couponAvailable-only change does
                // not touch couponRow.
                if((dirtyFlags & 0x18040L) != 0) {
                    if(isUseCouponGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // When isUseCoupon is false this sets local bit 0x80000, which is what makes the
                // couponAvailable block below run in this same pass.
                if((dirtyFlags & 0x18440L) != 0) {
                    if(isUseCouponGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // E.g. isUseCoupon true gives VISIBLE; false or a null model gives GONE.
                if((dirtyFlags & 0x18040L) != 0) {
                    // read isUseCoupon.get() ? View.VISIBLE : View.GONE
                    couponRowAndroidViewViewGONEFlags = ((isUseCouponGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The view reads the model's grand_total_price field, registered in slot 7.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.grand_total_price
                        grandTotalPrice = orderOKItemInfoVM.grand_total_price;
                    }
                    updateRegistration(7, grandTotalPrice);


                    if (grandTotalPrice != null) {
                        // read orderOKItemInfoVM.grand_total_price.get()
                        grandTotalPriceGet = grandTotalPrice.get();
                    }
            }
            // Feeds checkAgreementBox's checked state.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.isCheckAgreement
                        isCheckAgreement = orderOKItemInfoVM.isCheckAgreement;
                    }
                    updateRegistration(8, isCheckAgreement);


                    if (isCheckAgreement != null) {
                        // read orderOKItemInfoVM.isCheckAgreement.get()
                        isCheckAgreementGet = isCheckAgreement.get();
                    }
            }
            // No observable is involved here, so the listener is fetched only for a new model or a
            // full rebind, never on a field change.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (orderOKItemInfoVM != null) {
                    // read orderOKItemInfoVM.getOnFinishComposingListener()
                    finishComposingListenerUseYlcoin = orderOKItemInfoVM.getOnFinishComposingListener();
                }
            }
            // Supplies the text of ylcoinItemView.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.ylcoinItem
                        ylcoinItem = orderOKItemInfoVM.ylcoinItem;
                    }
                    updateRegistration(9, ylcoinItem);


                    if (ylcoinItem != null) {
                        // read orderOKItemInfoVM.ylcoinItem.get()
                        ylcoinItemGet = ylcoinItem.get();
                    }
            }
            // One value controls three views: the checked state of swipeContent and the visibility
            // of both ylcoin rows.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.isYlcoinSwitch
                        isYlcoinSwitch = orderOKItemInfoVM.isYlcoinSwitch;
                    }
                    updateRegistration(11, isYlcoinSwitch);


                    if (isYlcoinSwitch != null) {
                        // read orderOKItemInfoVM.isYlcoinSwitch.get()
                        isYlcoinSwitchGet = isYlcoinSwitch.get();
                    }
                // Both branches set a bit on the local copy only; neither bit is tested later in
                // this pass.
                if((dirtyFlags & 0x18800L) != 0) {
                    if(isYlcoinSwitchGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read isYlcoinSwitch.get() ? View.VISIBLE : View.GONE
                    ylcoinSwitchRowAndroidViewViewGONEFlags = ((isYlcoinSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The model's shipping_cost field, slot 12, feeds shippingCostView.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.shipping_cost
                        shippingCost = orderOKItemInfoVM.shipping_cost;
                    }
                    updateRegistration(12, shippingCost);


                    if (shippingCost != null) {
                        // read orderOKItemInfoVM.shipping_cost.get()
                        shippingCostGet = shippingCost.get();
                    }
            }
            // The model's isReceiveMsg field, slot 13, feeds switchButton's checked state.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.isReceiveMsg
                        isReceiveMsg = orderOKItemInfoVM.isReceiveMsg;
                    }
                    updateRegistration(13, isReceiveMsg);


                    if (isReceiveMsg != null) {
                        // read orderOKItemInfoVM.isReceiveMsg.get()
                        isReceiveMsgGet = isReceiveMsg.get();
                    }
            }
            // The model's sub_total_price field, slot 14, feeds subTotalPriceView.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (orderOKItemInfoVM != null) {
                        // read orderOKItemInfoVM.sub_total_price
                        subTotalPrice = orderOKItemInfoVM.sub_total_price;
                    }
                    updateRegistration(14, subTotalPrice);


                    if (subTotalPrice != null) {
                        // read orderOKItemInfoVM.sub_total_price.get()
                        subTotalPriceGet = subTotalPrice.get();
                    }
            }
        }
        // couponAvailable is only read when isUseCoupon is false
        if ((dirtyFlags & 0x80000L) != 0) {

                // When isUseCoupon is true this whole block is skipped, so couponAvailable is
                // neither read nor re-registered in that pass.
                if (orderOKItemInfoVM != null) {
                    // read orderOKItemInfoVM.couponAvailable
                    couponAvailable = orderOKItemInfoVM.couponAvailable;
                }
                // Registered in slot 10 so later changes set bit 0x400 through
                // onChangeCouponAvailable.
                updateRegistration(10, couponAvailable);


                // A null observable leaves the count at 0, which counts as no coupon available.
                if (couponAvailable != null) {
                    // read orderOKItemInfoVM.couponAvailable.get()
                    couponAvailableGet = couponAvailable.get();
                }


                // read orderOKItemInfoVM.couponAvailable.get() != 0
                couponAvailableNonZero = couponAvailableGet != 0;
        }
        // Picks the coupon item color: isUseCoupon true, or false with couponAvailable 3, gives
        // the primary special color; false with couponAvailable 0 gives the assist color.
        if ((dirtyFlags & 0x18440L) != 0) {

                // read isUseCoupon.get() ? true : (couponAvailable.get() != 0)
                boolean isUseCouponOrCouponAvailable = ((isUseCouponGet) ? (true) : (couponAvailableNonZero));

                // These two local bits record the branch taken; only couponItemViewTextColor below
                // is actually used.
                if((dirtyFlags & 0x18440L) != 0) {
                    if(isUseCouponOrCouponAvailable) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read (isUseCoupon.get() ? true : (couponAvailable.get() != 0)) ? @color/comm_colorPrimary_special : @color/comm_colorAssist_assist
                couponItemViewTextColor = ((isUseCouponOrCouponAvailable) ? (getColorFromResource(couponItemView, R.color.comm_colorPrimary_special)) : (getColorFromResource(couponItemView, com.welrenor.cp.R.color.comm_colorAssist_assist)));
        }
        // batch finished

        if ((dirtyFlags & 0x10000L) != 0) {

            // This block runs only on a full rebind, so listeners are attached once at
            // construction or after invalidateAll, not on every model swap.
            this.couponSelectLayout.setOnClickListener(this.couponSelectCallback);
            // Only the after-change hook is given, which the adapter uses to call
            // noteTextAttrChanged after each edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEditText,
                (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                noteTextAttrChanged);
            // Passing null for the plain listener means only the inverse listener reacts to
            // checkbox changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkAgreementBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkAgreementCheckedAttrChanged);
            // The agreement text and the checkbox are separate: tapping the text calls the model's
            // checkAgreement, while the box state flows through the inverse listener.
            this.checkAgreementText.setOnClickListener(this.checkAgreementCallback);
            this.youlianAgreementText.setOnClickListener(this.youlianAgreementCallback);
            this.ylcoinHelpLayout.setOnClickListener(this.ylcoinHelpCallback);
            // Both switch buttons get inverse listeners only, so their checked changes reach the
            // model without any click callback.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swipeContent, (android.widget.CompoundButton.OnCheckedChangeListener)null, swipeContentCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchButtonCheckedAttrChanged);
            // The useYlcoin view is an edit text as well, so the same text-watcher adapter works
            // for it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.useYlcoin,
                (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
                useYlcoinTextAttrChanged);
        }
        // View writes follow the same masks as the reads above, so a value is only written in the
        // pass that read it.
        if ((dirtyFlags & 0x1c000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTotalPriceView, subTotalPriceGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingCostView, shippingCostGet);
        }
        // Visibility and checked state are applied together, so the rows shown always match the
        // switch position.
        if ((dirtyFlags & 0x18800L) != 0) {

            this.ylcoinSwitchRow.setVisibility(ylcoinSwitchRowAndroidViewViewGONEFlags);
            this.ylcoinSwitchLayout.setVisibility(ylcoinSwitchRowAndroidViewViewGONEFlags);
            // Setting the switch here does not call back into the model when the value is
            // unchanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swipeContent, isYlcoinSwitchGet);
        }
        // Both ylcoin strings were built together, so they are always written together.
        if ((dirtyFlags & 0x18020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minusYlcoinView, minusYlcoinViewGetResourcesGetYlcoinGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rmbYlcoinView, rmbYlcoinViewGetResourcesGetString);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            this.couponRow.setVisibility(couponRowAndroidViewViewGONEFlags);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponSumView, couponSumGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalPriceView, grandTotalPriceGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteEditText, noteGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkAgreementBox, isCheckAgreementGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponItemView, couponItemGet);
        }
        // Uses the color chosen earlier; it also runs on a couponAvailable change.
        if ((dirtyFlags & 0x18440L) != 0) {

            this.couponItemView.setTextColor(couponItemViewTextColor);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ylcoinItemView, ylcoinItemGet);
        }
        // An ObservableBoolean missing from the model leaves isYlcoinEnabledGet false, so the
        // switch is disabled.
        if ((dirtyFlags & 0x18010L) != 0) {

            // Disabling only affects the switch's enabled state; visibility is driven by
            // isYlcoinSwitch.
            this.swipeContent.setEnabled(isYlcoinEnabledGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, isReceiveMsgGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.useYlcoin, useYlcoinGet);
        }
        // Runs on a new model or full rebind only, matching when the listener was read.
        if ((dirtyFlags & 0x18000L) != 0) {

            // The listener may be null when there is no model; how a null is handled is up to
            // OrderBindingApi.
            com.welrenor.module.order.utils.OrderBindingApi.finishComposingListener(this.useYlcoin, finishComposingListenerUseYlcoin);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor: 1 coupon
        // select, 2 ylcoin help, 3 agreement text, 4 youlian agreement text.
        switch(sourceId) {
            // Reached from taps on couponSelectLayout.
            case 1: {
                // localize variables for thread safety
                // orderOKItemInfoVM != null
                boolean OrderOKItemInfoVMJavaLangObjectNull = false;
                // orderOKItemInfoVM
                com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;



                // Clicks made while no model is set do nothing.
                OrderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
                if (OrderOKItemInfoVMJavaLangObjectNull) {


                    orderOKItemInfoVM.couponSelect();
                }
                break;
            }
            // Reached from taps on ylcoinHelpLayout.
            case 2: {
                // localize variables for thread safety
                // orderOKItemInfoVM != null
                boolean OrderOKItemInfoVMJavaLangObjectNull = false;
                // orderOKItemInfoVM
                com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;



                OrderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
                if (OrderOKItemInfoVMJavaLangObjectNull) {


                    orderOKItemInfoVM.ylcoinHelp();
                }
                break;
            }
            // Reached from taps on checkAgreementText, not from the checkbox itself.
            case 3: {
                // localize variables for thread safety
                // orderOKItemInfoVM != null
                boolean OrderOKItemInfoVMJavaLangObjectNull = false;
                // orderOKItemInfoVM
                com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;



                OrderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
                if (OrderOKItemInfoVMJavaLangObjectNull) {


                    orderOKItemInfoVM.checkAgreement();
                }
                break;
            }
            // Reached from taps on youlianAgreementText.
            case 4: {
                // localize variables for thread safety
                // orderOKItemInfoVM != null
                boolean OrderOKItemInfoVMJavaLangObjectNull = false;
                // orderOKItemInfoVM
                com.welrenor.module.order.vm.OrderOKItemInfoVM orderOKItemInfoVM = mOrderOKItemInfoVM;



                OrderOKItemInfoVMJavaLangObjectNull = (orderOKItemInfoVM) != (null);
                if (OrderOKItemInfoVMJavaLangObjectNull) {


                    orderOKItemInfoVM.youlianAgreement();
                }
                break;
            }
        }
    }
    /**
     * Creates a binding for an already inflated view after checking that it came from the expected
     * layout.
     */
    public static OrderOKItemInfoVMBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals test, so a view from another layout is
        // rejected before any casts in the constructor.
        if (!"layout/order_ok_item_info_0".equals(view.getTag())) {
            // The message includes the actual tag, which helps tell which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Returns a new binding each call; the constructor schedules its first full rebind.
        return new OrderOKItemInfoVMBinding(bindingComponent, view);
    }
}
