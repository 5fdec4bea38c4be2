/*
 * Binds one address row's views to an address-item view model: name, phone and address texts, the
 * visibility of a default marker, and two click handlers. Setting the view model, or a change in
 * any of its four observable fields, sets a bit in mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the fields they cover, moves
 * the observer registrations and writes the matching views. Clicks go through
 * _internalCallbackOnClick, which reads mAddrListItemVM at click time, so the view model current
 * at that moment receives the action.
 */
package com.welrenor.module.addr.databinding;

import android.view.View;

/**
 * Implementing the click Listener lets both OnClickListener objects made in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class AddrListItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout includes no other layouts and has no views
     * reached by id alone; every view is reached by its binding index.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 shows the name, 2 the phone, 3 is the image whose click runs editAddrAction, 4 is
     * the default marker whose visibility follows isDefault, and 5 shows the address; index 0 is
     * the row root that takes the item click.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    // variables
    private com.welrenor.module.vm.AddrListItemVM mAddrListItemVM;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback94;
    /**
     * mCallback93 (source id 1) goes on the row root and mCallback94 (source id 2) goes on the
     * image; the id chooses the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback93;
    /**
     * Bits: 0x1 phone, 0x2 addr, 0x4 name, 0x8 isDefault, 0x10 view model replaced, 0x20 full
     * invalidation; the starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public AddrListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots this binding may watch, matching local ids 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // 6 is the number of bound views, so the returned array has indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback93 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and reads
        // every field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every section mask in executeBindings
                // contains 0x20, so this one bit re-reads all fields and re-attaches the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while an earlier pass was running, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 3 is accepted; any other id returns false so the caller can tell
            // the variable is not in this layout. A value of another type fails the cast with
            // ClassCastException.
            case 3 :
                setAddrListItemVM((com.welrenor.module.vm.AddrListItemVM) variable);
        
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setAddrListItemVM(com.welrenor.module.vm.AddrListItemVM AddrListItemVM) {
        this.mAddrListItemVM = AddrListItemVM;
        synchronized(this) {
            // 0x10 is in every field mask, so a new view model, or null, makes all four fields be
            // re-read and their registrations move to the new observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phone, 1 addr, 2 name, 3
        // isDefault. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAddrListItemVMPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAddrListItemVMAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAddrListItemVMName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddrListItemVMIsDefault((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddrListItemVMPhone(android.databinding.ObservableField<java.lang.String> AddrListItemVMPhone, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the
        // phone dirty; any other id is ignored and returns false.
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
    private boolean onChangeAddrListItemVMAddr(android.databinding.ObservableField<java.lang.String> AddrListItemVMAddr, int fieldId) {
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
    private boolean onChangeAddrListItemVMName(android.databinding.ObservableField<java.lang.String> AddrListItemVMName, int fieldId) {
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
    private boolean onChangeAddrListItemVMIsDefault(android.databinding.ObservableBoolean AddrListItemVMIsDefault, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being written sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // AddrListItemVM.phone
        android.databinding.ObservableField<java.lang.String> AddrListItemVMPhone = null;
        // AddrListItemVM.name.get()
        java.lang.String AddrListItemVMNameGet = null;
        // AddrListItemVM.addr
        android.databinding.ObservableField<java.lang.String> AddrListItemVMAddr = null;
        // AddrListItemVM.isDefault.get()
        boolean AddrListItemVMIsDefaultGet = false;
        // AddrListItemVM.name
        android.databinding.ObservableField<java.lang.String> AddrListItemVMName = null;
        // AddrListItemVM
        com.welrenor.module.vm.AddrListItemVM AddrListItemVM = mAddrListItemVM;
        // AddrListItemVM.addr.get()
        java.lang.String AddrListItemVMAddrGet = null;
        // AddrListItemVM.phone.get()
        java.lang.String AddrListItemVMPhoneGet = null;
        // AddrListItemVM.isDefault
        android.databinding.ObservableBoolean AddrListItemVMIsDefault = null;
        // AddrListItemVM.isDefault.get() ? View.VISIBLE : View.GONE
        int AddrListItemVMIsDefaultViewVISIBLEViewGONE = 0;

        // 0x3f covers all six bits. Example: a name change alone sets 0x4, which matches only the
        // 0x34 mask, so only the name is re-read and only mboundView1 is written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the phone bit plus the view-model and invalidation bits.
            if ((dirtyFlags & 0x31L) != 0) {

                if (AddrListItemVM != null) {
                    // read AddrListItemVM.phone
                    AddrListItemVMPhone = AddrListItemVM.phone;
                }
                // Runs even when the view model or the field is null: null drops the observer on
                // the old field, and a different object moves the observer to it.
                updateRegistration(0, AddrListItemVMPhone);


                // With no view model or no phone field, the text stays null and null is what gets
                // passed to setText.
                if (AddrListItemVMPhone != null) {
                    // read AddrListItemVM.phone.get()
                    AddrListItemVMPhoneGet = AddrListItemVMPhone.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (AddrListItemVM != null) {
                    // read AddrListItemVM.addr
                    AddrListItemVMAddr = AddrListItemVM.addr;
                }
                updateRegistration(1, AddrListItemVMAddr);




                if (AddrListItemVMAddr != null) {
                    // read AddrListItemVM.addr.get()
                    AddrListItemVMAddrGet = AddrListItemVMAddr.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (AddrListItemVM != null) {
                    // read AddrListItemVM.name
                    AddrListItemVMName = AddrListItemVM.name;
                }
                updateRegistration(2, AddrListItemVMName);




                if (AddrListItemVMName != null) {
                    // read AddrListItemVM.name.get()
                    AddrListItemVMNameGet = AddrListItemVMName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (AddrListItemVM != null) {
                    // read AddrListItemVM.isDefault
                    AddrListItemVMIsDefault = AddrListItemVM.isDefault;
                }
                updateRegistration(3, AddrListItemVMIsDefault);


                if (AddrListItemVMIsDefault != null) {
                    // read AddrListItemVM.isDefault.get()
                    AddrListItemVMIsDefaultGet = AddrListItemVMIsDefault.get();
                }
            // isDefault true gives VISIBLE; false, or no view model or field, gives GONE, so the
            // marker then takes no space.
            if((dirtyFlags & 0x38L) != 0) {
                if(AddrListItemVMIsDefaultGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read AddrListItemVM.isDefault.get() ? View.VISIBLE : View.GONE
                AddrListItemVMIsDefaultViewVISIBLEViewGONE = ((AddrListItemVMIsDefaultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on full invalidation; because they read the view model
            // at click time, replacing the view model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback93);
            this.mboundView3.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Each view write uses the same mask as the read of its value, so a view is written
            // only when its value was just computed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, AddrListItemVMNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AddrListItemVMPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(AddrListItemVMIsDefaultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AddrListItemVMAddrGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Both branches do nothing when no view model is set, so a click before
            // setAddrListItemVM is ignored.
            case 1: {
                // AddrListItemVM
                com.welrenor.module.vm.AddrListItemVM AddrListItemVM = mAddrListItemVM;
                // AddrListItemVM != null
                boolean AddrListItemVMJavaLangObjectNull = false;

                AddrListItemVMJavaLangObjectNull = (AddrListItemVM) != (null);
                if (AddrListItemVMJavaLangObjectNull) {


                    AddrListItemVM.itemAction();
                }
                break;
            }
            case 2: {
                // AddrListItemVM
                com.welrenor.module.vm.AddrListItemVM AddrListItemVM = mAddrListItemVM;
                // AddrListItemVM != null
                boolean AddrListItemVMJavaLangObjectNull = false;

                AddrListItemVMJavaLangObjectNull = (AddrListItemVM) != (null);
                if (AddrListItemVMJavaLangObjectNull) {


                    AddrListItemVM.editAddrAction();
                }
                break;
            }
        }
    }
    /**
     * A view whose tag is not this layout's marker is rejected with a RuntimeException that names
     * the tag found; a matching view is bound in place.
     */
    public static AddrListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // if view.getTag() is valid tag to use, use it.
        // otherwise, throw an exception
        if (!"layout/addr_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrListItemBinding(bindingComponent, view);
    }
}
