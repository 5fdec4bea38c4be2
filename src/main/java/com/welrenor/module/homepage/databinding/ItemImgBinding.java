/*
 * Binds an image row to a ContentImgVM by loading the URL held in its content field into the image
 * view through BindingApi.loadImgUrl. setHomeItemImgVM, invalidateAll and the observer on content
 * each set a bit in mDirtyFlags. executeBindings re-reads content and reloads the image whenever
 * any of those bits is set, and bind accepts only a root carrying this layout's tag.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.details.vm.ContentImgVM;

public class ItemImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final AdaptationImageView mboundView1;
    private ContentImgVM mHomeItemImgVM;
    /**
     * Bit 1 means content changed, 2 a new view model and 4 a full refresh. The constructor's -1
     * is replaced by 4 in invalidateAll.
     */
    private long mDirtyFlags;

    public ItemImgBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for content.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 35 is accepted; other ids return false.
            case 35:
                this.setHomeItemImgVM((ContentImgVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setHomeItemImgVM(ContentImgVM HomeItemImgVM) {
        this.mHomeItemImgVM = HomeItemImgVM;
        synchronized (this) {
            // Bit 2 makes the next pass re-register on the new model's content and reload the
            // image.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeHomeItemImgVMContent((ObservableField) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeHomeItemImgVMContent(ObservableField<String> HomeItemImgVMContent, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0, the id ObservableField.set reports, marks the content as
                    // changed.
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }

                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during the pass schedules another
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> homeItemImgVMContent = null;
        String homeItemImgVMContentGet = null;
        ContentImgVM homeItemImg = this.mHomeItemImgVM;
        // 7 covers all three bits, so any change re-registers the observer on the current content
        // field and reloads the image. A missing model or field passes a null url.
        if ((dirtyFlags & 7L) != 0L) {
            if (homeItemImg != null) {
                homeItemImgVMContent = homeItemImg.content;
            }

            this.updateRegistration(0, homeItemImgVMContent);
            if (homeItemImgVMContent != null) {
                homeItemImgVMContentGet = homeItemImgVMContent.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            BindingApi.loadImgUrl(this.mboundView1, homeItemImgVMContentGet);
        }

    }

    public static ItemImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException naming the actual tag is
        // thrown.
        if (!"layout/home_content_item_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemImgBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
