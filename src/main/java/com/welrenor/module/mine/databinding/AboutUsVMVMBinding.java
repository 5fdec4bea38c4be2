/*
 * Binds an AboutUsVM to a layout with a title bar, a version text and a button. Bits in
 * mDirtyFlags record what changed: 0x1 versionInfo value, 0x2 title value, 0x4 view model replaced
 * and 0x8 full rebind. Setters and field listeners set bits and request a rebind. executeBindings
 * then consumes the bits, reads only the affected values and pushes them to the views. A button
 * click calls saveQrcode on the view model held at click time.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.mine.vm.AboutUsVM;

public class AboutUsVMVMBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TitleLayout mboundView1;
    private final TextView mboundView2;
    private final Button mboundView3;
    // variables
    private AboutUsVM mAboutUsVM;
    /**
     * Click callback with source id 1; a click runs _internalCallbackOnClick.
     */
    private final OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AboutUsVMVMBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable fields watched: local id 0 is versionInfo and local id 1
        // is title, matching onFieldChange.
        super(bindingComponent, root, 2);
        // 4 is the number of bound views, indices 0 to 3, all found through binding tags because
        // both lookup tables are null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them; 0x8 is part of every mask in
                // executeBindings, so alone it refreshes every view.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted; any other id leaves the binding unchanged and
            // returns false.
            switch(variableId) {
                case 1 :
                    setAboutUsVM((AboutUsVM) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
                }
                return variableSet;
            }

    public void setAboutUsVM(AboutUsVM AboutUsVM) {
        this.mAboutUsVM = AboutUsVM;
        synchronized(this) {
            // Replacing the view model dirties the title, version text and listener, because all
            // of their masks include 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so 0 maps to versionInfo and 1 to
        // title.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutUsVMVersionInfo((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAboutUsVMTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
            private boolean onChangeAboutUsVMVersionInfo(ObservableField<String> aboutUsVMVersionInfo, int fieldId) {
                switch (fieldId) {
                    // Only fieldId 0 marks the value dirty; any other id is ignored and returns
                    // false.
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
            }
            private boolean onChangeAboutUsVMTitle(ObservableField<String> aboutUsVMTitle, int fieldId) {
                switch (fieldId) {
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
            }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutUsVMTitleGet = null;
        com.welrenor.lib.common.widget.TitleLayout.TitleListener aboutUsVMGetListener = null;
        java.lang.String aboutUsVMVersionInfoGet = null;
        com.welrenor.module.mine.vm.AboutUsVM aboutUsVM = mAboutUsVM;
        android.databinding.ObservableField<java.lang.String> aboutUsVMVersionInfo = null;
        android.databinding.ObservableField<java.lang.String> aboutUsVMTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1: version text is re-read on full rebind, view model change or
            // versionInfo change.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read aboutUsVM != null ? aboutUsVM.versionInfo : null
                    aboutUsVMVersionInfo = ((aboutUsVM != null) ? aboutUsVM.versionInfo : null);
                    // Moves the change listener to the current field, or to none when the view
                    // model is null, so edits to a replaced model's field no longer dirty this
                    // binding.
                    updateRegistration(0, aboutUsVMVersionInfo);
                if (aboutUsVMVersionInfo != null) {
                    // read aboutUsVM.versionInfo.get()
                    aboutUsVMVersionInfoGet = aboutUsVMVersionInfo.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read aboutUsVM != null ? aboutUsVM.title : null
                    aboutUsVMTitle = ((aboutUsVM != null) ? aboutUsVM.title : null);
                    updateRegistration(1, aboutUsVMTitle);
                if (aboutUsVMTitle != null) {
                    // read aboutUsVM.title.get()
                    aboutUsVMTitleGet = aboutUsVMTitle.get();
                }
            }
            // The listener is not observable, so only a full rebind or view model change (0xc)
            // re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read aboutUsVM != null ? aboutUsVM.getListener() : null
                    aboutUsVMGetListener = ((aboutUsVM != null) ? aboutUsVM.getListener() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionListener(this.mboundView1, aboutUsVMGetListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutText(this.mboundView1, aboutUsVMTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full rebind, so the back action setting and the click callback are
            // applied once per invalidateAll.
            com.welrenor.lib.common.databinding.BindingApi.bindBackActionVisibility(this.mboundView1, 0);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null view model or field leaves aboutUsVMVersionInfoGet null, so the text is set
            // to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, aboutUsVMVersionInfoGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // aboutUsVM
        com.welrenor.module.mine.vm.AboutUsVM aboutUsVM = mAboutUsVM;
        // aboutUsVM != null
        boolean aboutUsVMJavaLangObjectNull = false;



        // sourceId is not checked because only callback 1 exists; a click with no view model set
        // does nothing.
        aboutUsVMJavaLangObjectNull = (aboutUsVM) != (null);
        if (aboutUsVMJavaLangObjectNull) {


            aboutUsVM.saveQrcode();
        }
    }

    public static AboutUsVMVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/mine_about_us_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsVMVMBinding(bindingComponent, view);
    }


}
