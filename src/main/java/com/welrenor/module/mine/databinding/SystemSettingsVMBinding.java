/*
 * Connects the system-settings screen to a SystemSettingsVM. It shows the view model's cache-size
 * text and notification flag, gives its title listener to the title bar, and sends four row clicks
 * to the view model. Changes are recorded as bits in mDirtyFlags and applied together in
 * executeBindings; the lock is held only while the flags are read or updated. The two observable
 * fields are watched under local ids 0 and 1, so a change to either one sets its own bit and asks
 * for a rebind. Toggling the switch writes the new state back into the view model through the
 * inverse listener, and a changed value then flows back to the switch on the next pass.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.mine.vm.SystemSettingsVM;
import com.kyleduo.switchbutton.SwitchButton;

public class SystemSettingsVMBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TitleLayout mboundView1;
    private final RelativeLayout mboundView3;
    private final TextView mboundView4;
    private final RelativeLayout mboundView5;
    private final RelativeLayout mboundView6;
    private final RelativeLayout mboundView7;
    public final SwitchButton switchButton;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.notifiySwitch.get()
            //         is vm.notifiySwitch.set(callbackArg_0)
            boolean callbackArg_0 = switchButton.isChecked();
            // localize variables for thread safety
            // vm.notifiySwitch
            ObservableBoolean vmNotifiySwitch = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            SystemSettingsVM vm = mSystemSettingsVM;
            // vm.notifiySwitch != null
            boolean vmNotifiySwitchJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNotifiySwitch = vm.notifiySwitch;

                vmNotifiySwitchJavaLangObjectNull = (vmNotifiySwitch) != (null);
                if (vmNotifiySwitchJavaLangObjectNull) {




                    vmNotifiySwitch.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The bits are 0x1 for a notifiySwitch change, 0x2 for a cacheSize change, 0x4 for a replaced
     * view model and 0x8 for the full first pass. The starting -1 is overwritten with 0x8 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private SystemSettingsVM mSystemSettingsVM;

    public SystemSettingsVMBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed fields, matching the local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's eight views by index (index 2 is the switch), and each view's tag
        // is cleared once the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.switchButton = (SwitchButton) bindings[2];
        this.switchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 4);
        mCallback65 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 3);
        // Requests a full first pass, because the click listeners and the switch listener are
        // attached only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped; nothing is lost, because
            // 0x8 alone passes every mask in executeBindings.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 72 is the only variable this binding accepts; any other id returns false.
            case 72 :
                setSystemSettingsVM((SystemSettingsVM) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSystemSettingsVM(SystemSettingsVM SystemSettingsVM) {
        this.mSystemSettingsVM = SystemSettingsVM;
        synchronized(this) {
            // Bit 0x4 reaches every branch except the one-time listener setup, so both fields are
            // read again and re-registered against the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is notifiySwitch and 1 is cacheSize, matching the registrations in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemSettingsVMNotifiySwitch((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSystemSettingsVMCacheSize((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemSettingsVMNotifiySwitch(ObservableBoolean SystemSettingsVMNotifiySwitch, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the observable as a whole, marks the flag; any other
            // property id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSystemSettingsVMCacheSize(ObservableField<String> SystemSettingsVMCacheSize, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.cacheSize.get()
        java.lang.String systemSettingsVMCacheSizeGet = null;
        // vm
        SystemSettingsVM systemSettingsVM = mSystemSettingsVM;
        // vm.notifiySwitch
        ObservableBoolean systemSettingsVMNotifiySwitch = null;
        // vm.notifiySwitch.get()
        boolean systemSettingsVMNotifiySwitchGet = false;
        // vm.cacheSize.get()
        java.lang.String systemSettingsVMCacheSizeCacheSizeGet = null;
        // vm.cacheSize
        ObservableField<String> systemSettingsVMCacheSize = null;
        // vm.listener
        TitleLayout.TitleListener systemSettingsVMListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means a switch change, a new view model or the first pass. For example, if
            // only cacheSize changed the flags are 0x2, so this block is skipped and only the text
            // update runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (systemSettingsVM != null) {
                        // read vm.notifiySwitch
                        systemSettingsVMNotifiySwitch = systemSettingsVM.notifiySwitch;
                    }
                    // Registering on every pass moves the observer to the current field object, or
                    // drops it when the view model or field is null; in that case the value stays
                    // false.
                    updateRegistration(0, systemSettingsVMNotifiySwitch);


                    if (systemSettingsVMNotifiySwitch != null) {
                        // read vm.notifiySwitch.get()
                        systemSettingsVMNotifiySwitchGet = systemSettingsVMNotifiySwitch.get();
                    }
                }
            // Mask 0xe means a cache-size change, a new view model or the first pass; a null field
            // leaves the text null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (systemSettingsVM != null) {
                        // read vm.cacheSize
                        systemSettingsVMCacheSize = systemSettingsVM.cacheSize;
                    }
                    updateRegistration(1, systemSettingsVMCacheSize);


                    if (systemSettingsVMCacheSize != null) {
                        // read vm.cacheSize.get()
                        systemSettingsVMCacheSizeCacheSizeGet = systemSettingsVMCacheSize.get();
                    }
                    systemSettingsVMCacheSizeGet = systemSettingsVMCacheSizeCacheSizeGet;
                }
            // Mask 0xc: the listener is not observed, so it is read again only for a new view
            // model or the first pass.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (systemSettingsVM != null) {
                        // read vm.listener
                        systemSettingsVMListener = systemSettingsVM.getListener();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            BindingApi.bindTitleLayoutActionListener(this.mboundView1, systemSettingsVMListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These run once, on the first pass: back-action visibility 0 on the title bar, the
            // four row click handlers, and the switch's inverse listener with no plain
            // checked-change listener.
            BindingApi.bindBackActionVisibility(this.mboundView1, 0);
            this.mboundView3.setOnClickListener(mCallback64);
            this.mboundView5.setOnClickListener(mCallback65);
            this.mboundView6.setOnClickListener(mCallback66);
            this.mboundView7.setOnClickListener(mCallback67);
            CompoundButtonBindingAdapter.setListeners(this.switchButton, (CompoundButton.OnCheckedChangeListener)null, switchButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, systemSettingsVMCacheSizeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchButton, systemSettingsVMNotifiySwitchGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean systemSettingsVMJavaLangObjectNull = false;
        // vm
        SystemSettingsVM systemSettingsVM = mSystemSettingsVM;


        // mSystemSettingsVM was read once into a local above; each case skips its call when that
        // local is null, so a click before a view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // vm.clearCache()

                systemSettingsVMJavaLangObjectNull = (systemSettingsVM) != (null);
                if (systemSettingsVMJavaLangObjectNull) {


                    systemSettingsVM.clearCache();
                }
                break;
            }
            case 2: {
                // vm.giveAppraisal()

                systemSettingsVMJavaLangObjectNull = (systemSettingsVM) != (null);
                if (systemSettingsVMJavaLangObjectNull) {


                    systemSettingsVM.giveAppraisal();
                }
                break;
            }
            case 3: {
                // vm.aboutUs()

                systemSettingsVMJavaLangObjectNull = (systemSettingsVM) != (null);
                if (systemSettingsVMJavaLangObjectNull) {


                    systemSettingsVM.aboutUs();
                }
                break;
            }
            case 4: {
                // vm.exitLogin()

                systemSettingsVMJavaLangObjectNull = (systemSettingsVM) != (null);
                if (systemSettingsVMJavaLangObjectNull) {


                    systemSettingsVM.exitLogin();
                }
                break;
            }
        }
    }
    public static SystemSettingsVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so the binding is only built
        // over the layout whose views it indexes.
        if (!"layout/mine_system_settings_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemSettingsVMBinding(bindingComponent, view);
    }
}
