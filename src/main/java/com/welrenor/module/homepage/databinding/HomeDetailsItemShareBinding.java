/*
 * Binds a layout made of a clickable LinearLayout root and one TextView to an ItemShareVM. The
 * TextView shows the view model's typeName string, and a click on the root calls the view model's
 * click(). Three things record pending work as bits in mDirtyFlags and then request a rebind:
 * invalidateAll, setHomeItemShareVM and change notices from the observed typeName field.
 * executeBindings takes those bits and clears them under the lock, then pushes only the affected
 * values to the views. bind checks the root view's tag before it builds the binding.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeDetailsItemShareBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.welrenor.module.homepage.details.vm.ItemShareVM mHomeItemShareVM;
    /**
     * Bits: 0x1 means the typeName content changed, 0x2 means the view model was replaced, 0x4
     * means full invalidation. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll call narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback30;

    public HomeDetailsItemShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observable slots this binding can register,
        // matching the single local field id 0 used for typeName.
        super(bindingComponent, root, 1);
        // Looks up 2 views by index: bindings[0] is the root and bindings[1] is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind so the click listener and the text are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because both the listener branch
                // (0x4) and the text branch (0x7) test it.
                mDirtyFlags = 0x4L;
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
        switch(variableId) {
            case 37 :
                setHomeItemShareVM((com.welrenor.module.homepage.details.vm.ItemShareVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Any replacement, including null, sets 0x2, so the next pass rereads typeName, moves the
     * observer to the new field and resets the text.
     */
    public void setHomeItemShareVM(com.welrenor.module.homepage.details.vm.ItemShareVM HomeItemShareVM) {
        this.mHomeItemShareVM = HomeItemShareVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot that typeName is registered under by
                // updateRegistration(0, ...) below.
                return onChangeHomeItemShareVMTypeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItemShareVMTypeName(android.databinding.ObservableField<java.lang.String> HomeItemShareVMTypeName, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id returns false and dirties nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String homeItemShareVMTypeNameGet = null;
        android.databinding.ObservableField<java.lang.String> homeItemShareVMTypeName = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrenor.module.homepage.details.vm.ItemShareVM homeItemShareVM = mHomeItemShareVM;
        // For example, dirtyFlags 0x1 (text changed) passes this 0x7 test but fails the 0x4 test
        // below, so only the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {


            if (homeItemShareVM != null) {
                // read homeItemShareVM.typeName
                homeItemShareVMTypeName = homeItemShareVM.typeName;
            }
            // Runs even when the field is null, so the observer registered in slot 0 follows the
            // current view model's field.
            updateRegistration(0, homeItemShareVMTypeName);


            if (homeItemShareVMTypeName != null) {
                // read homeItemShareVM.typeName.get()
                homeItemShareVMTypeNameGet = homeItemShareVMTypeName.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation; the listener reads mHomeItemShareVM at click time, so
            // swapping the view model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null field the value stays null and null is passed as
            // the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeItemShareVMTypeNameGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welrenor.module.homepage.details.vm.ItemShareVM homeItemShareVM = mHomeItemShareVM;
        // homeItemShareVM != null
        boolean homeItemShareVMJavaLangObjectNull = false;



        homeItemShareVMJavaLangObjectNull = (homeItemShareVM) != (null);
        // A click that arrives while no view model is set does nothing.
        if (homeItemShareVMJavaLangObjectNull) {



            homeItemShareVM.click();
        }
    }
    public static HomeDetailsItemShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string; otherwise a RuntimeException reports the
        // actual tag.
        if (!"layout/home_details_item_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailsItemShareBinding(bindingComponent, view);
    }
}
