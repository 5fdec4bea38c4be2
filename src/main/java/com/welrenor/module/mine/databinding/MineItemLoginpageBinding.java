/*
 * Binds a logged-in profile row to a MineItemLoginVM. Three text views show nickname, phone and
 * user_type, and profileImage gets avatar_url through BindingApi.loadCircularImgUrl. Each of the
 * four observable fields has its own dirty bit and listener slot, the VM setter has bit 0x10, and
 * a full invalidate has bit 0x20; a change only sets a bit and requests a rebind. executeBindings
 * then snapshots the bits and refreshes only the views whose field, VM or full-invalidate bit is
 * set, so a phone change touches just the phone text.
 */
package com.welrenor.module.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.mine.vm.MineItemLoginVM;

public class MineItemLoginpageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view is found by its binding tag; none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final AdaptationImageView profileImage;
    // variables
    private MineItemLoginVM mMineItemLoginVM;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public MineItemLoginpageBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching the updateRegistration indices 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Five views: the root in slot 0, the three text views in slots 1 to 3 and profileImage in
        // slot 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileImage = (AdaptationImageView) bindings[4];
        this.profileImage.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and schedules the first pass, which binds all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38),
                // so this bit alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 57 is the only id this layout takes; other ids return false and change nothing.
            case 57 :
                setMineItemLoginVM((MineItemLoginVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMineItemLoginVM(MineItemLoginVM mineItemLoginVM) {
        this.mMineItemLoginVM = mineItemLoginVM;
        synchronized(this) {
            // Bit 0x10 is in all four per-field masks, so swapping the VM re-reads and
            // re-registers every field and updates every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 is nickname, 1 is phone, 2 is avatar_url and 3
        // is user_type.
        switch (localFieldId) {
            case 0 :
                return onChangeMineItemLoginVMNickname((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMineItemLoginVMPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeMineItemLoginVMAvatarUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMineItemLoginVMUserType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMineItemLoginVMNickname(ObservableField<String> MineItemLoginVMNickname, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId 0) marks nickname dirty; other ids return false,
            // and the three handlers below follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMineItemLoginVMPhone(ObservableField<String> MineItemLoginVMPhone, int fieldId) {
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
    private boolean onChangeMineItemLoginVMAvatarUrl(ObservableField<String> MineItemLoginVMAvatarUrl, int fieldId) {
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
    private boolean onChangeMineItemLoginVMUserType(ObservableField<String> MineItemLoginVMUserType, int fieldId) {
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
            // Snapshot and clear happen under the lock the setters use, so a change arriving
            // mid-pass sets new bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mineItemLoginVMPhone.get()
        String mineItemLoginVMPhoneGet = null;
        // mineItemLoginVM.nickname
        ObservableField<String> mineItemLoginVMNickname = null;
        // mineItemLoginVMAvatarUrl.get()
        String mineItemLoginVMAvatarUrlGet = null;
        // mineItemLoginVMUserType
        ObservableField<String> mineItemLoginVMUserType = null;
        // mineItemLoginVMPhone
        ObservableField<String> mineItemLoginVMPhone = null;
        // mineItemLoginVM.avatar_url
        ObservableField<String> mineItemLoginVMAvatarUrl = null;
        // mineItemLoginVMNickname.get()
        String mineItemLoginVMNicknameGet = null;
        // mineItemLoginVM
        MineItemLoginVM mineItemLoginVM = mMineItemLoginVM;
        // mineItemLoginVMUserType.get()
        String mineItemLoginVMUserTypeGet = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a nickname change sets 0x1; 0x1 & 0x31 is nonzero, but its AND with 0x32,
            // 0x34 and 0x38 is zero, so only nickname is read and only mboundView1 is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mineItemLoginVM != null) {
                        // read mineItemLoginVM.nickname
                        mineItemLoginVMNickname = mineItemLoginVM.nickname;
                    }
                // With no VM this registers null, which drops the listener on a previous VM's
                // nickname.
                updateRegistration(0, mineItemLoginVMNickname);


                // A null field leaves the nickname as null, and that null is still passed to
                // setText below.
                if(mineItemLoginVMNickname != null) {
                        // read mineItemLoginVMNickname.get()
                        mineItemLoginVMNicknameGet = mineItemLoginVMNickname.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mineItemLoginVM != null) {
                        // read mineItemLoginVM.phone
                        mineItemLoginVMPhone = mineItemLoginVM.phone;
                    }
                updateRegistration(1, mineItemLoginVMPhone);


                if(mineItemLoginVMPhone != null) {
                        // read mineItemLoginVMPhone.get()
                        mineItemLoginVMPhoneGet = mineItemLoginVMPhone.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mineItemLoginVM != null) {
                        // read mineItemLoginVM.avatar_url
                        mineItemLoginVMAvatarUrl = mineItemLoginVM.avatar_url;
                    }
                updateRegistration(2, mineItemLoginVMAvatarUrl);


                if(mineItemLoginVMAvatarUrl != null) {
                        // read mineItemLoginVMAvatarUrl.get()
                        mineItemLoginVMAvatarUrlGet = mineItemLoginVMAvatarUrl.get();
                }
            }
            // user_type uses bit 0x8 and slot 3; like the other masks, 0x38 adds the VM and
            // full-invalidate bits to the field's own bit.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mineItemLoginVM != null) {
                        // read mineItemLoginVM.user_type
                        mineItemLoginVMUserType = mineItemLoginVM.user_type;
                    }
                updateRegistration(3, mineItemLoginVMUserType);


                if(mineItemLoginVMUserType != null) {
                        // read mineItemLoginVMUserType.get()
                        mineItemLoginVMUserTypeGet = mineItemLoginVMUserType.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Each setText runs only under its own mask, so the views for unchanged fields keep
            // their text.
            TextViewBindingAdapter.setText(this.mboundView1, mineItemLoginVMNicknameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mineItemLoginVMPhoneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mineItemLoginVMUserTypeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The URL goes through unchecked, so a null avatar_url reaches
            // loadCircularImgUrl as null.
            BindingApi.loadCircularImgUrl(this.profileImage, mineItemLoginVMAvatarUrlGet);
        }
    }

    public static MineItemLoginpageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a null tag, by throwing.
        if (!"layout/mine_login_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineItemLoginpageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mineItemLoginVM.nickname
        flag 1 (0x2L): mineItemLoginVM.phone
        flag 2 (0x4L): mineItemLoginVM.avatar_url
        flag 3 (0x8L): mineItemLoginVM.user_type
        flag 4 (0x10L): mineItemLoginVM
        flag 5 (0x20L): null
    flag mapping end*/
}
