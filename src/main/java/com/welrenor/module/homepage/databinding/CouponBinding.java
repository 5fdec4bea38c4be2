/*
 * Binds a CouponVM to a LinearLayout that holds an ImageView and a RecyclerView. Clicking the
 * image calls close on the view model, and the recycler lists the view model's couponList. Setting
 * the view model, a change to the observed list, or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under the lock and
 * refreshes only what they name.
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
import com.welrenor.module.homepage.details.vm.CouponVM;

public class CouponBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private CouponVM mHomeCouponVM;
    /**
     * Bit 1 means the coupon list changed, bit 2 that setHomeCouponVM ran, and bit 4 a full
     * invalidation. The initial all-ones value is replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final RecyclerView mboundView2;
    private final View.OnClickListener mCallback;

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // The listener reports clicks with source id 1 to _internalCallbackOnClick on this
        // binding.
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
     * Only BR.home_couponVM is accepted. Any other id returns false, and the variable is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.home_couponVM:
                this.setHomeCouponVM((CouponVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHomeCouponVM(CouponVM HomeCouponVM) {
        this.mHomeCouponVM = HomeCouponVM;
        synchronized (this) {
            // The next executeBindings sees bit 2, re-reads couponList from the new view model and
            // rebinds the recycler, but leaves the click listener as it is.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.home_couponVM);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHomeCouponVMCouponList((ObservableList<RecyItemData>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reached through observation slot 0. Only fieldId 0 sets bit 1; any other id returns false,
     * so nothing is rebound.
     */
    private boolean onChangeHomeCouponVMCouponList(ObservableList<RecyItemData> HomeCouponVMCouponList, int fieldId) {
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

        ObservableList<RecyItemData> HomeCouponVMCouponList = null;
        CouponVM HomeCouponVM = this.mHomeCouponVM;
        // The mask 7 covers all three bits, so any change re-fetches couponList and re-registers
        // slot 0 on whichever list instance the current view model holds.
        if ((dirtyFlags & 7L) != 0L) {
            if (HomeCouponVM != null) {
                HomeCouponVMCouponList = HomeCouponVM.couponList;
            }

            this.updateRegistration(0, HomeCouponVMCouponList);
        }

        // Bit 4 is set only by invalidateAll, so the click listener is attached at construction or
        // on a full invalidation.
        if ((4L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingApi.bindRecyAdapter_V_line(this.mboundView2, HomeCouponVMCouponList);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        CouponVM HomeCouponVM = this.mHomeCouponVM;
        // The flag is true when a view model is bound. Without one, the click is dropped.
        boolean HomeCouponVMNull = HomeCouponVM != null;
        if (HomeCouponVMNull) {
            HomeCouponVM.close();
        }

    }

    @NonNull
    public static CouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view makes bind throw a
        // RuntimeException instead of building the binding.
        if (!"layout/home_details_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CouponBinding(bindingComponent, view);
        }
    }
}
