/*
 * Binds a layout whose root LinearLayout holds a MineSecondLayout to a MineItemSecondVM, handing
 * the model's observable list of RecyItemData to MineBindingApi.bindMineSecondLayoutAdapter.
 * Setting the model, a list change or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings consumes those bits. bind checks the view tag before constructing the
 * binding.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.module.mine.util.MineBindingApi;
import com.welrenor.module.mine.vm.MineItemSecondVM;
import com.welrenor.module.mine.widget.MineSecondLayout;

public class MineItemSecondpageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MineItemSecondpageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, used for the list; two views are mapped below.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((MineSecondLayout) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 list changed, 0x2 model set, 0x4 full invalidate. The constructor's
     * call replaces the all-ones starting value with 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            // Id 60 is the only accepted variable; other ids return false so callers know it is
            // not part of this layout.
            case 60: {
                setMineItemSecondVM((MineItemSecondVM) variable);
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setMineItemSecondVM(MineItemSecondVM MineItemSecondVM) {
        this.mMineItemSecondVM = MineItemSecondVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the list registered in executeBindings; the unchecked cast relies
                // on that registration.
                return onChangeMineItemSecondVMList((ObservableList<RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMineItemSecondVMList(ObservableList<RecyItemData> MineItemSecondVMList, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the list bit 0x1; other ids return false and nothing is
            // rebound.
            case 0: {
                synchronized (this) {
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
        // Copy-and-clear under the lock keeps a change arriving mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<RecyItemData> MineItemSecondVMList = null;
        com.welrenor.module.mine.vm.MineItemSecondVM MineItemSecondVM = mMineItemSecondVM;

        // Mask 0x7 covers all three bits, so every pass rereads the list and re-registers slot 0,
        // moving or dropping the listener when the model changes. Example: a list change sets 0x1,
        // and 0x1 & 0x7 is nonzero, so the adapter binder runs again with the same list. With no
        // model, null is passed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (MineItemSecondVM != null) {
                    // read MineItemSecondVM.list
                    MineItemSecondVMList = MineItemSecondVM.list;
                }
            updateRegistration(0, MineItemSecondVMList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            MineBindingApi.bindMineSecondLayoutAdapter(this.mboundView1, MineItemSecondVMList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // variables
    private com.welrenor.module.mine.vm.MineItemSecondVM mMineItemSecondVM;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.welrenor.module.mine.widget.MineSecondLayout mboundView1;

    /**
     * Throws RuntimeException unless the tag equals the layout marker string; a null tag fails
     * too.
     */
    public static MineItemSecondpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mine_second_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create component binding
        return new MineItemSecondpageBinding(bindingComponent, view);
    }

}
