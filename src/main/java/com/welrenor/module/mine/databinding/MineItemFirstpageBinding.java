/*
 * Binds a row layout to a MineItemFirstVM. A badge text view shows the VM's num and takes
 * numVisibility as its visibility, a second text view shows name, and a click on the root row
 * calls itemClick on whichever VM is set at that moment. Field listeners and the VM setter only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock and re-reads only the fields whose own bit, the VM bit or the
 * full-invalidate bit is set. The constructor ends with invalidateAll, so the first pass sets
 * every view and the click listener.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.module.mine.R;
import com.welrenor.module.mine.vm.MineItemFirstVM;

public class MineItemFirstpageBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; img_right has no bound expression, so it is
     * found by its id and lands in slot 3, and its tag is left alone in the constructor, unlike
     * the other views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_right, 3);
    }
    // views
    public final BGABadgeTextView bGABadgeTextView;
    public final ImageView imgRight;
    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    // variables
    private MineItemFirstVM mMineItemFirstVM;
    // listeners
    private final View.OnClickListener mCallback22;
    /**
     * Bit set laid out in the flag mapping at the end of the class; -1 marks everything dirty
     * until the constructor's invalidateAll replaces it with 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public MineItemFirstpageBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots this binding registers, matching the
        // updateRegistration indices 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3);
        // Collects 4 views into slots 0 to 3: the root row in 0, the badge view in 1, the name
        // text in 2 and img_right in 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bGABadgeTextView = (BGABadgeTextView) bindings[1];
        // The tag only served to locate the view in mapBindings, so it is cleared once the view is
        // held in a field.
        this.bGABadgeTextView.setTag(null);
        this.imgRight = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback22 = new OnClickListener(this, 1);
        // Leaves only bit 0x10 set and schedules the first executeBindings, which binds all three
        // fields and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x10 alone already matches every mask in
                // executeBindings, e.g. 0x10 & 0x19 is nonzero, so any older bits would add
                // nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 56 is the only variable id this layout accepts; any other id leaves the binding
            // untouched and returns false.
            case 56 :
                setMineItemFirstVM((MineItemFirstVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMineItemFirstVM(MineItemFirstVM mineItemFirstVM) {
        this.mMineItemFirstVM = mineItemFirstVM;
        synchronized(this) {
            // Bit 0x8 matches the masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three
            // fields from the new VM and moves the registrations to them; it does not match 0x10,
            // so the click listener is not reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is numVisibility, 1 is name and
        // 2 is num.
        switch (localFieldId) {
            case 0 :
                return onChangeMineItemFirstVMNumVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeMineItemFirstVMName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMineItemFirstVMNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineItemFirstVMNumVisibility(ObservableInt MineItemFirstVMNumVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole observable, marks the field dirty; any other
            // property id returns false and leaves the flags as they were, and the two handlers
            // below follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMineItemFirstVMName(ObservableField<String> MineItemFirstVMName, int fieldId) {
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
    private boolean onChangeMineItemFirstVMNum(ObservableField<String> MineItemFirstVMNum, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The setters use the same lock to take and clear the flags, so a change that lands
            // during this pass sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mineItemFirstVMNumVisibility
        ObservableInt mineItemFirstVMNumVisibility = null;
        // mineItemFirstVMNum.get()
        String mineItemFirstVMNumGet = null;
        // mineItemFirstVMNumVisibility.get()
        int mineItemFirstVMNumVisibilityGet = 0;
        // mineItemFirstVM.name
        ObservableField<String> mineItemFirstVMName = null;
        // mineItemFirstVMName.get()
        String mineItemFirstVMNameGet = null;
        // mineItemFirstVM
        MineItemFirstVM mineItemFirstVM = mMineItemFirstVM;
        // mineItemFirstVM.num
        ObservableField<String> mineItemFirstVMNum = null;

        // 0x1f covers all five flags; when none is set nothing is read, and each view update below
        // is still tested against its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: a numVisibility change sets 0x1, and 0x1 & 0x19 is nonzero while 0x1 &
            // 0x1a and 0x1 & 0x1c are zero, so only this block runs and the name and num reads are
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if((dirtyFlags & 0x19L) != 0) {
                    if(mineItemFirstVM != null) {
                            // read mineItemFirstVM.numVisibility
                            mineItemFirstVMNumVisibility = mineItemFirstVM.numVisibility;
                    }
                }
                // Re-registers slot 0 on the current observable; with a null VM the value is null,
                // so the listener on a replaced VM's field is dropped and that VM stops triggering
                // this binding.
                updateRegistration(0, mineItemFirstVMNumVisibility);


                // A missing VM or observable leaves the visibility at 0, which is View.VISIBLE.
                if(mineItemFirstVMNumVisibility != null) {
                        // read mineItemFirstVMNumVisibility.get()
                        mineItemFirstVMNumVisibilityGet = mineItemFirstVMNumVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                    if(mineItemFirstVM != null) {
                            // read mineItemFirstVM.name
                            mineItemFirstVMName = mineItemFirstVM.name;
                    }
                }
                updateRegistration(1, mineItemFirstVMName);


                if(mineItemFirstVMName != null) {
                        // read mineItemFirstVMName.get()
                        mineItemFirstVMNameGet = mineItemFirstVMName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if ((dirtyFlags & 0x1cL) != 0) {
                    if(mineItemFirstVM != null) {
                            // read mineItemFirstVM.num
                            mineItemFirstVMNum = mineItemFirstVM.num;
                    }
                }
                updateRegistration(2, mineItemFirstVMNum);


                if(mineItemFirstVMNum != null) {
                        // read mineItemFirstVMNum.get()
                        mineItemFirstVMNumGet = mineItemFirstVMNum.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            this.bGABadgeTextView.setVisibility(mineItemFirstVMNumVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes the num text, which is null when the VM or field is absent, to the shared
            // badge adapter.
            BindingApi.bindBGABadgeViewType(this.bGABadgeTextView, mineItemFirstVMNumGet);
        }
        // Only a full invalidate sets 0x10, so the listener is installed once and stays across VM
        // swaps; clicks reach whatever VM is set at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mineItemFirstVMNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mineItemFirstVM != null
        boolean mineItemFirstVMJavaLangObjectNull = false;
        // mineItemFirstVM
        MineItemFirstVM mineItemFirstVM = mMineItemFirstVM;


        // Reads the field at click time, so a click with no VM set does nothing.
        mineItemFirstVMJavaLangObjectNull = (mineItemFirstVM) != (null);
        if (mineItemFirstVMJavaLangObjectNull) {



            mineItemFirstVM.itemClick();
        }
    }

    public static MineItemFirstpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this row layout's tag; any other tag, including null, throws before
        // a binding is built.
        if (!"layout/mine_first_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineItemFirstpageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mineItemFirstVM.numVisibility
        flag 1 (0x2L): mineItemFirstVM.name
        flag 2 (0x4L): mineItemFirstVM.num
        flag 3 (0x8L): mineItemFirstVM
        flag 4 (0x10L): null
    flag mapping end*/
}
