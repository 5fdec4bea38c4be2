/*
 * Binds the home_details_share layout to a ShareVM. The model's title and img_url observable
 * strings fill a text view and an image, and its observable list is passed to a RecyclerView. A
 * button click calls close on the model. Change callbacks and the setter set bits in mDirtyFlags,
 * and executeBindings clears them and updates only the matching views. The click listener is
 * attached only on a full refresh and reads the current model at click time, so swapping models
 * needs no reattachment.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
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
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.details.vm.ShareVM;

public class HomeShareBinding extends ViewDataBinding   implements OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView shareButton;
    @NonNull
    private final AdaptationImageView shareImage;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final RecyclerView listView;
    private ShareVM mHomeShareVM;
    // callback impls
    private final View.OnClickListener clickCallback;
    /**
     * The initial -1 is overwritten by the constructor's invalidateAll. Bit layout: 0x1 list, 0x2
     * img_url, 0x4 title, 0x8 model replaced, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    public HomeShareBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching local field ids 0 to 2; five tagged views are mapped
        // below.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (ImageView)bindings[1];
        this.shareButton.setTag(null);
        this.shareImage = (AdaptationImageView)bindings[2];
        this.shareImage.setTag(null);
        this.titleView = (TextView)bindings[3];
        this.titleView.setTag(null);
        this.listView = (RecyclerView)bindings[4];
        this.listView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // clickCallback must already exist here, because the first pass, driven by bit 0x10,
        // attaches it to shareButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click listener, and it is part of every
                // field mask, so a full refresh redoes all updates.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Variable id 47 is the only one accepted; other ids return false.
                case 47 :
                    setHomeShareVM((ShareVM) variable);
                    return true;
                default :
                    variableSet = false;
            }
            return variableSet;
    }

    public void setHomeShareVM(@Nullable ShareVM HomeShareVM) {
        // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers all
        // three observables. It does not repeat the 0x10 click setup.
        this.mHomeShareVM = HomeShareVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 list, 1 img_url, 2 title, the same numbers passed to updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeShareVMList((ObservableList<RecyItemData>) object, fieldId);
            case 1 :
                return onChangeHomeShareVMImgUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHomeShareVMTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeShareVMList(ObservableList<RecyItemData> HomeShareVMList, int fieldId) {
        // Only property id 0 sets the bit and returns true, so a rebind is scheduled. The title
        // and img_url handlers do the same with 0x4 and 0x2.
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
    private boolean onChangeHomeShareVMImgUrl(ObservableField<String> HomeShareVMImgUrl, int fieldId) {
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
    private boolean onChangeHomeShareVMTitle(ObservableField<String> HomeShareVMTitle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeShareVMList = null;
        java.lang.String homeShareVMImgUrlGet = null;
        java.lang.String homeShareVMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> homeShareVMImgUrl = null;
        com.welrenor.module.homepage.details.vm.ShareVM homeShareVM = mHomeShareVM;
        android.databinding.ObservableField<java.lang.String> homeShareVMTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (homeShareVM != null) {
                        // read HomeShareVM.list
                        homeShareVMList = homeShareVM.list;
                    }
                    // A null model unregisters slot 0. The list, possibly null, is passed as-is to
                    // bindRecyAdapter_V_line below.
                    updateRegistration(0, homeShareVMList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (homeShareVM != null) {
                        // read HomeShareVM.img_url
                        homeShareVMImgUrl = homeShareVM.img_url;
                    }
                    updateRegistration(1, homeShareVMImgUrl);


                    if (homeShareVMImgUrl != null) {
                        // read HomeShareVM.img_url.get()
                        homeShareVMImgUrlGet = homeShareVMImgUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (homeShareVM != null) {
                        // read HomeShareVM.title
                        homeShareVMTitle = homeShareVM.title;
                    }
                    updateRegistration(2, homeShareVMTitle);


                    if (homeShareVMTitle != null) {
                        // read HomeShareVM.title.get()
                        homeShareVMTitleGet = homeShareVMTitle.get();
                    }
            }
        }
        // A model change alone (0x8) leaves the existing listener in place. It needs no update
        // because each click reads mHomeShareVM.
        if ((dirtyFlags & 0x10L) != 0) {

            this.shareButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingApi.loadImgUrl_S(this.shareImage, homeShareVMImgUrlGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, homeShareVMTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingApi.bindRecyAdapter_V_line(this.listView, homeShareVMList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // HomeShareVM
        com.welrenor.module.homepage.details.vm.ShareVM homeShareVM = mHomeShareVM;
        // HomeShareVM != null
        boolean homeShareVMJavaLangObjectNull = false;



        // sourceId is not consulted. Because the model is copied to a local first, a
        // setHomeShareVM(null) between the check and the call cannot cause a NullPointerException,
        // and a click with no model does nothing.
        homeShareVMJavaLangObjectNull = (homeShareVM) != (null);
        if (homeShareVMJavaLangObjectNull) {


            homeShareVM.close();
        }
    }
    @NonNull
    public static HomeShareBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if (!"layout/home_details_share_0".equals(view.getTag())) {
            // Rejects a root inflated from another layout, throwing a RuntimeException that shows
            // the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeShareBinding(bindingComponent, view);
    }
}
