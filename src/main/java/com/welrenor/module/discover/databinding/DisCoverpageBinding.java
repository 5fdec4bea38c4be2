/*
 * Binds the discover list screen to a DisCoverVM. The refresh layout, the title bar and the
 * SwipeMenuRecyclerView are taken from the layout, and the view model's pos and list observables
 * are watched. Changes set bits in mDirtyFlags: 0x1 for pos, 0x2 for list, 0x4 for a new view
 * model and 0x8 for a full invalidation. executeBindings uses these bits to rebind the adapter,
 * scroll to pos, or set the title bar's back action. disRefresh and recyclerView are public
 * fields.
 */
package com.welrenor.module.discover.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.discover.R;
import com.welrenor.module.discover.utils.DiscoverBindingApi;
import com.welrenor.module.discover.vm.DisCoverVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DisCoverpageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * disRefresh is looked up by R.id.dis_Refresh and stored at index 3, unlike the other views,
     * and its tag is not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dis_Refresh, 3);
    }
    // views
    public final SmartRefreshLayout disRefresh;
    private final RelativeLayout mboundView0;
    private final TitleLayout mboundView1;
    public final SwipeMenuRecyclerView recyclerView;
    private DisCoverVM mDisCoverVM;

    private long mDirtyFlags = -1;

    public DisCoverpageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 for pos, 1 for list. The layout exposes 4 views, indices 0 to 3.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.disRefresh = (SmartRefreshLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns bit 0x8 alone; every mask in executeBindings includes it, so this
                // refreshes all three bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 18 is the variable id for the view model, used here and in notifyPropertyChanged; other
        // ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 18 :
                setDisCoverVM((DisCoverVM) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted: the next pass then binds a null list and scrolls to position 0.
     */
    public void setDisCoverVM(DisCoverVM DisCoverVM) {
        this.mDisCoverVM = DisCoverVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisCoverVMPos((ObservableInt) object, fieldId);
            case 1 :
                return onChangeDisCoverVMList((ObservableList<RecyItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisCoverVMPos(ObservableInt disCoverVMPos, int fieldId) {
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
    private boolean onChangeDisCoverVMList(ObservableList<RecyItemData> disCoverVMList, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the pass set bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt disCoverVMPos = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> disCoverVMList = null;
        int disCoverVMPosGet = 0;
        com.welrenor.module.discover.vm.DisCoverVM disCoverVM = mDisCoverVM;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means pos, a new view model, or a full invalidation. Example: setting pos to 5
            // gives dirtyFlags 0x1. Then 0x1 & 0xd is nonzero, so the list scrolls to 5, while 0x1
            // & 0xe and 0x1 & 0x8 are zero, so the adapter and title bar are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (disCoverVM != null) {
                        // read disCoverVM.pos
                        disCoverVMPos = disCoverVM.pos;
                    }
                    updateRegistration(0, disCoverVMPos);

                    if (disCoverVMPos != null) {
                        // read disCoverVM.pos.get()
                        disCoverVMPosGet = disCoverVMPos.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (disCoverVM != null) {
                        // read disCoverVM.list
                        disCoverVMList = disCoverVM.list;
                    }
                    // The list is registered but never read with get(); registering slot 1 lets
                    // changes of this list come back as bit 0x2, which rebinds the adapter.
                    updateRegistration(1, disCoverVMList);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, not when a new view model is set.
            BindingApi.bindBackActionVisibility(this.mboundView1, 4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingApi.bindRecyAdapter_V(this.recyclerView, disCoverVMList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // In a full pass this follows the adapter binding above; with no view model, pos stays
            // 0.
            DiscoverBindingApi.scrollToPositionWithOffset(this.recyclerView, disCoverVMPosGet);
        }
    }
    public static DisCoverpageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dis_discover_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DisCoverpageBinding(bindingComponent, view);
    }
}
