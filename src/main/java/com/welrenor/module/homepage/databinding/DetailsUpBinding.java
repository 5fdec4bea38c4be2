/*
 * Binds one GoodsDetailsUpVM to a product details screen, copying its observable titles, prices,
 * counts, flags, lists and image URLs into 27 mapped views and routing four clicks back to it.
 * Setters, change handlers and invalidateAll only set bits in the shared mDirtyFlags word under a
 * lock and ask for a rebind. executeBindings then takes a snapshot of the bits, clears them,
 * recomputes only the values whose masks match, and writes them to the views. Each bit from 0x1 to
 * 0x20000 stands for one observable slot, 0x40000 for replacing the view model and 0x80000 for a
 * full refresh. Every field mask contains both of these last two bits.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM;

/**
 * Implements the click relay interface so that each of the four OnClickListener instances created
 * in the constructor calls _internalCallbackOnClick with its own source id.
 */
public class DetailsUpBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every slot in the bindings array holds a
     * plain view from this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to binding slots for views that have an id but no bound expression, so
     * mapBindings can place them at fixed indexes 23 to 26.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 23 to 26 follow the 23 slots (0 to 22) used by views that carry bound expressions,
        // giving the 27 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 23);
        sViewsWithIds.put(R.id.toolbarLayout, 24);
        sViewsWithIds.put(R.id.home_details_img, 25);
        sViewsWithIds.put(R.id.home_details_tab, 26);
    }
    /**
     * This public field and the other public layout fields let callers reach the views directly.
     * executeBindings never writes to appBarLayout, homeDetailsImg, homeDetailsTab or
     * toolbarLayout.
     */
    public final AppBarLayout appBarLayout;
    public final ViewPager homeDetailsImg;
    public final LinearLayout homeDetailsTab;
    public final CoordinatorLayout homeDetailsUpLayout;
    public final AdaptationImageView imageView;
    /**
     * The numeric suffix of each mboundView field is its index in the bindings array, and that
     * index fixes which cast is applied in the constructor.
     */
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final View mboundView11;
    private final RecyclerView mboundView12;
    private final TextView mboundView13;
    private final RelativeLayout mboundView14;
    private final View mboundView15;
    private final LinearLayout mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final RecyclerView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final AdaptationImageView mboundView9;
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * The four click relays are final and never change, so executeBindings attaches them only on a
     * full refresh (bit 0x80000). Source ids 1 to 4 select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback41;
    /**
     * The only bound variable. It may be null; in that case every observable read falls back to
     * null, 0 or false.
     */
    private GoodsDetailsUpVM mHomeDetailsUpVM;
    /**
     * Bits 0x1 to 0x20000 are the 18 observable slots, 0x40000 is a new view model and 0x80000 is
     * a full refresh. The constructor's invalidateAll replaces the starting value of -1 with
     * 0x80000.
     */
    private long mDirtyFlags = -1L;
    public DetailsUpBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the number of observable slots the base class tracks. It matches local ids 0 to 17
        // handled in onFieldChange and used in the updateRegistration calls.
        super(bindingComponent, root, 18);
        // 27 is the size of the returned array, indexes 0 to 26. Each index is cast below to the
        // view type the layout puts at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[23];
        this.homeDetailsImg = (ViewPager) bindings[25];
        this.homeDetailsTab = (LinearLayout) bindings[26];
        // Slot 0 is the root CoordinatorLayout of the layout.
        this.homeDetailsUpLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag the layout gave this view for locating it, so the tag is free again. The
        // same step repeats for each bound view below.
        this.homeDetailsUpLayout.setTag(null);
        this.imageView = (AdaptationImageView) bindings[17];
        this.imageView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (RecyclerView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AdaptationImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[24];
        // Ties this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 3);
        // Source id 2 belongs to mCallback42, which goes on mboundView13 and reaches onAdvantage.
        // Id 3 (mboundView14) reaches onCoupon, id 4 (mboundView22) reaches onReviews and id 1
        // (mboundView8) reaches onOpenShop.
        mCallback42 = new OnClickListener(this, 2);
        mCallback44 = new OnClickListener(this, 4);
        mCallback41 = new OnClickListener(this, 1);
        // Runs last, after every view field and callback is assigned, so the first bind pass can
        // safely touch them all.
        invalidateAll();
    }

    /**
     * Marks everything dirty. The plain assignment is enough because 0x80000 is part of every mask
     * tested in executeBindings, and it is the only bit that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings. Views change only in that later pass, not here.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning the views may not yet show the view
     * model's current values.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 25, routing it to setHomeDetailsUpVM. Any other id returns false so
     * the caller can tell this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
                case 25 :
                    // A value that is not a GoodsDetailsUpVM makes this cast throw
                    // ClassCastException. A null value passes and unbinds the view model.
                    setHomeDetailsUpVM((GoodsDetailsUpVM) variable);
                    break;
                default :
                    variableSet = false;
                break;
            }
            return variableSet;
    }

    /**
     * The field is written outside the lock and the flag inside it. executeBindings reads the
     * field only after it has taken its snapshot of the flags.
     */
    public void setHomeDetailsUpVM(GoodsDetailsUpVM HomeDetailsUpVM) {
        this.mHomeDetailsUpVM = HomeDetailsUpVM;
        synchronized(this) {
            // Bit 0x40000 appears in every field mask, so a new view model (or null) makes the
            // next pass re-read all 18 observables and move each registration over to the new
            // instances.
            mDirtyFlags |= 0x40000L;
        }
        // Tells this binding's own property listeners that variable 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Dispatches a change from observable slot N, where N is the id given to updateRegistration in
     * executeBindings. Example: price is registered as slot 2, so its change goes to the price
     * handler, which sets bit 0x4. Mask 0xc0004 then refreshes only mboundView5.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeDetailsUpVMReviewsCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHomeDetailsUpVMReviewsContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeHomeDetailsUpVMPrice((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHomeDetailsUpVMOpenShopDesc((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeHomeDetailsUpVMReward((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHomeDetailsUpVMAmount((ObservableInt) object, fieldId);
            case 6 :
                return onChangeHomeDetailsUpVMIsShowCoupon((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeHomeDetailsUpVMSubTitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeHomeDetailsUpVMIsShopkeeper((ObservableInt) object, fieldId);
            case 9 :
                return onChangeHomeDetailsUpVMAdvantageList((ObservableList<RecyItemData>) object, fieldId);
            case 10 :
                return onChangeHomeDetailsUpVMTitle((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeHomeDetailsUpVMOpenShopUrl((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeHomeDetailsUpVMDes((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeHomeDetailsUpVMManufacturer((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeHomeDetailsUpVMReviewsNick((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeHomeDetailsUpVMReviewsTime((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeHomeDetailsUpVMReviewsImg((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeHomeDetailsUpVMReviewImgList((ObservableList<RecyItemData>) object, fieldId);
        }
        // An unknown slot id marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0 is acted on; any other id returns false. Bit 0x1 drives the visibility of
     * mboundView16, 20 and 21, plus the text and clickability of mboundView22. Returning true lets
     * the base class schedule a rebind.
     */
    private boolean onChangeHomeDetailsUpVMReviewsCount(ObservableInt HomeDetailsUpVMReviewsCount, int fieldId) {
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
     * Bit 0x2 refreshes only the text of mboundView20.
     */
    private boolean onChangeHomeDetailsUpVMReviewsContent(ObservableField<String> HomeDetailsUpVMReviewsContent, int fieldId) {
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
     * Bit 0x4 rebuilds the currency-prefixed price text in mboundView5.
     */
    private boolean onChangeHomeDetailsUpVMPrice(ObservableField<String> HomeDetailsUpVMPrice, int fieldId) {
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
     * Bit 0x8 refreshes the text of mboundView10 and the shared visibility of mboundView8 and
     * mboundView11.
     */
    private boolean onChangeHomeDetailsUpVMOpenShopDesc(ObservableField<String> HomeDetailsUpVMOpenShopDesc, int fieldId) {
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
     * Bit 0x10 rebuilds the reward text in mboundView6. The visibility of that same view is driven
     * separately, by bit 0x100.
     */
    private boolean onChangeHomeDetailsUpVMReward(ObservableField<String> HomeDetailsUpVMReward, int fieldId) {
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
     * Bit 0x20 rebuilds the surplus and piece text in mboundView2.
     */
    private boolean onChangeHomeDetailsUpVMAmount(ObservableInt HomeDetailsUpVMAmount, int fieldId) {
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
     * Bit 0x40 toggles the visibility of mboundView14 and mboundView15 together.
     */
    private boolean onChangeHomeDetailsUpVMIsShowCoupon(ObservableBoolean HomeDetailsUpVMIsShowCoupon, int fieldId) {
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
     * Bit 0x80 refreshes the text of mboundView4.
     */
    private boolean onChangeHomeDetailsUpVMSubTitle(ObservableField<String> HomeDetailsUpVMSubTitle, int fieldId) {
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
    /**
     * Bit 0x100 toggles the visibility of mboundView6 only.
     */
    private boolean onChangeHomeDetailsUpVMIsShopkeeper(ObservableInt HomeDetailsUpVMIsShopkeeper, int fieldId) {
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
     * Bit 0x200 hands the current list object to the adapter helper for mboundView12.
     */
    private boolean onChangeHomeDetailsUpVMAdvantageList(ObservableList<RecyItemData> HomeDetailsUpVMAdvantageList, int fieldId) {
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
    /**
     * Bit 0x400 refreshes the text of mboundView1.
     */
    private boolean onChangeHomeDetailsUpVMTitle(ObservableField<String> HomeDetailsUpVMTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 reloads the image of mboundView9 from the URL.
     */
    private boolean onChangeHomeDetailsUpVMOpenShopUrl(ObservableField<String> HomeDetailsUpVMOpenShopUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 refreshes the text of mboundView7.
     */
    private boolean onChangeHomeDetailsUpVMDes(ObservableField<String> HomeDetailsUpVMDes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the text of mboundView3.
     */
    private boolean onChangeHomeDetailsUpVMManufacturer(ObservableField<String> HomeDetailsUpVMManufacturer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes the text of mboundView18.
     */
    private boolean onChangeHomeDetailsUpVMReviewsNick(ObservableField<String> HomeDetailsUpVMReviewsNick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the text of mboundView19.
     */
    private boolean onChangeHomeDetailsUpVMReviewsTime(ObservableField<String> HomeDetailsUpVMReviewsTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10000 reloads the circular image in imageView.
     */
    private boolean onChangeHomeDetailsUpVMReviewsImg(ObservableField<String> HomeDetailsUpVMReviewsImg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20000 hands the current list object to the adapter helper for mboundView21.
     */
    private boolean onChangeHomeDetailsUpVMReviewImgList(ObservableList<RecyItemData> HomeDetailsUpVMReviewImgList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty group it re-reads the view model, re-registers the
     * observable and derives display values. Second, it writes those values to the views. Locals
     * keep their defaults (null, 0 or false) for groups that are not dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock. A change that arrives while this pass
            // runs sets fresh bits and so gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt homeDetailsUpVMReviewsCount = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMReviewsContent = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMPrice = null;
        java.lang.String mboundView6AndroidStringHomeDetailsEarnHomeDetailsUpVMReward = null;
        java.lang.String homeDetailsUpVMSubTitleGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMOpenShopDesc = null;
        boolean homeDetailsUpVMReviewsCountInt0 = false;
        java.lang.String homeDetailsUpVMPriceGet = null;
        java.lang.String homeDetailsUpVMDesGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMReward = null;
        java.lang.String homeDetailsUpVMReviewsImgGet = null;
        android.databinding.ObservableInt homeDetailsUpVMAmount = null;
        boolean homeDetailsUpVMReviewsCountInt0BooleanFalseBooleanTrue = false;
        android.databinding.ObservableBoolean homeDetailsUpVMIsShowCoupon = null;
        java.lang.String homeDetailsUpVMOpenShopUrlGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMSubTitle = null;
        android.databinding.ObservableInt homeDetailsUpVMIsShopkeeper = null;
        int homeDetailsUpVMReviewsCountInt0ViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyHomeDetailsUpVMOpenShopDescViewGONEViewVISIBLE = 0;
        // Reads the field once, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM homeDetailsUpVM = mHomeDetailsUpVM;
        int homeDetailsUpVMReviewsCountGet = 0;
        java.lang.String homeDetailsUpVMOpenShopDescGet = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeDetailsUpVMAdvantageList = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMTitle = null;
        java.lang.String homeDetailsUpVMReviewsContentGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMOpenShopUrl = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMDes = null;
        int homeDetailsUpVMIsShopkeeperGet = 0;
        java.lang.String homeDetailsUpVMReviewsCountInt0MboundView22AndroidStringHomeDetailsEvaluateNoMboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMManufacturer = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMReviewsNick = null;
        boolean homeDetailsUpVMIsShowCouponGet = false;
        java.lang.String homeDetailsUpVMReviewsNickGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMReviewsTime = null;
        java.lang.String homeDetailsUpVMReviewsTimeGet = null;
        java.lang.String mboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate = null;
        java.lang.String homeDetailsUpVMTitleGet = null;
        java.lang.String homeDetailsUpVMRewardGet = null;
        android.databinding.ObservableField<java.lang.String> homeDetailsUpVMReviewsImg = null;
        android.databinding.ObservableList<com.welrenor.lib.common.base.adapter.RecyItemData> homeDetailsUpVMReviewImgList = null;
        int homeDetailsUpVMIsShowCouponViewVISIBLEViewGONE = 0;
        int homeDetailsUpVMAmountGet = 0;
        int homeDetailsUpVMIsShopkeeperInt1ViewVISIBLEViewGONE = 0;
        java.lang.String homeDetailsUpVMManufacturerGet = null;
        java.lang.String mboundView5AndroidStringCommRmbFlagHomeDetailsUpVMPrice = null;
        java.lang.String mboundView2AndroidStringHomeDetailsSurplusHomeDetailsUpVMAmountMboundView2AndroidStringHomeDetailsPiece = null;

        // 0xfffff covers bits 0 to 19, meaning every observable slot plus the new-model and
        // full-refresh bits. If none is set, all read steps are skipped.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // 0xc0001 is the reviewsCount bit together with 0x40000 and 0x80000, so this group
            // runs when the count changes, the view model is replaced or everything is refreshed.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    // A null view model leaves the observable null, so the count below stays at
                    // its default of 0.
                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewsCount
                        homeDetailsUpVMReviewsCount = homeDetailsUpVM.reviewsCount;
                    }
                    // Moves slot 0's listener to the current observable. With a null argument the
                    // slot is left without a listener.
                    updateRegistration(0, homeDetailsUpVMReviewsCount);


                    if (homeDetailsUpVMReviewsCount != null) {
                        // read HomeDetailsUpVM.reviewsCount.get()
                        homeDetailsUpVMReviewsCountGet = homeDetailsUpVMReviewsCount.get();
                    }


                    // read HomeDetailsUpVM.reviewsCount.get() == 0
                    homeDetailsUpVMReviewsCountInt0 = (homeDetailsUpVMReviewsCountGet) == (0);
                // These high bits exist only in the local copy and are never stored back. Of them,
                // only 0x4000000 is tested later: it is set just for a non-zero count, so the
                // review summary string is built only when it will be shown.
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(homeDetailsUpVMReviewsCountInt0) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            // Example: a count of 12 lands here, so bit 0x4000000 is set, the
                            // review views become VISIBLE and mboundView22 becomes clickable.
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read !HomeDetailsUpVM.reviewsCount.get() == 0
                    homeDetailsUpVMReviewsCountInt0BooleanFalseBooleanTrue = !homeDetailsUpVMReviewsCountInt0;
                    // read HomeDetailsUpVM.reviewsCount.get() == 0 ? View.GONE : View.VISIBLE
                    homeDetailsUpVMReviewsCountInt0ViewGONEViewVISIBLE = ((homeDetailsUpVMReviewsCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Reads the review content string for mboundView20. A null view model or observable
            // leaves it null.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewsContent
                        homeDetailsUpVMReviewsContent = homeDetailsUpVM.reviewsContent;
                    }
                    updateRegistration(1, homeDetailsUpVMReviewsContent);


                    if (homeDetailsUpVMReviewsContent != null) {
                        // read HomeDetailsUpVM.reviewsContent.get()
                        homeDetailsUpVMReviewsContentGet = homeDetailsUpVMReviewsContent.get();
                    }
            }
            // Example: price "19.90" gives the comm_rmb_flag text followed by "19.90".
            // StringBuilder appends a null price as the four letters null.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.price
                        homeDetailsUpVMPrice = homeDetailsUpVM.price;
                    }
                    updateRegistration(2, homeDetailsUpVMPrice);


                    if (homeDetailsUpVMPrice != null) {
                        // read HomeDetailsUpVM.price.get()
                        homeDetailsUpVMPriceGet = homeDetailsUpVMPrice.get();
                    }
                    // read (@string/comm_rmb_flag) + (HomeDetailsUpVM.price.get())
                    mboundView5AndroidStringCommRmbFlagHomeDetailsUpVMPrice = new StringBuilder().append(mboundView5.getResources().getString(R.string.comm_rmb_flag)).append(homeDetailsUpVMPriceGet).toString();
            }
            // TextUtils.isEmpty treats null and "" alike. Either one hides mboundView8 and
            // mboundView11, while mboundView10 still receives the raw text.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.openShopDesc
                        homeDetailsUpVMOpenShopDesc = homeDetailsUpVM.openShopDesc;
                    }
                    updateRegistration(3, homeDetailsUpVMOpenShopDesc);


                    if (homeDetailsUpVMOpenShopDesc != null) {
                        // read HomeDetailsUpVM.openShopDesc.get()
                        homeDetailsUpVMOpenShopDescGet = homeDetailsUpVMOpenShopDesc.get();
                    }


                    // read android.text.TextUtils.isEmpty(HomeDetailsUpVM.openShopDesc.get())
                    boolean textUtilsIsEmptyHomeDetailsUpVMOpenShopDesc = android.text.TextUtils.isEmpty(homeDetailsUpVMOpenShopDescGet);
                // Either branch bit is only set locally. The visibility actually used is computed
                // on the next statement.
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(textUtilsIsEmptyHomeDetailsUpVMOpenShopDesc) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(HomeDetailsUpVM.openShopDesc.get()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyHomeDetailsUpVMOpenShopDescViewGONEViewVISIBLE = ((textUtilsIsEmptyHomeDetailsUpVMOpenShopDesc) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: reward "3" gives the home_details_earn text followed by "3", destined for
            // mboundView6.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reward
                        homeDetailsUpVMReward = homeDetailsUpVM.reward;
                    }
                    updateRegistration(4, homeDetailsUpVMReward);


                    if (homeDetailsUpVMReward != null) {
                        // read HomeDetailsUpVM.reward.get()
                        homeDetailsUpVMRewardGet = homeDetailsUpVMReward.get();
                    }
                    // read (@string/home_details_earn) + (HomeDetailsUpVM.reward.get())
                    mboundView6AndroidStringHomeDetailsEarnHomeDetailsUpVMReward = new StringBuilder().append(mboundView6.getResources().getString(R.string.home_details_earn)).append(homeDetailsUpVMRewardGet).toString();
            }
            // Example: amount 5 gives the home_details_surplus text, then "5", then the
            // home_details_piece text. With no view model the number shown is 0.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.amount
                        homeDetailsUpVMAmount = homeDetailsUpVM.amount;
                    }
                    updateRegistration(5, homeDetailsUpVMAmount);


                    if (homeDetailsUpVMAmount != null) {
                        // read HomeDetailsUpVM.amount.get()
                        homeDetailsUpVMAmountGet = homeDetailsUpVMAmount.get();
                    }
                    // read (@string/home_details_surplus) + (HomeDetailsUpVM.amount.get())
                    java.lang.String mboundView2AndroidStringHomeDetailsSurplusHomeDetailsUpVMAmount = new StringBuilder().append(mboundView2.getResources().getString(R.string.home_details_surplus)).append(homeDetailsUpVMAmountGet).toString();
                    // read ((@string/home_details_surplus) + (HomeDetailsUpVM.amount.get())) + (@string/home_details_piece)
                    mboundView2AndroidStringHomeDetailsSurplusHomeDetailsUpVMAmountMboundView2AndroidStringHomeDetailsPiece = new StringBuilder().append(mboundView2AndroidStringHomeDetailsSurplusHomeDetailsUpVMAmount).append(mboundView2.getResources().getString(R.string.home_details_piece)).toString();
            }
            // A missing view model or observable leaves the flag false, so the coupon views are
            // GONE by default.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.isShowCoupon
                        homeDetailsUpVMIsShowCoupon = homeDetailsUpVM.isShowCoupon;
                    }
                    updateRegistration(6, homeDetailsUpVMIsShowCoupon);


                    if (homeDetailsUpVMIsShowCoupon != null) {
                        // read HomeDetailsUpVM.isShowCoupon.get()
                        homeDetailsUpVMIsShowCouponGet = homeDetailsUpVMIsShowCoupon.get();
                    }
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(homeDetailsUpVMIsShowCouponGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read HomeDetailsUpVM.isShowCoupon.get() ? View.VISIBLE : View.GONE
                    homeDetailsUpVMIsShowCouponViewVISIBLEViewGONE = ((homeDetailsUpVMIsShowCouponGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the subtitle string for mboundView4.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.subTitle
                        homeDetailsUpVMSubTitle = homeDetailsUpVM.subTitle;
                    }
                    updateRegistration(7, homeDetailsUpVMSubTitle);


                    if (homeDetailsUpVMSubTitle != null) {
                        // read HomeDetailsUpVM.subTitle.get()
                        homeDetailsUpVMSubTitleGet = homeDetailsUpVMSubTitle.get();
                    }
            }
            // Only the value 1 shows mboundView6. Example: 0, 2 or a missing view model all give
            // GONE.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.isShopkeeper
                        homeDetailsUpVMIsShopkeeper = homeDetailsUpVM.isShopkeeper;
                    }
                    updateRegistration(8, homeDetailsUpVMIsShopkeeper);


                    if (homeDetailsUpVMIsShopkeeper != null) {
                        // read HomeDetailsUpVM.isShopkeeper.get()
                        homeDetailsUpVMIsShopkeeperGet = homeDetailsUpVMIsShopkeeper.get();
                    }


                    // read (HomeDetailsUpVM.isShopkeeper.get()) == (1)
                    boolean homeDetailsUpVMIsShopkeeperInt1 = (homeDetailsUpVMIsShopkeeperGet) == (1);
                if((dirtyFlags & 0xc0100L) != 0) {
                    if(homeDetailsUpVMIsShopkeeperInt1) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read (HomeDetailsUpVM.isShopkeeper.get()) == (1) ? View.VISIBLE : View.GONE
                    homeDetailsUpVMIsShopkeeperInt1ViewVISIBLEViewGONE = ((homeDetailsUpVMIsShopkeeperInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only registers the list; it is not read here. The list object itself, possibly null,
            // is passed to the adapter helper later.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.advantageList
                        homeDetailsUpVMAdvantageList = homeDetailsUpVM.advantageList;
                    }
                    updateRegistration(9, homeDetailsUpVMAdvantageList);


            }
            // Reads the title string for mboundView1.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.title
                        homeDetailsUpVMTitle = homeDetailsUpVM.title;
                    }
                    updateRegistration(10, homeDetailsUpVMTitle);


                    if (homeDetailsUpVMTitle != null) {
                        // read HomeDetailsUpVM.title.get()
                        homeDetailsUpVMTitleGet = homeDetailsUpVMTitle.get();
                    }
            }
            // Reads the image URL for mboundView9.
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.openShopUrl
                        homeDetailsUpVMOpenShopUrl = homeDetailsUpVM.openShopUrl;
                    }
                    updateRegistration(11, homeDetailsUpVMOpenShopUrl);


                    if (homeDetailsUpVMOpenShopUrl != null) {
                        // read HomeDetailsUpVM.openShopUrl.get()
                        homeDetailsUpVMOpenShopUrlGet = homeDetailsUpVMOpenShopUrl.get();
                    }
            }
            // Reads the description string for mboundView7.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.des
                        homeDetailsUpVMDes = homeDetailsUpVM.des;
                    }
                    updateRegistration(12, homeDetailsUpVMDes);


                    if (homeDetailsUpVMDes != null) {
                        // read HomeDetailsUpVM.des.get()
                        homeDetailsUpVMDesGet = homeDetailsUpVMDes.get();
                    }
            }
            // Reads the manufacturer string for mboundView3.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.manufacturer
                        homeDetailsUpVMManufacturer = homeDetailsUpVM.manufacturer;
                    }
                    updateRegistration(13, homeDetailsUpVMManufacturer);


                    if (homeDetailsUpVMManufacturer != null) {
                        // read HomeDetailsUpVM.manufacturer.get()
                        homeDetailsUpVMManufacturerGet = homeDetailsUpVMManufacturer.get();
                    }
            }
            // Reads the reviewer nickname for mboundView18.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewsNick
                        homeDetailsUpVMReviewsNick = homeDetailsUpVM.reviewsNick;
                    }
                    updateRegistration(14, homeDetailsUpVMReviewsNick);


                    if (homeDetailsUpVMReviewsNick != null) {
                        // read HomeDetailsUpVM.reviewsNick.get()
                        homeDetailsUpVMReviewsNickGet = homeDetailsUpVMReviewsNick.get();
                    }
            }
            // Reads the review time for mboundView19.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewsTime
                        homeDetailsUpVMReviewsTime = homeDetailsUpVM.reviewsTime;
                    }
                    updateRegistration(15, homeDetailsUpVMReviewsTime);


                    if (homeDetailsUpVMReviewsTime != null) {
                        // read HomeDetailsUpVM.reviewsTime.get()
                        homeDetailsUpVMReviewsTimeGet = homeDetailsUpVMReviewsTime.get();
                    }
            }
            // 0xd0000 is bit 0x10000 together with the new-model and full-refresh bits.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewsImg
                        homeDetailsUpVMReviewsImg = homeDetailsUpVM.reviewsImg;
                    }
                    updateRegistration(16, homeDetailsUpVMReviewsImg);


                    if (homeDetailsUpVMReviewsImg != null) {
                        // read HomeDetailsUpVM.reviewsImg.get()
                        homeDetailsUpVMReviewsImgGet = homeDetailsUpVMReviewsImg.get();
                    }
            }
            // 0xe0000 is bit 0x20000 together with the new-model and full-refresh bits.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (homeDetailsUpVM != null) {
                        // read HomeDetailsUpVM.reviewImgList
                        homeDetailsUpVMReviewImgList = homeDetailsUpVM.reviewImgList;
                    }
                    updateRegistration(17, homeDetailsUpVMReviewImgList);


            }
        }
        // batch finished
        if ((dirtyFlags & 0x4000000L) != 0) {

            // read (@string/home_details_view_all) + (HomeDetailsUpVM.reviewsCount.get())
            mboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate = new StringBuilder().append(mboundView22.getResources().getString(R.string.home_details_view_all)).append(homeDetailsUpVMReviewsCountGet).toString();
            // read ((@string/home_details_view_all) + (HomeDetailsUpVM.reviewsCount.get())) + (@string/home_details_sub_evaluate)
            mboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate = new StringBuilder().append(mboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate).append(mboundView22.getResources().getString(R.string.home_details_sub_evaluate)).toString();
        }
        // Picks the text for mboundView22. A count of 0 gives home_details_evaluate_no. Example: a
        // count of 12 gives the home_details_view_all text, then "12", then the
        // home_details_sub_evaluate text.
        if ((dirtyFlags & 0xc0001L) != 0) {

                // read HomeDetailsUpVM.reviewsCount.get() == 0 ? (@string/home_details_evaluate_no) : ((((@string/home_details_view_all) + (HomeDetailsUpVM.reviewsCount.get())) + (@string/home_details_sub_evaluate)))
                homeDetailsUpVMReviewsCountInt0MboundView22AndroidStringHomeDetailsEvaluateNoMboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate = ((homeDetailsUpVMReviewsCountInt0) ? (mboundView22.getResources().getString(R.string.home_details_evaluate_no)) : (mboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate));
        }
        // The URL may be null when there is no view model or the observable is empty. That value
        // is passed to the helper unchanged.
        if ((dirtyFlags & 0xd0000L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.loadCircularImgUrl(this.imageView, homeDetailsUpVMReviewsImgGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeDetailsUpVMTitleGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, homeDetailsUpVMOpenShopDescGet);
            // The same computed visibility is applied to both mboundView11 and mboundView8, so
            // they always appear or hide together.
            this.mboundView11.setVisibility(textUtilsIsEmptyHomeDetailsUpVMOpenShopDescViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(textUtilsIsEmptyHomeDetailsUpVMOpenShopDescViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.mboundView12, homeDetailsUpVMAdvantageList);
        }
        // Set only on a full refresh, because the relays are final; replacing the view model does
        // not need to attach them again.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.mboundView13.setOnClickListener(mCallback42);
            this.mboundView14.setOnClickListener(mCallback43);
            this.mboundView8.setOnClickListener(mCallback41);
        }
        // mboundView14 and mboundView15 share one visibility value.
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.mboundView14.setVisibility(homeDetailsUpVMIsShowCouponViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(homeDetailsUpVMIsShowCouponViewVISIBLEViewGONE);
        }
        // A count of 0 hides mboundView16, mboundView20 and mboundView21. Any other count shows
        // them.
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.mboundView16.setVisibility(homeDetailsUpVMReviewsCountInt0ViewGONEViewVISIBLE);
            this.mboundView20.setVisibility(homeDetailsUpVMReviewsCountInt0ViewGONEViewVISIBLE);
            this.mboundView21.setVisibility(homeDetailsUpVMReviewsCountInt0ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, homeDetailsUpVMReviewsCountInt0MboundView22AndroidStringHomeDetailsEvaluateNoMboundView22AndroidStringHomeDetailsViewAllHomeDetailsUpVMReviewsCountMboundView22AndroidStringHomeDetailsSubEvaluate);
            // The third argument makes mboundView22 clickable only when the count is non-zero, so
            // a zero count never reaches onReviews through this view.
            ViewBindingAdapter.setOnClick(this.mboundView22, mCallback44, homeDetailsUpVMReviewsCountInt0BooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, homeDetailsUpVMReviewsNickGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, homeDetailsUpVMReviewsTimeGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            // Writes the surplus and piece text built in the amount group.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringHomeDetailsSurplusHomeDetailsUpVMAmountMboundView2AndroidStringHomeDetailsPiece);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, homeDetailsUpVMReviewsContentGet);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_H(this.mboundView21, homeDetailsUpVMReviewImgList);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homeDetailsUpVMManufacturerGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, homeDetailsUpVMSubTitleGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // Writes the currency-prefixed price built in the price group.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringCommRmbFlagHomeDetailsUpVMPrice);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // This writes the text of mboundView6, while its visibility is written separately
            // under bit 0x100. Either one can change without the other.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringHomeDetailsEarnHomeDetailsUpVMReward);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // Writes the visibility derived from isShopkeeper == 1.
            this.mboundView6.setVisibility(homeDetailsUpVMIsShopkeeperInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, homeDetailsUpVMDesGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // Passes the URL, possibly null, to the helper for mboundView9.
            com.welrenor.lib.common.databinding.BindingApi.loadImgUrl_S(this.mboundView9, homeDetailsUpVMOpenShopUrlGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor. 1 is mboundView8, 2 is mboundView13, 3 is
        // mboundView14 and 4 is mboundView22. An unknown id does nothing.
        switch(sourceId) {
            // The click on mboundView8 reaches onOpenShop.
            case 1: {
                // localize variables for thread safety
                // HomeDetailsUpVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM homeDetailsUpVM = mHomeDetailsUpVM;
                // HomeDetailsUpVM != null
                boolean homeDetailsUpVMJavaLangObjectNull = false;



                // The check and the call both use the local copy, so the view model cannot turn
                // null between them. With no view model the click does nothing.
                homeDetailsUpVMJavaLangObjectNull = (homeDetailsUpVM) != (null);
                if (homeDetailsUpVMJavaLangObjectNull) {




                    homeDetailsUpVM.onOpenShop();
                }
                break;
            }
            // The click on mboundView13 reaches onAdvantage, if a view model is bound.
            case 2: {
                // localize variables for thread safety
                // HomeDetailsUpVM != null
                boolean homeDetailsUpVMJavaLangObjectNull = false;
                // HomeDetailsUpVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM homeDetailsUpVM = mHomeDetailsUpVM;



                homeDetailsUpVMJavaLangObjectNull = (homeDetailsUpVM) != (null);
                if (homeDetailsUpVMJavaLangObjectNull) {




                    homeDetailsUpVM.onAdvantage();
                }
                break;
            }
            // The click on mboundView14 reaches onCoupon. That view is visible only while
            // isShowCoupon is true.
            case 3: {
                // localize variables for thread safety
                // HomeDetailsUpVM != null
                boolean homeDetailsUpVMJavaLangObjectNull = false;
                // HomeDetailsUpVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM homeDetailsUpVM = mHomeDetailsUpVM;



                homeDetailsUpVMJavaLangObjectNull = (homeDetailsUpVM) != (null);
                if (homeDetailsUpVMJavaLangObjectNull) {




                    homeDetailsUpVM.onCoupon();
                }
                break;
            }
            // The click on mboundView22 reaches onReviews. The view is clickable only when
            // reviewsCount is non-zero.
            case 4: {
                // localize variables for thread safety
                // HomeDetailsUpVM != null
                boolean homeDetailsUpVMJavaLangObjectNull = false;
                // HomeDetailsUpVM
                com.welrenor.module.homepage.details.vm.GoodsDetailsUpVM homeDetailsUpVM = mHomeDetailsUpVM;



                homeDetailsUpVMJavaLangObjectNull = (homeDetailsUpVM) != (null);
                if (homeDetailsUpVMJavaLangObjectNull) {




                    homeDetailsUpVM.onReviews();
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root view tagged "layout/home_details_up_act_0". Any other tag, including a
     * missing one, throws a RuntimeException that names the tag it found.
     */
    public static DetailsUpBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/home_details_up_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailsUpBinding(bindingComponent, view);
    }
}
