/*
 * Binds an InputCodeVM view model to a screen with six text fields, a tip line, a countdown/retry
 * label, a next button and back, close and dialog controls. Data flows both ways: observable
 * fields in the view model mark bits in mDirtyFlags through onFieldChange, and executeBindings
 * later reads those bits and pushes values into the views. Text typed into a field goes back into
 * the matching num field through an inverse listener, and clicks arrive in
 * _internalCallbackOnClick, which calls a view-model method. mDirtyFlags is the only shared state
 * and every read or write of it happens under a lock on this object. Until setMainInputCodeVM is
 * called, every read falls back to null, false or 0.
 */
package com.welrenor.main.databinding;

import com.welrenor.main.R;

/**
 * Implements the click-callback listener so each OnClickListener built with this binding and a
 * numeric source id sends its click back to _internalCallbackOnClick with that id.
 */
public class InputCodeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Views that have ids but no binding expression are found by id rather than by tag, so
        // this table gives inputcode_bind slot 13 and inputcode_input slot 14 in the array
        // mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputcode_bind, 13);
        sViewsWithIds.put(R.id.inputcode_input, 14);
    }
    // views
    public final android.widget.EditText editText;
    public final android.widget.ImageView inputcodeBack;
    public final android.widget.TextView inputcodeBind;
    /**
     * Receives the title line built from the two title strings with tipInfo between them.
     */
    public final android.widget.TextView inputcodeBindinfo;
    public final android.widget.ImageView inputcodeClose;
    public final android.widget.LinearLayout inputcodeInput;
    /**
     * Clickable only while isShowNext is true, and a click calls into() on the view model.
     */
    public final android.widget.Button inputcodeInto;
    /**
     * inputcodeNum2 through inputcodeNum6 mirror num2 through num6 in both directions, and the
     * first field, editText, mirrors num1.
     */
    public final android.widget.EditText inputcodeNum2;
    public final android.widget.EditText inputcodeNum3;
    public final android.widget.EditText inputcodeNum4;
    public final android.widget.EditText inputcodeNum5;
    public final android.widget.EditText inputcodeNum6;
    // variables
    private com.welrenor.main.login.vm.InputCodeVM mMainInputCodeVM;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each text change in editText once executeBindings has installed the watcher,
        // and copies the current text into num1.
        @Override
        public void onChange() {
            // Inverse of editText.getText()
            String editTextGetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num1
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum1 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num1 != null
            boolean mainInputCodeVMNum1JavaLangObjectNull = false;

            // The text is read first, and if there is no view model or num1 is null the value is
            // dropped, with nothing kept for later.
            editTextGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum1 = mainInputCodeVM.num1;
                mainInputCodeVMNum1JavaLangObjectNull = (MainInputCodeVMNum1) != (null);
                if (mainInputCodeVMNum1JavaLangObjectNull) {
                    // Setting num1 notifies its observer, which is this binding on slot 5, so bit
                    // 0x20 is marked and a rebind writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the contents
                    // match, which ends the round trip.
                    MainInputCodeVMNum1.set(((String) (editTextGetText)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputcodeNum2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern as the num1 listener, but for inputcodeNum2 and num2, observed on slot 3
        // with dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of inputcodeNum2.getText()
            String inputcodeNum2GetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num2
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum2 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num2 != null
            boolean mainInputCodeVMNum2JavaLangObjectNull = false;

            inputcodeNum2GetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputcodeNum2);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum2 = mainInputCodeVM.num2;
                mainInputCodeVMNum2JavaLangObjectNull = (MainInputCodeVMNum2) != (null);
                if (mainInputCodeVMNum2JavaLangObjectNull) {
                    // Writing here dirties bit 0x8, and the rebind then reaches inputcodeNum2
                    // through mask 0xc08.
                    MainInputCodeVMNum2.set(((String) (inputcodeNum2GetText)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputcodeNum3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies inputcodeNum3's text into num3, which is observed on slot 0 with dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of inputcodeNum3.getText()
            String inputcodeNum3GetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num3
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum3 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num3 != null
            boolean mainInputCodeVMNum3JavaLangObjectNull = false;

            inputcodeNum3GetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputcodeNum3);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum3 = mainInputCodeVM.num3;
                mainInputCodeVMNum3JavaLangObjectNull = (MainInputCodeVMNum3) != (null);
                if (mainInputCodeVMNum3JavaLangObjectNull) {
                    MainInputCodeVMNum3.set(((String) (inputcodeNum3GetText)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputcodeNum4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies inputcodeNum4's text into num4, which is observed on slot 8 with bit 0x100, so
        // its echo passes mask 0xd00.
        @Override
        public void onChange() {
            // Inverse of inputcodeNum4.getText()
            String inputcodeNum4GetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num4
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum4 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num4 != null
            boolean mainInputCodeVMNum4JavaLangObjectNull = false;

            inputcodeNum4GetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputcodeNum4);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum4 = mainInputCodeVM.num4;
                mainInputCodeVMNum4JavaLangObjectNull = (MainInputCodeVMNum4) != (null);
                if (mainInputCodeVMNum4JavaLangObjectNull) {
                    MainInputCodeVMNum4.set(((String) (inputcodeNum4GetText)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputcodeNum5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies inputcodeNum5's text into num5, which is observed on slot 6 with bit 0x40.
        @Override
        public void onChange() {
            // Inverse of inputcodeNum5.getText()
            String inputcodeNum5GetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num5
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum5 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num5 != null
            boolean mainInputCodeVMNum5JavaLangObjectNull = false;

            inputcodeNum5GetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputcodeNum5);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum5 = mainInputCodeVM.num5;
                mainInputCodeVMNum5JavaLangObjectNull = (MainInputCodeVMNum5) != (null);
                if (mainInputCodeVMNum5JavaLangObjectNull) {
                    MainInputCodeVMNum5.set(((String) (inputcodeNum5GetText)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputcodeNum6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies inputcodeNum6's text into num6, which is observed on slot 4 with bit 0x10.
        @Override
        public void onChange() {
            // Inverse of inputcodeNum6.getText()
            String inputcodeNum6GetText = null;
            // InputCodeVM
            com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
            // InputCodeVM.num6
            android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum6 = null;
            // InputCodeVM != null
            boolean mainInputCodeVMJavaLangObjectNull = false;
            // InputCodeVM.num6 != null
            boolean mainInputCodeVMNum6JavaLangObjectNull = false;

            inputcodeNum6GetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputcodeNum6);
            mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
            if (mainInputCodeVMJavaLangObjectNull) {
                MainInputCodeVMNum6 = mainInputCodeVM.num6;
                mainInputCodeVMNum6JavaLangObjectNull = (MainInputCodeVMNum6) != (null);
                if (mainInputCodeVMNum6JavaLangObjectNull) {
                    MainInputCodeVMNum6.set(((String) (inputcodeNum6GetText)));
                }
            }
        }
    };
    // Button Callbacks
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Root RelativeLayout, found at slot 0 of the mapped views.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id: 1 goes to back, 2 to close, 3 to into, 4
     * to countDown and 5 to showCodeDialog, as dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Shows either the retry string or the countdown text, and its colour, background and
     * clickability follow isCountNum.
     */
    private final android.widget.TextView mboundView11;
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Its click listener is set without a clickable flag, so it stays clickable whatever the
     * view-model state, and a click calls showCodeDialog.
     */
    private final android.widget.TextView mboundView12;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;
    // State Field.
    private long mDirtyFlags = -1L;
    /**
     * The 10 passed to the base class is the number of observable slots, 0 to 9, that
     * updateRegistration uses. The 15 asks mapBindings for view slots 0 to 14, found by tag or
     * through sViewsWithIds.
     */
    public InputCodeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[4];
        // The tag is cleared once the view is found, for each tag-located view. Slots 13 and 14
        // come from sViewsWithIds and are left untouched.
        this.editText.setTag(null);
        this.inputcodeBack = (android.widget.ImageView) bindings[1];
        this.inputcodeBack.setTag(null);
        // Found by id, so there is no tag to clear here.
        this.inputcodeBind = (android.widget.TextView) bindings[13];
        this.inputcodeBindinfo = (android.widget.TextView) bindings[3];
        this.inputcodeBindinfo.setTag(null);
        this.inputcodeClose = (android.widget.ImageView) bindings[2];
        this.inputcodeClose.setTag(null);
        this.inputcodeInput = (android.widget.LinearLayout) bindings[14];
        this.inputcodeInto = (android.widget.Button) bindings[10];
        this.inputcodeInto.setTag(null);
        this.inputcodeNum2 = (android.widget.EditText) bindings[5];
        this.inputcodeNum2.setTag(null);
        this.inputcodeNum3 = (android.widget.EditText) bindings[6];
        this.inputcodeNum3.setTag(null);
        this.inputcodeNum4 = (android.widget.EditText) bindings[7];
        this.inputcodeNum4.setTag(null);
        this.inputcodeNum5 = (android.widget.EditText) bindings[8];
        this.inputcodeNum5.setTag(null);
        this.inputcodeNum6 = (android.widget.EditText) bindings[9];
        this.inputcodeNum6.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback71 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback74 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback75 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback72 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback73 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Invalidating here, after all callbacks exist, schedules the first executeBindings, which
        // attaches listeners and watchers under bit 0x800. The field's initial -1L is replaced by
        // 0x800 in invalidateAll.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x800 alone is enough: every mask tested in
                // executeBindings includes it, so every value is re-read and every view rewritten.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including field-change bits not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 51, the view model, is accepted, and any other id returns false so the
        // caller knows nothing was set. A value of another type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 51 :
                setMainInputCodeVM((com.welrenor.main.login.vm.InputCodeVM) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setMainInputCodeVM(com.welrenor.main.login.vm.InputCodeVM MainInputCodeVM) {
        // Bit 0x400 is part of every mask in executeBindings, so a new view model, or null, makes
        // every field be re-read and every observable slot be re-registered against the new
        // object.
        this.mMainInputCodeVM = MainInputCodeVM;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding itself that variable 51 changed, separate from the
        // rebind requested next.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot number used with updateRegistration to its handler, so these
        // numbers must match executeBindings: slot 5 is num1, slot 1 is countNum and slot 9 is
        // isShowNext. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainInputCodeVMNum3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainInputCodeVMCountNum((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainInputCodeVMIsCountNum((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMainInputCodeVMNum2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainInputCodeVMNum6((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMainInputCodeVMNum1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMainInputCodeVMNum5((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMainInputCodeVMTipInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMainInputCodeVMNum4((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMainInputCodeVMIsShowNext((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, the notification for the whole observable, and marks
     * one bit: num3 0x1, countNum 0x2, isCountNum 0x4, num2 0x8, num6 0x10, num1 0x20, num5 0x40,
     * tipInfo 0x80, num4 0x100 and isShowNext 0x200. Returning true lets the base class schedule a
     * rebind.
     */
    private boolean onChangeMainInputCodeVMNum3(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum3, int fieldId) {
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
    /**
     * Bit 0x2 only appears in mask 0xc06, so a countdown tick refreshes the label text but not its
     * colour, background or click state, which watch 0xc04.
     */
    private boolean onChangeMainInputCodeVMCountNum(android.databinding.ObservableInt MainInputCodeVMCountNum, int fieldId) {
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
    /**
     * Bit 0x4 is in both 0xc04 and 0xc06, so a toggle refreshes the text, colour, background and
     * clickability of mboundView11.
     */
    private boolean onChangeMainInputCodeVMIsCountNum(android.databinding.ObservableBoolean MainInputCodeVMIsCountNum, int fieldId) {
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
    private boolean onChangeMainInputCodeVMNum2(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum2, int fieldId) {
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
    private boolean onChangeMainInputCodeVMNum6(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainInputCodeVMNum1(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainInputCodeVMNum5(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 triggers a full rebuild of the title string, including both resource lookups.
     */
    private boolean onChangeMainInputCodeVMTipInfo(android.databinding.ObservableField<java.lang.String> MainInputCodeVMTipInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainInputCodeVMNum4(android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 falls under mask 0xe00, which re-gates the next button's clickability.
     */
    private boolean onChangeMainInputCodeVMIsShowNext(android.databinding.ObservableBoolean MainInputCodeVMIsShowNext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // method runs sets a fresh bit and a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field MainInputCodeVM.num3
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum3 = null;
        // field MainInputCodeVM.countNum
        android.databinding.ObservableInt MainInputCodeVMCountNum = null;
        // field MainInputCodeVM.isCountNum
        android.databinding.ObservableBoolean MainInputCodeVMIsCountNum = null;
        // field MainInputCodeVM
        com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
        // field MainInputCodeVM.num2
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum2 = null;
        // field MainInputCodeVM.num6
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum6 = null;
        // field MainInputCodeVM.num1
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum1 = null;
        // field MainInputCodeVM.num5
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum5 = null;
        // field MainInputCodeVM.tipInfo
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMTipInfo = null;
        // field MainInputCodeVM.num4
        android.databinding.ObservableField<java.lang.String> MainInputCodeVMNum4 = null;
        // field MainInputCodeVM.isShowNext
        android.databinding.ObservableBoolean MainInputCodeVMIsShowNext = null;
        // field MainInputCodeVM.isCountNum ? @color/comm_colorAssist_normal : @color/comm_colorAssist_assist
        int MainInputCodeVMIsCountNumMboundView11AndroidColorCommColorAssistNormalMboundView11AndroidColorCommColorAssistAssist = 0;
        // MainInputCodeVM.isShowNext.get()
        boolean mainInputCodeVMIsShowNextGet = false;
        // field MainInputCodeVM.isCountNum ? @drawable/main_tv_frame_black_shape : @drawable/main_tv_frame_gray_shape
        android.graphics.drawable.Drawable mainInputCodeVMIsCountNumMboundView11AndroidDrawableMainTvFrameBlackShapeMboundView11AndroidDrawableMainTvFrameGrayShape = null;
        // field MainInputCodeVM.isCountNum
        boolean mainInputCodeVMIsCountNumGet = false;
        // field MainInputCodeVM.isCountNum ? @string/main_inputcode_retry : (field MainInputCodeVM.countNum) + @string/main_inputcode_count
        java.lang.String MainInputCodeVMIsCountNumMboundView11AndroidStringMainInputcodeRetryMboundView11AndroidStringMainInputcodeCount = null;
        // (field MainInputCodeVM.countNum) + @string/main_inputcode_count
        java.lang.String mainInputCodeVMCountNumMboundView11AndroidStringMainInputcodeCount = null;
        // field MainInputCodeVM.countNum
        int mainInputCodeVMCountNumGet = 0;
        // @string/main_inputcode_titleinfo1 + (field MainInputCodeVM.tipInfo) + @string/main_inputcode_titleinfo2
        java.lang.String mainInputCodeVMTipInfoInputcodeBindinfoAndroidStringMainInputcodeTitleinfo2 = null;
        // field MainInputCodeVM.num3.get()
        java.lang.String mainInputCodeVMNum3Get = null;
        // field MainInputCodeVM.num2.get()
        java.lang.String mainInputCodeVMNum2Get = null;
        // field MainInputCodeVM.num6.get()
        java.lang.String mainInputCodeVMNum6Get = null;
        // field MainInputCodeVM.num1.get()
        java.lang.String mainInputCodeVMNum1Get = null;
        // field MainInputCodeVM.num5.get()
        java.lang.String mainInputCodeVMNum5Get = null;
        // MainInputCodeVM.tipInfo.get()
        java.lang.String mainInputCodeVMTipInfoGet = null;
        // field MainInputCodeVM.num4.get()
        java.lang.String mainInputCodeVMNum4Get = null;

        // 0xfff covers bits 0x1 through 0x800, every field bit plus the view-model and invalidate
        // bits. The higher bits read later are set only inside this block.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0xc01 is num3's bit together with 0x400 (view model replaced) and 0x800 (full
            // invalidate). For example, if only num5 changed, dirtyFlags is 0x40, 0x40 & 0xc01 is
            // 0, and this branch and inputcodeNum3 are skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num3
                    MainInputCodeVMNum3 = mainInputCodeVM.num3;
                }
                // Registration runs even when the field is null. It points slot 0 at whatever
                // observable is current and drops the previous one, so a replaced view model stops
                // driving this view.
                updateRegistration(0, MainInputCodeVMNum3);
                if (MainInputCodeVMNum3 != null) {
                    // read MainInputCodeVM.num3.get()
                    mainInputCodeVMNum3Get = MainInputCodeVMNum3.get();
                }
            }
            // Takes both isCountNum (0x4) and countNum (0x2), because the label text depends on
            // both, while the styling below depends on isCountNum alone.
            if ((dirtyFlags & 0xc06L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.isCountNum
                    MainInputCodeVMIsCountNum = mainInputCodeVM.isCountNum;
                }
                updateRegistration(2, MainInputCodeVMIsCountNum);
                if (MainInputCodeVMIsCountNum != null) {
                    // read MainInputCodeVM.isCountNum.get()
                    mainInputCodeVMIsCountNumGet = MainInputCodeVMIsCountNum.get();
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (mainInputCodeVMIsCountNumGet) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                // the countdown text (and countNum) is only needed while isCountNum is false
                if ((dirtyFlags & 0xc06L) != 0) {
                    if (mainInputCodeVMIsCountNumGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Only isCountNum drives styling: true gives the black frame and
                // comm_colorAssist_normal, and false gives the gray frame and
                // comm_colorAssist_assist. Both are resolved through mboundView11, so they come
                // from that view's context.
                if ((dirtyFlags & 0xc04L) != 0) {
                    // read field MainInputCodeVM.isCountNum ? @drawable/main_tv_frame_black_shape : @drawable/main_tv_frame_gray_shape
                    mainInputCodeVMIsCountNumMboundView11AndroidDrawableMainTvFrameBlackShapeMboundView11AndroidDrawableMainTvFrameGrayShape = mainInputCodeVMIsCountNumGet ? getDrawableFromResource(mboundView11, R.drawable.main_tv_frame_black_shape) : getDrawableFromResource(mboundView11, R.drawable.main_tv_frame_gray_shape);
                    // read field MainInputCodeVM.isCountNum ? @color/comm_colorAssist_normal : @color/comm_colorAssist_assist
                    MainInputCodeVMIsCountNumMboundView11AndroidColorCommColorAssistNormalMboundView11AndroidColorCommColorAssistAssist = mainInputCodeVMIsCountNumGet ? getColorFromResource(mboundView11, R.color.comm_colorAssist_normal) : getColorFromResource(mboundView11, R.color.comm_colorAssist_assist);
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num2
                    MainInputCodeVMNum2 = mainInputCodeVM.num2;
                }
                updateRegistration(3, MainInputCodeVMNum2);
                if (MainInputCodeVMNum2 != null) {
                    // read MainInputCodeVM.num2.get()
                    mainInputCodeVMNum2Get = MainInputCodeVMNum2.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num6
                    MainInputCodeVMNum6 = mainInputCodeVM.num6;
                }
                updateRegistration(4, MainInputCodeVMNum6);
                if (MainInputCodeVMNum6 != null) {
                    // read MainInputCodeVM.num6.get()
                    mainInputCodeVMNum6Get = MainInputCodeVMNum6.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num1
                    MainInputCodeVMNum1 = mainInputCodeVM.num1;
                }
                updateRegistration(5, MainInputCodeVMNum1);
                if (MainInputCodeVMNum1 != null) {
                    // read MainInputCodeVM.num1.get()
                    mainInputCodeVMNum1Get = MainInputCodeVMNum1.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num5
                    MainInputCodeVMNum5 = mainInputCodeVM.num5;
                }
                updateRegistration(6, MainInputCodeVMNum5);
                if (MainInputCodeVMNum5 != null) {
                    // read MainInputCodeVM.num5.get()
                    mainInputCodeVMNum5Get = MainInputCodeVMNum5.get();
                }
            }
            // Rebuilt on every tipInfo change. If the view model or tipInfo is missing, or its
            // value is null, Java string concatenation puts the four letters null between the two
            // title strings.
            if ((dirtyFlags & 0xc80L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.tipInfo
                    MainInputCodeVMTipInfo = mainInputCodeVM.tipInfo;
                }
                updateRegistration(7, MainInputCodeVMTipInfo);
                if (MainInputCodeVMTipInfo != null) {
                    // read MainInputCodeVM.tipInfo.get()
                    mainInputCodeVMTipInfoGet = MainInputCodeVMTipInfo.get();
                }
                // read @string/main_inputcode_titleinfo1 + (field MainInputCodeVM.tipInfo) + @string/main_inputcode_titleinfo2
                mainInputCodeVMTipInfoInputcodeBindinfoAndroidStringMainInputcodeTitleinfo2 = (inputcodeBindinfo.getResources().getString(R.string.main_inputcode_titleinfo1) + mainInputCodeVMTipInfoGet) + inputcodeBindinfo.getResources().getString(R.string.main_inputcode_titleinfo2);
            }
            // Mask 0xd00 is num4's bit 0x100 together with 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.num4
                    MainInputCodeVMNum4 = mainInputCodeVM.num4;
                }
                updateRegistration(8, MainInputCodeVMNum4);
                if (MainInputCodeVMNum4 != null) {
                    // read MainInputCodeVM.num4.get()
                    mainInputCodeVMNum4Get = MainInputCodeVMNum4.get();
                }
            }
            // Mask 0xe00 is isShowNext's bit 0x200 together with 0x400 and 0x800. With no view
            // model the value stays false and the next button is left unclickable.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.isShowNext
                    MainInputCodeVMIsShowNext = mainInputCodeVM.isShowNext;
                }
                updateRegistration(9, MainInputCodeVMIsShowNext);
                if (MainInputCodeVMIsShowNext != null) {
                    // read MainInputCodeVM.isShowNext.get()
                    mainInputCodeVMIsShowNextGet = MainInputCodeVMIsShowNext.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {
                // Reached only when bit 0x10000 was set above, meaning isCountNum read false in
                // this pass. With countNum at 42 the text is 42 followed by the
                // main_inputcode_count string. With no view model the value stays 0, so the text
                // starts with 0.
                if (mainInputCodeVM != null) {
                    // read MainInputCodeVM.countNum
                    MainInputCodeVMCountNum = mainInputCodeVM.countNum;
                }
                updateRegistration(1, MainInputCodeVMCountNum);
                if (MainInputCodeVMCountNum != null) {
                    // read MainInputCodeVM.countNum.get()
                    mainInputCodeVMCountNumGet = MainInputCodeVMCountNum.get();
                }
                // read (field MainInputCodeVM.countNum) + @string/main_inputcode_count
                mainInputCodeVMCountNumMboundView11AndroidStringMainInputcodeCount = mainInputCodeVMCountNumGet + mboundView11.getResources().getString(R.string.main_inputcode_count);
        }
        // True shows the retry string and false shows the countdown text computed just above.
        // Because this runs on 0xc06, a countNum tick alone still refreshes the label.
        if ((dirtyFlags & 0xc06L) != 0) {
                // read field MainInputCodeVM.isCountNum ? @string/main_inputcode_retry : (field MainInputCodeVM.countNum) + @string/main_inputcode_count
                MainInputCodeVMIsCountNumMboundView11AndroidStringMainInputcodeRetryMboundView11AndroidStringMainInputcodeCount = mainInputCodeVMIsCountNumGet ? mboundView11.getResources().getString(R.string.main_inputcode_retry) : mainInputCodeVMCountNumMboundView11AndroidStringMainInputcodeCount;
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {
                // editText shows num1 only when num1, the view model or the full-invalidate bit
                // changed.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, mainInputCodeVMNum1Get);
        }
        // Bit 0x800 is set only by invalidateAll, so click listeners and text watchers are
        // attached on the first pass and again only after a later full invalidation, never on a
        // field change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.inputcodeBack.setOnClickListener(mCallback71);
            this.inputcodeClose.setOnClickListener(mCallback72);
            this.mboundView12.setOnClickListener(mCallback75);
            // Only the after-change inverse listener is supplied and the other three hooks are
            // null, so each watcher just feeds its num field as described for the listeners above.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputcodeNum2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)inputcodeNum2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputcodeNum3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)inputcodeNum3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputcodeNum4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)inputcodeNum4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputcodeNum5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)inputcodeNum5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputcodeNum6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)inputcodeNum6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                // Writes the title line built from tipInfo when tipInfo, the view model or the
                // invalidate bit changed.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeBindinfo, mainInputCodeVMTipInfoInputcodeBindinfoAndroidStringMainInputcodeTitleinfo2);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
                // Installs mCallback73 and then sets clickable to isShowNext, so the next button
                // reacts only while isShowNext is true.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.inputcodeInto, mCallback73, mainInputCodeVMIsShowNextGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeNum2, mainInputCodeVMNum2Get);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeNum3, mainInputCodeVMNum3Get);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeNum4, mainInputCodeVMNum4Get);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeNum5, mainInputCodeVMNum5Get);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputcodeNum6, mainInputCodeVMNum6Get);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                this.mboundView11.setTextColor(MainInputCodeVMIsCountNumMboundView11AndroidColorCommColorAssistNormalMboundView11AndroidColorCommColorAssistAssist);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, mainInputCodeVMIsCountNumMboundView11AndroidDrawableMainTvFrameBlackShapeMboundView11AndroidDrawableMainTvFrameGrayShape);
                // Clickable only while isCountNum is true, which is when it shows the retry
                // string, and a click then calls countDown.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView11, mCallback74, mainInputCodeVMIsCountNumGet);
        }
        if ((dirtyFlags & 0xc06L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, MainInputCodeVMIsCountNumMboundView11AndroidStringMainInputcodeRetryMboundView11AndroidStringMainInputcodeCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener got in the constructor. Every case reads the
        // view model at click time and does nothing if it is null, so clicks before
        // setMainInputCodeVM, or after it was set to null, are ignored.
        switch(sourceId) {
            case 3: {
                // InputCodeVM != null
                boolean mainInputCodeVMJavaLangObjectNull = false;
                // InputCodeVM
                com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;

                mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
                if (mainInputCodeVMJavaLangObjectNull) {
                    // The next button only gets here while isShowNext allowed it to be clicked.
                    mainInputCodeVM.into();
                }
                break;
            }
            case 2: {
                // InputCodeVM != null
                boolean mainInputCodeVMJavaLangObjectNull = false;
                // InputCodeVM
                com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;

                mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
                if (mainInputCodeVMJavaLangObjectNull) {
                    mainInputCodeVM.close();
                }
                break;
            }
            case 1: {
                // InputCodeVM != null
                boolean mainInputCodeVMJavaLangObjectNull = false;
                // InputCodeVM
                com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;

                mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
                if (mainInputCodeVMJavaLangObjectNull) {
                    mainInputCodeVM.back();
                }
                break;
            }
            case 4: {
                // InputCodeVM
                com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;
                // InputCodeVM != null
                boolean mainInputCodeVMJavaLangObjectNull = false;

                mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
                if (mainInputCodeVMJavaLangObjectNull) {
                    // Reached only from mboundView11 while isCountNum made it clickable.
                    mainInputCodeVM.countDown();
                }
                break;
            }
            case 5: {
                // InputCodeVM != null
                boolean mainInputCodeVMJavaLangObjectNull = false;
                // InputCodeVM
                com.welrenor.main.login.vm.InputCodeVM mainInputCodeVM = mMainInputCodeVM;

                mainInputCodeVMJavaLangObjectNull = (mainInputCodeVM) != (null);
                if (mainInputCodeVMJavaLangObjectNull) {
                    // mboundView12 has no gate, so this can run whenever a view model is set.
                    mainInputCodeVM.showCodeDialog();
                }
                break;
            }
        }
    }
    public static InputCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the expected layout tag, and a view with another tag or none (null
        // never equals the string) gets a RuntimeException that shows the tag found.
        if (!"layout/main_inputcode_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first binding pass, and the view model
        // still has to be set afterwards through setMainInputCodeVM or setVariable.
        return new InputCodeBinding(bindingComponent, view);
    }

}
