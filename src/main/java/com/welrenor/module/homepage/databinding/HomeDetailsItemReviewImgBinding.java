/*
 * Shows one review image in an AdaptationImageView and forwards taps on it to the view model's
 * click(). The image URL follows the imgUrl observable field: a change or a new ReviewImgItemVM
 * sets a bit in mDirtyFlags, and executeBindings re-reads the field and reloads the image. The tap
 * handler is one fixed object installed on a full rebind. It reads the current view model at tap
 * time, so replacing the view model needs no new listener.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one review thumbnail (home_details_item_review_img); a click opens the preview. Dirty
 * bits: 0x1 imgUrl, 0x2 view model replaced, 0x4 rebind everything.
 */
public class HomeDetailsItemReviewImgBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView1;
    // variables
    private com.welrenor.module.homepage.details.vm.ReviewImgItemVM mHomeDetailsItemReviewImgVM;
    /**
     * Only 0x1, 0x2 and 0x4 are used. The constructor's invalidateAll narrows the initial all-ones
     * value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback43;

    public HomeDetailsItemReviewImgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, slot 0, for the imgUrl field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback43 is built, since the first pass attaches it. The 1 passed to that
        // listener matches case 1 in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is the only case that attaches the click listener.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 28 :
                setHomeDetailsItemReviewImgVM((com.welrenor.module.homepage.details.vm.ReviewImgItemVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeDetailsItemReviewImgVM(com.welrenor.module.homepage.details.vm.ReviewImgItemVM HomeDetailsItemReviewImgVM) {
        this.mHomeDetailsItemReviewImgVM = HomeDetailsItemReviewImgVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDetailsItemReviewImgVMImgUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeDetailsItemReviewImgVMImgUrl(android.databinding.ObservableField<java.lang.String> homeDetailsItemReviewImgVMImgUrl, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what ObservableField reports for set(). Returning true lets the base
            // class schedule the rebind.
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
            // Snapshot and reset under the lock; a URL change that lands during the pass sets 0x1
            // again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> homeDetailsItemReviewImgVMImgUrl = null;
        java.lang.String homeDetailsItemReviewImgVMImgUrlGet = null;
        com.welrenor.module.homepage.details.vm.ReviewImgItemVM homeDetailsItemReviewImgVM = mHomeDetailsItemReviewImgVM;

        // All three bits lead to the same work here: a URL change (0x1), a new view model (0x2) or
        // a full rebind (0x4) each cause the URL to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeDetailsItemReviewImgVM != null) {
                        // read homeDetailsItemReviewImgVM.imgUrl
                        homeDetailsItemReviewImgVMImgUrl = homeDetailsItemReviewImgVM.imgUrl;
                    }
                    // Also called with null, which removes the listener from a replaced view
                    // model's imgUrl field.
                    updateRegistration(0, homeDetailsItemReviewImgVMImgUrl);

                    if (homeDetailsItemReviewImgVMImgUrl != null) {
                        // read homeDetailsItemReviewImgVM.imgUrl.get()
                        homeDetailsItemReviewImgVMImgUrlGet = homeDetailsItemReviewImgVMImgUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, homeDetailsItemReviewImgVMImgUrlGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Left out of the 0x1 and 0x2 cases because the listener never changes and looks up
            // the view model itself.
            this.mboundView1.setOnClickListener(mCallback43);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welrenor.module.homepage.details.vm.ReviewImgItemVM homeDetailsItemReviewImgVM = mHomeDetailsItemReviewImgVM;
                // homeDetailsItemReviewImgVM != null
                boolean homeDetailsItemReviewImgVMJavaLangObjectNull = false;

                // The view model is read once into a local, so a setter on another thread cannot
                // null it between this check and the call.
                homeDetailsItemReviewImgVMJavaLangObjectNull = (homeDetailsItemReviewImgVM) != (null);
                // With no view model, a tap does nothing.
                if (homeDetailsItemReviewImgVMJavaLangObjectNull) {

                    homeDetailsItemReviewImgVM.click();
                }
                break;
            }
        }
    }

    public static HomeDetailsItemReviewImgBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag found.
        if (!"layout/home_details_item_review_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDetailsItemReviewImgBinding(bindingComponent, view);
    }
}
