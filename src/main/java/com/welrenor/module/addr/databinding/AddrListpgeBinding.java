/*
 * Binds the address-list page to its view model. The isAddrEmpty flag switches between the address
 * list and an empty-state container, the observable list is handed to a RecyclerView helper, the
 * title bar receives the view model's listener, and a button sends clicks to addAddrAction.
 * Setters and observed changes set bits in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits, re-reads only what they cover and writes the matching views.
 */
package com.welrenor.module.addr.databinding;

import android.view.View;

import com.welrenor.module.addr.R;

public class AddrListpgeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * R.id.add_addr maps to index 5, so that view is found by its id and exposed as addAddr, but
     * no value or listener is bound to it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_addr, 5);
    }
    // views
    public final android.widget.LinearLayout addAddr;
    public final android.support.v7.widget.RecyclerView goodsRecycle;
    private final android.widget.RelativeLayout mboundView0;
    private final com.welrenor.lib.common.widget.TitleLayout mboundView1;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.Button mboundView4;
    // variables
    private com.welrenor.module.vm.AddrListVM mAddrListVm;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Bits: 0x1 isAddrEmpty, 0x2 list, 0x4 view model replaced, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1;
    public AddrListpgeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for isAddrEmpty and 1 for list.
        super(bindingComponent, root, 2);
        // 6 views at indices 0 to 5, including the id-only view at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addAddr = (android.widget.LinearLayout) bindings[5];
        this.goodsRecycle = (android.support.v7.widget.RecyclerView) bindings[2];
        this.goodsRecycle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welrenor.lib.common.widget.TitleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass then attaches the button listener and reads the flag, the list and the
        // title listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        switch (variableId) {
        
            // Only variable id 4 is accepted; any other id returns false.
            case 4 :
                setAddrListVm((com.welrenor.module.vm.AddrListVM) variable);
        
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setAddrListVm(com.welrenor.module.vm.AddrListVM AddrListVm) {
        this.mAddrListVm = AddrListVm;
        synchronized(this) {
            // 0x4 is in every mask below, so a new view model makes the flag, the list and the
            // title listener all be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls: 0 for the empty flag, 1 for
                // the list; returning true requests a rebind.
                return onChangeAddrListVmIsAddrEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAddrListVmList((android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddrListVmIsAddrEmpty(android.databinding.ObservableBoolean AddrListVmIsAddrEmpty, int fieldId) {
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
    private boolean onChangeAddrListVmList(android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> AddrListVmList, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty; any other id is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // AddrListVM.list
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> AddrListVmList = null;
        // AddrListVM.isAddrEmpty.get() ? View.GONE : View.VISIBLE
        int AddrListVmIsAddrEmptyViewGONEViewVISIBLE = 0;
        // AddrListVM.isAddrEmpty
        android.databinding.ObservableBoolean AddrListVmIsAddrEmpty = null;
        // AddrListVM
        com.welrenor.module.vm.AddrListVM AddrListVm = mAddrListVm;
        // AddrListVM.getListener()
        com.welrenor.lib.common.widget.TitleLayout.TitleListener AddrListVmListener = null;
        // AddrListVM.isAddrEmpty.get() ? View.VISIBLE : View.GONE
        int AddrListVmIsAddrEmptyViewVISIBLEViewGONE = 0;
        // AddrListVM.isAddrEmpty.get()
        boolean AddrListVmIsAddrEmptyGet = false;

        // 0xf covers all four bits. Example: a list change sets 0x2, which matches only the 0xe
        // mask, so the list helper is called again while the visibilities and the title listener
        // are left alone.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is the empty-flag bit plus the view-model and invalidation bits.
            if ((dirtyFlags & 0xdL) != 0) {

                if (AddrListVm != null) {
                    // read AddrListVM.isAddrEmpty
                    AddrListVmIsAddrEmpty = AddrListVm.isAddrEmpty;
                }
                // null, when there is no view model or flag, drops the observer on the old flag; a
                // different object moves the observer to it.
                updateRegistration(0, AddrListVmIsAddrEmpty);


                if (AddrListVmIsAddrEmpty != null) {
                    // read AddrListVM.isAddrEmpty.get()
                    AddrListVmIsAddrEmptyGet = AddrListVmIsAddrEmpty.get();
                }
            // isAddrEmpty true gives the list GONE and the empty container mboundView3 VISIBLE;
            // false, or no view model, gives the list VISIBLE and the container GONE, so only one
            // of them shows.
            if((dirtyFlags & 0xdL) != 0) {
                if(AddrListVmIsAddrEmptyGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read AddrListVM.isAddrEmpty.get() ? View.VISIBLE : View.GONE
                AddrListVmIsAddrEmptyViewVISIBLEViewGONE = ((AddrListVmIsAddrEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read AddrListVM.isAddrEmpty.get() ? View.GONE : View.VISIBLE
                AddrListVmIsAddrEmptyViewGONEViewVISIBLE = ((AddrListVmIsAddrEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (AddrListVm != null) {
                    // read AddrListVM.list
                    AddrListVmList = AddrListVm.list;
                }
                // Registering the list means changes to its contents reach onFieldChange, not only
                // a replaced list.
                updateRegistration(1, AddrListVmList);
            }
            // getListener is not observed, so a listener changed inside the same view model is
            // picked up only after setAddrListVm or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (AddrListVm != null) {
                        // read AddrListVM.getListener()
                        AddrListVmListener = AddrListVm.getListener();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.goodsRecycle.setVisibility(AddrListVmIsAddrEmptyViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(AddrListVmIsAddrEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list, which may be null, is passed to BindingApi.bindRecyAdapter_V again after
            // each list change or view model change.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.goodsRecycle, AddrListVmList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindTitleLayoutActionListener(this.mboundView1, AddrListVmListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The button listener is attached only on full invalidation; it reads mAddrListVm when
            // clicked.
            this.mboundView4.setOnClickListener(mCallback60);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // AddrListVM
        com.welrenor.module.vm.AddrListVM AddrListVm = mAddrListVm;
        // AddrListVM != null
        boolean AddrListVmJavaLangObjectNull = false;

        // There is one click callback, so sourceId is not checked; a click with no view model set
        // is ignored.
        AddrListVmJavaLangObjectNull = (AddrListVm) != (null);
        if (AddrListVmJavaLangObjectNull) {


            AddrListVm.addAddrAction();
        }
    }
    /**
     * Throws a RuntimeException unless the view carries this layout's tag; otherwise binds that
     * view.
     */
    public static AddrListpgeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // if view.getTag() is valid tag to use, use it.
        // otherwise, throw an exception
        if (!"layout/addr_list_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrListpgeBinding(bindingComponent, view);
    }
}
