/*
 * Binds a layout whose root LinearLayout holds an ImageView and a TextView to a
 * MineItemSecondChildVM. The model's icon and name observable strings feed BindingApi.loadImgIcon
 * and the text, and a click on the root calls the model's itemClick. Setters, field-change
 * callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The static bind
 * checks the root view's tag before building the binding.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.module.mine.vm.MineItemSecondChildVM;

public class MineItemSecondChildpageBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MineItemSecondChildpageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the number of observable slots, matching the registration ids 0 (icon)
        // and 1 (name) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Maps three views, indexes 0 to 2, from the root; the tag used to find each one is
        // cleared once it is mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback81 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flag value with only the 0x8 bit. The first pass attaches
        // the click listener and, because 0xd and 0xe both include 0x8, also binds icon and name.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 icon changed, 0x2 name changed, 0x4 model set, 0x8 full invalidate.
     * Every read and write happens under synchronized(this).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 59 is accepted and routed to the typed setter, and a value of another type
            // fails with ClassCastException; any other id returns false.
            case 59: {
                setMineItemSecondChildVM((MineItemSecondChildVM) variable);
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setMineItemSecondChildVM(MineItemSecondChildVM MineItemSecondChildVM) {
        this.mMineItemSecondChildVM = MineItemSecondChildVM;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass rereads icon and name. It is not
            // in 0x8, so the click listener is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the icon field and 1 the name field, as registered in executeBindings;
        // other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeMineItemSecondChildVMIcon((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeMineItemSecondChildVMName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMineItemSecondChildVMIcon(ObservableField<String> MineItemSecondChildVMIcon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the icon bit 0x1; any other id returns false and triggers no
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMineItemSecondChildVMName(ObservableField<String> MineItemSecondChildVMName, int fieldId) {
        switch (fieldId) {
            // Same rule as the icon handler, setting the name bit 0x2 instead.
            case 0: {
                synchronized (this) {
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
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MineItemSecondChildVMIconGet = null;
        android.databinding.ObservableField<java.lang.String> MineItemSecondChildVMIcon = null;
        android.databinding.ObservableField<java.lang.String> MineItemSecondChildVMName = null;
        java.lang.String MineItemSecondChildVMNameGet = null;
        com.welrenor.module.mine.vm.MineItemSecondChildVM MineItemSecondChildVM = mMineItemSecondChildVM;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is icon (0x1), model (0x4) and invalidate (0x8). Example: a name-only
            // change sets 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (MineItemSecondChildVM != null) {
                        // read MineItemSecondChildVM.icon
                        MineItemSecondChildVMIcon = MineItemSecondChildVM.icon;
                    }
                // Runs even when the model is null, so the listener moves from the old icon field
                // to the new one, or is dropped. A null model or field leaves the icon string
                // null, and that null is still passed to loadImgIcon.
                updateRegistration(0, MineItemSecondChildVMIcon);


                    if (MineItemSecondChildVMIcon != null) {
                        // read MineItemSecondChildVM.icon.get()
                        MineItemSecondChildVMIconGet = MineItemSecondChildVMIcon.get();
                    }
            }
            // Mask 0xe is name (0x2), model (0x4) and invalidate (0x8); registration in slot 1
            // follows the same rule as the icon.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (MineItemSecondChildVM != null) {
                        // read MineItemSecondChildVM.name
                        MineItemSecondChildVMName = MineItemSecondChildVM.name;
                    }
                updateRegistration(1, MineItemSecondChildVMName);


                    if (MineItemSecondChildVMName != null) {
                        // read MineItemSecondChildVM.name.get()
                        MineItemSecondChildVMNameGet = MineItemSecondChildVMName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingApi.loadImgIcon(this.mboundView1, MineItemSecondChildVMIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, MineItemSecondChildVMNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so replacing it needs no new listener. With no model
        // set, the click does nothing; sourceId is not checked.
        com.welrenor.module.mine.vm.MineItemSecondChildVM MineItemSecondChildVM = mMineItemSecondChildVM;
        // MineItemSecondChildVM != null
        boolean MineItemSecondChildVMJavaLangObjectNull = false;



        MineItemSecondChildVMJavaLangObjectNull = (MineItemSecondChildVM) != (null);
        if (MineItemSecondChildVMJavaLangObjectNull) {


            MineItemSecondChildVM.itemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // variables
    private com.welrenor.module.mine.vm.MineItemSecondChildVM mMineItemSecondChildVM;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback81;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Accepts only a view whose tag equals the layout marker string. A null tag also fails, since
     * equals on the literal returns false, and a RuntimeException is thrown.
     */
    public static MineItemSecondChildpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mine_second_item_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create component binding
        return new MineItemSecondChildpageBinding(bindingComponent, view);
    }

}
