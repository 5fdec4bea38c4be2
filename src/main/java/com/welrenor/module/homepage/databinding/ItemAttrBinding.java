/*
 * Binds an attribute row to a ContentAttrVM: its title field goes into the first text view and its
 * content field into the second. Setting the model or changing either observed field sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then clears the bits under the lock,
 * re-registers the current fields and rewrites only the text views whose bits are set.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.module.homepage.details.vm.ContentAttrVM;

public class ItemAttrBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ContentAttrVM mHomeItemAttrVM;
    /**
     * Bits: 1 title changed, 2 content changed, 4 model replaced, 8 full invalidate; mask 13
     * updates the title view, 14 the content view.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemAttrBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for title, 1 for content.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Three views, all found by their binding tags since there is no id map; the tags are
        // cleared once mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Swaps the -1 start value for bit 8 so the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Only variable id 33 is taken; other ids return false.
            case 33:
                setHomeItemAttrVM((ContentAttrVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeItemAttrVM(ContentAttrVM HomeItemAttrVM) {
        this.mHomeItemAttrVM = HomeItemAttrVM;
        synchronized (this) {
            // Bit 4 matches masks 13 and 14, so both texts are re-read from the new model.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHomeItemAttrVMTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeHomeItemAttrVMContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeItemAttrVMTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change sent on set; only it dirties the title view.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHomeItemAttrVMContent(ObservableField<String> Content, int fieldId) {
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
            // Clearing under the lock keeps a change that lands during this pass as a new bit for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String homeItemAttrVMTitleGet = null;
        ObservableField<String> homeItemAttrVMTitle = null;
        String homeItemAttrVMContentGet = null;
        ObservableField<String> homeItemAttrVMContent = null;
        ContentAttrVM homeItemAttrVM = this.mHomeItemAttrVM;
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (homeItemAttrVM != null) {
                    homeItemAttrVMTitle = homeItemAttrVM.title;
                }
                // Re-points slot 0 at the current title field, or clears it for a null model, so
                // an earlier model's title stops triggering rebinds.
                updateRegistration(0, homeItemAttrVMTitle);
                if (homeItemAttrVMTitle != null) {
                    homeItemAttrVMTitleGet = homeItemAttrVMTitle.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (homeItemAttrVM != null) {
                    homeItemAttrVMContent = homeItemAttrVM.content;
                }
                // Same for slot 1 and the content field.
                updateRegistration(1, homeItemAttrVMContent);
                if (homeItemAttrVMContent != null) {
                    homeItemAttrVMContentGet = homeItemAttrVMContent.get();
                }
            }
        }
        // Example: only content changes, so flags are 2; 13 & 2 is 0 and the title view is left
        // alone, while 14 & 2 is non-zero and the content view is rewritten.
        if ((13 & dirtyFlags) != 0) {
            // With a null model or null value the text is set to null.
            TextViewBindingAdapter.setText(this.mboundView1, homeItemAttrVMTitleGet);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, homeItemAttrVMContentGet);
        }
    }

    public static ItemAttrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout by throwing.
        if ("layout/home_content_item_attr_0".equals(view.getTag())) {
            return new ItemAttrBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
