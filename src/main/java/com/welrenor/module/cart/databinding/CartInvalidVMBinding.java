/*
 * Binds a screen layout made of a root LinearLayout, a TitleLayout header and a
 * SwipeMenuRecyclerView to a CartInvalidVM. The VM's title and action strings go into the header,
 * its listener onto the header action, and its list into the recycler adapter. Each source has a
 * bit in mDirtyFlags: title 0x1, action 0x2, list 0x4, VM set 0x8 and full refresh 0x10. Setters
 * and change callbacks set bits under the object lock and request a rebind. executeBindings later
 * consumes the bits and pushes only the affected values to the views, while observable fields are
 * watched through registration slots 0 to 2, whose changes come back through onFieldChange.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.cart.vm.CartInvalidVM;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartInvalidVMBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final SwipeMenuRecyclerView recyclerView;
    private final LinearLayout mboundView0;
    private final TitleLayout mboundView1;
    private CartInvalidVM mCartInvalidVM;
    /**
     * Pending-update bits tested by the masks in executeBindings; outside the constructor it is
     * read and changed only under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CartInvalidVMBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots are reserved, matching registration ids 0, 1 and 2 used for
        // title, action and list.
        super(bindingComponent, root, 3);
        // Every bit is set here until invalidateAll below narrows it to the full-refresh bit 0x10.
        this.mDirtyFlags = -1;
        // Collects the three tagged views of the layout in index order 0 to 2; no includes or
        // id-only views are mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker from each view once it has been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TitleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which every mask in executeBindings includes,
            // so the next pass rebinds every view, including the one-off back-action visibility.
            this.mDirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Id 7 is the only variable this layout accepts; any other id returns false so the
            // caller can tell nothing was set.
            case 7:
                setCartInvalidVM((CartInvalidVM) variable);
                variableSet = true;
        }
        return variableSet;
    }

    public void setCartInvalidVM(CartInvalidVM cartInvalidVM) {
        this.mCartInvalidVM = cartInvalidVM;
        synchronized (this) {
            // Bit 0x8 is in every mask except the 0x10-only back-action check, so all VM-derived
            // values are reread from the new VM.
            this.mDirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 for title, 1 for action, 2 for
     * list.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCartInvalidVMTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeCartInvalidVMAction((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeCartInvalidVMList((ObservableList<RecyItemData>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCartInvalidVMTitle(ObservableField<String> title, int fieldId) {
        boolean fieldSet = false;
        // Only property id 0, the whole observable changing, marks the title dirty; other ids are
        // ignored and report false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                fieldSet = true;
        }
        return fieldSet;
    }

    private boolean onChangeCartInvalidVMAction(ObservableField<String> action, int fieldId) {
        boolean fieldSet = false;
        // Same rule as for the title, marking bit 0x2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                fieldSet = true;
        }
        return fieldSet;
    }

    private boolean onChangeCartInvalidVMList(ObservableList<RecyItemData> list, int fieldId) {
        boolean fieldSet = false;
        // Same rule again, marking bit 0x4 for the list.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4;
                }
                fieldSet = true;
        }
        return fieldSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String cartInvalidVMActionGet = null;
        ObservableField<String> cartInvalidVMTitle = null;
        String cartInvalidVMTitleGet = null;
        TitleLayout.TitleListener cartInvalidVMListener = null;
        ObservableField<String> cartInvalidVMAction = null;
        ObservableList<RecyItemData> cartInvalidVMList = null;
        // Flags are snapshotted and cleared under the lock, so a change arriving while views
        // update sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CartInvalidVM cartInvalidVM = this.mCartInvalidVM;
        // 0x1F covers every bit; with none set, nothing is read from the VM.
        if ((dirtyFlags & 0x1F) != 0) {
            // The title mask is 0x19, which is 0x1 for title, 0x8 for VM and 0x10 for refresh. For
            // example, a title change leaves flags at 0x1, so this block and the 0x19 setter run
            // while the 0x1A, 0x18 and 0x1C blocks are skipped.
            if ((dirtyFlags & 0x19) != 0) {
                if (cartInvalidVM != null) {
                    cartInvalidVMTitle = cartInvalidVM.title;
                }
                // Registering even a null field moves slot 0 to the current VM's title, so a
                // replaced VM's field no longer triggers updates.
                this.updateRegistration(0, cartInvalidVMTitle);
                if (cartInvalidVMTitle != null) {
                    cartInvalidVMTitleGet = cartInvalidVMTitle.get();
                }
            }
            // The listener is not observable, so it is refreshed only when the VM is replaced or
            // everything is invalidated.
            if (((dirtyFlags & 0x18) != 0) && (cartInvalidVM != null)) {
                cartInvalidVMListener = cartInvalidVM.getListener();
            }
            if ((dirtyFlags & 0x1A) != 0) {
                if (cartInvalidVM != null) {
                    cartInvalidVMAction = cartInvalidVM.action;
                }
                this.updateRegistration(1, cartInvalidVMAction);
                if (cartInvalidVMAction != null) {
                    cartInvalidVMActionGet = cartInvalidVMAction.get();
                }
            }
            if ((dirtyFlags & 0x1C) != 0) {
                if (cartInvalidVM != null) {
                    cartInvalidVMList = cartInvalidVM.list;
                }
                // The list object itself is handed to the adapter below; its contents are not read
                // here.
                this.updateRegistration(2, cartInvalidVMList);
            }
        }
        if ((dirtyFlags & 0x1A) != 0) {
            BindingApi.bindTitleLayoutActionText(this.mboundView1, cartInvalidVMActionGet);
        }
        if ((dirtyFlags & 0x18) != 0) {
            BindingApi.bindTitleLayoutActionListener(this.mboundView1, cartInvalidVMListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            BindingApi.bindTitleLayoutText(this.mboundView1, cartInvalidVMTitleGet);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Applied with 0 only on a full refresh, since it depends on no VM data.
            BindingApi.bindBackActionVisibility(this.mboundView1, 0);
        }
        if ((dirtyFlags & 0x1C) != 0) {
            BindingApi.bindRecyAdapter_V(this.recyclerView, cartInvalidVMList);
        }
    }

    public static CartInvalidVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so the binding is never built over
        // a different layout.
        if (!"layout/cart_invalid_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartInvalidVMBinding(bindingComponent, view);
    }
}
