/*
 * Binds one review row of the home_review_item layout to an ItemReviewVM. Five observable strings
 * and one observable list on the model feed an image view, four text views and an image
 * RecyclerView. Each observable's change callback sets its own bit in mDirtyFlags, setting a new
 * model sets 0x40, and invalidateAll sets 0x80. The base class later runs executeBindings, which
 * clears the flags and rewrites only the views whose bits are set. The constructor must call
 * invalidateAll so the first pass writes every view, and bind checks the root's layout tag before
 * constructing.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.details.vm.ItemReviewVM;

public class HomeReviewItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AdaptationImageView imageView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nickView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final RecyclerView imageList;
    @NonNull
    private final TextView skuView;
    private ItemReviewVM mHomeReviewItemVM;
    /**
     * The initial -1 is replaced by the constructor's invalidateAll. Bit layout: 0x1 reviewsTime,
     * 0x2 reviewsImg, 0x4 reviewsNick, 0x8 sku, 0x10 reviewsContent, 0x20 reviewImgList, 0x40
     * model replaced, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;
    public HomeReviewItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, one for each localFieldId 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the layout's 7 tagged views into an array indexed 0 to 6, cast below, and each
        // view's tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView = (AdaptationImageView)bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nickView = (TextView)bindings[2];
        this.nickView.setTag(null);
        this.timeView = (TextView)bindings[3];
        this.timeView.setTag(null);
        this.contentView = (TextView)bindings[4];
        this.contentView.setTag(null);
        this.imageList = (RecyclerView)bindings[5];
        this.imageList.setTag(null);
        this.skuView = (TextView)bindings[6];
        this.skuView.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so every view is written even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so the next pass re-reads
                // all fields. Assigning rather than OR-ing drops other pending bits, which 0x80
                // already covers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter or
            // observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only variable id 45 is accepted, and a value that is not an ItemReviewVM fails
                // at the cast. Any other id returns false.
                case 45 :
                    setHomeReviewItemVM((ItemReviewVM) variable);
                    return true;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setHomeReviewItemVM(@Nullable ItemReviewVM HomeReviewItemVM) {
        // The field is written before the flag, so the next pass sees the new model. Bit 0x40 is
        // in every field mask, so that pass re-reads and re-registers all six observables of the
        // new model, or unregisters them when it is null.
        this.mHomeReviewItemVM = HomeReviewItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 reviewsTime, 1 reviewsImg, 2
        // reviewsNick, 3 sku, 4 reviewsContent, 5 reviewImgList. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeReviewItemVMReviewsTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHomeReviewItemVMReviewsImg((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHomeReviewItemVMReviewsNick((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHomeReviewItemVMSku((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHomeReviewItemVMReviewsContent((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHomeReviewItemVMReviewImgList((ObservableList<RecyItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeReviewItemVMReviewsTime(ObservableField<String> HomeReviewItemVMReviewsTime, int fieldId) {
        // Only property id 0 sets the bit and returns true, which lets the base class schedule a
        // rebind. Other ids return false and change nothing, and the five handlers below follow
        // the same rule with their own bit.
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
    private boolean onChangeHomeReviewItemVMReviewsImg(ObservableField<String> HomeReviewItemVMReviewsImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeReviewItemVMReviewsNick(ObservableField<String> HomeReviewItemVMReviewsNick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeReviewItemVMSku(ObservableField<String> HomeReviewItemVMSku, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeReviewItemVMReviewsContent(ObservableField<String> HomeReviewItemVMReviewsContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHomeReviewItemVMReviewImgList(ObservableList<RecyItemData> HomeReviewItemVMReviewImgList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            // Reads and clears the flags in one locked step. A change reported while this pass
            // runs then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeReviewItemVMSkuGet = null;
        com.welrenor.module.homepage.details.vm.ItemReviewVM homeReviewItemVM = mHomeReviewItemVM;
        java.lang.String homeReviewItemVMReviewsTimeGet = null;
        android.databinding.ObservableField<java.lang.String> homeReviewItemVMReviewsTime = null;
        java.lang.String homeReviewItemVMReviewsNickGet = null;
        android.databinding.ObservableField<java.lang.String> homeReviewItemVMSku = null;
        java.lang.String homeReviewItemVMReviewsContentGet = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeReviewItemVMReviewImgList = null;
        android.databinding.ObservableField<java.lang.String> homeReviewItemVMReviewsNick = null;
        java.lang.String homeReviewItemVMReviewsImgGet = null;
        android.databinding.ObservableField<java.lang.String> homeReviewItemVMReviewsImg = null;
        android.databinding.ObservableField<java.lang.String> homeReviewItemVMReviewsContent = null;

        // 0xff covers all eight bits, and each inner block runs when its own bit, 0x40 or 0x80 is
        // set. Example: if only reviewsNick changed, the flags are 0x4, so only the 0xc4 block
        // runs and only nickView is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.reviewsTime
                        homeReviewItemVMReviewsTime = homeReviewItemVM.reviewsTime;
                    }
                    // This is called even when the model is null: null drops the listener on the
                    // old field, and a non-null field takes over slot 0, so its changes reach
                    // onChangeHomeReviewItemVMReviewsTime.
                    updateRegistration(0, homeReviewItemVMReviewsTime);


                    // With no model or a null field the string stays null, and setText below
                    // receives null.
                    if (homeReviewItemVMReviewsTime != null) {
                        // read HomeReviewItemVM.reviewsTime.get()
                        homeReviewItemVMReviewsTimeGet = homeReviewItemVMReviewsTime.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.reviewsImg
                        homeReviewItemVMReviewsImg = homeReviewItemVM.reviewsImg;
                    }
                    updateRegistration(1, homeReviewItemVMReviewsImg);


                    if (homeReviewItemVMReviewsImg != null) {
                        // read HomeReviewItemVM.reviewsImg.get()
                        homeReviewItemVMReviewsImgGet = homeReviewItemVMReviewsImg.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.reviewsNick
                        homeReviewItemVMReviewsNick = homeReviewItemVM.reviewsNick;
                    }
                    updateRegistration(2, homeReviewItemVMReviewsNick);


                    if (homeReviewItemVMReviewsNick != null) {
                        // read HomeReviewItemVM.reviewsNick.get()
                        homeReviewItemVMReviewsNickGet = homeReviewItemVMReviewsNick.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.sku
                        homeReviewItemVMSku = homeReviewItemVM.sku;
                    }
                    updateRegistration(3, homeReviewItemVMSku);


                    if (homeReviewItemVMSku != null) {
                        // read HomeReviewItemVM.sku.get()
                        homeReviewItemVMSkuGet = homeReviewItemVMSku.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.reviewsContent
                        homeReviewItemVMReviewsContent = homeReviewItemVM.reviewsContent;
                    }
                    updateRegistration(4, homeReviewItemVMReviewsContent);


                    if (homeReviewItemVMReviewsContent != null) {
                        // read HomeReviewItemVM.reviewsContent.get()
                        homeReviewItemVMReviewsContentGet = homeReviewItemVMReviewsContent.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (homeReviewItemVM != null) {
                        // read HomeReviewItemVM.reviewImgList
                        homeReviewItemVMReviewImgList = homeReviewItemVM.reviewImgList;
                    }
                    // The list is only registered and passed on, not read here; changes to it
                    // arrive through slot 5 and bit 0x20.
                    updateRegistration(5, homeReviewItemVMReviewImgList);
            }
        }
        // Each view update uses the same mask as the block that read its value, so a view is
        // written only when that value was read in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingApi.loadCircularImgUrl(this.imageView, homeReviewItemVMReviewsImgGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickView, homeReviewItemVMReviewsNickGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, homeReviewItemVMReviewsTimeGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, homeReviewItemVMReviewsContentGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingApi.bindRecyAdapter_H(this.imageList, homeReviewItemVMReviewImgList);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuView, homeReviewItemVMSkuGet);
        }
    }
    @NonNull
    public static HomeReviewItemBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the home_review_item layout marker, throwing a
        // RuntimeException that shows the tag found.
        if (!"layout/home_review_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeReviewItemBinding(bindingComponent, view);
    }
}
