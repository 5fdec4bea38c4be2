/*
 * Two-way binds a single CheckBox row to a CartItemBlockVM: the VM's isCheck drives the checked
 * state and its title drives the box's text, and user edits to either flow back into those same
 * observables. Dirty bits are isCheck 0x1, title 0x2, VM set 0x4 and full refresh 0x8. VM-to-view
 * updates go through setters and onFieldChange marking bits, then executeBindings applying them.
 * View-to-VM updates go through two InverseBindingListener instances that executeBindings attaches
 * to the CheckBox on a full refresh.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welrenor.module.cart.vm.CartItemBlockVM;

public class CartItemBlockVMBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final CheckBox mboundView1;
    private CartItemBlockVM mCartItemBlockVM;
    /**
     * Writes the CheckBox's checked state into the VM's isCheck; attached in executeBindings.
     */
    private InverseBindingListener mboundView1androidCheckedAttrChanged;
    /**
     * Writes the CheckBox text into the VM's title; attached as a text watcher in executeBindings.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CartItemBlockVMBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: 0 for isCheck and 1 for title.
        super(bindingComponent, root, 2);
        this.mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
            public void onChange() {
                boolean isChecked = CartItemBlockVMBinding.this.mboundView1.isChecked();
                CartItemBlockVM cartItemBlockVM = CartItemBlockVMBinding.this.mCartItemBlockVM;
                // With no VM or no isCheck field, the user's change is dropped rather than
                // throwing.
                boolean cartItemBlockVMNotNull = cartItemBlockVM != null;
                if (cartItemBlockVMNotNull) {
                    ObservableBoolean cartItemBlockVMIsCheck = cartItemBlockVM.isCheck;
                    boolean cartItemBlockVMIsCheckNotNull = cartItemBlockVMIsCheck != null;
                    if (cartItemBlockVMIsCheckNotNull) {
                        // Setting isCheck notifies its observers, including this binding's slot 0,
                        // which marks 0x1 and schedules a rebind of the checked state.
                        cartItemBlockVMIsCheck.set(isChecked);
                    }
                }
            }
        };
        this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                // Reads the CheckBox label as a String through the text adapter.
                String text = TextViewBindingAdapter.getTextString(CartItemBlockVMBinding.this.mboundView1);
                CartItemBlockVM cartItemBlockVM = CartItemBlockVMBinding.this.mCartItemBlockVM;
                boolean cartItemBlockVMNotNull = cartItemBlockVM != null;
                if (cartItemBlockVMNotNull) {
                    ObservableField<String> cartItemBlockVMTitle = cartItemBlockVM.title;
                    boolean cartItemBlockVMTitleNotNull = cartItemBlockVMTitle != null;
                    // As with isCheck, a missing VM or title silently drops the edit.
                    if (cartItemBlockVMTitleNotNull) {
                        cartItemBlockVMTitle.set(text);
                    }
                }
            }
        };
        // Every bit is set for now; invalidateAll below narrows it to 0x8.
        this.mDirtyFlags = -1;

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so the first pass sets the state, the
            // text and both listeners.
            this.mDirtyFlags = 0x8;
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
            // Id 8 matches BR.cartItemBlockVM; any other id is refused with false.
            case 8:
                setCartItemBlockVM((CartItemBlockVM) variable);
                variableSet = true;
        }
        return variableSet;
    }

    public void setCartItemBlockVM(CartItemBlockVM cartItemBlockVM) {
        mCartItemBlockVM = cartItemBlockVM;
        synchronized (this) {
            // Bit 0x4 rereads isCheck and title from the new VM but does not reattach listeners,
            // which read mCartItemBlockVM when they fire.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCartItemBlockVMIsCheck((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeCartItemBlockVMTitle((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCartItemBlockVMIsCheck(ObservableBoolean isCheck, int fieldId) {
        boolean fieldSet = false;
        switch (fieldId) {
            // Only property id 0 counts; other ids are reported as not handled.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;
                }
                fieldSet = true;
        }
        return fieldSet;
    }

    private boolean onChangeCartItemBlockVMTitle(ObservableField<String> title, int fieldId) {
        boolean fieldSet = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2;
                }
                fieldSet = true;
        }
        return fieldSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean cartItemBlockVMIsCheckGet = false;
        CartItemBlockVM cartItemBlockVM = null;
        ObservableBoolean cartItemBlockVMIsCheck = null;
        String cartItemBlockVMTitleGet = null;
        ObservableField<String> cartItemBlockVMTitle = null;
        // Flags and the VM are taken together under the lock, so one pass sees a consistent pair
        // and later changes set new bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            cartItemBlockVM = mCartItemBlockVM;
        }
        if ((dirtyFlags & 0xF) != 0) {
            // The mask 0xD combines isCheck 0x1, VM 0x4 and refresh 0x8. For example, toggling the
            // VM's isCheck gives flags 0x1, so only the checked state is reapplied and the text is
            // left alone.
            if ((dirtyFlags & 0xD) != 0) {
                if (cartItemBlockVM != null) {
                    cartItemBlockVMIsCheck = cartItemBlockVM.isCheck;
                }
                // Rebinding slot 0 detaches it from an old VM's field and, when passed null,
                // leaves it unwatched.
                this.updateRegistration(0, cartItemBlockVMIsCheck);
                if (cartItemBlockVMIsCheck != null) {
                    cartItemBlockVMIsCheckGet = cartItemBlockVMIsCheck.get();
                }
            }
            // The mask 0xE combines title 0x2, VM 0x4 and refresh 0x8.
            if ((dirtyFlags & 0xE) != 0) {
                if (cartItemBlockVM != null) {
                    cartItemBlockVMTitle = cartItemBlockVM.title;
                }
                this.updateRegistration(1, cartItemBlockVMTitle);
                if (cartItemBlockVMTitle != null) {
                    cartItemBlockVMTitleGet = cartItemBlockVMTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xD) != 0) {
            // With no VM or isCheck field, the default false unchecks the box.
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, cartItemBlockVMIsCheckGet);
        }
        if ((dirtyFlags & 0xE) != 0) {
            // Likewise, a missing VM or title sets null text.
            TextViewBindingAdapter.setText(this.mboundView1, cartItemBlockVMTitleGet);
        }
        // Listeners are attached only on a full refresh; they look up the current VM when fired,
        // so a VM change needs no reattachment.
        if ((dirtyFlags & 0x8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mboundView1androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView1, (CompoundButton.OnCheckedChangeListener) null, this.mboundView1androidCheckedAttrChanged);
        }
    }

    public static CartItemBlockVMBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/cart_item_block_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartItemBlockVMBinding(bindingComponent, view);
    }
}
