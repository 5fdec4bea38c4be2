/*
 * Binds an AdvantagePopVM to a LinearLayout that holds an ImageView and a RecyclerView. The image
 * gets a click listener that closes the view model, and the recycler shows the view model's
 * advantageList. Changes set bits in mDirtyFlags and request a rebind; executeBindings later reads
 * and clears those bits to decide what to refresh. The list is observed in slot 0, so edits to it
 * come back through onFieldChange and mark it dirty.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.details.vm.AdvantagePopVM;

public class AdvantageBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private AdvantagePopVM mHomeAdvantagePopVM;
    /**
     * Bit 1 means the observed list changed, bit 2 that a new view model was set, and bit 4 a full
     * invalidation. It starts with every bit set, and the constructor's invalidateAll narrows it
     * to 4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final RecyclerView mboundView2;
    private final View.OnClickListener mCallback;

    public AdvantageBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed-field slot that updateRegistration(0, ...) uses for
        // the list. mapBindings then finds the three views by index, and each view's tag is
        // cleared once it is mapped.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any other id, telling the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.home_advantagePopVM:
                this.setHomeAdvantagePopVM((AdvantagePopVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHomeAdvantagePopVM(AdvantagePopVM HomeAdvantagePopVM) {
        this.mHomeAdvantagePopVM = HomeAdvantagePopVM;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.home_advantagePopVM);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHomeAdvantagePopVMAdvantageList((ObservableList<RecyItemData>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks the list dirty. Other ids return false and cause no rebind.
     */
    private boolean onChangeHomeAdvantagePopVMAdvantageList(ObservableList<RecyItemData> HomeAdvantagePopVMAdvantageList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;

                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AdvantagePopVM HomeAdvantagePopVM = this.mHomeAdvantagePopVM;
        ObservableList<RecyItemData> HomeAdvantagePopVMAdvantageList = null;
        // Any of the three bits re-reads advantageList and moves the slot-0 observation to it.
        // With no view model bound, the list passed on is null.
        if ((dirtyFlags & 7L) != 0L) {
            if (HomeAdvantagePopVM != null) {
                HomeAdvantagePopVMAdvantageList = HomeAdvantagePopVM.advantageList;
            }

            this.updateRegistration(0, HomeAdvantagePopVMAdvantageList);
        }

        // Only a full invalidation attaches the click listener, so setting a new view model does
        // not re-attach it.
        if ((4L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingApi.bindRecyAdapter_V_line(this.mboundView2, HomeAdvantagePopVMAdvantageList);
        }

    }

    /**
     * sourceId is not checked because mCallback, with id 1, is the only callback. With no view
     * model bound, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        AdvantagePopVM HomeAdvantagePopVM = this.mHomeAdvantagePopVM;
        boolean HomeAdvantagePopVMNull = HomeAdvantagePopVM != null;
        if (HomeAdvantagePopVMNull) {
            HomeAdvantagePopVM.close();
        }

    }

    @NonNull
    public static AdvantageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // names the tag it found.
        if (!"layout/home_details_advantage_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new AdvantageBinding(bindingComponent, view);
        }
    }
}
