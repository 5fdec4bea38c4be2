/*
 * Binds the launch screen's views to a LaunchVM. The FrameLayout mboundView2 is VISIBLE while
 * isFirst is true and INVISIBLE otherwise, and both the launchInto button and the TextView
 * mboundView3 call the view model's into() when clicked. Setting the view model or a change to
 * isFirst sets a bit in mDirtyFlags and requests a rebind, which executeBindings applies. The
 * ImageView mboundView1 gets the main_launch drawable on a full invalidate.
 */
package com.welrenor.main.databinding;

import android.databinding.ViewDataBinding;

import com.welrenor.main.R;

public class LaunchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views mapped to slots 5 to 9 of the bindings array; slots 0 to 4 are the tagged
        // bound views.
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.launch_guide, 6);
        sViewsWithIds.put(R.id.guide1, 7);
        sViewsWithIds.put(R.id.guide2, 8);
        sViewsWithIds.put(R.id.guide3, 9);
    }
    // views
    public final android.widget.ImageView guide1;
    public final android.widget.ImageView guide2;
    public final android.widget.ImageView guide3;
    public final android.widget.FrameLayout launchGuide;
    public final android.widget.Button launchInto;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.FrameLayout mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private com.welrenor.main.login.vm.LaunchVM mMainLaunchVM;

    // Listeners
    private final android.view.View.OnClickListener mCallback37;
    /**
     * mCallback36 carries source id 1 and is attached to mboundView3; mCallback37 carries id 2 and
     * is attached to launchInto.
     */
    private final android.view.View.OnClickListener mCallback36;
    // General
    private long mDirtyFlags = -1;

    /**
     * Passes 1 as the observable slot count, matching the single registration of isFirst under id
     * 0.
     */
    public LaunchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.guide1 = (android.widget.ImageView) bindings[7];
        this.guide2 = (android.widget.ImageView) bindings[8];
        this.guide3 = (android.widget.ImageView) bindings[9];
        this.launchGuide = (android.widget.FrameLayout) bindings[6];
        this.launchInto = (android.widget.Button) bindings[4];
        this.launchInto.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        mCallback37 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called after every field is assigned, so the first pass finds the views and listeners
        // ready.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh bit. Both masks used in executeBindings (0x7 and 0x4) contain
     * it, so the next pass redoes every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 53 is the view-model slot; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 53 :
                setMainLaunchVM((com.welrenor.main.login.vm.LaunchVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read isFirst from the new view model and re-register it.
     */
    public void setMainLaunchVM(com.welrenor.main.login.vm.LaunchVM mainLaunchVM) {
        this.mMainLaunchVM = mainLaunchVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainLaunchVMIsFirst((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification, marks bit 0x1.
     */
    private boolean onChangeMainLaunchVMIsFirst(android.databinding.ObservableBoolean MainLaunchVMIsFirst, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock before reading. Worked
     * case: with no view model, isFirst is null, its get is skipped and the flag stays false.
     * mboundView2 then becomes INVISIBLE, which keeps its space in the layout while it is hidden.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element values
        boolean mainLaunchVMIsFirstGet = false;
        int mainLaunchVMIsFirstViewVISIBLEViewINVISIBLE = 0;
        // variable values
        com.welrenor.main.login.vm.LaunchVM mainLaunchVM = mMainLaunchVM;
        // mainLaunchVM.isFirst
        android.databinding.ObservableBoolean mainLaunchVMIsFirst = null;



        // 0x7 covers isFirst (0x1), a new view model (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                // read mainLaunchVM.isFirst
                mainLaunchVMIsFirst = (mainLaunchVM != null) ? mainLaunchVM.isFirst : null;
            updateRegistration(0, mainLaunchVMIsFirst);


            if (mainLaunchVMIsFirst != null) {
                // read mainLaunchVM.isFirst.get()
                mainLaunchVMIsFirstGet = mainLaunchVMIsFirst.get();
            }
            // Bits 0x10 and 0x8 record the branch taken, in the local copy of the flags only.
            if((dirtyFlags & 0x7L) != 0) {
                if(mainLaunchVMIsFirstGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read mainLaunchVMIsFirstGet ? View.VISIBLE : View.INVISIBLE
                mainLaunchVMIsFirstViewVISIBLEViewINVISIBLE = ((mainLaunchVMIsFirstGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Click listeners and the launch image do not depend on the view model, so they are set on
        // a full invalidate alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.launchInto.setOnClickListener(mCallback37);
            // Resolves the drawable through the ImageView's resources and hands it to
            // BindingApi.loadImgRes.
            com.welrenor.lib.common.databinding.BindingApi.loadImgRes(this.mboundView1, getDrawableFromResource(this.mboundView1, R.drawable.main_launch));
            this.mboundView3.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(mainLaunchVMIsFirstViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call into(), so the button and the TextView act alike. The view model is
        // read at click time, and a null one makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // mainLaunchVM != null
                boolean mainLaunchVMJavaLangObjectNull = false;
                // mainLaunchVM
                com.welrenor.main.login.vm.LaunchVM mainLaunchVM = mMainLaunchVM;
                // mainLaunchVM != null
                mainLaunchVMJavaLangObjectNull = (mainLaunchVM) != (null);
                if (mainLaunchVMJavaLangObjectNull) {



                    mainLaunchVM.into();
                }
                break;
            }
            case 2: {
                // mainLaunchVM != null
                boolean mainLaunchVMJavaLangObjectNull = false;
                // mainLaunchVM
                com.welrenor.main.login.vm.LaunchVM mainLaunchVM = mMainLaunchVM;
                // mainLaunchVM != null
                mainLaunchVMJavaLangObjectNull = (mainLaunchVM) != (null);
                if (mainLaunchVMJavaLangObjectNull) {



                    mainLaunchVM.into();
                }
                break;
            }
        }
    }

    /**
     * A root whose tag differs from the layout string, or is null, throws RuntimeException.
     */
    public static LaunchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_launch_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaunchBinding(bindingComponent, view);
    }

}
