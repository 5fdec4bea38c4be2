/*
 * Binds a layout of four views (a LinearLayout root, a title TextView, a HelpContentView and an OK
 * Button) to a HelpDialogVM. Bits in mDirtyFlags record what changed: a new view model, a change
 * in its observed title field or mapContent map, or the initial full invalidation. executeBindings
 * takes and clears those bits under the lock, rereads only the affected view-model members,
 * re-registers the two observers and pushes the title text, the content map and, on the first
 * pass, the click listener into the views. A click on the OK button returns through
 * _internalCallbackOnClick, which calls okClick on the current view model if one is set.
 */
package com.welrenor.module.order.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class OrderOkHelpMsgBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.welrenor.module.order.widget.HelpContentView contentView;
    @NonNull
    private final android.widget.Button okButton;
    // variables
    @Nullable
    private com.welrenor.module.order.vm.HelpDialogVM mHelpDialogVM;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener okClickListener;

    // runtime flags
    private long mDirtyFlags = -1L;

    public OrderOkHelpMsgBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields watched: local id 0 for mapContent and id 1 for
        // title, the ids onFieldChange switches on.
        super(bindingComponent, root, 2);
        // Collects the root's views into an array of 4; the casts below depend on this index
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (com.welrenor.module.order.widget.HelpContentView) bindings[2];
        this.contentView.setTag(null);
        this.okButton = (android.widget.Button) bindings[3];
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        okClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full flag so the first executeBindings writes every view, the click listener
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 alone reaches all three branches of
                // executeBindings, since the 0xd and 0xe masks both contain it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // helpDialogVM
            case 20 :
                setHelpDialogVM((com.welrenor.module.order.vm.HelpDialogVM) variable);
                return true;
        }
        return false;
    }

    public void setHelpDialogVM(@Nullable com.welrenor.module.order.vm.HelpDialogVM HelpDialogVM) {
        // Written outside the lock; executeBindings and the click callback each read it once into
        // a local.
        this.mHelpDialogVM = HelpDialogVM;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass rereads both mapContent and title
            // from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 0 is the observer registered on mapContent, id 1 the one on title; unknown ids
            // report no change.
            case 0 :
                return onChangeHelpDialogVMMapContent((android.databinding.ObservableMap<String, String[]>) object, fieldId);
            case 1 :
                return onChangeHelpDialogVMTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpDialogVMMapContent(android.databinding.ObservableMap<String, String[]> HelpDialogVMMapContent, int fieldId) {
        // Only field id 0, the whole observable changing, marks the content dirty; any other
        // property id returns false.
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        // 0x1 matches 0xd but not 0xe, so only the content view is refreshed and
                        // the title is left alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHelpDialogVMTitle(android.databinding.ObservableField<java.lang.String> HelpDialogVMTitle, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                        // 0x2 matches 0xe only: a title change rewrites the TextView and skips the
                        // content view.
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
            // Snapshot and clear together, so changes arriving during this pass set fresh bits for
            // the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableMap<String, String[]> helpDialogVMMapContent = null;
        com.welrenor.module.order.vm.HelpDialogVM helpDialogVM = mHelpDialogVM;
        java.lang.String helpDialogVMTitleGet = null;
        android.databinding.ObservableField<java.lang.String> helpDialogVMTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (helpDialogVM != null) {
                    // read helpDialogVM.mapContent
                    helpDialogVMMapContent = helpDialogVM.mapContent;
                }
                // Runs even with null, moving the observer from any old map to the new one or
                // dropping it when there is no view model.
                updateRegistration(0, helpDialogVMMapContent);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (helpDialogVM != null) {
                    // read helpDialogVM.title
                    helpDialogVMTitle = helpDialogVM.title;
                }
                updateRegistration(1, helpDialogVMTitle);
                // A null view model or null title field leaves the text null, and setText receives
                // null.
                if (helpDialogVMTitle != null) {
                    // read helpDialogVM.title.get()
                    helpDialogVMTitleGet = helpDialogVMTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, helpDialogVMTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.welrenor.module.order.utils.OrderBindingApi.loadImgUrl(this.contentView, helpDialogVMMapContent);
        }
        // Only invalidation sets 0x8, so the listener is attached once; a later view model still
        // gets clicks because the callback reads mHelpDialogVM when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.okButton.setOnClickListener(okClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // helpDialogVM
        com.welrenor.module.order.vm.HelpDialogVM helpDialogVM = mHelpDialogVM;
        // helpDialogVM != null
        boolean helpDialogVMJavaLangObjectNull = false;


        // A click before any view model is set does nothing.
        helpDialogVMJavaLangObjectNull = (helpDialogVM) != (null);
        if (helpDialogVMJavaLangObjectNull) {




            helpDialogVM.okClick();
        }
    }

    @NonNull
    public static OrderOkHelpMsgBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including an untagged one,
        // throws before construction.
        if (!"layout/order_ok_help_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderOkHelpMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): helpDialogVM.mapContent
        flag 1 (0x2L): helpDialogVM.title
        flag 2 (0x4L): helpDialogVM
        flag 3 (0x8L): null
    flag mapping end*/
}
