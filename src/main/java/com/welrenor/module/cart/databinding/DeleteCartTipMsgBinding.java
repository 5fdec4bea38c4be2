/*
 * Binds a dialog layout to a DialogVM: a root LinearLayout holding two message TextViews and two
 * Buttons. Each of the VM's four ObservableField<String> fields owns one dirty bit (0x1 leftText,
 * 0x2 textSecondContent, 0x4 rightText, 0x8 textFirstContent). Setting the VM owns bit 0x10, and
 * invalidateAll owns bit 0x20. Setters and field-change callbacks only raise bits and request a
 * rebind; executeBindings later reads and clears the bits and pushes text into just the affected
 * views. Clicks on the two buttons come back through _internalCallbackOnClick and are routed by
 * source id to close() or rightAction() on the current VM.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.module.cart.vm.DialogVM;

/**
 * Implements OnClickListener.Listener so the two click listeners made in the constructor can call
 * back into this binding with source ids 1 and 2.
 */
public class DeleteCartTipMsgBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds views only by their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private DialogVM mDialogVM;

    /**
     * Public handle on bindings[3]; it shows leftText, and its click runs close() through
     * mCallback5.
     */
    public final Button button;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * bindings[4]; it shows rightText, and its click runs rightAction() through mCallback6.
     */
    private final android.widget.Button mboundView3;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The constructor's invalidateAll replaces this with 0x20, and every mask in executeBindings
     * includes 0x20, so the first pass binds all text and both listeners.
     */
    private long mDirtyFlags = -1L;

    public DeleteCartTipMsgBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable-field slots, matching local field ids 0 to 3 in
        // updateRegistration and onFieldChange; the 5 passed to mapBindings is the number of
        // tagged views.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[4];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone satisfies every mask checked in
                // executeBindings, so all views are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is only this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // This is the only variable id the layout accepts; any other id returns false so the
            // caller knows it was not applied.
            case 15 :
                setDialogVM((com.welrenor.module.cart.vm.DialogVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialogVM(com.welrenor.module.cart.vm.DialogVM DialogVM) {
        // The reference is stored before the bit is raised, so the pass requested below reads the
        // new VM. Bit 0x10 is in all four field masks, so every field is re-read and re-registered
        // from the new VM.
        this.mDialogVM = DialogVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 leftText, 1
        // textSecondContent, 2 rightText, 3 textFirstContent. Returning true marks the binding
        // dirty and schedules a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVMLeftText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogVMTextSecondContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogVMRightText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogVMTextFirstContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVMLeftText(android.databinding.ObservableField<java.lang.String> DialogVMLeftText, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField sends on set(), and only
            // that raises this field's bit; the other three handlers follow the same rule.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDialogVMTextSecondContent(android.databinding.ObservableField<java.lang.String> DialogVMTextSecondContent, int fieldId) {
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
    private boolean onChangeDialogVMRightText(android.databinding.ObservableField<java.lang.String> DialogVMRightText, int fieldId) {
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
    private boolean onChangeDialogVMTextFirstContent(android.databinding.ObservableField<java.lang.String> DialogVMTextFirstContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Flags are copied and cleared under the lock. A change that arrives while this pass
            // runs sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogVMRightTextGet = null;
        java.lang.String dialogVMTextSecondContentGet = null;
        com.welrenor.module.cart.vm.DialogVM dialogVM = mDialogVM;
        java.lang.String dialogVMLeftTextGet = null;
        android.databinding.ObservableField<java.lang.String> dialogVMLeftText = null;
        android.databinding.ObservableField<java.lang.String> dialogVMTextSecondContent = null;
        android.databinding.ObservableField<java.lang.String> dialogVMRightText = null;
        android.databinding.ObservableField<java.lang.String> dialogVMTextFirstContent = null;
        java.lang.String dialogVMTextFirstContentGet = null;

        // 0x3f is the union of all six bits; when none is set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 invalidate | 0x10 new VM | 0x1 leftText changed. For example, when only
            // rightText changed, the flags are 0x4 and this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                if (dialogVM != null) {
                    // read DialogVM.leftText
                    dialogVMLeftText = dialogVM.leftText;
                }
                // Registering on every pass moves the listener from the old field to the current
                // one. With a null VM the field is null, which drops the registration and leaves
                // the text null.
                updateRegistration(0, dialogVMLeftText);


                if (dialogVMLeftText != null) {
                    // read DialogVM.leftText.get()
                    dialogVMLeftTextGet = dialogVMLeftText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (dialogVM != null) {
                    // read DialogVM.textSecondContent
                    dialogVMTextSecondContent = dialogVM.textSecondContent;
                }
                updateRegistration(1, dialogVMTextSecondContent);


                if (dialogVMTextSecondContent != null) {
                    // read DialogVM.textSecondContent.get()
                    dialogVMTextSecondContentGet = dialogVMTextSecondContent.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (dialogVM != null) {
                    // read DialogVM.rightText
                    dialogVMRightText = dialogVM.rightText;
                }
                updateRegistration(2, dialogVMRightText);


                if (dialogVMRightText != null) {
                    // read DialogVM.rightText.get()
                    dialogVMRightTextGet = dialogVMRightText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (dialogVM != null) {
                    // read DialogVM.textFirstContent
                    dialogVMTextFirstContent = dialogVM.textFirstContent;
                }
                updateRegistration(3, dialogVMTextFirstContent);


                if (dialogVMTextFirstContent != null) {
                    // read DialogVM.textFirstContent.get()
                    dialogVMTextFirstContentGet = dialogVMTextFirstContent.get();
                }
            }
        }
        // Listeners are attached only on a full invalidate, as from the constructor. They read
        // mDialogVM at click time, so swapping the VM does not require them to be set again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button field shows leftText, while the other Button, mboundView3, shows
            // rightText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, dialogVMLeftTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogVMTextFirstContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogVMTextSecondContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogVMRightTextGet);
        }
    }
    // callback impls
    private void onCloseClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogVM
        com.welrenor.module.cart.vm.DialogVM dialogVM = mDialogVM;
        // dialogVM != null
        boolean dialogVMJavaLangObjectNull = false;



        // mDialogVM is read once into a local, so the null check and the call see the same VM even
        // if setDialogVM runs meanwhile; with no VM the click does nothing.
        dialogVMJavaLangObjectNull = (dialogVM) != (null);
        if (dialogVMJavaLangObjectNull) {




            dialogVM.close();
        }
    }
    private void onRightActionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialogVM
        com.welrenor.module.cart.vm.DialogVM dialogVM = mDialogVM;
        // dialogVM != null
        boolean dialogVMJavaLangObjectNull = false;



        // Uses the same single read and null guard as onCloseClick, but calls rightAction().
        dialogVMJavaLangObjectNull = (dialogVM) != (null);
        if (dialogVMJavaLangObjectNull) {




            dialogVM.rightAction();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Unknown source ids are ignored.
        switch(sourceId) {
            case 1: {
                this.onCloseClick(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                this.onRightActionClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    public static DeleteCartTipMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/delete_cart_tip_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeleteCartTipMsgBinding(bindingComponent, view);
    }
}
