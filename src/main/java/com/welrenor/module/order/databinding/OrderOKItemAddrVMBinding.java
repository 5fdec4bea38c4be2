/*
 * Keeps the views of an order address item in step with an OrderOKItemAddrVM and sends user input
 * back to it. Nine observable fields of the view model drive the text, visibility and enabled
 * state of the views, two edit boxes write typed text back into real_name and identification, and
 * three clickable views call view model methods. A change to an observable, a new view model or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock, re-reads only the flagged fields, re-registers
 * listeners on them and pushes the values to the views.
 */
package com.welrenor.module.order.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.module.order.R;
import com.welrenor.module.order.vm.OrderOKItemAddrVM;

/**
 * Implements OnClickListener.Listener so the three click wrappers built in the constructor route
 * back into _internalCallbackOnClick with source ids 1 to 3.
 */
public class OrderOKItemAddrVMBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings looks for no included layouts and no extra views found
     * only by id; every view comes from the ten tagged positions read in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final EditText editText;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final EditText mboundView8;
    private final Button mboundView9;
    // variables
    private OrderOKItemAddrVM mOrderOKItemAddrVM;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each wrapper pairs this binding with a fixed source id (49 is 1, 50 is 2, 51 is 3), which
     * selects the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback51;
    /**
     * Fires when editText's text changes, once the initial bind has attached it as a text watcher.
     * It reads the current text and stores it in real_name only when both the view model and that
     * field are non-null; otherwise the typed text is dropped. Setting real_name raises slot 6
     * (bit 0x40), so the next pass writes the same text back to editText.
     */
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ObservableField<String> orderOKItemAddrVM.real_name
            //         is orderOKItemAddrVM.real_name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // orderOKItemAddrVM.real_name
            ObservableField<String> orderOKItemAddrVMRealName = null;
            // orderOKItemAddrVM
            OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;
            // orderOKItemAddrVM.real_name != null
            boolean orderOKItemAddrVMRealNameJavaLangObjectNull = false;
            // orderOKItemAddrVM != null
            boolean orderOKItemAddrVMJavaLangObjectNull = false;



            orderOKItemAddrVMJavaLangObjectNull = (orderOKItemAddrVM) != (null);
            if (orderOKItemAddrVMJavaLangObjectNull) {


                orderOKItemAddrVMRealName = orderOKItemAddrVM.real_name;

                orderOKItemAddrVMRealNameJavaLangObjectNull = (orderOKItemAddrVMRealName) != (null);
                if (orderOKItemAddrVMRealNameJavaLangObjectNull) {




                    orderOKItemAddrVMRealName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as editTextAttrChanged, but from mboundView8 into identification; that store
     * raises slot 4 (bit 0x10) and the next pass sets mboundView8's text again.
     */
    private InverseBindingListener mboundView8AttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ObservableField<String> orderOKItemAddrVM.identification
            //         is orderOKItemAddrVM.identification.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // orderOKItemAddrVM.identification != null
            boolean orderOKItemAddrVMIdentificationJavaLangObjectNull = false;
            // orderOKItemAddrVM
            OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;
            // orderOKItemAddrVM.identification
            ObservableField<String> orderOKItemAddrVMIdentification = null;
            // orderOKItemAddrVM != null
            boolean orderOKItemAddrVMJavaLangObjectNull = false;



            orderOKItemAddrVMJavaLangObjectNull = (orderOKItemAddrVM) != (null);
            if (orderOKItemAddrVMJavaLangObjectNull) {


                orderOKItemAddrVMIdentification = orderOKItemAddrVM.identification;

                orderOKItemAddrVMIdentificationJavaLangObjectNull = (orderOKItemAddrVMIdentification) != (null);
                if (orderOKItemAddrVMIdentificationJavaLangObjectNull) {




                    orderOKItemAddrVMIdentification.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag bits: 0..8 observable fields, 9 the view model, 10 initial bind
    private long mDirtyFlags = -1L;

    /**
     * Construction maps the views, tags the root and marks everything dirty, so the first
     * executeBindings both fills the views and attaches every listener.
     */
    public OrderOKItemAddrVMBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange
        // and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 9);
        // Ten views are mapped at indices 0 to 9, and each cast below assumes the layout has that
        // view type at that index; a mismatch throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[7];
        // The tag that located the view during mapping is cleared once the view is stored, and the
        // same is done for every mapped view below.
        this.editText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 3);
        // Sets bit 10 and schedules the first rebind; without it the views would stay empty and no
        // watcher or click listener would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because every mask tested in
                // executeBindings contains 0x400: for example 0x400 & 0x601 is 0x400, so all
                // blocks run and every view is refreshed.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits raised by observables whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 64 is the same id setOrderOKItemAddrVM passes to notifyPropertyChanged. Any other id
            // returns false so the caller learns this layout has no such variable; an object of
            // the wrong type under 64 fails the cast, while null is accepted.
            case 64 :
                setOrderOKItemAddrVM((OrderOKItemAddrVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderOKItemAddrVM(OrderOKItemAddrVM OrderOKItemAddrVM) {
        // The reference is stored before the lock is taken. Bit 9 (0x200) is in every field mask
        // from 0x601 to 0x700, so a new view model, or null, makes the next pass re-read and
        // re-register all nine observables.
        this.mOrderOKItemAddrVM = OrderOKItemAddrVM;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that the variable changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 addr, 1 name,
        // 2 is_has_identification, 3 save_btn_identification_enabled, 4 identification, 5 phone, 6
        // real_name, 7 isEmptyAddr, 8 need_identification. The helper returns true only after it
        // sets a dirty bit, and that true is what leads the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderOKItemAddrVMAddr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOrderOKItemAddrVMName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOrderOKItemAddrVMIsHasIdentification((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeOrderOKItemAddrVMSaveBtnIdentificationEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOrderOKItemAddrVMIdentification((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeOrderOKItemAddrVMPhone((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeOrderOKItemAddrVMRealName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeOrderOKItemAddrVMIsEmptyAddr((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeOrderOKItemAddrVMNeedIdentification((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, addr: only fieldId 0 sets bit 0x1, which mask 0x601 reads for mboundView5; any other
     * fieldId returns false and causes no rebind.
     */
    private boolean onChangeOrderOKItemAddrVMAddr(ObservableField<String> OrderOKItemAddrVMAddr, int fieldId) {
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
     * Slot 1, name: bit 0x2, read by mask 0x602 and shown in mboundView3.
     */
    private boolean onChangeOrderOKItemAddrVMName(ObservableField<String> OrderOKItemAddrVMName, int fieldId) {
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
    /**
     * Slot 2, is_has_identification: bit 0x4, read by mask 0x604 to pick the text of button
     * mboundView9.
     */
    private boolean onChangeOrderOKItemAddrVMIsHasIdentification(ObservableBoolean OrderOKItemAddrVMIsHasIdentification, int fieldId) {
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
     * Slot 3, save_btn_identification_enabled: bit 0x8, read by mask 0x608 to enable or disable
     * mboundView9.
     */
    private boolean onChangeOrderOKItemAddrVMSaveBtnIdentificationEnabled(ObservableBoolean OrderOKItemAddrVMSaveBtnIdentificationEnabled, int fieldId) {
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
     * Slot 4, identification: bit 0x10, read by mask 0x610 and shown in mboundView8.
     */
    private boolean onChangeOrderOKItemAddrVMIdentification(ObservableField<String> OrderOKItemAddrVMIdentification, int fieldId) {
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
    /**
     * Slot 5, phone: bit 0x20, read by mask 0x620 and shown in mboundView4.
     */
    private boolean onChangeOrderOKItemAddrVMPhone(ObservableField<String> OrderOKItemAddrVMPhone, int fieldId) {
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
     * Slot 6, real_name: bit 0x40, read by mask 0x640 and shown in editText.
     */
    private boolean onChangeOrderOKItemAddrVMRealName(ObservableField<String> OrderOKItemAddrVMRealName, int fieldId) {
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
     * Slot 7, isEmptyAddr: bit 0x80, read by mask 0x680 to switch visibility of mboundView1 and
     * mboundView2.
     */
    private boolean onChangeOrderOKItemAddrVMIsEmptyAddr(ObservableBoolean OrderOKItemAddrVMIsEmptyAddr, int fieldId) {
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
     * Slot 8, need_identification: bit 0x100, read by mask 0x700 to show or hide mboundView6.
     */
    private boolean onChangeOrderOKItemAddrVMNeedIdentification(ObservableInt OrderOKItemAddrVMNeedIdentification, int fieldId) {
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
        // The bits are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        // field values
        boolean orderOKItemAddrVMIsHasIdentificationGet = false;
        int orderOKItemAddrVMNeedIdentificationGet = 0;
        java.lang.String orderOKItemAddrVMIsHasIdentificationButtonText = null;
        boolean orderOKItemAddrVMIsEmptyAddrGet = false;
        boolean orderOKItemAddrVMSaveBtnIdentificationEnableGet = false;
        int orderOKItemAddrVMIsEmptyAddrBooleanViewGONEViewVISIBLE = 0;
        java.lang.String orderOKItemAddrVMPhone = null;
        java.lang.String orderOKItemAddrVMAddr = null;
        // Every read in this pass uses this one copy, so replacing the view model mid-pass cannot
        // mix fields from two models.
        com.welrenor.module.order.vm.OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;
        java.lang.String orderOKItemAddrVMName = null;
        java.lang.String orderOKItemAddrVMRealName = null;
        int orderOKItemAddrVMIsEmptyAddrViewVISIBLEViewGONE = 0;
        java.lang.String orderOKItemAddrVMIdentification = null;
        android.databinding.ObservableBoolean orderOKItemAddrVMIsHasIdentification = null;
        android.databinding.ObservableBoolean orderOKItemAddrVMIsEmptyAddr = null;
        int orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse1 = 0;
        android.databinding.ObservableBoolean orderOKItemAddrVMSaveBtnIdentificationEnabled = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemAddrVMRealName1 = null;
        boolean orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse = false;
        android.databinding.ObservableInt orderOKItemAddrVMNeedIdentification = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemAddrVMName1 = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemAddrVMAddr1 = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemAddrVMIdentification1 = null;
        android.databinding.ObservableField<java.lang.String> orderOKItemAddrVMPhone1 = null;

        // 0x7ff covers bits 0 to 10. If none is set no field is read, and the default values below
        // reach no view because every write further down is guarded by a mask.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the addr bit plus bits 9 and 10, so the block runs when addr changed, when
            // the view model was replaced, or on a full invalidate.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.addr
                        orderOKItemAddrVMAddr1 = orderOKItemAddrVM.addr;
                    }
                    // Moves slot 0's listener onto the current addr field; with a null view model
                    // it passes null, so the old model's field stops causing rebinds.
                    updateRegistration(0, orderOKItemAddrVMAddr1);


                    // With no field the text stays null and mboundView5 is set to empty text; the
                    // other string fields below behave the same way.
                    if (orderOKItemAddrVMAddr1 != null) {
                        // read orderOKItemAddrVM.addr.get()
                        orderOKItemAddrVMAddr = orderOKItemAddrVMAddr1.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.name
                        orderOKItemAddrVMName1 = orderOKItemAddrVM.name;
                    }
                    updateRegistration(1, orderOKItemAddrVMName1);


                    if (orderOKItemAddrVMName1 != null) {
                        // read orderOKItemAddrVM.name.get()
                        orderOKItemAddrVMName = orderOKItemAddrVMName1.get();
                    }
            }
            // The button text comes from is_has_identification: true gives the update string,
            // while false, a null field or a null view model gives the save string.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.is_has_identification
                        orderOKItemAddrVMIsHasIdentification = orderOKItemAddrVM.is_has_identification;
                    }
                    updateRegistration(2, orderOKItemAddrVMIsHasIdentification);


                    if (orderOKItemAddrVMIsHasIdentification != null) {
                        // read orderOKItemAddrVM.is_has_identification.get()
                        orderOKItemAddrVMIsHasIdentificationGet = orderOKItemAddrVMIsHasIdentification.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(orderOKItemAddrVMIsHasIdentificationGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read orderOKItemAddrVM.is_has_identification.get() ? @string/order_bind_identification_update_text : @string/order_bind_identification_save_text
                    orderOKItemAddrVMIsHasIdentificationButtonText = ((orderOKItemAddrVMIsHasIdentificationGet) ? (mboundView9.getResources().getString(R.string.order_bind_identification_update_text)) : (mboundView9.getResources().getString(R.string.order_bind_identification_save_text)));
            }
            // A missing view model or field leaves the flag false, which disables button
            // mboundView9.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.save_btn_identification_enabled
                        orderOKItemAddrVMSaveBtnIdentificationEnabled = orderOKItemAddrVM.save_btn_identification_enabled;
                    }
                    updateRegistration(3, orderOKItemAddrVMSaveBtnIdentificationEnabled);


                    if (orderOKItemAddrVMSaveBtnIdentificationEnabled != null) {
                        // read orderOKItemAddrVM.save_btn_identification_enabled.get()
                        orderOKItemAddrVMSaveBtnIdentificationEnableGet = orderOKItemAddrVMSaveBtnIdentificationEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.identification
                        orderOKItemAddrVMIdentification1 = orderOKItemAddrVM.identification;
                    }
                    updateRegistration(4, orderOKItemAddrVMIdentification1);


                    if (orderOKItemAddrVMIdentification1 != null) {
                        // read orderOKItemAddrVM.identification.get()
                        orderOKItemAddrVMIdentification = orderOKItemAddrVMIdentification1.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.phone
                        orderOKItemAddrVMPhone1 = orderOKItemAddrVM.phone;
                    }
                    updateRegistration(5, orderOKItemAddrVMPhone1);


                    if (orderOKItemAddrVMPhone1 != null) {
                        // read orderOKItemAddrVM.phone.get()
                        orderOKItemAddrVMPhone = orderOKItemAddrVMPhone1.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.real_name
                        orderOKItemAddrVMRealName1 = orderOKItemAddrVM.real_name;
                    }
                    updateRegistration(6, orderOKItemAddrVMRealName1);


                    if (orderOKItemAddrVMRealName1 != null) {
                        // read orderOKItemAddrVM.real_name.get()
                        orderOKItemAddrVMRealName = orderOKItemAddrVMRealName1.get();
                    }
            }
            // Both visibilities come from one boolean, so exactly one of mboundView1 and
            // mboundView2 is visible: isEmptyAddr true shows mboundView1, while false or missing
            // data shows mboundView2.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.isEmptyAddr
                        orderOKItemAddrVMIsEmptyAddr = orderOKItemAddrVM.isEmptyAddr;
                    }
                    updateRegistration(7, orderOKItemAddrVMIsEmptyAddr);


                    if (orderOKItemAddrVMIsEmptyAddr != null) {
                        // read orderOKItemAddrVM.isEmptyAddr.get()
                        orderOKItemAddrVMIsEmptyAddrGet = orderOKItemAddrVMIsEmptyAddr.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(orderOKItemAddrVMIsEmptyAddrGet) {
                            dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                    }
                }


                    // read orderOKItemAddrVM.isEmptyAddr.get() ? View.VISIBLE : View.GONE
                    orderOKItemAddrVMIsEmptyAddrViewVISIBLEViewGONE = ((orderOKItemAddrVMIsEmptyAddrGet) ? (View.VISIBLE) : (View.GONE));
                    // read orderOKItemAddrVM.isEmptyAddr.get() ? View.GONE : View.VISIBLE
                    orderOKItemAddrVMIsEmptyAddrBooleanViewGONEViewVISIBLE = ((orderOKItemAddrVMIsEmptyAddrGet) ? (View.GONE) : (View.VISIBLE));
            }
            // Only the value 1 shows mboundView6. For example 1 gives VISIBLE, while 2, or the
            // default 0 when the view model or field is null, gives GONE.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (orderOKItemAddrVM != null) {
                        // read orderOKItemAddrVM.need_identification
                        orderOKItemAddrVMNeedIdentification = orderOKItemAddrVM.need_identification;
                    }
                    updateRegistration(8, orderOKItemAddrVMNeedIdentification);


                    if (orderOKItemAddrVMNeedIdentification != null) {
                        // read orderOKItemAddrVM.need_identification.get()
                        orderOKItemAddrVMNeedIdentificationGet = orderOKItemAddrVMNeedIdentification.get();
                    }


                    // read orderOKItemAddrVM.need_identification.get() == 1
                    orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse = (orderOKItemAddrVMNeedIdentificationGet) == (1);
                if((dirtyFlags & 0x700L) != 0) {
                    if(orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read orderOKItemAddrVM.need_identification.get() == 1 ? View.VISIBLE : View.GONE
                    orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse1 = ((orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x640L) != 0) {

            // The adapter skips text equal to what is already shown, so the round trip from typing
            // into editText through real_name and back stops here without resetting the text.
            TextViewBindingAdapter.setText(this.editText, orderOKItemAddrVMRealName);
        }
        // Listeners are attached only on passes that carry bit 10: the first bind and each
        // invalidateAll. Field-only passes leave them as they are.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback49);
            this.mboundView2.setOnClickListener(mCallback50);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8AttrChanged);
            this.mboundView9.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Both visibilities computed in the isEmptyAddr block are applied together, so the two
            // rows switch at the same time.
            this.mboundView1.setVisibility(orderOKItemAddrVMIsEmptyAddrViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(orderOKItemAddrVMIsEmptyAddrBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, orderOKItemAddrVMName);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, orderOKItemAddrVMPhone);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, orderOKItemAddrVMAddr);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Applies the VISIBLE or GONE result of the need_identification == 1 test.
            this.mboundView6.setVisibility(orderOKItemAddrVMNeedIdentificationGetBooleanTrueBooleanFalse1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, orderOKItemAddrVMIdentification);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // mboundView9 is the same button whose click reaches case 3; when disabled it does not
            // deliver clicks.
            this.mboundView9.setEnabled(orderOKItemAddrVMSaveBtnIdentificationEnableGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The button text is set only when is_has_identification's slot, the view model or bit
            // 10 is dirty.
            TextViewBindingAdapter.setText(this.mboundView9, orderOKItemAddrVMIsHasIdentificationButtonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrappers built in the constructor. Ids 1 and 2 belong to
        // mboundView1 and mboundView2, only one of which isEmptyAddr keeps visible, and both call
        // addrSelect. Id 3 is button mboundView9 and calls bindIdentification. Each case does
        // nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // orderOKItemAddrVM != null
                boolean orderOKItemAddrVMJavaLangObjectNull = false;
                // orderOKItemAddrVM
                com.welrenor.module.order.vm.OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;



                orderOKItemAddrVMJavaLangObjectNull = (orderOKItemAddrVM) != (null);
                if (orderOKItemAddrVMJavaLangObjectNull) {


                    orderOKItemAddrVM.addrSelect();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // orderOKItemAddrVM != null
                boolean orderOKItemAddrVMJavaLangObjectNull = false;
                // orderOKItemAddrVM
                com.welrenor.module.order.vm.OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;



                orderOKItemAddrVMJavaLangObjectNull = (orderOKItemAddrVM) != (null);
                if (orderOKItemAddrVMJavaLangObjectNull) {


                    orderOKItemAddrVM.addrSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // orderOKItemAddrVM != null
                boolean orderOKItemAddrVMJavaLangObjectNull = false;
                // orderOKItemAddrVM
                com.welrenor.module.order.vm.OrderOKItemAddrVM orderOKItemAddrVM = mOrderOKItemAddrVM;



                orderOKItemAddrVMJavaLangObjectNull = (orderOKItemAddrVM) != (null);
                if (orderOKItemAddrVMJavaLangObjectNull) {


                    orderOKItemAddrVM.bindIdentification();
                }
                break;
            }
        }
    }
    public static OrderOKItemAddrVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A missing tag fails equals as well, and the
        // exception reports the tag actually found.
        if (!"layout/order_ok_item_addr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOKItemAddrVMBinding(bindingComponent, view);
    }
}
