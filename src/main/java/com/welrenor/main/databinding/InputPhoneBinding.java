/*
 * Binds the phone-entry screen's views to an InputPhoneVM. The EditText mboundView3 is two-way
 * bound to phoneNumber, the Next button's clickability follows isShowNext, and the ImageButton
 * mboundView4 is shown or hidden by isClear. Setting the view model, or a change in any of its
 * three observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock and updates just the views whose bits are set.
 * Clicks on back, close, clear and Next arrive in _internalCallbackOnClick, which forwards them by
 * source id to the view model held at click time.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

import com.welrenor.main.R;

public class InputPhoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id. The values 6 to 9 are their
        // slots in the array filled by mapBindings, after slots 0 to 5, which hold the tagged
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputphone_bind, 6);
        sViewsWithIds.put(R.id.inputphone_bindinfo, 7);
        sViewsWithIds.put(R.id.inputphone_input, 8);
        sViewsWithIds.put(R.id.inputphone_line, 9);
    }
    // views
    public final android.widget.ImageView inputphoneBack;
    public final android.widget.TextView inputphoneBind;
    public final android.widget.TextView inputphoneBindinfo;
    public final android.widget.ImageView inputphoneClose;
    public final android.widget.LinearLayout inputphoneInput;
    public final android.view.View inputphoneLine;
    public final android.widget.Button inputphoneNext;
    /**
     * These views are private because only this class's bindings touch them. mboundView3 is the
     * phone EditText and mboundView4 is the clear button whose visibility follows isClear.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.EditText mboundView3;
    private final android.widget.ImageButton mboundView4;
    // variables
    private com.welrenor.main.login.vm.InputPhoneVM mMainInputPhoneVM;
    // listeners
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainInputPhoneVM.phoneNumber.get()
            //         is mainInputPhoneVM.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mainInputPhoneVM
            com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
            // mainInputPhoneVM != null
            boolean mainInputPhoneVMJavaLangObjectNull = false;
            // mainInputPhoneVM.phoneNumber
            android.databinding.ObservableField<java.lang.String> mainInputPhoneVMPhoneNumber = null;
            // mainInputPhoneVM.phoneNumber != null
            boolean mainInputPhoneVMPhoneNumberJavaLangObjectNull = false;



            mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
            if (mainInputPhoneVMJavaLangObjectNull) {


                mainInputPhoneVMPhoneNumber = mainInputPhoneVM.phoneNumber;

                mainInputPhoneVMPhoneNumberJavaLangObjectNull = (mainInputPhoneVMPhoneNumber) != (null);
                if (mainInputPhoneVMPhoneNumberJavaLangObjectNull) {




                    // Setting the field fires onFieldChange with local id 0, which marks bit 0x1.
                    // The next executeBindings then writes this string back to the EditText.
                    mainInputPhoneVMPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Click listeners that forward to _internalCallbackOnClick with a fixed source id: mCallback77
     * is 1 (back), mCallback78 is 2 (close), mCallback79 is 3 (clear) and mCallback80 is 4 (next).
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    // General
    private long mDirtyFlags = -1;

    /**
     * Passes 3 to the base class as the number of observable slots, matching registration ids 0 to
     * 2 in executeBindings and onFieldChange. mapBindings fills ten slots from the root. Slots 0
     * to 5 are tagged bound views whose tags are then cleared with setTag(null), and slots 6 to 9
     * are the id-only views.
     */
    public InputPhoneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.inputphoneBack = (android.widget.ImageView) bindings[1];
        this.inputphoneBack.setTag(null);
        this.inputphoneBind = (android.widget.TextView) bindings[6];
        this.inputphoneBindinfo = (android.widget.TextView) bindings[7];
        this.inputphoneClose = (android.widget.ImageView) bindings[2];
        this.inputphoneClose.setTag(null);
        this.inputphoneInput = (android.widget.LinearLayout) bindings[8];
        this.inputphoneLine = (android.view.View) bindings[9];
        this.inputphoneNext = (android.widget.Button) bindings[5];
        this.inputphoneNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback77 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback80 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback78 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs last, so every view and listener field is assigned before the first rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Replaces the bits with 0x10 alone. Every mask tested in executeBindings (0x1f, 0x1a, 0x1c,
     * 0x19 and 0x10) contains 0x10, so the next pass re-reads the view model and reapplies all
     * views and listeners, covering whatever bits were overwritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; executeBindings zeroes the bits as it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 52 is the view-model slot, and any other id is ignored and returns false. The
     * cast throws ClassCastException if the object is not an InputPhoneVM.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 52 :
                setMainInputPhoneVM((com.welrenor.main.login.vm.InputPhoneVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8 so the next pass re-reads and re-registers all three observables from the new
     * view model. A null view model leaves the EditText text null, Next not clickable and the
     * clear button GONE.
     */
    public void setMainInputPhoneVM(com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM) {
        this.mMainInputPhoneVM = mainInputPhoneVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Receives changes from the observables registered under local ids 0 (phoneNumber), 1
     * (isShowNext) and 2 (isClear). A true result asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainInputPhoneVMPhoneNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainInputPhoneVMIsShowNext((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMainInputPhoneVMIsClear((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification, marks bit 0x1; any other id returns false.
     */
    private boolean onChangeMainInputPhoneVMPhoneNumber(android.databinding.ObservableField<java.lang.String> MainInputPhoneVMPhoneNumber, int fieldId) {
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
     * Same pattern for isShowNext, using bit 0x2.
     */
    private boolean onChangeMainInputPhoneVMIsShowNext(android.databinding.ObservableBoolean MainInputPhoneVMIsShowNext, int fieldId) {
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
     * Same pattern for isClear, using bit 0x4.
     */
    private boolean onChangeMainInputPhoneVMIsClear(android.databinding.ObservableBoolean MainInputPhoneVMIsClear, int fieldId) {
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
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that arrives
     * during the pass sets fresh bits for the next pass. Example: a change to isClear alone gives
     * dirtyFlags 0x4. That passes the 0x1f and 0x1c tests but fails 0x1a, 0x19 and 0x10, so only
     * the clear button's visibility is recomputed and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element values
        boolean mainInputPhoneVMIsShowNextGet = false;
        // variable values
        com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
        // mainInputPhoneVM.isShowNext
        android.databinding.ObservableBoolean mainInputPhoneVMIsShowNext = null;
        // mainInputPhoneVM.isClear
        android.databinding.ObservableBoolean mainInputPhoneVMIsClear = null;
        // mainInputPhoneVM.isClear.get()
        boolean mainInputPhoneVMIsClearGet = false;
        int mainInputPhoneVMIsClearViewVISIBLEViewGONE = 0;
        // mainInputPhoneVM.phoneNumber
        android.databinding.ObservableField<java.lang.String> mainInputPhoneVMPhoneNumber = null;
        // mainInputPhoneVM != null
        boolean mainInputPhoneVMJavaLangObjectNull = false;
        // mainInputPhoneVM.phoneNumber.get()
        java.lang.String mainInputPhoneVMPhoneNumberGet = null;



        // 0x1f is the union of all five input bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read mainInputPhoneVM != null
                mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
            // 0x1a means isShowNext changed (0x2), a new view model was set (0x8) or a full
            // invalidate was requested (0x10).
            if((dirtyFlags & 0x1aL) != 0) {

                    // read mainInputPhoneVM != null
                    mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
                if(mainInputPhoneVMJavaLangObjectNull) {

                        // read mainInputPhoneVM.isShowNext
                        mainInputPhoneVMIsShowNext = mainInputPhoneVM.isShowNext;
                }
                // Points slot 1 at the current isShowNext, or unregisters it when null, so later
                // toggles reach onFieldChange.
                updateRegistration(1, mainInputPhoneVMIsShowNext);


                if (mainInputPhoneVMIsShowNext != null) {
                    // read mainInputPhoneVM.isShowNext.get()
                    mainInputPhoneVMIsShowNextGet = mainInputPhoneVMIsShowNext.get();
                }
            }
            // 0x1c means isClear changed (0x4), or 0x8 or 0x10 is set.
            if((dirtyFlags & 0x1cL) != 0) {

                if (mainInputPhoneVMJavaLangObjectNull) {
                    // read mainInputPhoneVM.isClear
                    mainInputPhoneVMIsClear = mainInputPhoneVM.isClear;
                }
                updateRegistration(2, mainInputPhoneVMIsClear);


                if (mainInputPhoneVMIsClear != null) {
                    // read mainInputPhoneVM.isClear.get()
                    mainInputPhoneVMIsClearGet = mainInputPhoneVMIsClear.get();
                }
                // Bits 0x40 and 0x20 record which branch of the isClear test was taken, and they
                // are set in the local copy only.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(mainInputPhoneVMIsClearGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read mainInputPhoneVM.isClear.get() ? View.VISIBLE : View.GONE
                    mainInputPhoneVMIsClearViewVISIBLEViewGONE = ((mainInputPhoneVMIsClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x19 means phoneNumber changed (0x1), or 0x8 or 0x10 is set. A null view model or
            // phoneNumber leaves the text null.
            if((dirtyFlags & 0x19L) != 0) {

                if (mainInputPhoneVMJavaLangObjectNull) {
                        // read mainInputPhoneVM.phoneNumber
                        mainInputPhoneVMPhoneNumber = mainInputPhoneVM.phoneNumber;
                }
                updateRegistration(0, mainInputPhoneVMPhoneNumber);


                if (mainInputPhoneVMPhoneNumber != null) {
                    // read mainInputPhoneVM.phoneNumber.get()
                    mainInputPhoneVMPhoneNumberGet = mainInputPhoneVMPhoneNumber.get();
                }
            }
        }
        // Listeners and the text watcher are attached only on a full invalidate, since they do not
        // depend on the view model's values.
        if ((dirtyFlags & 0x10L) != 0) {

                this.inputphoneBack.setOnClickListener(mCallback77);
                this.inputphoneClose.setOnClickListener(mCallback78);
                // Only the inverse listener is supplied, and it pushes each edit back into
                // phoneNumber.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                this.mboundView4.setOnClickListener(mCallback79);
        }
        // Attaches mCallback80 and sets the Next button's clickable state from isShowNext. The
        // listener stays attached, but clicks are blocked while the flag is false.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.inputphoneNext, mCallback80, (mainInputPhoneVMIsShowNextGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mainInputPhoneVMPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(mainInputPhoneVMIsClearViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model when the click arrives, not when the listener was attached, so
        // clicks after setMainInputPhoneVM reach the new view model. With no view model, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // mainInputPhoneVM != null
                boolean mainInputPhoneVMJavaLangObjectNull = false;
                // mainInputPhoneVM
                com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
                // mainInputPhoneVM != null
                mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
                if (mainInputPhoneVMJavaLangObjectNull) {



                    mainInputPhoneVM.back();
                }
                break;
            }
            case 2: {
                // mainInputPhoneVM != null
                boolean mainInputPhoneVMJavaLangObjectNull = false;
                // mainInputPhoneVM
                com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
                // mainInputPhoneVM != null
                mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
                if (mainInputPhoneVMJavaLangObjectNull) {



                    mainInputPhoneVM.close();
                }
                break;
            }
            case 3: {
                // mainInputPhoneVM != null
                boolean mainInputPhoneVMJavaLangObjectNull = false;
                // mainInputPhoneVM
                com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
                // mainInputPhoneVM != null
                mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
                if (mainInputPhoneVMJavaLangObjectNull) {



                    mainInputPhoneVM.clear();
                }
                break;
            }
            case 4: {
                // mainInputPhoneVM != null
                boolean mainInputPhoneVMJavaLangObjectNull = false;
                // mainInputPhoneVM
                com.welrenor.main.login.vm.InputPhoneVM mainInputPhoneVM = mMainInputPhoneVM;
                // mainInputPhoneVM != null
                mainInputPhoneVMJavaLangObjectNull = (mainInputPhoneVM) != (null);
                if (mainInputPhoneVMJavaLangObjectNull) {



                    mainInputPhoneVM.next();
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root whose tag equals the layout string. Any other tag, including null,
     * throws RuntimeException before any binding is built.
     */
    public static InputPhoneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_inputphone_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputPhoneBinding(bindingComponent, view);
    }
}
