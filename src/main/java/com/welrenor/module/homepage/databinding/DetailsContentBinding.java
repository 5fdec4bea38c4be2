/*
 * Binds a details-content view model to a scroll layout that holds a text view and two lists. The
 * text view's visibility follows an observable boolean, and each RecyclerView gets one observable
 * list through BindingApi. Changes are recorded as bits in mDirtyFlags by setHomeDetailsContentVM,
 * invalidateAll or the handlers reached through onFieldChange, and each change asks for a rebind.
 * executeBindings then takes and clears those bits, re-registers listeners on whatever observables
 * the current view model holds, and writes only the views whose masks match.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welrenor.module.homepage.details.vm.DetailsContentVM;

public class DetailsContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 1 means isShowAttr changed, 2 means attributesList changed, 4 means imgList
     * changed, 8 means the view model was replaced, and 16 means a full refresh. The field starts
     * at -1, and the constructor's invalidateAll replaces that with exactly 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @Nullable
    private DetailsContentVM mHomeDetailsContentVM;

    public DetailsContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots. Slots 0, 1 and 2 watch isShowAttr,
        // attributesList and imgList, and they arrive as localFieldId in onFieldChange.
        super(bindingComponent, root, 3);
        // With no includes and no id map, index 0 is the root scroll view, index 1 is the text
        // view, and indexes 2 and 3 are the two lists.
        @NonNull
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing into them. Bit 16 alone matches all
                // three masks (0x19, 0x1a, 0x1c), so every view is rewritten.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 26, the view model, is accepted; any other id is reported as false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 26 :
                setHomeDetailsContentVM((com.welrenor.module.homepage.details.vm.DetailsContentVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeDetailsContentVM(@Nullable DetailsContentVM HomeDetailsContentVM) {
        this.mHomeDetailsContentVM = HomeDetailsContentVM;
        synchronized(this) {
            // Bit 8 is in every mask, so a new view model re-reads all three observables. If the
            // view model is null, the text view becomes GONE and both lists are bound with null.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. An unknown slot
     * marks nothing dirty.
     */
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDetailsContentVMIsShowAttr((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomeDetailsContentVMAttributesList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
            case 2 :
                return onChangeHomeDetailsContentVMImgList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeDetailsContentVMIsShowAttr(android.databinding.ObservableBoolean HomeDetailsContentVMIsShowAttr, int fieldId) {
        // Only fieldId 0, a change to the whole observable, sets a bit; any other id returns
        // false. The two list handlers below follow the same rule with bits 2 and 4.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeHomeDetailsContentVMAttributesList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> HomeDetailsContentVMAttributesList, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeHomeDetailsContentVMImgList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> HomeDetailsContentVMImgList, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 4L;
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
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeDetailsContentVMIsShowAttrGet = false;
        android.databinding.ObservableBoolean homeDetailsContentVMIsShowAttr = null;
        int homeDetailsContentVMIsShowAttrViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeDetailsContentVMAttributesList = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeDetailsContentVMImgList = null;
        com.welrenor.module.homepage.details.vm.DetailsContentVM homeDetailsContentVM = mHomeDetailsContentVM;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 1, 8 and 16. For example, toggling isShowAttr sets only bit 1. Then 1 &
            // 0x19 is nonzero while 1 & 0x1a and 1 & 0x1c are zero, so only the text view's
            // visibility is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (homeDetailsContentVM != null) {
                        // read HomeDetailsContentVM.isShowAttr
                        homeDetailsContentVMIsShowAttr = homeDetailsContentVM.isShowAttr;
                    }
                    // Moves slot 0's listener to the current isShowAttr. Passing null unregisters
                    // the slot, so a replaced view model's old field stops triggering rebinds.
                    updateRegistration(0, homeDetailsContentVMIsShowAttr);


                    if (homeDetailsContentVMIsShowAttr != null) {
                        // read HomeDetailsContentVM.isShowAttr.get()
                        homeDetailsContentVMIsShowAttrGet = homeDetailsContentVMIsShowAttr.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(homeDetailsContentVMIsShowAttrGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read HomeDetailsContentVM.isShowAttr.get() ? View.VISIBLE : View.GONE
                    homeDetailsContentVMIsShowAttrViewVISIBLEViewGONE = ((homeDetailsContentVMIsShowAttrGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a covers bits 2, 8 and 16 for the attributes list; 0x1c below covers bits 4, 8
            // and 16 for the image list.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (homeDetailsContentVM != null) {
                        // read HomeDetailsContentVM.attributesList
                        homeDetailsContentVMAttributesList = homeDetailsContentVM.attributesList;
                    }
                    updateRegistration(1, homeDetailsContentVMAttributesList);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (homeDetailsContentVM != null) {
                        // read HomeDetailsContentVM.imgList
                        homeDetailsContentVMImgList = homeDetailsContentVM.imgList;
                    }
                    updateRegistration(2, homeDetailsContentVMImgList);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A false flag or a missing flag gives GONE, so the text view takes no space; true
            // shows it.
            this.mboundView1.setVisibility(homeDetailsContentVMIsShowAttrViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The attributes list goes through the _lines variant of the adapter binder and the
            // image list through the plain one; either may receive null.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V_lines(this.mboundView2, homeDetailsContentVMAttributesList);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.mboundView3, homeDetailsContentVMImgList);
        }
    }
    @NonNull
    public static DetailsContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is built.
        if (!"layout/home_details_content_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsContentBinding(bindingComponent, view);
    }
}
