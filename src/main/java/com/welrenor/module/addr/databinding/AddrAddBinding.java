/*
 * Keeps the views of one layout in step with an AddrAddVM. Its observable fields fill three edit
 * texts, a text label, a switch, the visibility of saveEditAddr and a title bar, and edits in the
 * three edit texts are written back to the view model. Updates happen in two steps. A field change
 * or a new view model only sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits and touches only the views whose masks match. Each pass also
 * re-registers listeners on the view model's current fields, and two clickable views forward to
 * view-model actions.
 */
package com.welrenor.module.addr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.vm.AddrAddVM;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements the click-callback listener so that both clickable views route through
 * _internalCallbackOnClick by source id.
 */
public class AddrAddBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click listeners that forward to _internalCallbackOnClick with source ids 2 and 1. They are
     * created once in the constructor and attached during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback58;
    /**
     * The view model every binding reads. It may be null; then the text views get null text, the
     * switch is unchecked and saveEditAddr is hidden.
     */
    private AddrAddVM mAddrAddVM;
    public final EditText editText;
    public final EditText editText2;
    /**
     * Runs when editText's text changes and copies it into addrAddVM.phone. Setting that field
     * fires onChangeAddrAddVMPhone, which sets bit 0x1 so the value is read back on the next
     * rebind.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to addrAddVM.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            AddrAddVM addrAddVM = mAddrAddVM;
            // addrAddVM.phone
            android.databinding.ObservableField<java.lang.String> addrAddVMPhone = null;
            // addrAddVM != null
            boolean addrAddVMJavaLangObjectNull = false;
            // Both the view model and its field are checked. Typing while no view model is set, or
            // while phone is null, leaves the text only in the view.
            addrAddVMJavaLangObjectNull = (addrAddVM) != (null);
            if (addrAddVMJavaLangObjectNull) {
                addrAddVMPhone = addrAddVM.phone;
                // addrAddVM.phone != null
                boolean addrAddVMPhoneJavaLangObjectNull = false;
                addrAddVMPhoneJavaLangObjectNull = (addrAddVMPhone) != (null);
                if (addrAddVMPhoneJavaLangObjectNull) {
                    addrAddVMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for editText2, into detailAddr; that field's change handler sets bit 0x8.
     */
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to addrAddVM.detailAddr
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            AddrAddVM addrAddVM = mAddrAddVM;
            // addrAddVM.detailAddr
            android.databinding.ObservableField<java.lang.String> addrAddVMDetailAddr = null;
            // addrAddVM.detailAddr != null
            boolean addrAddVMDetailAddrJavaLangObjectNull = false;
            // addrAddVM != null
            boolean addrAddVMJavaLangObjectNull = false;
            addrAddVMJavaLangObjectNull = (addrAddVM) != (null);
            if (addrAddVMJavaLangObjectNull) {
                addrAddVMDetailAddr = addrAddVM.detailAddr;
                addrAddVMDetailAddrJavaLangObjectNull = (addrAddVMDetailAddr) != (null);
                if (addrAddVMDetailAddrJavaLangObjectNull) {
                    addrAddVMDetailAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    private final RelativeLayout mboundView0;
    private final EditText mboundView2;
    /**
     * Same write-back for mboundView2, into name; that field's change handler sets bit 0x10.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to addrAddVM.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            AddrAddVM addrAddVM = mAddrAddVM;
            // addrAddVM.name
            android.databinding.ObservableField<java.lang.String> addrAddVMName = null;
            // addrAddVM != null
            boolean addrAddVMJavaLangObjectNull = false;
            addrAddVMJavaLangObjectNull = (addrAddVM) != (null);
            if (addrAddVMJavaLangObjectNull) {
                addrAddVMName = addrAddVM.name;
                // addrAddVM.name != null
                boolean addrAddVMNameJavaLangObjectNull = false;
                addrAddVMNameJavaLangObjectNull = (addrAddVMName) != (null);
                if (addrAddVMNameJavaLangObjectNull) {
                    addrAddVMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private final LinearLayout mboundView4;
    private final Button mboundView9;
    public final LinearLayout saveEditAddr;
    public final SwitchButton switchButton;
    public final TextView textView;
    public final TitleLayout titleLayout;

    /**
     * Bit set of pending updates. Bits 0x1 to 0x80 follow the eight observable fields by local id
     * 0 to 7, 0x100 marks a new view model, and 0x200 marks a full rebind that also attaches
     * listeners. It starts at -1, but the constructor's invalidateAll replaces that with 0x200,
     * and every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public AddrAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable fields this binding can register. It matches local ids
        // 0 to 7 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // mapBindings collects the layout's 10 views into an array by index. Each view is cast to
        // its type below and its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
        this.editText2 = (EditText) bindings[6];
        this.editText2.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.saveEditAddr = (LinearLayout) bindings[8];
        this.saveEditAddr.setTag(null);
        this.switchButton = (SwitchButton) bindings[7];
        this.switchButton.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        this.titleLayout = (TitleLayout) bindings[1];
        this.titleLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which fills every view and attaches the text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every mask tested in executeBindings includes
            // 0x200; it alone refreshes all views.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a field change that has not been executed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        switch (variableId) {
            case 2:
                setAddrAddVM((AddrAddVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddrAddVM(AddrAddVM AddrAddVM) {
        this.mAddrAddVM = AddrAddVM;
        synchronized (this) {
            // Bit 0x100 is part of every mask except the 0x200-only listener block. A new view
            // model therefore refreshes all views and re-registers on its fields, without
            // attaching watchers and click listeners again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 phone, 1
        // typePage, 2 title, 3 detailAddr, 4 name, 5 addr, 6 action, 7 isDefault. Returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAddrAddVMPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeAddrAddVMTypePage((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeAddrAddVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeAddrAddVMDetailAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeAddrAddVMName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeAddrAddVMAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeAddrAddVMAction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeAddrAddVMIsDefault((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the phone bit; any other id returns false and no rebind follows. The
     * handlers below do the same, each with its own bit.
     */
    private boolean onChangeAddrAddVMPhone(android.databinding.ObservableField<java.lang.String> PhoneObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * typePage uses bit 0x2, which drives the visibility of saveEditAddr.
     */
    private boolean onChangeAddrAddVMTypePage(android.databinding.ObservableInt TypePageObservableInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddrAddVMTitle(android.databinding.ObservableField<java.lang.String> TitleObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddrAddVMDetailAddr(android.databinding.ObservableField<java.lang.String> DetailAddrObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddrAddVMName(android.databinding.ObservableField<java.lang.String> NameObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddrAddVMAddr(android.databinding.ObservableField<java.lang.String> AddrObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddrAddVMAction(android.databinding.ObservableField<java.lang.String> ActionObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * isDefault uses bit 0x80, which is read back into the switch's checked state.
     */
    private boolean onChangeAddrAddVMIsDefault(android.databinding.ObservableBoolean IsDefaultObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any work. A field that changes during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // addrAddVM.isDefault.get()
        boolean addrAddVMIsDefaultGet = false;
        // addrAddVM.phone
        android.databinding.ObservableField<java.lang.String> addrAddVMPhone = null;
        // addrAddVM.listener
        TitleLayout.TitleListener addrAddVMListener = null;
        // addrAddVM.title
        android.databinding.ObservableField<java.lang.String> addrAddVMTitle = null;
        // addrAddVM.title.get()
        java.lang.String addrAddVMTitleGet = null;
        // addrAddVM.typePage.get() == 2
        boolean addrAddVMTypePageInt2 = false;
        // addrAddVM.addr
        android.databinding.ObservableField<java.lang.String> addrAddVMAddr = null;
        // addrAddVM.addr.get()
        java.lang.String addrAddVMAddrGet = null;
        // addrAddVM.detailAddr
        android.databinding.ObservableField<java.lang.String> addrAddVMDetailAddr = null;
        // addrAddVM.name
        android.databinding.ObservableField<java.lang.String> addrAddVMName = null;
        // addrAddVM.phone.get()
        java.lang.String addrAddVMPhoneGet = null;
        // addrAddVM
        AddrAddVM addrAddVM = mAddrAddVM;
        // addrAddVM.detailAddr.get()
        java.lang.String addrAddVMDetailAddrGet = null;
        // addrAddVM.name.get()
        java.lang.String addrAddVMNameGet = null;
        // addrAddVM.typePage
        android.databinding.ObservableInt addrAddVMTypePage = null;
        // addrAddVM.action
        android.databinding.ObservableField<java.lang.String> addrAddVMAction = null;
        // addrAddVM.typePage.get()
        int addrAddVMTypePageGet = 0;
        // addrAddVM.action.get()
        java.lang.String addrAddVMActionGet = null;
        // addrAddVM.typePage.get() == 2 ? View.VISIBLE : View.GONE
        int addrAddVMTypePageInt2ViewVISIBLEViewGONE = 0;
        // addrAddVM.isDefault
        android.databinding.ObservableBoolean addrAddVMIsDefault = null;

        // 0x3ff covers every bit that a field, the view model or invalidateAll can set. When none
        // is set, all reads are skipped and every view step below is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs when its field's own bit, 0x100 or 0x200 is set. For example, typing
            // in editText sets only 0x1, so only this block and the editText setText step run.
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (addrAddVM != null) {
                        // read addrAddVM.phone
                        addrAddVMPhone = addrAddVM.phone;
                    }
                    // Registers on the current phone field under local id 0 and replaces any
                    // earlier registration. With a null view model the null value removes the
                    // registration.
                    updateRegistration(0, addrAddVMPhone);


                    if (addrAddVMPhone != null) {
                        // read addrAddVM.phone.get()
                        addrAddVMPhoneGet = addrAddVMPhone.get();
                    }
            }
            // The listener is read through a plain getter, not an observable, so it is read again
            // only when the view model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x300L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.listener
                        addrAddVMListener = addrAddVM.getListener();
                    }
            }
            // Works out the visibility of saveEditAddr. For example, typePage 2 gives VISIBLE,
            // while 1, 0 or a null view model (which leaves the value at 0) gives GONE.
            if (((dirtyFlags & 0x302L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.typePage
                        addrAddVMTypePage = addrAddVM.typePage;
                    }
                    updateRegistration(1, addrAddVMTypePage);


                    if (addrAddVMTypePage != null) {
                        // read addrAddVM.typePage.get()
                        addrAddVMTypePageGet = addrAddVMTypePage.get();
                    }


                    // read addrAddVM.typePage.get() == 2
                    addrAddVMTypePageInt2 = (addrAddVMTypePageGet) == (2);
                // Bits 0x800 and 0x400 record which side of the comparison was taken. They lie
                // outside the 0x3ff mask tested above.
                if((dirtyFlags & 0x302L) != 0) {
                    if(addrAddVMTypePageInt2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read addrAddVM.typePage.get() == 2 ? View.VISIBLE : View.GONE
                    addrAddVMTypePageInt2ViewVISIBLEViewGONE = ((addrAddVMTypePageInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x304L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.title
                        addrAddVMTitle = addrAddVM.title;
                    }
                    updateRegistration(2, addrAddVMTitle);


                    if (addrAddVMTitle != null) {
                        // read addrAddVM.title.get()
                        addrAddVMTitleGet = addrAddVMTitle.get();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.detailAddr
                        addrAddVMDetailAddr = addrAddVM.detailAddr;
                    }
                    updateRegistration(3, addrAddVMDetailAddr);


                    if (addrAddVMDetailAddr != null) {
                        // read addrAddVM.detailAddr.get()
                        addrAddVMDetailAddrGet = addrAddVMDetailAddr.get();
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.name
                        addrAddVMName = addrAddVM.name;
                    }
                    updateRegistration(4, addrAddVMName);


                    if (addrAddVMName != null) {
                        // read addrAddVM.name.get()
                        addrAddVMNameGet = addrAddVMName.get();
                    }
            }
            if (((dirtyFlags & 0x320L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.addr
                        addrAddVMAddr = addrAddVM.addr;
                    }
                    updateRegistration(5, addrAddVMAddr);


                    if (addrAddVMAddr != null) {
                        // read addrAddVM.addr.get()
                        addrAddVMAddrGet = addrAddVMAddr.get();
                    }
            }
            if (((dirtyFlags & 0x340L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.action
                        addrAddVMAction = addrAddVM.action;
                    }
                    updateRegistration(6, addrAddVMAction);


                    if (addrAddVMAction != null) {
                        // read addrAddVM.action.get()
                        addrAddVMActionGet = addrAddVMAction.get();
                    }
            }
            if (((dirtyFlags & 0x380L) != 0)) {


                    if (addrAddVM != null) {
                        // read addrAddVM.isDefault
                        addrAddVMIsDefault = addrAddVM.isDefault;
                    }
                    updateRegistration(7, addrAddVMIsDefault);


                    if (addrAddVMIsDefault != null) {
                        // read addrAddVM.isDefault.get()
                        addrAddVMIsDefaultGet = addrAddVMIsDefault.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // With a null view model or a null phone field, the text is set to null.
            TextViewBindingAdapter.setText(this.editText, addrAddVMPhoneGet);
        }
        // Runs only on a full rebind. The write-back listeners read mAddrAddVM each time they
        // fire, so a later setAddrAddVM needs no new listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback58);
            this.mboundView9.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.editText2, addrAddVMDetailAddrGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, addrAddVMNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Shown only when typePage equals 2, otherwise GONE, as worked out in the typePage
            // block.
            this.saveEditAddr.setVisibility(addrAddVMTypePageInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Stays unchecked when the view model or isDefault is null, because the local value
            // defaults to false.
            CompoundButtonBindingAdapter.setChecked(this.switchButton, addrAddVMIsDefaultGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.textView, addrAddVMAddrGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The title bar gets its action text, action listener and title under three separate
            // masks, so each updates on its own.
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionText(this.titleLayout, addrAddVMActionGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionListener(this.titleLayout, addrAddVMListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutText(this.titleLayout, addrAddVMTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor: 1 comes from mboundView4
        // and 2 from mboundView9.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // addrAddVM != null
                boolean addrAddVMJavaLangObjectNull = false;
                // addrAddVM
                AddrAddVM addrAddVM = mAddrAddVM;


                addrAddVMJavaLangObjectNull = (addrAddVM) != (null);
                // A click while no view model is set does nothing.
                if (addrAddVMJavaLangObjectNull) {


                    addrAddVM.showSelectWindow();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // addrAddVM != null
                boolean addrAddVMJavaLangObjectNull1 = false;
                // addrAddVM
                AddrAddVM addrAddVM1 = mAddrAddVM;


                addrAddVMJavaLangObjectNull1 = (addrAddVM1) != (null);
                if (addrAddVMJavaLangObjectNull1) {


                    addrAddVM1.saveEditAction();
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root view whose tag is exactly "layout/addr_add_act_0". Any other tag,
     * including null, throws before a binding is created.
     */
    public static AddrAddBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/addr_add_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrAddBinding(bindingComponent, view);
    }
}
