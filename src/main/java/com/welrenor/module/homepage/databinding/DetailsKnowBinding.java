/*
 * Loads a notice image URL from the view model's observable string into an image view inside a
 * scroll layout, through BindingApi.loadImgUrl. A change to that field, a new view model, or
 * invalidateAll each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * those bits, re-registers on the current notice_img and reloads the image.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.details.vm.DetailsKnowVM;

public class DetailsKnowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 1 means notice_img changed, 2 means the view model was replaced, and 4 means a
     * full refresh. The starting -1 is overwritten with 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DetailsKnowVM mHomeDetailsKnowVM;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final AdaptationImageView mboundView1;

    public DetailsKnowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0, which watches notice_img.
        super(bindingComponent, root, 1);
        @NonNull final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DetailsKnowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than the home_details_know_frag layout's tag, null included, throws before
        // a binding is built.
        if (!"layout/home_details_know_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsKnowBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 29, the view model, is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 29:
                setHomeDetailsKnowVM((DetailsKnowVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeDetailsKnowVM(@Nullable DetailsKnowVM HomeDetailsKnowVM) {
        this.mHomeDetailsKnowVM = HomeDetailsKnowVM;
        synchronized (this) {
            // Bit 2 falls inside mask 0x7, so a new view model re-registers slot 0 on its
            // notice_img and reloads the image. A null view model loads null.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeDetailsKnowVMNoticeImg((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeDetailsKnowVMNoticeImg(ObservableField<String> HomeDetailsKnowVMNoticeImg, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole field, sets bit 1; any other id returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during binding sets new bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        String homeDetailsKnowVMNoticeImgGet = null;
        ObservableField<String> homeDetailsKnowVMNoticeImg = null;
        com.welrenor.module.homepage.details.vm.DetailsKnowVM homeDetailsKnowVM = mHomeDetailsKnowVM;

        // Each of the three bits lies inside 0x7, so any pending flag re-reads and reloads. The
        // outer check and the inner check test the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                if (homeDetailsKnowVM != null) {
                    // read HomeDetailsKnowVM.notice_img
                    homeDetailsKnowVMNoticeImg = homeDetailsKnowVM.notice_img;
                }
                // Passing null unregisters slot 0, so a replaced view model's old field no longer
                // triggers rebinds.
                updateRegistration(0, homeDetailsKnowVMNoticeImg);


                if (homeDetailsKnowVMNoticeImg != null) {
                    // read HomeDetailsKnowVM.notice_img.get()
                    homeDetailsKnowVMNoticeImgGet = homeDetailsKnowVMNoticeImg.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL is null when the view model, its field or the field's value is null, and it
            // is passed to loadImgUrl unchanged.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, homeDetailsKnowVMNoticeImgGet);
        }
    }
}
