/*
 * Binds the main tab activity layout (main_tab_act) and exposes its two id-tagged children, the
 * page container and the tab bar, as public fields for the activity to fill. The constructor maps
 * the inflated tree, marks everything dirty and asks for a rebind. executeBindings then only
 * clears the dirty bits, because no binding expression reads the tab VM.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

import com.welrenor.main.R;

/**
 * Binding for the main tab host: the page container and the tab bar, found by id. The tab VM is
 * held but no view reads it.
 */
public class TabBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills: 1 for the content
        // frame and 2 for the tab bar. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout tabContent;
    public final android.support.design.widget.TabLayout tabLayout;
    // variables
    private com.welrenor.lib.common.base.vm.BaseActivityVM mTabVM;
    // General
    private long mDirtyFlags = -1;

    public TabBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two id-tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabContent = (android.widget.FrameLayout) bindings[1];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's rebind-everything bit, and it replaces the -1 the field
                // starts with. Until executeBindings clears it, hasPendingBindings reports true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 73 :
                // Any id other than 73 returns false, telling the caller that the variable is not
                // part of this layout.
                setTabVM((com.welrenor.lib.common.base.vm.BaseActivityVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setTabVM(com.welrenor.lib.common.base.vm.BaseActivityVM tabVM) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since no view
        // in the layout depends on it.
        this.mTabVM = tabVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TabBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that inflation wrote for this layout; any other tag, or
        // none, throws.
        if (!"layout/main_tab_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tabVM
        flag 1 (0x2L): null
    flag mapping end*/
}
