/*
 * Binds a DialogVM to a two-button message layout: two texts come from textFirstContent and
 * textSecondContent, and the buttons show leftText and rightText. Bits in mDirtyFlags mark
 * changes: 0x1 leftText, 0x2 textSecondContent, 0x4 rightText, 0x8 textFirstContent, 0x10 view
 * model replaced and 0x20 full rebind. executeBindings reads only the fields whose mask is hit and
 * pushes them to their views. Clicks on the left button call close and clicks on the right button
 * call rightAction, each on the view model held at click time.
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

import com.welrenor.module.mine.BR;
import com.welrenor.module.mine.vm.DialogVM;

public class ExitLoginTipMsgBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final Button button;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * View index 4 is the right button: it shows rightText and its callback 2 calls rightAction.
     */
    private final Button mboundView4;
    // variables
    private DialogVM mDialogVM;
    private final OnClickListener mCallback4;
    /**
     * The source ids 1 and 2 are what _internalCallbackOnClick switches on.
     */
    private final OnClickListener mCallback5;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ExitLoginTipMsgBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable fields are watched: local ids 0 to 3 are leftText, textSecondContent,
        // rightText and textFirstContent, matching onFieldChange and dirty bits 0x1 to 0x8.
        super(bindingComponent, root, 4);
        // 5 bound views, indices 0 to 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits with 0x20 alone; every mask in executeBindings includes
                // it, so one full pass updates all texts and attaches both listeners.
                mDirtyFlags = 0x20L;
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
            switch(variableId) {
                // Only BR.dialogVM (15) is accepted; other ids return false and change nothing.
                case BR.dialogVM :
                    setDialogVM((DialogVM) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
                }
                return variableSet;
            }

    public void setDialogVM(DialogVM DialogVM) {
        this.mDialogVM = DialogVM;
        synchronized(this) {
            // 0x10 is part of every text mask, so a new view model re-reads and re-registers all
            // four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialogVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id gets its own handler, so a change to one field dirties only its own text.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVMLeftText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDialogVMTextSecondContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogVMRightText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogVMTextFirstContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
            private boolean onChangeDialogVMLeftText(ObservableField<String> dialogVMLeftText, int fieldId) {
                switch (fieldId) {
                    // Only fieldId 0 sets the bit; any other id is ignored and returns false.
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
            }
            private boolean onChangeDialogVMTextSecondContent(ObservableField<String> dialogVMTextSecondContent, int fieldId) {
                switch (fieldId) {
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
            }
            private boolean onChangeDialogVMRightText(ObservableField<String> dialogVMRightText, int fieldId) {
                switch (fieldId) {
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x4L;
                        }
                        return true;
                }
                return false;
            }
            private boolean onChangeDialogVMTextFirstContent(ObservableField<String> dialogVMTextFirstContent, int fieldId) {
                switch (fieldId) {
                    case 0:
                        synchronized(this) {
                            mDirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
            }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a field change during binding
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogVMTextSecondContentGet = null;
        java.lang.String dialogVMRightTextGet = null;
        java.lang.String dialogVMTextFirstContentGet = null;
        android.databinding.ObservableField<java.lang.String> dialogVMRightText = null;
        com.welrenor.module.mine.vm.DialogVM dialogVM = mDialogVM;
        android.databinding.ObservableField<java.lang.String> dialogVMTextSecondContent = null;
        android.databinding.ObservableField<java.lang.String> dialogVMTextFirstContent = null;
        android.databinding.ObservableField<java.lang.String> dialogVMLeftText = null;
        java.lang.String dialogVMLeftTextGet = null;

        // 0x3f covers all six bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 = 0x20 | 0x10 | 0x1: leftText is re-read on full rebind, view model change or
            // its own change, but not when only another field changes.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read dialogVM != null ? dialogVM.leftText : null
                    dialogVMLeftText = ((dialogVM != null) ? dialogVM.leftText : null);
                    // Moves the change listener to the current field; with no view model it
                    // registers null, so the old field's changes stop dirtying this binding.
                    updateRegistration(0, dialogVMLeftText);
                if (dialogVMLeftText != null) {
                    // read dialogVM.leftText.get()
                    dialogVMLeftTextGet = dialogVMLeftText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read dialogVM != null ? dialogVM.textSecondContent : null
                    dialogVMTextSecondContent = ((dialogVM != null) ? dialogVM.textSecondContent : null);
                    updateRegistration(1, dialogVMTextSecondContent);
                if (dialogVMTextSecondContent != null) {
                    // read dialogVM.textSecondContent.get()
                    dialogVMTextSecondContentGet = dialogVMTextSecondContent.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read dialogVM != null ? dialogVM.rightText : null
                    dialogVMRightText = ((dialogVM != null) ? dialogVM.rightText : null);
                    updateRegistration(2, dialogVMRightText);
                if (dialogVMRightText != null) {
                    // read dialogVM.rightText.get()
                    dialogVMRightTextGet = dialogVMRightText.get();
                }
            }
            // 0x38 = 0x20 | 0x10 | 0x8: textFirstContent, shown in mboundView1.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read dialogVM != null ? dialogVM.textFirstContent : null
                    dialogVMTextFirstContent = ((dialogVM != null) ? dialogVM.textFirstContent : null);
                    updateRegistration(3, dialogVMTextFirstContent);
                if (dialogVMTextFirstContent != null) {
                    // read dialogVM.textFirstContent.get()
                    dialogVMTextFirstContentGet = dialogVMTextFirstContent.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on full rebind; the callbacks read mDialogVM at click
            // time, so a new view model needs no new listeners.
            this.button.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model or field leaves the local value null, and the view's text is set
            // to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, dialogVMLeftTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogVMTextFirstContentGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogVMTextSecondContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogVMRightTextGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 calls close and source 2 calls rightAction; each is skipped when no view model
        // is set, and any other id does nothing.
        switch(sourceId) {
            case 1:
                {
                    // dialogVM
                    com.welrenor.module.mine.vm.DialogVM dialogVM = mDialogVM;
                    // dialogVM != null
                    boolean dialogVMJavaLangObjectNull = false;



                    dialogVMJavaLangObjectNull = (dialogVM) != (null);
                    if (dialogVMJavaLangObjectNull) {


                        dialogVM.close();
                    }
                    break;
                }
            case 2:
                {
                    // dialogVM
                    com.welrenor.module.mine.vm.DialogVM dialogVM = mDialogVM;
                    // dialogVM != null
                    boolean dialogVMJavaLangObjectNull = false;



                    dialogVMJavaLangObjectNull = (dialogVM) != (null);
                    if (dialogVMJavaLangObjectNull) {


                        dialogVM.rightAction();
                    }
                    break;
                }
        }
    }

    public static ExitLoginTipMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/exit_login_tip_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExitLoginTipMsgBinding(bindingComponent, view);
    }


}
