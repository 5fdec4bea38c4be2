/*
 * Binds a banner row to an ItemBannersVM: the model's imgUrl field is loaded into an image view,
 * and a click on the row calls openDetails on whichever model is bound at that moment. Model
 * changes and imgUrl changes set bits in mDirtyFlags and request a rebind; executeBindings clears
 * them and reloads the image. The click listener is attached once, on the full-invalidate pass,
 * because it reads the model only when clicked.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.list.vm.ItemBannersVM;

public class ItemBannersBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created in the constructor with source id 1 and routed back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback16;
    private ItemBannersVM mHomeItembannersVM;
    /**
     * Bits: 1 imgUrl changed, 2 model replaced, 4 full invalidate; 7 covers all three.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final AdaptationImageView mboundView1;

    public ItemBannersBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, for the imgUrl field.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must be assigned before the first executeBindings, which attaches it when bit 4 is set.
        this.mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone both reloads the image (mask 7) and attaches the click listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 38:
                setHomeItembannersVM((ItemBannersVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeItembannersVM(ItemBannersVM HomeItembannersVM) {
        this.mHomeItembannersVM = HomeItembannersVM;
        synchronized (this) {
            // Bit 2 reloads the image but leaves the listener as it is, since the click reads the
            // new model itself.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only one registered, so any other localFieldId returns false.
                return onChangeHomeItembannersVMImgUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItembannersVMImgUrl(ObservableField<String> ImgUrl, int fieldId) {
        switch (fieldId) {
            // Only the whole-value change (fieldId 0) marks the image dirty.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving during the pass is kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemBannersVM homeItembannersVM = this.mHomeItembannersVM;
        String homeItembannersVMImgUrlGet = null;
        ObservableField<String> homeItembannersVMImgUrl = null;
        if ((dirtyFlags & 7L) != 0) {
            if (homeItembannersVM != null) {
                homeItembannersVMImgUrl = homeItembannersVM.imgUrl;
            }
            // Re-points slot 0 at the current model's imgUrl, or clears it when the model is null,
            // so an older model's field stops marking this binding dirty.
            updateRegistration(0, homeItembannersVMImgUrl);
            if (homeItembannersVMImgUrl != null) {
                homeItembannersVMImgUrlGet = homeItembannersVMImgUrl.get();
            }
        }
        // Example: after setHomeItembannersVM flags are 2, so 4 & 2 is 0 and the listener is not
        // set again, while 7 & 2 reloads the image.
        if ((4 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback16);
        }
        if ((dirtyFlags & 7L) != 0) {
            // A null model or URL passes a null URL to BindingApi.
            BindingApi.loadImgUrl(this.mboundView1, homeItembannersVMImgUrlGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemBannersVM homeItembannersVM = this.mHomeItembannersVM;
        boolean moduleHomepageJavaHomeItembannersVMNull = homeItembannersVM != null;
        if (moduleHomepageJavaHomeItembannersVMNull) {
            homeItembannersVM.openDetails();
        }
    }

    public static ItemBannersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout and throws for any other tag.
        if ("layout/home_item_banners_0".equals(view.getTag())) {
            return new ItemBannersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
