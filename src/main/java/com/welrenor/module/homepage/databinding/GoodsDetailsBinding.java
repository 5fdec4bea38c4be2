/*
 * Binds a goods-details screen to a GoodsDetailsVM. The VM's skuAmount drives a counter label, and
 * its saleStatus drives a status label plus the look and clickability of two buttons. Six click
 * listeners route taps back to VM actions. Changes are tracked in the bitmask mDirtyFlags: setters
 * and observable callbacks set bits, and executeBindings takes them under a lock and redraws only
 * the views tied to those bits. Two included child bindings are invalidated and executed together
 * with this one.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.welrenor.module.homepage.R;

/**
 * Also serves as the click listener for all six callbacks, which it tells apart by the source id
 * each callback was built with.
 */
public class GoodsDetailsBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Declares that the view at binding index 1 holds two included layouts, bound as child
     * bindings at indexes 10 and 11.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: indexes 0 to 9 are tagged views in the layout, 10 and 11 are the
        // includes, and 12 and 13 are views found by resource id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[] {"home_details_up_act","home_details_down_act"},
            new int[] {10,11},
            new int[] {com.welrenor.module.homepage.R.layout.home_details_up_act,com.welrenor.module.homepage.R.layout.home_details_down_act});
        // These two views have no bound expressions and are located by their id, at binding
        // indexes 12 and 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrenor.module.homepage.R.id.home_details_title, 12);
        sViewsWithIds.put(com.welrenor.module.homepage.R.id.home_details_service, 13);
    }
    // views
    public final android.widget.Button button;
    public final android.widget.ImageView goodsInfoBack;
    public final android.widget.ImageView goodsInfoClose;
    public final com.welrenor.module.homepage.databinding.DetailsDownBinding homeDetailsDown;
    public final android.widget.LinearLayout homeDetailsService;
    public final android.widget.RelativeLayout homeDetailsTitle;
    public final com.welrenor.module.homepage.databinding.DetailsUpBinding homeDetailsUp;
    public final com.welrenor.module.homepage.widget.SlideDetailsLayout homeDetaisSlide;
    /**
     * The mboundView fields are tagged views with no id, named by their binding index. They are
     * kept only so executeBindings can update them.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.Button mboundView9;
    // variables
    private com.welrenor.module.homepage.details.vm.GoodsDetailsVM mHomeGoodsDetailsVM;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each callback wraps this binding with a source id from 1 to 6, and _internalCallbackOnClick
     * switches on that id.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable local fields: local ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the inflated view tree once and fills the 14-slot array. The casts below depend on
        // each index holding the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[8];
        // Clears the binding tag that mapBindings used to find this view.
        this.button.setTag(null);
        this.goodsInfoBack = (android.widget.ImageView) bindings[2];
        this.goodsInfoBack.setTag(null);
        this.goodsInfoClose = (android.widget.ImageView) bindings[3];
        this.goodsInfoClose.setTag(null);
        this.homeDetailsDown = (com.welrenor.module.homepage.databinding.DetailsDownBinding) bindings[11];
        // Registers the include as a child, so its pending state and execution are linked to this
        // binding.
        setContainedBinding(this.homeDetailsDown);
        this.homeDetailsService = (android.widget.LinearLayout) bindings[13];
        this.homeDetailsTitle = (android.widget.RelativeLayout) bindings[12];
        this.homeDetailsUp = (com.welrenor.module.homepage.databinding.DetailsUpBinding) bindings[10];
        setContainedBinding(this.homeDetailsUp);
        this.homeDetaisSlide = (com.welrenor.module.homepage.widget.SlideDetailsLayout) bindings[1];
        this.homeDetaisSlide.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the root can be looked up to find it again.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Must come after all the fields above are set, because the first rebind reads them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every block in executeBindings tests, so the next pass redraws all
     * bound views and reattaches the fixed click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full redraw reaches the included layouts.
        homeDetailsUp.invalidateAll();
        homeDetailsDown.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes can be merged
        // into one pass.
        requestRebind();
    }

    /**
     * Pending if any own dirty bit is set or either included binding has work left. It checks its
     * own flags under the lock and the children after that.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeDetailsUp.hasPendingBindings()) {
            return true;
        }
        if (homeDetailsDown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 30 is the only variable this binding accepts. Any other id returns false and leaves
     * everything unchanged, so callers can tell the variable belongs elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setHomeGoodsDetailsVM((com.welrenor.module.homepage.details.vm.GoodsDetailsVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in the masks 0x32 and 0x34, so a new VM (including null) recomputes both the
     * skuAmount views and the saleStatus views.
     */
    public void setHomeGoodsDetailsVM(com.welrenor.module.homepage.details.vm.GoodsDetailsVM HomeGoodsDetailsVM) {
        this.mHomeGoodsDetailsVM = HomeGoodsDetailsVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding, since it is itself observable, under the same id 30
        // that setVariable uses.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * The local ids come from updateRegistration: 1 is skuAmount and 2 is saleStatus. Ids 0 and 3
     * are the included bindings. A true return means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDetailsDown((com.welrenor.module.homepage.databinding.DetailsDownBinding) object, fieldId);
            case 1 :
                return onChangeHomeGoodsDetailsVMSkuAmount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeHomeGoodsDetailsVMSaleStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHomeDetailsUp((com.welrenor.module.homepage.databinding.DetailsUpBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler acts only on fieldId 0 and maps its source to one dirty bit (0x1, 0x2,
     * 0x4, 0x8). Any other field id is ignored and returns false.
     */
    private boolean onChangeHomeDetailsDown(com.welrenor.module.homepage.databinding.DetailsDownBinding HomeDetailsDown, int fieldId) {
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
    private boolean onChangeHomeGoodsDetailsVMSkuAmount(android.databinding.ObservableInt HomeGoodsDetailsVMSkuAmount, int fieldId) {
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
    private boolean onChangeHomeGoodsDetailsVMSaleStatus(android.databinding.ObservableField<String> HomeGoodsDetailsVMSaleStatus, int fieldId) {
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
    private boolean onChangeHomeDetailsUp(com.welrenor.module.homepage.databinding.DetailsUpBinding HomeDetailsUp, int fieldId) {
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

    /**
     * Runs one redraw pass. It derives values only for the dirty groups, pushes them to the views,
     * and then runs the two child bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while the views
        // are updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeGoodsDetailsVMSkuAmountString = null;
        java.lang.String homeGoodsDetailsVMSaleStatusGet = null;
        boolean caseCondition = false;
        int homeGoodsDetailsVMSkuAmountGet = 0;
        // Reads the VM field once into a local, so the whole pass uses one consistent reference
        // even if the setter runs on another thread.
        com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;
        android.databinding.ObservableInt homeGoodsDetailsVMSkuAmount = null;
        int homeGoodsDetailsVMSkuAmountIsZero1VISIBLEHomeGoodsDetailsVMSkuAmountIsZeroINVISIBLE = 0;
        boolean homeGoodsDetailsVMSaleStatusIsEmpty = false;
        android.databinding.ObservableField<String> homeGoodsDetailsVMSaleStatus = null;
        int homeGoodsDetailsVMSaleStatusIsEmpty1GONEHomeGoodsDetailsVMSaleStatusIsEmptyVISIBLE = 0;
        boolean caseCondition1ButtonColorButtonDisabledButtonColorCommColorPrimarySpecial = false;
        int color = 0;
        android.graphics.drawable.Drawable buttonDrawable = null;
        android.graphics.drawable.Drawable drawable = null;
        boolean homeGoodsDetailsVMSaleStatusIsEmpty2 = false;

        // 0x36 joins the full-redraw, VM, skuAmount and saleStatus bits. Only the two nested
        // blocks below use it.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                    if (homeGoodsDetailsVM != null) {
                        // read homeGoodsDetailsVM.skuAmount
                        homeGoodsDetailsVMSkuAmount = homeGoodsDetailsVM.skuAmount;
                    }
                    // Moves the skuAmount observer to the current instance. With a null VM this
                    // passes null and drops the old registration.
                    updateRegistration(1, homeGoodsDetailsVMSkuAmount);


                    // With no VM or no skuAmount the count stays 0. The label then shows "0" and
                    // is INVISIBLE. For example, a count of 3 gives "3" and VISIBLE.
                    if (homeGoodsDetailsVMSkuAmount != null) {
                        // read homeGoodsDetailsVM.skuAmount.get()
                        homeGoodsDetailsVMSkuAmountGet = homeGoodsDetailsVMSkuAmount.get();
                    }


                    // read homeGoodsDetailsVM.skuAmount.get() == 0
                    caseCondition = (homeGoodsDetailsVMSkuAmountGet) == (0);
                // read String.valueOf(homeGoodsDetailsVM.skuAmount.get())
                homeGoodsDetailsVMSkuAmountString = String.valueOf((homeGoodsDetailsVMSkuAmountGet));
                // The branch bits set here and below change only the local copy and are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(caseCondition) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read homeGoodsDetailsVM.skuAmount.get() == 0 ? View.INVISIBLE : View.VISIBLE
                homeGoodsDetailsVMSkuAmountIsZero1VISIBLEHomeGoodsDetailsVMSkuAmountIsZeroINVISIBLE = ((caseCondition) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Recomputes the saleStatus group. An empty or null status means sale is possible, and
            // a non-empty status disables buying.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (homeGoodsDetailsVM != null) {
                        // read homeGoodsDetailsVM.saleStatus
                        homeGoodsDetailsVMSaleStatus = homeGoodsDetailsVM.saleStatus;
                    }
                    // Moves the saleStatus observer to the current field instance, or drops it
                    // when there is none.
                    updateRegistration(2, homeGoodsDetailsVMSaleStatus);


                    if (homeGoodsDetailsVMSaleStatus != null) {
                        // read homeGoodsDetailsVM.saleStatus.get()
                        homeGoodsDetailsVMSaleStatusGet = homeGoodsDetailsVMSaleStatus.get();
                    }


                    // read android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get())
                    homeGoodsDetailsVMSaleStatusIsEmpty = android.text.TextUtils.isEmpty(homeGoodsDetailsVMSaleStatusGet);
                // Example: status null or "" hides the status label (GONE), leaves both buttons
                // clickable, and uses the primary-special color and the normal red shapes. Any
                // non-empty text shows the label and uses the disabled color and shapes.
                if((dirtyFlags & 0x34L) != 0) {
                    if(homeGoodsDetailsVMSaleStatusIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get())
                homeGoodsDetailsVMSaleStatusIsEmpty2 = !homeGoodsDetailsVMSaleStatusIsEmpty;


                // read android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get()) ? View.GONE : View.VISIBLE
                homeGoodsDetailsVMSaleStatusIsEmpty1GONEHomeGoodsDetailsVMSaleStatusIsEmptyVISIBLE = ((homeGoodsDetailsVMSaleStatusIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // The non-empty branch matches the four disabled choices made below: clickability
                // false, disabled text color, and the two disabled drawables.
                if((dirtyFlags & 0x34L) != 0) {
                    if(homeGoodsDetailsVMSaleStatusIsEmpty2) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read !android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get()) ? false : true
                caseCondition1ButtonColorButtonDisabledButtonColorCommColorPrimarySpecial = (homeGoodsDetailsVMSaleStatusIsEmpty2) ? (false) : (true);


                // read !android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get()) ? R.color.comm_button_disabled : R.color.comm_colorPrimary_special
                color = (homeGoodsDetailsVMSaleStatusIsEmpty2) ? getColorFromResource(button, R.color.comm_button_disabled) : getColorFromResource(button, R.color.comm_colorPrimary_special);
                // read !android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get()) ? R.drawable.comm_label_bg_disable_red_shape : R.drawable.comm_label_bg_red_shape
                drawable = (homeGoodsDetailsVMSaleStatusIsEmpty2) ? getDrawableFromResource(mboundView9, R.drawable.comm_label_bg_disable_red_shape) : getDrawableFromResource(mboundView9, R.drawable.comm_label_bg_red_shape);
                // read !android.text.TextUtils.isEmpty(homeGoodsDetailsVM.saleStatus.get()) ? R.drawable.comm_label_stroke_disable_red_shape : R.drawable.comm_label_stroke_red_shape
                buttonDrawable = (homeGoodsDetailsVMSaleStatusIsEmpty2) ? getDrawableFromResource(button, R.drawable.comm_label_stroke_disable_red_shape) : getDrawableFromResource(button, R.drawable.comm_label_stroke_red_shape);
            }
        }
        // Applies the saleStatus results. The third argument to setOnClick sets clickability, so
        // the button and mboundView9 stop taking taps while a status text is shown.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.button, buttonDrawable);
            button.setTextColor(color);
            // The listener is set again even when disabled, so turning clickability back on needs
            // no other step.
            ViewBindingAdapter.setOnClick(this.button, mCallback27,caseCondition1ButtonColorButtonDisabledButtonColorCommColorPrimarySpecial);
            TextViewBindingAdapter.setText(this.mboundView4, homeGoodsDetailsVMSaleStatusGet);
            this.mboundView4.setVisibility(homeGoodsDetailsVMSaleStatusIsEmpty1GONEHomeGoodsDetailsVMSaleStatusIsEmptyVISIBLE);
            ViewBindingAdapter.setBackground(this.mboundView9, drawable);
            ViewBindingAdapter.setOnClick(this.mboundView9, mCallback28,caseCondition1ButtonColorButtonDisabledButtonColorCommColorPrimarySpecial);
        }
        // The fixed listeners depend on nothing observable, so they are attached only on a full
        // redraw (bit 0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            this.goodsInfoBack.setOnClickListener(mCallback23);
            this.goodsInfoClose.setOnClickListener(mCallback24);
            this.mboundView5.setOnClickListener(mCallback25);
            this.mboundView6.setOnClickListener(mCallback26);
        }
        // Applies the count text and its visibility computed in the 0x32 block.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, homeGoodsDetailsVMSkuAmountString);
            this.mboundView7.setVisibility(homeGoodsDetailsVMSkuAmountIsZero1VISIBLEHomeGoodsDetailsVMSkuAmountIsZeroINVISIBLE);
        }
        // Children run after this binding's views, on every pass, whether or not their own dirty
        // bits (0x1, 0x8) were set here.
        executeBindingsOn(homeDetailsUp);
        executeBindingsOn(homeDetailsDown);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Mapping: 1 goodsInfoBack→back, 2 goodsInfoClose→share, 3 mboundView5→openService, 4
        // mboundView6→openCart, 5 button→addCart, 6 mboundView9→buy. A tap while no VM is set does
        // nothing.
        switch(sourceId) {
            // The VM is read into a local once, so the null check and the call use the same
            // reference.
            case 5: {
                // localize variables for thread safety
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;


                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {


                    homeGoodsDetailsVM.addCart();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;


                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {


                    homeGoodsDetailsVM.buy();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;



                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {

                    homeGoodsDetailsVM.openService();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;


                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {


                    homeGoodsDetailsVM.openCart();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;


                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {


                    homeGoodsDetailsVM.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // homeGoodsDetailsVM != null
                boolean homeGoodsDetailsVMJavaLangObjectNull = false;
                // homeGoodsDetailsVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsVM homeGoodsDetailsVM = mHomeGoodsDetailsVM;


                // read homeGoodsDetailsVM != null
                homeGoodsDetailsVMJavaLangObjectNull = (homeGoodsDetailsVM) != (null);
                if (homeGoodsDetailsVMJavaLangObjectNull) {


                    homeGoodsDetailsVM.share();
                }
                break;
            }
        }
    }
    /**
     * Binds a view that was already inflated from the layout with this tag. Any other tag,
     * including null, throws instead of building a wrong binding.
     */
    public static GoodsDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check is written with the literal first, so a null tag just fails the check and
        // throws no NullPointerException.
        if (!"layout/home_details_main_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsBinding(bindingComponent, view);
    }
}
