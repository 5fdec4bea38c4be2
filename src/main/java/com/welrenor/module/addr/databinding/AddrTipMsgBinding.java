/*
 * Binds a two-button message dialog to a DialogVM. Two TextViews show textFirstContent and
 * textSecondContent; the left button shows leftText and calls close(), and the right button shows
 * rightText and calls rightAction(). Each of the four ObservableField<String> members owns one
 * observer slot and one dirty bit, while bit 0x10 marks a new model and bit 0x20 a full
 * invalidate. executeBindings reads and applies only the strings whose own bit, the model bit or
 * the invalidate bit is set, so one changed string leaves the other three views untouched. Clicks
 * reach the model through _internalCallbackOnClick, keyed by the listener's source id.
 */
package com.welrenor.module.addr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welrenor.module.vm.DialogVM;

public class AddrTipMsgBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button button;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private com.welrenor.module.vm.DialogVM mDialogVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * mCallback45 carries source id 1 and is set on the left button; mCallback46 carries id 2 and
     * is set on mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AddrTipMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 observer slots, one per observable string: 0 leftText, 1 textSecondContent,
        // 2 rightText, 3 textFirstContent. The 5 mapped views put the left button at index 3 and
        // the right button at index 4.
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
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass sets all
        // four texts and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only id 15 is accepted; any other id returns false.
            case 15 :
                setDialogVM((com.welrenor.module.vm.DialogVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialogVM(@Nullable DialogVM dialogVM) {
        this.mDialogVM = dialogVM;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, so a new model makes all four strings be
            // re-read from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The slot number passed to updateRegistration selects the handler here, so the two
        // numberings must stay in step or a change would flag the wrong view.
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
    /**
     * In each of the four handlers, fieldId 0 means any change, so the handler sets its field's
     * bit and returns true to request a rebind; other ids are ignored.
     */
    private boolean onChangeDialogVMLeftText(ObservableField<String> DialogVMLeftText, int fieldId)     {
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
    private boolean onChangeDialogVMTextSecondContent(ObservableField<String> DialogVMTextSecondContent, int fieldId)     {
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
    private boolean onChangeDialogVMRightText(ObservableField<String> DialogVMRightText, int fieldId)     {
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
    private boolean onChangeDialogVMTextFirstContent(ObservableField<String> DialogVMTextFirstContent, int fieldId)     {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits raised during the pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringDialogVMRightText = null;
        com.welrenor.module.vm.DialogVM DialogVM = mDialogVM;
        java.lang.String javaLangStringDialogVMTextSecondContent = null;
        android.databinding.ObservableField<String> DialogVMLeftText = null;
        java.lang.String javaLangStringDialogVMLeftText = null;
        android.databinding.ObservableField<String> DialogVMTextSecondContent = null;
        java.lang.String javaLangStringDialogVMTextFirstContent = null;
        android.databinding.ObservableField<String> DialogVMRightText = null;
        android.databinding.ObservableField<String> DialogVMTextFirstContent = null;

        // 0x3f is all six bits; each inner block then tests its own field bit together with 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is leftText (0x1), the model (0x10) and invalidate (0x20). Example: a change
            // only to rightText gives flags 0x4, so this block and the 0x32 and 0x38 blocks are
            // skipped and only the 0x34 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (DialogVM != null) {
                        // read DialogVM.leftText
                        DialogVMLeftText = DialogVM.leftText;
                    }
                    // Re-registers slot 0 on the current leftText, or clears it when the model is
                    // null, in which case the button text becomes null.
                    updateRegistration(0, DialogVMLeftText);


                    if (DialogVMLeftText != null) {
                        // read DialogVM.leftText.get()
                        javaLangStringDialogVMLeftText = DialogVMLeftText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (DialogVM != null) {
                        // read DialogVM.textSecondContent
                        DialogVMTextSecondContent = DialogVM.textSecondContent;
                    }
                    updateRegistration(1, DialogVMTextSecondContent);


                    if (DialogVMTextSecondContent != null) {
                        // read DialogVM.textSecondContent.get()
                        javaLangStringDialogVMTextSecondContent = DialogVMTextSecondContent.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (DialogVM != null) {
                        // read DialogVM.rightText
                        DialogVMRightText = DialogVM.rightText;
                    }
                    updateRegistration(2, DialogVMRightText);


                    if (DialogVMRightText != null) {
                        // read DialogVM.rightText.get()
                        javaLangStringDialogVMRightText = DialogVMRightText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (DialogVM != null) {
                        // read DialogVM.textFirstContent
                        DialogVMTextFirstContent = DialogVM.textFirstContent;
                    }
                    updateRegistration(3, DialogVMTextFirstContent);


                    if (DialogVMTextFirstContent != null) {
                        // read DialogVM.textFirstContent.get()
                        javaLangStringDialogVMTextFirstContent = DialogVMTextFirstContent.get();
                    }
            }
        }
        // Both listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback46);
        }
        // Each setText uses the same mask as the block that read its value, so a view is written
        // only when its string was re-read; here the left button gets leftText.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, javaLangStringDialogVMLeftText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringDialogVMTextFirstContent);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringDialogVMTextSecondContent);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringDialogVMRightText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback45 on the left button.
            case 1: {
                // localize variables for thread safety
                // DialogVM != null
                boolean DialogVMJavaLangObjectNull = false;
                // DialogVM
                com.welrenor.module.vm.DialogVM DialogVM = mDialogVM;



                // The field is read once into a local, so the null check and the call use one
                // instance; with no model the click is ignored.
                DialogVMJavaLangObjectNull = (DialogVM) != (null);
                if (DialogVMJavaLangObjectNull) {




                    DialogVM.close();
                }
                break;
            }
            // Source id 2 comes from mCallback46 on mboundView4; any other id matches no case and
            // does nothing.
            case 2: {
                // localize variables for thread safety
                // DialogVM != null
                boolean DialogVMJavaLangObjectNull = false;
                // DialogVM
                com.welrenor.module.vm.DialogVM DialogVM = mDialogVM;



                DialogVMJavaLangObjectNull = (DialogVM) != (null);
                if (DialogVMJavaLangObjectNull) {




                    DialogVM.rightAction();
                }
                break;
            }
        }
    }
    @NonNull
    public static AddrTipMsgBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag for addr_tip_msg, otherwise a RuntimeException is thrown.
        if (!"layout/addr_tip_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddrTipMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dialogVM.leftText
        flag 1 (0x2L): dialogVM.textSecondContent
        flag 2 (0x4L): dialogVM.rightText
        flag 3 (0x8L): dialogVM.textFirstContent
        flag 4 (0x10L): dialogVM
        flag 5 (0x20L): null
    flag mapping end*/
}
