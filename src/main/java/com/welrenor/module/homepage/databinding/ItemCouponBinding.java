/*
 * Binds one coupon row to an ItemCouponVM: two text views show the free amount and the
 * minimum-spend condition, and a button shows a got/get label and forwards clicks to
 * receiveCoupon. Changes are recorded as bits in mDirtyFlags, set by setHomeItemCouponVM,
 * invalidateAll and the three onChange handlers. Those handlers are reached through onFieldChange
 * once executeBindings has registered the view model's observables. executeBindings takes and
 * clears the bits under the object lock, then recomputes and writes only the views whose bits are
 * set, and bind checks the root view's layout tag before building the binding.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.details.vm.ItemCouponVM;

public class ItemCouponBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final Button mboundView3;
    /**
     * Single click listener for the button; the 1 given here comes back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback20;
    private ItemCouponVM mHomeItemCouponVM;
    /**
     * Bit 1 marks free_pay changed, 2 least_pay, 4 status, 8 a new view model and 16 a full
     * refresh. executeBindings tests combined masks such as 25 (16|8|1), so a view is rewritten
     * when its own field changes, when the model changes or when everything is refreshed.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots to track, matching registration slots 0 to 2
        // used in executeBindings.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Collects the 4 tagged views of the layout by index, from 0 for the root to 3 for the
        // button; no included layouts or id map are involved.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each tag is cleared once its view is mapped, and setRootTag then associates the root
        // with this binding.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback20 = new OnClickListener(this, 1);
        // Marks the whole layout dirty and schedules a pass, so the listener and default texts are
        // set even before any view model arrives.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings includes 16, so this
            // one bit is enough to refresh everything.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 34 is accepted; any other id returns false, telling the caller this
            // layout has no such variable.
            case 34:
                this.setHomeItemCouponVM((ItemCouponVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHomeItemCouponVM(ItemCouponVM HomeItemCouponVM) {
        // Bit 8 makes all three texts recompute against the new model on the next pass. Only the
        // flag update takes the lock; the field write does not.
        this.mHomeItemCouponVM = HomeItemCouponVM;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        // Notifies listeners of this binding that variable 34 changed, then asks for a rebind.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // localFieldId is the slot index passed to updateRegistration: 0 for free_pay, 1 for
        // least_pay and 2 for status.
        switch (localFieldId) {
            case 0:
                result = this.onChangeHomeItemCouponVMFreePay((ObservableInt) object, fieldId);
                break;
            case 1:
                result = this.onChangeHomeItemCouponVMLeastPay((ObservableInt) object, fieldId);
                break;
            case 2:
                result = this.onChangeHomeItemCouponVMStatus((ObservableBoolean) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeHomeItemCouponVMFreePay(ObservableInt HomeItemCouponVMFreePay, int fieldId) {
        boolean changed;
        // Only fieldId 0 marks a change, which is the id an ObservableInt reports from set. Any
        // other id leaves the flags untouched and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }

                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeHomeItemCouponVMLeastPay(ObservableInt HomeItemCouponVMLeastPay, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }

                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeHomeItemCouponVMStatus(ObservableBoolean HomeItemCouponVMStatus, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                }

                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int homeItemCouponVMFreePayGet = 0;
        int homeItemCouponVMLeastPayGet = 0;
        boolean homeItemCouponVMStatusGet = false;
        String homeItemCouponVMFreePayMboundView1AndroidStringHomeDetailsCouponFree = null;
        String mboundView2AndroidStringHomeDetailsCouponLeastHomeItemCouponVMLeastPayMboundView2AndroidStringHomeDetailsCouponSubleast = null;
        String homeItemCouponVMStatusMboundView3AndroidStringHomeDetailsCouponGotMboundView3AndroidStringHomeDetailsCouponGet = null;
        ItemCouponVM homeItemCoupon = this.mHomeItemCouponVM;
        ObservableInt homeItemCouponVMFreePay = null;
        ObservableInt homeItemCouponVMLeastPay = null;
        ObservableBoolean homeItemCouponVMStatus = null;
        // 31 covers all five bits; when none is set, nothing is recomputed.
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                if (homeItemCoupon != null) {
                    homeItemCouponVMFreePay = homeItemCoupon.free_pay;
                }

                // Moves the slot-0 observer to the current free_pay object, or drops it when the
                // model or the field is null, so later updates to a replaced field no longer
                // trigger rebinds.
                this.updateRegistration(0, homeItemCouponVMFreePay);
                if (homeItemCouponVMFreePay != null) {
                    homeItemCouponVMFreePayGet = homeItemCouponVMFreePay.get();
                }

                // The number comes first, then the suffix string. A free_pay of 5 gives "5"
                // followed by home_details_coupon_free, and with no model the default 0 is shown.
                homeItemCouponVMFreePayMboundView1AndroidStringHomeDetailsCouponFree = homeItemCouponVMFreePayGet + this.mboundView1.getResources().getString(R.string.home_details_coupon_free);
            }

            if ((26L & dirtyFlags) != 0L) {
                if (homeItemCoupon != null) {
                    homeItemCouponVMLeastPay = homeItemCoupon.least_pay;
                }

                this.updateRegistration(1, homeItemCouponVMLeastPay);
                if (homeItemCouponVMLeastPay != null) {
                    homeItemCouponVMLeastPayGet = homeItemCouponVMLeastPay.get();
                }

                // The condition text is prefix, value, suffix: a least_pay of 100 yields
                // home_details_coupon_least + "100" + home_details_coupon_subleast.
                String mboundView2AndroidStringHomeDetailsCouponLeastHomeItemCouponVMLeastPay = this.mboundView2.getResources().getString(R.string.home_details_coupon_least) + homeItemCouponVMLeastPayGet;
                mboundView2AndroidStringHomeDetailsCouponLeastHomeItemCouponVMLeastPayMboundView2AndroidStringHomeDetailsCouponSubleast = mboundView2AndroidStringHomeDetailsCouponLeastHomeItemCouponVMLeastPay + this.mboundView2.getResources().getString(R.string.home_details_coupon_subleast);
            }

            if ((28L & dirtyFlags) != 0L) {
                if (homeItemCoupon != null) {
                    homeItemCouponVMStatus = homeItemCoupon.status;
                }

                this.updateRegistration(2, homeItemCouponVMStatus);
                if (homeItemCouponVMStatus != null) {
                    homeItemCouponVMStatusGet = homeItemCouponVMStatus.get();
                }

                if ((28L & dirtyFlags) != 0L) {
                    if (homeItemCouponVMStatusGet) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // A true status shows the got label; a false or missing status shows the get
                // label.
                if (homeItemCouponVMStatusGet) {
                    homeItemCouponVMStatusMboundView3AndroidStringHomeDetailsCouponGotMboundView3AndroidStringHomeDetailsCouponGet = this.mboundView3.getResources().getString(R.string.home_details_coupon_got);
                } else {
                    homeItemCouponVMStatusMboundView3AndroidStringHomeDetailsCouponGotMboundView3AndroidStringHomeDetailsCouponGet = this.mboundView3.getResources().getString(R.string.home_details_coupon_get);
                }
            }
        }

        // Views are written only when their mask hits, reusing the values computed above under the
        // same masks.
        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, homeItemCouponVMFreePayMboundView1AndroidStringHomeDetailsCouponFree);
        }

        if ((26L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringHomeDetailsCouponLeastHomeItemCouponVMLeastPayMboundView2AndroidStringHomeDetailsCouponSubleast);
        }

        if ((28L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, homeItemCouponVMStatusMboundView3AndroidStringHomeDetailsCouponGotMboundView3AndroidStringHomeDetailsCouponGet);
        }

        // The listener is attached only on a full refresh (bit 16), because it never changes
        // between passes.
        if ((16L & dirtyFlags) != 0L) {
            this.mboundView3.setOnClickListener(this.mCallback20);
        }

    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not consulted because the button is the only callback. A click while no view
        // model is set does nothing.
        ItemCouponVM homeItemCoupon = this.mHomeItemCouponVM;
        boolean homeItemCouponJavaLangObjectNull = false;
        if (homeItemCoupon != null) {
            homeItemCouponJavaLangObjectNull = true;
        }

        if (homeItemCouponJavaLangObjectNull) {
            homeItemCoupon.receiveCoupon();
        }

    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, throws.
        if (!"layout/home_details_item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCouponBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
