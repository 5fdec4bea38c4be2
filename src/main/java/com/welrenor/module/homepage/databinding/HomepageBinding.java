/*
 * Keeps the homepage layout's views in step with a HomepageVM: its shopName goes into a text view,
 * falling back to the app name when empty, and its shopImg is loaded as a circular image, while
 * the tab layout and pager are only exposed for outside setup. setHomeHomepageVM and the change
 * callbacks of the two observed fields only set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings reads and clears those bits and updates just the views whose inputs changed.
 * Every read or write of mDirtyFlags holds the object's lock so that bits set during a rebind are
 * not lost.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.list.vm.HomepageVM;

public class HomepageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tab and pager ids to slots 3 and 4 of the bindings array, so mapBindings finds
     * those views by id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_tab, 3);
        sViewsWithIds.put(R.id.home_pager, 4);
    }

    public final ViewPager homePager;
    public final TabLayout homeTab;
    public final TextView homeUsername;
    private HomepageVM mHomeHomepageVM;
    /**
     * Bits: 1 shopName changed, 2 shopImg changed, 4 view model replaced, 8 full invalidate; mask
     * 13 (1|4|8) drives the name and mask 14 (2|4|8) the image.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final AdaptationImageView mboundView1;

    public HomepageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots: 0 for shopName, 1 for shopImg, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Collects 5 views: slots 0 to 2 from their binding tags, slots 3 and 4 through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.homePager = (ViewPager) bindings[4];
        this.homeTab = (TabLayout) bindings[3];
        this.homeUsername = (TextView) bindings[2];
        this.homeUsername.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with bit 8, so the first pass binds both the name and the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 8 alone already matches every mask.
            this.mDirtyFlags = 8L;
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
            // Any other variable id returns false, telling the caller this binding did not take
            // the value.
            case 31:
                setHomeHomepageVM((HomepageVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeHomepageVM(HomepageVM HomeHomepageVM) {
        this.mHomeHomepageVM = HomeHomepageVM;
        synchronized (this) {
            // Bit 4 matches both masks 13 and 14, so name and image are re-read from the new
            // model, even when it is null.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHomeHomepageVMShopName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHomeHomepageVMShopImg((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeHomepageVMShopName(ObservableField<String> ShopName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the
            // name dirty; other ids change nothing and return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHomeHomepageVMShopImg(ObservableField<String> ShopImg, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a field change arriving mid-pass sets a fresh bit
            // and brings another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean homeHomepageVMShopNameEmpty = false;
        String homeHomepageVMShopImgGet = null;
        String homeHomepageVMShopNameGet = null;
        ObservableField<String> homeHomepageVMShopName = null;
        String homeUsernameJavaLangStringHomeUsername = null;
        ObservableField<String> homeHomepageVMShopImg = null;
        HomepageVM homeHomepageVM = this.mHomeHomepageVM;
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (homeHomepageVM != null) {
                    homeHomepageVMShopName = homeHomepageVM.shopName;
                }
                // Moves slot 0 onto the current shopName field, or clears it when the model is
                // null, so an old model's field no longer marks this binding dirty.
                updateRegistration(0, homeHomepageVMShopName);
                if (homeHomepageVMShopName != null) {
                    homeHomepageVMShopNameGet = homeHomepageVMShopName.get();
                }
                // isEmpty is true for both null and "", so a null model, a null value and an empty
                // string all take the app-name fallback.
                homeHomepageVMShopNameEmpty = TextUtils.isEmpty(homeHomepageVMShopNameGet);
                if ((13 & dirtyFlags) != 0) {
                    if (homeHomepageVMShopNameEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (homeHomepageVM != null) {
                    homeHomepageVMShopImg = homeHomepageVM.shopImg;
                }
                updateRegistration(1, homeHomepageVMShopImg);
                if (homeHomepageVMShopImg != null) {
                    homeHomepageVMShopImgGet = homeHomepageVMShopImg.get();
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // fall back to the app name when the shop has no name
            if (homeHomepageVMShopNameEmpty) {
                homeUsernameJavaLangStringHomeUsername = this.homeUsername.getResources().getString(R.string.comm_app_name);
            } else {
                homeUsernameJavaLangStringHomeUsername = homeHomepageVMShopNameGet;
            }
        }
        // Example: shopName set to "" sets bit 1, 13 & 1 is non-zero, the empty check selects
        // comm_app_name, and that text is shown; a non-empty name is shown unchanged.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.homeUsername, homeUsernameJavaLangStringHomeUsername);
        }
        if ((14 & dirtyFlags) != 0) {
            // The URL may be null when the model or field is null and is passed to BindingApi
            // unchanged.
            BindingApi.loadCircularImgUrl(this.mboundView1, homeHomepageVMShopImgGet);
        }
    }

    public static HomepageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if ("layout/home_main_frag_0".equals(view.getTag())) {
            return new HomepageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
