/*
 * Binds a not-logged-in row holding one button to a MineItemNoLoginVM, and passes the button's
 * clicks to loginClick on whichever VM is set at click time. No observable field is watched, so
 * the only dirty bits are 0x1 for the VM setter and 0x2 for a full invalidate. The only view work
 * is installing the click listener when bit 0x2 is set.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrenor.module.mine.vm.MineItemNoLoginVM;

public class MineItemNoLoginpageBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    // variables
    private MineItemNoLoginVM mMineItemNoLoginVM;
    // listeners
    private final View.OnClickListener mCallback29;
    private long mDirtyFlags = -1L;

    public MineItemNoLoginpageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: this layout watches no field, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0);
        // Two views: the root layout in slot 0 and the button in slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 installs the click listener in executeBindings.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 58 :
                setMineItemNoLoginVM((MineItemNoLoginVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMineItemNoLoginVM(MineItemNoLoginVM mineItemNoLoginVM) {
        this.mMineItemNoLoginVM = mineItemNoLoginVM;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, so setting a VM changes no view; the
            // listener reads mMineItemNoLoginVM on each click, so the new VM still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the same lock the setters use.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mineItemNoLoginVM
        MineItemNoLoginVM mineItemNoLoginVM = mMineItemNoLoginVM;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed on a full invalidate; the listener then stays in place across VM changes.
            this.mboundView1.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mineItemNoLoginVM != null
        boolean mineItemNoLoginVMJavaLangObjectNull = false;
        // mineItemNoLoginVM
        MineItemNoLoginVM mineItemNoLoginVM = mMineItemNoLoginVM;


        // A click while no VM is set does nothing.
        mineItemNoLoginVMJavaLangObjectNull = (mineItemNoLoginVM) != (null);
        if (mineItemNoLoginVMJavaLangObjectNull) {



            mineItemNoLoginVM.loginClick();
        }
    }

    public static MineItemNoLoginpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag also fails.
        if (!"layout/mine_no_login_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineItemNoLoginpageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mineItemNoLoginVM
        flag 1 (0x2L): null
    flag mapping end*/
}
