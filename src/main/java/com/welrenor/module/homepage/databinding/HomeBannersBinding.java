/*
 * Binds the home banner layout: a ViewPager whose adapter comes from the banners view model's page
 * data, and a dot container exposed by id for the screen to fill. The model is not observed field
 * by field; only setHomeBannersVM or a full invalidate leads executeBindings to read pagerItemData
 * and hand it to BindingApi.bindPagerAdapter. A later replacement of pagerItemData on the same
 * model therefore reaches the pager only after the model is set again or the binding is
 * invalidated.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the home banner pager (home_banners) to BannersVM's pagerItemData; bannersTab, found by
 * id, holds the page dots. Dirty bits: 0x1 view model replaced, 0x2 rebind everything.
 */
public class HomeBannersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The dot container is found by id and gets slot 2; the root and the pager, slots 0 and 1,
        // are found by their binding tags.
        sViewsWithIds.put(com.welrenor.module.homepage.R.id.banners_tab, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.support.v4.view.ViewPager mboundView1;
    public final android.widget.LinearLayout bannersTab;
    // variables
    private com.welrenor.module.homepage.list.vm.BannersVM mHomeBannersVM;
    private long mDirtyFlags = -1L;

    public HomeBannersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable fields: pagerItemData is read as a plain field, so changes inside the model
        // raise no callbacks here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v4.view.ViewPager) bindings[1];
        this.mboundView1.setTag(null);
        this.bannersTab = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with model bit 0x1 it makes up mask 0x3
                // below.
                mDirtyFlags = 0x2L;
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
            case 22 :
                setHomeBannersVM((com.welrenor.module.homepage.list.vm.BannersVM) variable);
                return true;
        }
        return false;
    }

    public void setHomeBannersVM(com.welrenor.module.homepage.list.vm.BannersVM HomeBannersVM) {
        // Setting the same model again still sets bit 0x1 and requests a rebind, so the pager
        // adapter is bound again.
        this.mHomeBannersVM = HomeBannersVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrenor.lib.common.base.adapter.PagerItemData homeBannersVMPagerItemData = null;
        com.welrenor.module.homepage.list.vm.BannersVM homeBannersVM = mHomeBannersVM;

        if ((dirtyFlags & 0x3L) != 0) {
            // Always matches the outer test, since both masks are 0x3.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (homeBannersVM != null) {
                        // read homeBannersVM.pagerItemData
                        homeBannersVMPagerItemData = homeBannersVM.pagerItemData;
                    }
            }
        }
        // batch finished
        // The pager adapter is built from the page data, so it waits until initData has made it.
        if ((dirtyFlags & 0x3L) != 0 && homeBannersVMPagerItemData != null) {

            // A null model or null pagerItemData skips this, leaving the pager with whatever
            // adapter it already had.
            com.welrenor.lib.common.databinding.BindingApi.bindPagerAdapter(this.mboundView1, homeBannersVMPagerItemData);
        }
    }

    public static HomeBannersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's inflation tag; any other tag, or none, throws.
        if (!"layout/home_banners_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannersBinding(bindingComponent, view);
    }
}
