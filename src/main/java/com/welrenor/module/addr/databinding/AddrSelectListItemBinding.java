/*
 * Binds one address-list row to an AddrSelectListItemVM: the row's TextView shows the model's
 * observable name, and a click on the root LinearLayout calls itemClick on the model. Setting the
 * model or changing its name only raises bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and touches just the views they cover. The
 * name field is watched through observer slot 0, which is re-registered on every pass so that a
 * replaced or null model stops feeding updates.
 */
package com.welrenor.module.addr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welrenor.module.vm.AddrSelectListItemVM;

public class AddrSelectListItemBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.welrenor.module.vm.AddrSelectListItemVM mAddrSelectItemVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AddrSelectListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, used as localFieldId 0 for the model's name field;
        // mapBindings collects the 2 tagged views, with the root at index 0 and the TextView at
        // index 1.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate each view are cleared once the view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // Replaces the initial -1L with bit 0x4 alone, so the first executeBindings attaches the
        // click listener and, since 0x4 lies inside mask 0x7, also reads the name and sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout, and a value of the wrong type for id 5 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
        
            case 5 :
                setAddrSelectItemVM((com.welrenor.module.vm.AddrSelectListItemVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddrSelectItemVM(@Nullable AddrSelectListItemVM AddrSelectItemVM) {
        this.mAddrSelectItemVM = AddrSelectItemVM;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, which makes executeBindings re-read name
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddrSelectItemVMName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all change id, so any change the ObservableField reports sets bit 0x1
     * and returns true to have a rebind scheduled; other ids return false and are ignored.
     */
    private boolean onChangeAddrSelectItemVMName(ObservableField<String> AddrSelectItemVMName, int fieldId)     {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being set raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringAddrSelectItemVMName = null;
        com.welrenor.module.vm.AddrSelectListItemVM AddrSelectItemVM = mAddrSelectItemVM;
        android.databinding.ObservableField<String> AddrSelectItemVMName = null;

        // Mask 0x7 covers all three bits, so a name change, a new model or a full invalidate each
        // re-read the text. Example: after setAddrSelectItemVM alone the flags are 0x2, so 0x2 &
        // 0x7 is non-zero and the text updates, but 0x2 & 0x4 is zero and the listener is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (AddrSelectItemVM != null) {
                    // read AddrSelectItemVM.name
                    AddrSelectItemVMName = AddrSelectItemVM.name;
                }
                // When the model is null this registers null, which drops any observer on a
                // previous model's name, and the text is then set to null.
                updateRegistration(0, AddrSelectItemVMName);


                if (AddrSelectItemVMName != null) {
                    // read AddrSelectItemVM.name.get()
                    javaLangStringAddrSelectItemVMName = AddrSelectItemVMName.get();
                }
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringAddrSelectItemVMName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // AddrSelectItemVM != null
        boolean AddrSelectItemVMJavaLangObjectNull = false;
        // AddrSelectItemVM
        com.welrenor.module.vm.AddrSelectListItemVM AddrSelectItemVM = mAddrSelectItemVM;



        // mAddrSelectItemVM is read once into a local, so the null check and the call act on the
        // same instance even if the field is swapped meanwhile; a click with no model does
        // nothing.
        AddrSelectItemVMJavaLangObjectNull = (AddrSelectItemVM) != (null);
        if (AddrSelectItemVMJavaLangObjectNull) {




            AddrSelectItemVM.itemClick();
        }
    }
    @NonNull
    public static AddrSelectListItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag for addr_select_list_item; any other view, including an
        // untagged one, fails with RuntimeException before a binding is built.
        if (!"layout/addr_select_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrSelectListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): AddrSelectItemVM.name
        flag 1 (0x2L): AddrSelectItemVM
        flag 2 (0x4L): null
    flag mapping end*/
}
