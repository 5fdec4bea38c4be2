/*
 * Binds a layout of three image views inside a LinearLayout root to an EntriesVM. Each image loads
 * its URL from one of the view model's observable fields imgUrl1, imgUrl2 and imgUrl3, and each
 * opens its matching details action when clicked. Each URL field has its own dirty bit and
 * observer slot, so a change to one URL reloads only that image. The view-model bit and the
 * full-invalidation bit reload all three images. Clicks from three listener objects meet in
 * _internalCallbackOnClick, which chooses the action by source id.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeEntriesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView1;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView2;
    private final com.welrenor.lib.common.widget.AdaptationImageView mboundView3;
    // variables
    private com.welrenor.module.homepage.list.vm.EntriesVM mEntriesVM;
    /**
     * Bits: 0x1, 0x2 and 0x4 mean imgUrl1, imgUrl2 and imgUrl3 changed, 0x8 means the view model
     * was replaced, and 0x10 means full invalidation. The starting value -1 is replaced by 0x10 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public HomeEntriesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0, 1 and 2 hold imgUrl1, imgUrl2 and imgUrl3.
        super(bindingComponent, root, 3);
        // Looks up 4 views by index: the root at 0 and the three images at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.welrenor.lib.common.widget.AdaptationImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback90 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback91 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so a full invalidation
                // reloads all images and attaches the listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 19 :
                setEntriesVM((com.welrenor.module.homepage.list.vm.EntriesVM) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which is part of the 0x19, 0x1a and 0x1c masks, so all three URLs are reread and
     * re-observed for the new view model.
     */
    public void setEntriesVM(com.welrenor.module.homepage.list.vm.EntriesVM EntriesVM) {
        this.mEntriesVM = EntriesVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration, and it selects which
        // URL bit to set.
        switch (localFieldId) {
            case 0 :
                return onChangeEntriesVMImgUrl1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntriesVMImgUrl2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntriesVMImgUrl3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntriesVMImgUrl1(android.databinding.ObservableField<java.lang.String> EntriesVMImgUrl1, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the URL dirty; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEntriesVMImgUrl2(android.databinding.ObservableField<java.lang.String> EntriesVMImgUrl2, int fieldId) {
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

    private boolean onChangeEntriesVMImgUrl3(android.databinding.ObservableField<java.lang.String> EntriesVMImgUrl3, int fieldId) {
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
        java.lang.String entriesVMImgUrl3Get = null;
        android.databinding.ObservableField<java.lang.String> entriesVMImgUrl1 = null;
        android.databinding.ObservableField<java.lang.String> entriesVMImgUrl2 = null;
        java.lang.String entriesVMImgUrl2Get = null;
        java.lang.String entriesVMImgUrl1Get = null;
        android.databinding.ObservableField<java.lang.String> entriesVMImgUrl3 = null;

        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrenor.module.homepage.list.vm.EntriesVM entriesVM = mEntriesVM;
        // 0x1f is the union of all five bits, so any pending work enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1. For example, if only imgUrl2 changed (0x2), this block is
            // skipped and entriesVMImgUrl1Get stays null, but the same 0x19 test at the image-1
            // load also fails, so image 1 is not reloaded with null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entriesVM != null) {
                        // read entriesVM.imgUrl1
                        entriesVMImgUrl1 = entriesVM.imgUrl1;
                    }
                    // Registers even a null field so slot 0 always tracks the current view model's
                    // imgUrl1.
                    updateRegistration(0, entriesVMImgUrl1);


                    if (entriesVMImgUrl1 != null) {
                        // read entriesVM.imgUrl1.get()
                        entriesVMImgUrl1Get = entriesVMImgUrl1.get();
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entriesVM != null) {
                        // read entriesVM.imgUrl2
                        entriesVMImgUrl2 = entriesVM.imgUrl2;
                    }
                    updateRegistration(1, entriesVMImgUrl2);


                    if (entriesVMImgUrl2 != null) {
                        // read entriesVM.imgUrl2.get()
                        entriesVMImgUrl2Get = entriesVMImgUrl2.get();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entriesVM != null) {
                        // read entriesVM.imgUrl3
                        entriesVMImgUrl3 = entriesVM.imgUrl3;
                    }
                    updateRegistration(2, entriesVMImgUrl3);


                    if (entriesVMImgUrl3 != null) {
                        // read entriesVM.imgUrl3.get()
                        entriesVMImgUrl3Get = entriesVMImgUrl3.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The URL may be null when the view model or its field is null; it is passed as is.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView1, entriesVMImgUrl1Get);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation. Each listener reads mEntriesVM when clicked, so
            // they stay valid across view-model changes.
            this.mboundView1.setOnClickListener(mCallback90);
            this.mboundView2.setOnClickListener(mCallback91);
            this.mboundView3.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView2, entriesVMImgUrl2Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl(this.mboundView3, entriesVMImgUrl3Get);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 3 comes from mCallback92 on mboundView3; each case does nothing when no
            // view model is set.
            case 3: {
                com.welrenor.module.homepage.list.vm.EntriesVM entriesVM = mEntriesVM;
                // entriesVM != null
                boolean entriesVMJavaLangObjectNull = false;



                entriesVMJavaLangObjectNull = (entriesVM) != (null);
                if (entriesVMJavaLangObjectNull) {




                    entriesVM.openDetails3();
                }
                break;
            }
            case 1: {
                com.welrenor.module.homepage.list.vm.EntriesVM entriesVM = mEntriesVM;
                // entriesVM != null
                boolean entriesVMJavaLangObjectNull = false;



                entriesVMJavaLangObjectNull = (entriesVM) != (null);
                if (entriesVMJavaLangObjectNull) {




                    entriesVM.openDetails1();
                }
                break;
            }
            case 2: {
                com.welrenor.module.homepage.list.vm.EntriesVM entriesVM = mEntriesVM;
                // entriesVM != null
                boolean entriesVMJavaLangObjectNull = false;



                entriesVMJavaLangObjectNull = (entriesVM) != (null);
                if (entriesVMJavaLangObjectNull) {




                    entriesVM.openDetails2();
                }
                break;
            }
        }
    }
    public static HomeEntriesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's tag string is rejected with a
        // RuntimeException showing the tag it had.
        if (!"layout/home_entries_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeEntriesBinding(bindingComponent, view);
    }
}
