/*
 * Binds a SelectionVM to a selection panel: it finds the panel's views, watches eight observable
 * fields of the view model, and writes derived text, icons, visibility, click state and list data
 * into those views. Each observable change or view-model swap sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock and recomputes
 * only the views whose masks intersect them. The four clickable views share one dispatcher that
 * forwards close, add, reduce and confirm to the current view model, and instances come from bind,
 * which checks the root's tag first.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.details.vm.SelectionVM;

public class SelectBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the one view located by id rather than by binding tag to its slot in the bindings
     * array; textView lands at index 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 12);
    }

    public final Button button2;

    public final ImageView homeDetailsAdd;

    public final TextView homeDetailsAmout;

    /**
     * One bit per source of change: 0x1 amount, 0x2 propertyList, 0x4 isShopkeeper, 0x8 property,
     * 0x10 selectAmount, 0x20 img, 0x40 totalPrice, 0x80 totalReward, 0x100 the view model itself,
     * 0x200 full refresh. Starting at -1 sets every bit, so the first pass binds everything; reads
     * and writes are guarded by this.
     */
    private long mDirtyFlags = -1;

    private SelectionVM mHomeSelectVM;

    private final LinearLayout rootLayout;

    private final ImageView closeImage;

    private final ImageView minusImage;

    private final AdaptationImageView productImage;

    private final TextView totalPriceText;

    private final TextView totalRewardText;

    private final TextView surplusText;

    private final TextView selectedText;

    private final RecyclerView propertyList;

    public final TextView textView;

    /**
     * Each of the four callbacks carries a source id (close 1, add 2, reduce 3, confirm 4) that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener confirmCallback;

    private final View.OnClickListener addCallback;

    private final View.OnClickListener reduceCallback;

    private final View.OnClickListener closeCallback;


    public SelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange
        // and the slots passed to updateRegistration.
        super(bindingComponent, root, 8);
        // Collects the 13 views of the layout into an array indexed by binding slot, with the root
        // at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.button2 = (Button)bindings[11];
        // Each view found by its binding tag has that tag cleared once it has been located.
        this.button2.setTag(null);
        this.homeDetailsAdd = (ImageView)bindings[8];
        this.homeDetailsAdd.setTag(null);
        this.homeDetailsAmout = (TextView)bindings[9];
        this.homeDetailsAmout.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView)bindings[1];
        this.closeImage.setTag(null);
        this.minusImage = (ImageView)bindings[10];
        this.minusImage.setTag(null);
        this.productImage = (AdaptationImageView)bindings[2];
        this.productImage.setTag(null);
        this.totalPriceText = (TextView)bindings[3];
        this.totalPriceText.setTag(null);
        this.totalRewardText = (TextView)bindings[4];
        this.totalRewardText.setTag(null);
        this.surplusText = (TextView)bindings[5];
        this.surplusText.setTag(null);
        this.selectedText = (TextView)bindings[6];
        this.selectedText.setTag(null);
        this.propertyList = (RecyclerView)bindings[7];
        this.propertyList.setTag(null);
        // textView was found by id through sViewsWithIds, not by tag, so its tag is left as it is.
        this.textView = (TextView)bindings[12];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        reduceCallback = new OnClickListener(this, 3);
        confirmCallback = new OnClickListener(this, 4);
        addCallback = new OnClickListener(this, 2);
        closeCallback = new OnClickListener(this, 1);
        // Schedules the first full bind rather than binding synchronously inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x200 bit is set, yet every mask tested in executeBindings includes
                // 0x200, so all views are recomputed and the two fixed click listeners are
                // reattached.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 46 is the variable id for the view model; any other id returns false so the caller
            // knows the value was not taken.
            case 46 :
                setHomeSelectVM((SelectionVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the new model and flags 0x100; the next pass re-reads every observable from it
     * and re-registers each slot, which also moves the listeners off the previous model's fields.
     */
    public void setHomeSelectVM(SelectionVM HomeSelectVM) {
        this.mHomeSelectVM = HomeSelectVM;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding learn that variable 46 changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each slot owns one dirty bit, e.g.
        // slot 4 (selectAmount) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onAmountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onPropertyListChanged((ObservableList<RecyItemData>) object, fieldId);
            case 2 :
                return onIsShopkeeperChanged((ObservableInt) object, fieldId);
            case 3 :
                return onPropertyChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onSelectAmountChanged((ObservableInt) object, fieldId);
            case 5 :
                return onImgChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onTotalPriceChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onTotalRewardChanged((ObservableField<String>) object, fieldId);
        }
        // A change from an unknown slot marks nothing and returns false, so no rebind follows.
        return false;
    }

    /**
     * Bit 0x1 feeds surplusText plus the add icon and its click state. Only fieldId 0 marks the
     * bit; returning true tells the base class to schedule a rebind, false leaves things as they
     * are.
     */
    private boolean onAmountChanged(ObservableInt Amount, int fieldId) {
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
     * Bit 0x2 feeds only the RecyclerView's adapter data.
     */
    private boolean onPropertyListChanged(ObservableList<RecyItemData> PropertyList, int fieldId) {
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
     * Bit 0x4 feeds only totalRewardText's visibility.
     */
    private boolean onIsShopkeeperChanged(ObservableInt IsShopkeeper, int fieldId) {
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

    /**
     * Bit 0x8 feeds only selectedText.
     */
    private boolean onPropertyChanged(ObservableField<String> Property, int fieldId) {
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
     * Bit 0x10 feeds the amount label, both icons and both click states, since the add state
     * compares selectAmount with amount.
     */
    private boolean onSelectAmountChanged(ObservableInt SelectAmount, int fieldId) {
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

    /**
     * Bit 0x20 feeds only the product image load.
     */
    private boolean onImgChanged(ObservableField<String> Img, int fieldId) {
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

    /**
     * Bit 0x40 feeds only totalPriceText.
     */
    private boolean onTotalPriceChanged(ObservableField<String> TotalPrice, int fieldId) {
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
     * Bit 0x80 feeds only the text of totalRewardText; its visibility hangs on 0x4.
     */
    private boolean onTotalRewardChanged(ObservableField<String> TotalReward, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step; a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable minusDrawable = null;
        Drawable addDrawable = null;
        String totalRewardTextValue = null;
        int isShopkeeperGet = 0;
        int selectAmountGet = 0;
        boolean reduceEnabled = false;
        // Read once so the whole pass works against one view model even if setHomeSelectVM runs
        // meanwhile.
        SelectionVM homeSelectVM = mHomeSelectVM;
        boolean addEnabled = false;
        ObservableInt homeSelectVMAmount = null;
        ObservableList<RecyItemData> homeSelectVMPropertyList = null;
        String imgGet = null;
        String totalPriceGet = null;
        ObservableInt isShopkeeper = null;
        ObservableField<String> property = null;
        ObservableInt selectAmount = null;
        String surplusTextValue = null;
        String totalPriceTextValue = null;
        String propertyGet = null;
        String totalRewardGet = null;
        ObservableField<String> homeSelectVMImg = null;
        String selectAmountString = null;
        ObservableField<String> homeSelectVMTotalPrice = null;
        ObservableField<String> homeSelectVMTotalReward = null;
        String selectedTextValue = null;
        int totalRewardVisibility = 0;
        int amountGet = 0;


        // 0x3ff covers every bit any branch below tests; with none set, nothing is recomputed.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x311 is 0x200, 0x100, 0x10 and 0x1 together: full refresh, new view model,
            // selectAmount or amount.
            if ((dirtyFlags & 0x311L) != 0) {


                if (homeSelectVM != null) {
                    // read homeSelectVM.amount
                    homeSelectVMAmount = homeSelectVM.amount;
                    // read homeSelectVM.selectAmount
                    selectAmount = homeSelectVM.selectAmount;
                }
                // Re-registers slots 0 and 4 with the current observables; with a null view model
                // null is registered, so those slots stop listening and both counts stay 0.
                updateRegistration(0, homeSelectVMAmount);
                updateRegistration(4, selectAmount);


                if (homeSelectVMAmount != null) {
                    // read homeSelectVM.amount.get()
                    amountGet = homeSelectVMAmount.get();
                }
                if (selectAmount != null) {
                    // read homeSelectVM.selectAmount.get()
                    selectAmountGet = selectAmount.get();
                }
                // The surplus text needs only amount (0x1), not selectAmount. Example: with amount
                // 5 it is the home_details_surplus string, then 5, then the home_details_piece
                // string.
                if ((dirtyFlags & 0x301L) != 0) {

                    // read (@android:string/home_details_surplus) + (amount)
                    surplusTextValue = surplusText.getResources().getString(R.string.home_details_surplus) + amountGet;
                    // read ((@android:string/home_details_surplus) + (amount)) + (@android:string/home_details_piece)
                    surplusTextValue = surplusTextValue + surplusText.getResources().getString(R.string.home_details_piece);
                }


                // read (selectAmount == amount)
                boolean amountEqualsSelectAmount = selectAmountGet == amountGet;
                // The add icon and enabled state depend on whether every unit is already selected:
                // amount 5 with selectAmount 5 gives comm_icon_plus_n and a non-clickable add,
                // while selectAmount 3 gives comm_icon_plus and a clickable one. With no view
                // model both counts are 0, so add is disabled.
                if ((dirtyFlags & 0x311L) != 0) {
                    if (amountEqualsSelectAmount) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read (selectAmount == amount) ? @android:drawable/comm_icon_plus_n : @android:drawable/comm_icon_plus
                addDrawable = amountEqualsSelectAmount ? getDrawableFromResource(homeDetailsAdd, R.drawable.comm_icon_plus_n) : getDrawableFromResource(homeDetailsAdd, R.drawable.comm_icon_plus);

                // read (selectAmount == amount) ? false : true
                addEnabled = !amountEqualsSelectAmount;
                // 0x310 narrows to the amount label, minus icon and reduce state, which depend
                // only on selectAmount. At 1 the icon is comm_icon_minus_n and reduce is not
                // clickable; at 0 or at 2 and above the plain icon shows and reduce is clickable.
                if ((dirtyFlags & 0x310L) != 0) {

                    // read (selectAmount == 1)
                    boolean selectAmountInt1 = selectAmountGet == 1;
                    selectAmountString = String.valueOf(selectAmountGet);
                    if ((dirtyFlags & 0x310L) != 0) {
                        if (selectAmountInt1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read (selectAmount == 1) ? @android:drawable/comm_icon_minus_n : @android:drawable/comm_icon_minus
                    minusDrawable = selectAmountInt1 ? getDrawableFromResource(minusImage, R.drawable.comm_icon_minus_n) : getDrawableFromResource(minusImage, R.drawable.comm_icon_minus);
                    // read (selectAmount == 1) ? false : true
                    reduceEnabled = !selectAmountInt1;
                }
            }
            // Only the list reference is taken here; it is handed to the adapter binding at the
            // end of the pass.
            if ((dirtyFlags & 0x302L) != 0) {


                    if (homeSelectVM != null) {
                        // read homeSelectVM.propertyList
                        homeSelectVMPropertyList = homeSelectVM.propertyList;
                    }
                    updateRegistration(1, homeSelectVMPropertyList);
            }
            // Total reward is shown only when isShopkeeper is exactly 1; any other value,
            // including 0 when the view model or field is null, gives GONE, which also removes it
            // from layout.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (homeSelectVM != null) {
                        // read homeSelectVM.isShopkeeper
                        isShopkeeper = homeSelectVM.isShopkeeper;
                    }
                    updateRegistration(2, isShopkeeper);


                    if (isShopkeeper != null) {
                        // read homeSelectVM.isShopkeeper.get()
                        isShopkeeperGet = isShopkeeper.get();
                    }


                    // read (isShopkeeper == 1)
                    boolean isShopkeeperInt1 = isShopkeeperGet == 1;
                if ((dirtyFlags & 0x304L) != 0) {
                    if (isShopkeeperInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (isShopkeeper == 1) ? View.VISIBLE : View.GONE
                    totalRewardVisibility = isShopkeeperInt1 ? View.VISIBLE : View.GONE;
            }
            // selectedText is the home_details_seleted string followed by property; a null
            // property is concatenated as the text null under Java string rules.
            if ((dirtyFlags & 0x308L) != 0) {


                if (homeSelectVM != null) {
                    // read homeSelectVM.property
                    property = homeSelectVM.property;
                }
                updateRegistration(3, property);


                if (property != null) {
                    // read homeSelectVM.property.get()
                    propertyGet = property.get();
                }


                    // read (@android:string/home_details_seleted) + (property)
                    selectedTextValue = selectedText.getResources().getString(R.string.home_details_seleted) + propertyGet;
            }
            // The URL may be null when the view model or its img field is absent, and is passed on
            // as it is.
            if ((dirtyFlags & 0x320L) != 0) {


                if (homeSelectVM != null) {
                    // read homeSelectVM.img
                    homeSelectVMImg = homeSelectVM.img;
                }
                updateRegistration(5, homeSelectVMImg);


                if (homeSelectVMImg != null) {
                    // read homeSelectVM.img.get()
                    imgGet = homeSelectVMImg.get();
                }
            }
            // Example: with totalPrice "12.50" the text is the comm_rmb_flag string followed by
            // 12.50.
            if ((dirtyFlags & 0x340L) != 0) {


                if (homeSelectVM != null) {
                    // read homeSelectVM.totalPrice
                    homeSelectVMTotalPrice = homeSelectVM.totalPrice;
                }
                updateRegistration(6, homeSelectVMTotalPrice);


                if (homeSelectVMTotalPrice != null) {
                    // read homeSelectVM.totalPrice.get()
                    totalPriceGet = homeSelectVMTotalPrice.get();
                }


                    // read (@android:string/comm_rmb_flag) + (totalPrice)
                    totalPriceTextValue = totalPriceText.getResources().getString(R.string.comm_rmb_flag) + totalPriceGet;
            }
            // Builds the reward text from the home_details_earn string; it is written even while
            // the view is GONE, so it is current when it becomes visible.
            if ((dirtyFlags & 0x380L) != 0) {


                if (homeSelectVM != null) {
                    // read homeSelectVM.totalReward
                    homeSelectVMTotalReward = homeSelectVM.totalReward;
                }
                updateRegistration(7, homeSelectVMTotalReward);


                if (homeSelectVMTotalReward != null) {
                    // read homeSelectVM.totalReward.get()
                    totalRewardGet = homeSelectVMTotalReward.get();
                }


                    // read (@android:string/home_details_earn) + (totalReward)
                    totalRewardTextValue = totalRewardText.getResources().getString(R.string.home_details_earn) + totalRewardGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Confirm and close listeners never change, so they are attached only on a full
            // refresh, which includes the first pass.
            this.button2.setOnClickListener(confirmCallback);
            this.closeImage.setOnClickListener(closeCallback);
        }
        if ((dirtyFlags & 0x311L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.homeDetailsAdd, addDrawable);
            // setOnClick also sets the view's clickable state from addEnabled, so a disabled add
            // does not reach the view model.
            ViewBindingAdapter.setOnClick(this.homeDetailsAdd, addCallback, addEnabled);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Shows the selected count, e.g. 3 becomes the text 3; with no view model it shows 0.
            TextViewBindingAdapter.setText(this.homeDetailsAmout, selectAmountString);
            ImageViewBindingAdapter.setImageDrawable(this.minusImage, minusDrawable);
            ViewBindingAdapter.setOnClick(this.minusImage, reduceCallback, reduceEnabled);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Hands the product image URL to BindingApi's loader on every img change, including a
            // null URL.
            BindingApi.loadImgUrl_S(this.productImage, imgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceTextValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.totalRewardText, totalRewardTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility is applied separately from the reward text, so a change of isShopkeeper
            // alone leaves the text untouched.
            this.totalRewardText.setVisibility(totalRewardVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.surplusText, surplusTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.selectedText, selectedTextValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Hands the current property list, possibly null, to BindingApi for the RecyclerView.
            BindingApi.bindRecyAdapter_V(this.propertyList, homeSelectVMPropertyList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.welrenor.module.homepage.details.vm.SelectionVM homeSelectVM = mHomeSelectVM;



        // mHomeSelectVM is copied to a local before the null check so a concurrent setHomeSelectVM
        // cannot clear it between check and call; with no view model, every click is dropped.
        // Cases match the ids set in the constructor: 1 close image, 2 add, 3 minus, 4 confirm
        // button.
        switch(sourceId) {
            case 1: {
                    // read homeSelectVM != null
                    boolean homeSelectVMJavaLangObjectNull = false;


                    homeSelectVMJavaLangObjectNull = (homeSelectVM) != (null);
                if(homeSelectVMJavaLangObjectNull) {


                    // read homeSelectVM.close()
                    homeSelectVM.close();
                }
                break;
            }
            case 2: {
                    // read homeSelectVM != null
                    boolean homeSelectVMJavaLangObjectNull = false;


                    homeSelectVMJavaLangObjectNull = (homeSelectVM) != (null);
                if(homeSelectVMJavaLangObjectNull) {


                    // read homeSelectVM.add()
                    homeSelectVM.add();
                }
                break;
            }
            case 3: {
                    // read homeSelectVM != null
                    boolean homeSelectVMJavaLangObjectNull = false;


                    homeSelectVMJavaLangObjectNull = (homeSelectVM) != (null);
                if(homeSelectVMJavaLangObjectNull) {


                    // read homeSelectVM.reduce()
                    homeSelectVM.reduce();
                }
                break;
            }
            case 4: {
                    // read homeSelectVM != null
                    boolean homeSelectVMJavaLangObjectNull = false;


                    homeSelectVMJavaLangObjectNull = (homeSelectVM) != (null);
                if(homeSelectVMJavaLangObjectNull) {


                    // read homeSelectVM.confirm()
                    homeSelectVM.confirm();
                }
                break;
            }
        }
    }
    public static SelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, so a binding is never built over
        // a different layout's views.
        if (!"layout/home_details_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectBinding(bindingComponent, view);
    }
}
