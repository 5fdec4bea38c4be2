/*
 * Binds one hot-item row to an ItemHotsVM. The image view is loaded from imgUrl, one text shows
 * the price after the currency flag string, another shows the title, and a tap on the whole row
 * calls openDetails. setHomeItemhotsVM, invalidateAll and the observers registered on price,
 * imgUrl and title each set bits in mDirtyFlags. executeBindings consumes those bits to refresh
 * only the affected views, and bind accepts only a root tagged with this layout's tag.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.list.vm.ItemHotsVM;

public class ItemHotsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final AdaptationImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Click listener for the root layout; it reports sourceId 1.
     */
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 16. The
     * bits are 1 for price, 2 for imgUrl, 4 for title, 8 for a new view model and 16 for a full
     * refresh.
     */
    private long mDirtyFlags = -1;
    private ItemHotsVM mHomeItemhotsVM;

    public ItemHotsBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for price, 1 for imgUrl and 2 for title, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.mCallback84 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 39 is the only one this row takes; any other id returns false.
            case 39:
                setHomeItemhotsVM((ItemHotsVM) variable);
                return variableSet;
            default:
                return false;
        }
    }

    public void setHomeItemhotsVM(ItemHotsVM HomeItemhotsVM) {
        this.mHomeItemhotsVM = HomeItemhotsVM;
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so all three fields are re-read from
            // the new model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeItemhotsVMPrice((ObservableField) object, fieldId);
            case 1:
                return onChangeHomeItemhotsVMImgUrl((ObservableField) object, fieldId);
            case 2:
                return onChangeHomeItemhotsVMTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHomeItemhotsVMPrice(ObservableField<String> HomeItemhotsVMPrice, int fieldId) {
        // Only fieldId 0, the id reported by ObservableField.set, counts as a change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHomeItemhotsVMImgUrl(ObservableField<String> HomeItemhotsVMImgUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHomeItemhotsVMTitle(ObservableField<String> HomeItemhotsVMTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so updates that arrive during
            // the pass land in the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String homeItemhotsVMPriceGet = null;
        String mboundView2AndroidStringCommRmbFlagHomeItemhotsVMPrice = null;
        String homeItemhotsVMImgUrlGet = null;
        ItemHotsVM homeItemhots = this.mHomeItemhotsVM;
        String homeItemhotsVMTitleGet = null;
        ObservableField<String> homeItemhotsVMPrice = null;
        ObservableField<String> homeItemhotsVMImgUrl = null;
        ObservableField<String> homeItemhotsVMTitle = null;
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (homeItemhots != null) {
                    homeItemhotsVMPrice = homeItemhots.price;
                }
                // Moves the slot-0 observer to the current price field, or clears it when there is
                // none.
                updateRegistration(0, homeItemhotsVMPrice);
                if (homeItemhotsVMPrice != null) {
                    homeItemhotsVMPriceGet = homeItemhotsVMPrice.get();
                }
                // The currency flag string comes first: a price of "12" gives comm_rmb_flag
                // followed by "12".
                mboundView2AndroidStringCommRmbFlagHomeItemhotsVMPrice = this.mboundView2.getResources().getString(R.string.comm_rmb_flag) + homeItemhotsVMPriceGet;
            }
            if ((26 & dirtyFlags) != 0) {
                if (homeItemhots != null) {
                    homeItemhotsVMImgUrl = homeItemhots.imgUrl;
                }
                updateRegistration(1, homeItemhotsVMImgUrl);
                if (homeItemhotsVMImgUrl != null) {
                    homeItemhotsVMImgUrlGet = homeItemhotsVMImgUrl.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (homeItemhots != null) {
                    homeItemhotsVMTitle = homeItemhots.title;
                }
                updateRegistration(2, homeItemhotsVMTitle);
                if (homeItemhotsVMTitle != null) {
                    homeItemhotsVMTitleGet = homeItemhotsVMTitle.get();
                }
            }
        }
        // The listener is attached only on a full refresh. Later model swaps keep it, because the
        // click reads whichever model is current.
        if ((16 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback84);
        }
        if ((26 & dirtyFlags) != 0) {
            // Masks 26 (16|8|2), 25 and 28 pick out the views whose own field changed, or all of
            // them on a new model or full refresh. With no model, the image receives a null url.
            BindingApi.loadImgUrl(this.mboundView1, homeItemhotsVMImgUrlGet);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringCommRmbFlagHomeItemhotsVMPrice);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, homeItemhotsVMTitleGet);
        }
    }

    /**
     * Ignores sourceId and the clicked view; a click with no view model set is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemHotsVM homeItemhots = this.mHomeItemhotsVM;
        boolean homeItemhotsJavaLangObjectNull = false;
        if (homeItemhots != null) {
            homeItemhotsJavaLangObjectNull = true;
        }
        if (homeItemhotsJavaLangObjectNull) {
            homeItemhots.openDetails();
        }
    }

    public static ItemHotsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds the binding only for a root tagged with this layout; any other tag throws.
        if ("layout/home_item_hots_0".equals(view.getTag())) {
            return new ItemHotsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
