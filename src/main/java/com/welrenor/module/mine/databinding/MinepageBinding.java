/*
 * Binds a layout whose root RelativeLayout holds a TitleLayout and a RecyclerView to a MineVM. The
 * model's observable list is handed to BindingApi.bindRecyAdapter_V, and the title's back action
 * is set through bindBackActionVisibility on full invalidation. Model changes, list changes and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits, and bind verifies the view tag first.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.mine.vm.MineVM;

public class MinepageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MinepageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, for the list; three views are mapped below.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TitleLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((RecyclerView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 list changed, 0x2 model set, 0x4 full invalidate. Only this bit
     * drives the title call.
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
            // Id 61 is the only accepted variable; other ids return false.
            case 61: {
                setMineVM((MineVM) variable);
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setMineVM(MineVM MineVM) {
        this.mMineVM = MineVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the list registered in executeBindings; other ids report no
                // change.
                return onChangeMineVMList((ObservableList<RecyItemData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMineVMList(ObservableList<RecyItemData> MineVMList, int fieldId) {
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
        android.databinding.ObservableList<RecyItemData> MineVMList = null;
        com.welrenor.module.mine.vm.MineVM MineVM = mMineVM;

        // Any bit rereads the list and moves the slot 0 registration to the current model's list,
        // or clears it when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (MineVM != null) {
                    // read MineVM.list
                    MineVMList = MineVM.list;
                }
            updateRegistration(0, MineVMList);
        }
        // The title call uses only a constant, so it runs on full invalidation alone. Example:
        // setting the model gives 0x2, and 0x2 & 0x4 is 0, so the title is skipped while 0x2 & 0x7
        // rebinds the list.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingApi.bindBackActionVisibility(this.mboundView1, 4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingApi.bindRecyAdapter_V(this.mboundView2, MineVMList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // variables
    private com.welrenor.module.mine.vm.MineVM mMineVM;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final com.welrenor.lib.common.widget.TitleLayout mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;

    /**
     * Throws RuntimeException unless the tag equals the layout marker string; a null tag fails
     * too.
     */
    public static MinepageBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/mine_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create component binding
        return new MinepageBinding(bindingComponent, view);
    }

}
