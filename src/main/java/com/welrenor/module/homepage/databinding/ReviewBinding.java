/*
 * Shows a review view model's total count as text in one TextView and forwards clicks on an
 * ImageView to the view model's close method. The count is an ObservableInt: executeBindings
 * registers a listener on it, so each set on it marks the count dirty and triggers a rebind that
 * rewrites the text. The tab strip and pager are only exposed as fields for outside code to fill;
 * nothing here binds them. Dirty bits are read and cleared under a lock on the binding.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the review page (home_details_review): a close button, the total review count, and the
 * tab strip and pager, found by id, that hold the review lists. Dirty bits: 0x1 total_count, 0x2 view
 * model replaced, 0x4 rebind everything.
 */
public class ReviewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag; the values give their slots in the
        // bindings array, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrenor.module.homepage.R.id.review_tab, 3);
        sViewsWithIds.put(com.welrenor.module.homepage.R.id.review_pager, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.support.design.widget.TabLayout reviewTab;
    public final android.support.v4.view.ViewPager reviewPager;
    // variables
    private com.welrenor.module.homepage.details.vm.ReviewVM mHomeReviewVM;
    /**
     * All bits set at first, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    public ReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the three tagged views at 0 to 2 and the two id-found views at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // No tag is cleared on the tab and pager; only the tagged views at 0 to 2 get that.
        this.reviewTab = (android.support.design.widget.TabLayout) bindings[3];
        this.reviewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // listeners
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only this id is accepted; any other returns false.
            case 44 :
                setHomeReviewVM((com.welrenor.module.homepage.details.vm.ReviewVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeReviewVM(com.welrenor.module.homepage.details.vm.ReviewVM HomeReviewVM) {
        this.mHomeReviewVM = HomeReviewVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the total_count registered in executeBindings.
                return onChangeHomeReviewVMTotalCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeReviewVMTotalCount(android.databinding.ObservableInt homeReviewVMTotalCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // True tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change made during binding as a bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt homeReviewVMTotalCount = null;
        // Stays 0 when the view model or its total_count is null, so the text then reads "0".
        int homeReviewVMTotalCountGet = 0;
        com.welrenor.module.homepage.details.vm.ReviewVM homeReviewVM = mHomeReviewVM;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (homeReviewVM != null) {
                        // read homeReviewVM.total_count
                        homeReviewVMTotalCount = homeReviewVM.total_count;
                    }
                    // Re-registers on whichever ObservableInt the current view model holds, so
                    // replacing the view model stops updates from the old count.
                    updateRegistration(0, homeReviewVMTotalCount);

                    if (homeReviewVMTotalCount != null) {
                        // read homeReviewVM.total_count.get()
                        homeReviewVMTotalCountGet = homeReviewVMTotalCount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind: the listener never changes, so later partial rebinds skip
            // it.
            this.mboundView1.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Converts the int with String.valueOf, so a count of 12 shows "12".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java.lang.String.valueOf(homeReviewVMTotalCountGet));
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only source id 1, the close button, is wired to this callback.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welrenor.module.homepage.details.vm.ReviewVM homeReviewVM = mHomeReviewVM;
                // homeReviewVM != null
                boolean homeReviewVMJavaLangObjectNull = false;

                // The field is read once into a local so a view model cleared between the check
                // and the call cannot cause a null dereference; with no view model the click does
                // nothing.
                homeReviewVMJavaLangObjectNull = (homeReviewVM) != (null);
                if (homeReviewVMJavaLangObjectNull) {

                    homeReviewVM.close();
                }
                break;
            }
        }
    }

    public static ReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker; otherwise this throws rather than
        // binding the wrong views.
        if (!"layout/home_details_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewBinding(bindingComponent, view);
    }
}
