/*
 * Holds the views of a details screen with a tab strip and a pager, but binds nothing from its
 * view model. setHomeDetailsDownVM only stores the reference, and executeBindings only clears the
 * pending flags. The tab layout and the pager are public fields that the view model never writes
 * to.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.details.vm.GoodsDetailsDownVM;

public class DetailsDownBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout homeDetailsDownLayout;
    @NonNull
    public final TabLayout homeDetailsTab;
    @NonNull
    public final ViewPager homeDetailsViewpager;
    private long mDirtyFlags = -1L;
    @Nullable
    private GoodsDetailsDownVM mHomeDetailsDownVM;

    static {
        sIncludes = null;
        // Maps the tab id and the pager id to binding indexes 1 and 2. This is how mapBindings
        // places those views in bindings[1] and bindings[2], while index 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_details_tab, 1);
        sViewsWithIds.put(R.id.home_details_viewpager, 2);
    }

    public DetailsDownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are registered, which is why onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0);
        @NonNull final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeDetailsDownLayout = (LinearLayout) bindings[0];
        this.homeDetailsDownLayout.setTag(null);
        this.homeDetailsTab = (TabLayout) bindings[1];
        this.homeDetailsViewpager = (ViewPager) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DetailsDownBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the home_details_down_act layout is accepted; any other tag, null
        // included, throws.
        if (!"layout/home_details_down_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsDownBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. executeBindings clears it without writing to any view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setHomeDetailsDownVM((GoodsDetailsDownVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeDetailsDownVM(@Nullable GoodsDetailsDownVM HomeDetailsDownVM) {
        // Unlike setVariable's counterparts in the other bindings, this sets no dirty bit and
        // requests no rebind.
        this.mHomeDetailsDownVM = HomeDetailsDownVM;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
