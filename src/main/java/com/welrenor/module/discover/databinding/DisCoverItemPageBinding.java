/*
 * Binds one discover item row to a DisCoverItemVM. Nine views are taken from the inflated layout
 * and seven observable fields of the view model are watched; each change sets a bit in
 * mDirtyFlags. A later binding pass runs executeBindings, which takes and clears those bits under
 * the instance lock and refreshes only the views whose mask overlaps them. Bits 0x1 to 0x40 are
 * the seven watched fields, 0x80 is a new view model and 0x100 is a full invalidation. Every mask
 * contains 0x100, and all but the click-listener mask contain 0x80. Clicks on mboundView6 come
 * back through _internalCallbackOnClick to the current view model.
 */
package com.welrenor.module.discover.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.discover.BR;
import com.welrenor.module.discover.utils.DiscoverBindingApi;
import com.welrenor.module.discover.view.ExpandableTextViewLayout;
import com.welrenor.module.discover.vm.DisCoverItemVM;
import com.lzy.ninegrid.NineGridView;

public class DisCoverItemPageBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private final AdaptationImageView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final ExpandableTextViewLayout mboundView4;

    private final LinearLayout mboundView6;

    private final AdaptationImageView mboundView7;

    private final TextView mboundView8;
    /**
     * Public field at index 5 of the bindings array, between mboundView4 and mboundView6.
     */
    public final NineGridView nineGrid;
    /**
     * Current view model; may be null, in which case executeBindings pushes nulls and false into
     * the views and clicks do nothing.
     */
    private DisCoverItemVM mDisCoverItemVM;

    /**
     * The only click callback, created with source id 1 and attached to mboundView6 only in a pass
     * that has bit 0x100.
     */
    private final View.OnClickListener mCallback;

    /**
     * Pending-change bits, read and written only inside synchronized(this); the initial -1 is
     * replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public DisCoverItemPageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching the local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // 9 is the number of views the layout exposes, array indices 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ExpandableTextViewLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AdaptationImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nineGrid = (NineGridView) bindings[5];
        this.nineGrid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x100 alone is enough, because every update mask in
                // executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for BR.disCoverItemVM; any other id is ignored and reported as false.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.disCoverItemVM :
                setDisCoverItemVM((DisCoverItemVM) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null. Sets bit 0x80, which every view-model mask includes, so the next pass re-reads
     * and re-registers all seven fields of the new model.
     */
    public void setDisCoverItemVM(DisCoverItemVM DisCoverItemVM) {
        this.mDisCoverItemVM = DisCoverItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.disCoverItemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisCoverItemVMAvatarUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDisCoverItemVMStartTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDisCoverItemVMIsCollapsed((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDisCoverItemVMContent((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDisCoverItemVMExternalTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDisCoverItemVMPublisherName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDisCoverItemVMExternalImg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks avatarUrl dirty (bit 0x1); any other id returns false and changes
     * nothing. The six handlers below follow the same pattern with bits 0x2 to 0x40.
     */
    private boolean onChangeDisCoverItemVMAvatarUrl(ObservableField<String> disCoverItemVMAvatarUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMStartTime(ObservableField<String> disCoverItemVMStartTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMIsCollapsed(ObservableBoolean disCoverItemVMIsCollapsed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMContent(ObservableField<String> disCoverItemVMContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMExternalTitle(ObservableField<String> disCoverItemVMExternalTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMPublisherName(ObservableField<String> disCoverItemVMPublisherName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDisCoverItemVMExternalImg(ObservableField<String> disCoverItemVMExternalImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are updating
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> disCoverItemVMAvatarUrl = null;
        com.welrenor.module.discover.vm.DisCoverItemVM disCoverItemVM = mDisCoverItemVM;
        android.databinding.ObservableField<String> disCoverItemVMStartTime = null;
        java.lang.String disCoverItemVMExternalTitleGet = null;
        java.lang.String disCoverItemVMAvatarUrlGet = null;
        android.databinding.ObservableField<java.lang.String> disCoverItemVMContent = null;
        boolean disCoverItemVMIsCollapsedGet = false;
        android.databinding.ObservableField<java.lang.String> disCoverItemVMPublisherName = null;
        java.lang.String disCoverItemVMContentGet = null;
        java.util.List<com.lzy.ninegrid.ImageInfo> disCoverItemVMImageInfos = null;
        java.lang.String disCoverItemVMStartTimeGet = null;
        android.databinding.ObservableBoolean disCoverItemVMIsCollapsed = null;
        java.lang.String disCoverItemVMPublisherNameGet = null;
        android.databinding.ObservableField<java.lang.String> disCoverItemVMExternalTitle = null;
        com.welrenor.module.discover.view.ExpandableTextView.OnExpandStateChangeListener disCoverItemVMOnExpandStateChangeListener = null;
        android.databinding.ObservableField<java.lang.String> disCoverItemVMExternalImg = null;
        java.lang.String disCoverItemVMExternalImgGet = null;

        // 0x1ff is the union of all nine bits; none of the reads below run when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 means avatarUrl, a new view model, or a full invalidation. If only avatarUrl
            // changed, dirtyFlags is 0x1: 0x1 & 0x181 is nonzero, while 0x1 ANDed with every other
            // mask is zero, so only the avatar is reloaded.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.avatarUrl
                        disCoverItemVMAvatarUrl = disCoverItemVM.avatarUrl;
                    }
                    // Re-points slot 0 at the current model's avatarUrl, replacing whatever the
                    // slot watched before, so a new model's field is the one whose changes arrive
                    // in onFieldChange.
                    updateRegistration(0, disCoverItemVMAvatarUrl);

                    if (disCoverItemVMAvatarUrl != null) {
                        // read disCoverItemVM.avatarUrl.get()
                        disCoverItemVMAvatarUrlGet = disCoverItemVMAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.startTime
                        disCoverItemVMStartTime = disCoverItemVM.startTime;
                    }
                    updateRegistration(1, disCoverItemVMStartTime);

                    if (disCoverItemVMStartTime != null) {
                        // read disCoverItemVM.startTime.get()
                        disCoverItemVMStartTimeGet = disCoverItemVMStartTime.get();
                    }
            }
            // Content, collapse state and the expand listener are read together because
            // ExpandableTextViewText takes all three. Only the two observables are registered, so
            // the listener is picked up again only when bit 0x4, 0x8, 0x80 or 0x100 is set.
            if ((dirtyFlags & 0x18cL) != 0) {

                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.isCollapsed
                        disCoverItemVMIsCollapsed = disCoverItemVM.isCollapsed;
                        // read disCoverItemVM.content
                        disCoverItemVMContent = disCoverItemVM.content;
                        // read disCoverItemVM.onExpandStateChangeListener
                        disCoverItemVMOnExpandStateChangeListener = disCoverItemVM.getOnExpandStateChangeListener();
                    }
                    updateRegistration(2, disCoverItemVMIsCollapsed);
                    updateRegistration(3, disCoverItemVMContent);


                    if (disCoverItemVMIsCollapsed != null) {
                        // read disCoverItemVM.isCollapsed.get()
                        disCoverItemVMIsCollapsedGet = disCoverItemVMIsCollapsed.get();
                    }
                    if (disCoverItemVMContent != null) {
                        // read disCoverItemVM.content.get()
                        disCoverItemVMContentGet = disCoverItemVMContent.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.externalTitle
                        disCoverItemVMExternalTitle = disCoverItemVM.externalTitle;
                    }
                    updateRegistration(4, disCoverItemVMExternalTitle);


                    if (disCoverItemVMExternalTitle != null) {
                        // read disCoverItemVM.externalTitle.get()
                        disCoverItemVMExternalTitleGet = disCoverItemVMExternalTitle.get();
                    }
            }
            // imageInfos is read through a getter and is not observed, so the grid refreshes only
            // when a new view model is set or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.imageInfos
                        disCoverItemVMImageInfos = disCoverItemVM.getImageInfos();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.publisherName
                        disCoverItemVMPublisherName = disCoverItemVM.publisherName;
                    }
                    updateRegistration(5, disCoverItemVMPublisherName);


                    if (disCoverItemVMPublisherName != null) {
                        // read disCoverItemVM.publisherName.get()
                        disCoverItemVMPublisherNameGet = disCoverItemVMPublisherName.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (disCoverItemVM != null) {
                        // read disCoverItemVM.externalImg
                        disCoverItemVMExternalImg = disCoverItemVM.externalImg;
                    }
                    updateRegistration(6, disCoverItemVMExternalImg);


                    if (disCoverItemVMExternalImg != null) {
                        // read disCoverItemVM.externalImg.get()
                        disCoverItemVMExternalImgGet = disCoverItemVMExternalImg.get();
                    }
            }
        }
        // Each view update below uses the same mask as the read block that prepared its value, so
        // no value is applied without having been read in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            BindingApi.loadCircularImgUrl(this.mboundView1, disCoverItemVMAvatarUrlGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, disCoverItemVMPublisherNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, disCoverItemVMStartTimeGet);
        }
        if ((dirtyFlags & 0x18cL) != 0) {

            // With a null view model this receives null content, false and a null listener.
            DiscoverBindingApi.ExpandableTextViewText(this.mboundView4, disCoverItemVMContentGet, disCoverItemVMIsCollapsedGet, disCoverItemVMOnExpandStateChangeListener);
        }
        // Only a full invalidation sets 0x100, so setting a new model never re-attaches the
        // listener; the first pass after construction does.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView6.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingApi.loadImgUrl(this.mboundView7, disCoverItemVMExternalImgGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, disCoverItemVMExternalTitleGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            DiscoverBindingApi.bindNineGridViewAdapter(this.nineGrid, disCoverItemVMImageInfos);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback is the only callback. The model is read at
        // click time, so a click reaches whichever model is set now, even before a rebind has run.
        com.welrenor.module.discover.vm.DisCoverItemVM disCoverItemVM = mDisCoverItemVM;
        // disCoverItemVM != null
        boolean disCoverItemVMJavaLangObjectNull = false;



        disCoverItemVMJavaLangObjectNull = (disCoverItemVM) != (null);
        if (disCoverItemVMJavaLangObjectNull) {


            disCoverItemVM.externalClick();
        }
    }
    /**
     * Throws RuntimeException unless the view's tag is the layout string this binding expects;
     * otherwise it builds a new binding, which picks up the views and clears their tags.
     */
    public static DisCoverItemPageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dis_discover_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DisCoverItemPageBinding(bindingComponent, view);
    }
}
