/*
 * Binds one list item row to an ItemNormalVM by watching eight observables on it: two ints
 * (multi-price and shopkeeper) and six strings (subtitle, reward, manufacturer, title, price and
 * image URL). Each change sets a bit in a shared dirty mask under the object lock. executeBindings
 * then takes and clears that mask, reads only the observables whose bits are set, works out texts,
 * colors and visibilities, and writes them into eleven views. Replacing the view model or
 * invalidating everything sets bits that every section also tests, so all values are read again. A
 * click on the row root goes back to the view model's openDetails.
 */
package com.welrenor.module.homepage.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.AdaptationImageView;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.list.vm.ItemNormalVM;

/**
 * Implements the click-callback listener so that mCallback can forward clicks to
 * _internalCallbackOnClick.
 */
public class HomeNormalBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views found only by id, so every view comes from
     * mapBindings by its tag index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final RelativeLayout mRootView;
    private final TextView mMultiPriceView;
    private final TextView mManufacturerView;
    private final TextView mSubTitleView;
    private final TextView mPriceView;
    private final TextView mPriceUnitView;
    private final TextView mShopkeeperTagView;
    private final TextView mShopkeeperLabelView;
    private final TextView mRewardView;
    private final View.OnClickListener mCallback;
    /**
     * Bits 1 to 128 mark the eight observables in slot order 0 to 7, 256 marks a new view model
     * and 512 marks a full refresh; higher bits are only set inside executeBindings as branch
     * markers.
     */
    private long mDirtyFlags;
    public final AdaptationImageView itemNormalImg;
    public final TextView itemNormalTitle;
    private ItemNormalVM mItemNormalVM;

    public HomeNormalBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable slots, which matches localFieldId 0 to 7 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 8);
        // Starts with all bits set; invalidateAll below narrows this to the full-refresh bit
        // before the first bind.
        this.mDirtyFlags = -1;
        // The layout has 11 tagged views, and each index below is that view's position in the
        // returned array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.itemNormalImg = (AdaptationImageView) bindings[1];
        // Each view's binding tag is cleared once it has been mapped, so the tag slot is free for
        // other uses.
        this.itemNormalImg.setTag(null);
        this.itemNormalTitle = (TextView) bindings[3];
        this.itemNormalTitle.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mMultiPriceView = (TextView) bindings[10];
        this.mMultiPriceView.setTag(null);
        this.mManufacturerView = (TextView) bindings[2];
        this.mManufacturerView.setTag(null);
        this.mSubTitleView = (TextView) bindings[4];
        this.mSubTitleView.setTag(null);
        this.mPriceView = (TextView) bindings[5];
        this.mPriceView.setTag(null);
        this.mPriceUnitView = (TextView) bindings[6];
        this.mPriceUnitView.setTag(null);
        this.mShopkeeperTagView = (TextView) bindings[7];
        this.mShopkeeperTagView.setTag(null);
        this.mShopkeeperLabelView = (TextView) bindings[8];
        this.mShopkeeperLabelView.setTag(null);
        this.mRewardView = (TextView) bindings[9];
        this.mRewardView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId on click; this is the only callback the row has.
        this.mCallback = new OnClickListener(this, 1);
        // Schedules the first bind so that every view is filled and the click listener is
        // attached.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 512 is part of every mask that
            // executeBindings tests.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, from a change after the last executeBindings took the mask, means
            // a bind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 49 is accepted; for any other id it returns false so the caller knows
        // this binding has no such variable.
        switch (variableId) {
            case 49:
                setItemNormalVM((ItemNormalVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemNormalVM(ItemNormalVM ItemNormalVM) {
        // Bit 256 makes every section re-read its observable from the new model and re-register
        // its slot. A null model leaves every value at its default.
        this.mItemNormalVM = ItemNormalVM;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // Uses the same id 49 that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Returning true asks
     * the base class to schedule a rebind, and unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMultiPrice((ObservableInt) object, fieldId);
            case 1:
                return onChangeShopkeeper((ObservableInt) object, fieldId);
            case 2:
                return onChangeSubTitle((ObservableField) object, fieldId);
            case 3:
                return onChangeReward((ObservableField) object, fieldId);
            case 4:
                return onChangeManufacturerName((ObservableField) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField) object, fieldId);
            case 6:
                return onChangePrice((ObservableField) object, fieldId);
            case 7:
                return onChangeImgUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets the bit, marking slot 0 (multi_price) with bit 1; any other fieldId
     * returns false and causes no rebind. The handlers below follow the same pattern.
     */
    private boolean onChangeMultiPrice(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 (isShopkeeper) maps to bit 2.
     */
    private boolean onChangeShopkeeper(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 (subTitle) maps to bit 4.
     */
    private boolean onChangeSubTitle(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 (reward) maps to bit 8.
     */
    private boolean onChangeReward(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4 (manufacturer_name) maps to bit 16.
     */
    private boolean onChangeManufacturerName(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 5 (title) maps to bit 32.
     */
    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 6 (price) maps to bit 64.
     */
    private boolean onChangePrice(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 7 (imgUrl) maps to bit 128.
     */
    private boolean onChangeImgUrl(ObservableField<String> observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs in two phases. First it reads the changed observables and derives values, then it
     * writes only to the views whose masks match.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives while
            // binding sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleVal = null;
        int multiPriceTagVisibility = 0;
        String subTitleVal = null;
        boolean isShopkeeper = false;
        ObservableInt multiPrice = null;
        ObservableInt shopkeeper = null;
        int multiPriceVal = 0;
        ItemNormalVM itemNormalVM = this.mItemNormalVM;
        int manufacturerVisibility = 0;
        ObservableField<String> subTitle = null;
        int shopkeeperVal = 0;
        String priceVal = null;
        boolean isMultiPrice = false;
        ObservableField<String> reward = null;
        String rewardText = null;
        String imgUrlVal = null;
        ObservableField<String> manufacturerName = null;
        int shopkeeperVisibility = 0;
        String priceText = null;
        int priceColor = 0;
        int multiPriceVisibility = 0;
        ObservableField<String> title = null;
        String rewardVal = null;
        ObservableField<String> price = null;
        ObservableField<String> imgUrl = null;
        String manufacturerNameVal = null;
        int priceUnitColor = 0;
        // 0x3ff covers all ten source bits. Each section mask below is one observable's bit plus
        // 0x300, so a new model or a full refresh re-reads everything.
        if ((0x3ffL & dirtyFlags) != 0) {
            if ((0x301L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    multiPrice = itemNormalVM.multi_price;
                }
                // Points slot 0 at the current model's observable, so later changes reach
                // onChangeMultiPrice.
                updateRegistration(0, multiPrice);
                if (multiPrice != null) {
                    multiPriceVal = multiPrice.get();
                }
                // Only the exact value 1 counts; for example 0 or 2 both give false.
                if (multiPriceVal == 1) {
                    isMultiPrice = true;
                } else {
                    isMultiPrice = false;
                }
                if ((0x301L & dirtyFlags) != 0) {
                    if (isMultiPrice) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // In multi-price mode the price unit view is hidden (8 is View.GONE, 0 is
                // View.VISIBLE).
                if (isMultiPrice) {
                    multiPriceVisibility = 8;
                } else {
                    multiPriceVisibility = 0;
                }
            }
            // 0x303 also includes the multi-price bit, so shopkeeper is read again when only
            // multi-price changes. The combined tag below needs both values.
            if ((0x303L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    shopkeeper = itemNormalVM.isShopkeeper;
                }
                updateRegistration(1, shopkeeper);
                if (shopkeeper != null) {
                    shopkeeperVal = shopkeeper.get();
                }
                if (shopkeeperVal == 1) {
                    isShopkeeper = true;
                } else {
                    isShopkeeper = false;
                }
                if ((0x303L & dirtyFlags) != 0) {
                    if (isShopkeeper) {
                        // This marker is what makes the multi-price block after this section run
                        // when the row is a shopkeeper.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((0x302L & dirtyFlags) != 0) {
                    if (isShopkeeper) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000L | 0x400000L;
                    }
                }
                // Narrower than 0x303: colors and the shopkeeper views depend only on the
                // shopkeeper flag, so they skip work when only multi-price changed.
                if ((0x302L & dirtyFlags) != 0) {
                    if (isShopkeeper) {
                        shopkeeperVisibility = 0;
                    } else {
                        shopkeeperVisibility = 8;
                    }
                    if (isShopkeeper) {
                        // Price and price unit share one color resource for shopkeepers and
                        // another otherwise.
                        priceColor = getColorFromResource(this.mPriceView, R.color.comm_colorPrimary_importance);
                    } else {
                        priceColor = getColorFromResource(this.mPriceView, R.color.comm_colorPrimary_special);
                    }
                    if (isShopkeeper) {
                        priceUnitColor = getColorFromResource(this.mPriceUnitView, R.color.comm_colorPrimary_importance);
                    } else {
                        priceUnitColor = getColorFromResource(this.mPriceUnitView, R.color.comm_colorPrimary_special);
                    }
                }
            }
            if ((0x304L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    subTitle = itemNormalVM.subTitle;
                }
                updateRegistration(2, subTitle);
                if (subTitle != null) {
                    subTitleVal = subTitle.get();
                }
            }
            if ((0x308L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    reward = itemNormalVM.reward;
                }
                updateRegistration(3, reward);
                if (reward != null) {
                    rewardVal = reward.get();
                }
                // The reward text is the currency-sign string resource followed by the reward
                // value.
                rewardText = this.mRewardView.getResources().getString(R.string.comm_rmb_flag) + rewardVal;
            }
            if ((0x310L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    manufacturerName = itemNormalVM.manufacturer_name;
                }
                updateRegistration(4, manufacturerName);
                if (manufacturerName != null) {
                    manufacturerNameVal = manufacturerName.get();
                }
                // TextUtils.isEmpty is true for both null and the empty string, so an unset name
                // and a blank name both hide the view.
                boolean manufacturerNameEmpty = TextUtils.isEmpty(manufacturerNameVal);
                if ((0x310L & dirtyFlags) != 0) {
                    if (manufacturerNameEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (manufacturerNameEmpty) {
                    manufacturerVisibility = 8;
                } else {
                    manufacturerVisibility = 0;
                }
            }
            if ((0x320L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    title = itemNormalVM.title;
                }
                updateRegistration(5, title);
                if (title != null) {
                    titleVal = title.get();
                }
            }
            if ((0x340L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    price = itemNormalVM.price;
                }
                updateRegistration(6, price);
                if (price != null) {
                    priceVal = price.get();
                }
                // Built the same way as the reward text, with the currency sign first.
                priceText = this.mPriceView.getResources().getString(R.string.comm_rmb_flag) + priceVal;
            }
            if ((0x380L & dirtyFlags) != 0) {
                if (itemNormalVM != null) {
                    imgUrl = itemNormalVM.imgUrl;
                }
                updateRegistration(7, imgUrl);
                if (imgUrl != null) {
                    imgUrlVal = imgUrl.get();
                }
            }
        }
        // the multi-price flag is also needed when only the shopkeeper state changed
        if ((0x8000L & dirtyFlags) != 0) {
            // For example, if only shopkeeper changes to 1, the mask is 2. 0x301 & 2 is 0, so the
            // first section skipped multi-price and isMultiPrice is still false. The shopkeeper
            // section then set 0x8000, and this block reads the real value. When shopkeeper is 0
            // the read is not needed, because the combined flag is false either way.
            if (itemNormalVM != null) {
                multiPrice = itemNormalVM.multi_price;
            }
            updateRegistration(0, multiPrice);
            if (multiPrice != null) {
                multiPriceVal = multiPrice.get();
            }
            if (multiPriceVal == 1) {
                isMultiPrice = true;
            } else {
                isMultiPrice = false;
            }
            if ((0x301L & dirtyFlags) != 0) {
                if (isMultiPrice) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((0x303L & dirtyFlags) != 0) {
            boolean shopkeeperAndMultiPrice;
            // The multi-price tag is visible only when the row is a shopkeeper and multi-price is
            // 1; all other combinations hide it.
            if (isShopkeeper) {
                shopkeeperAndMultiPrice = isMultiPrice;
            } else {
                shopkeeperAndMultiPrice = false;
            }
            if ((0x303L & dirtyFlags) != 0) {
                if (shopkeeperAndMultiPrice) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (shopkeeperAndMultiPrice) {
                multiPriceTagVisibility = 0;
            } else {
                multiPriceTagVisibility = 8;
            }
        }
        // Second phase: each view is written only if its mask matches, so views unaffected by a
        // change keep their current state.
        if ((0x380L & dirtyFlags) != 0) {
            BindingApi.loadImgUrl(this.itemNormalImg, imgUrlVal);
        }
        if ((0x320L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.itemNormalTitle, titleVal);
        }
        // The click listener is attached only when the full-refresh bit is set, so replacing the
        // view model keeps the listener already in place.
        if ((0x200L & dirtyFlags) != 0) {
            this.mRootView.setOnClickListener(this.mCallback);
        }
        if ((0x303L & dirtyFlags) != 0) {
            this.mMultiPriceView.setVisibility(multiPriceTagVisibility);
        }
        if ((0x310L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mManufacturerView, manufacturerNameVal);
            this.mManufacturerView.setVisibility(manufacturerVisibility);
        }
        if ((0x304L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mSubTitleView, subTitleVal);
        }
        if ((0x340L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mPriceView, priceText);
        }
        // The tag, label and reward views all share the shopkeeper visibility, and the two price
        // colors change with them.
        if ((0x302L & dirtyFlags) != 0) {
            this.mPriceView.setTextColor(priceColor);
            this.mPriceUnitView.setTextColor(priceUnitColor);
            this.mShopkeeperTagView.setVisibility(shopkeeperVisibility);
            this.mShopkeeperLabelView.setVisibility(shopkeeperVisibility);
            this.mRewardView.setVisibility(shopkeeperVisibility);
        }
        if ((0x301L & dirtyFlags) != 0) {
            this.mPriceUnitView.setVisibility(multiPriceVisibility);
        }
        if ((0x308L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mRewardView, rewardText);
        }
    }

    /**
     * sourceId is not checked because mCallback is the only callback. The model is copied into a
     * local first, so a setItemNormalVM(null) between the check and the call cannot cause a null
     * dereference; with no model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean itemNormalVMJavaLangObjectNull;
        ItemNormalVM itemNormalVM = this.mItemNormalVM;
        if (itemNormalVM != null) {
            itemNormalVMJavaLangObjectNull = true;
        } else {
            itemNormalVMJavaLangObjectNull = false;
        }
        if (itemNormalVMJavaLangObjectNull) {
            itemNormalVM.openDetails();
        }
    }

    /**
     * Accepts only a root whose tag matches this layout's tag; any other view throws a
     * RuntimeException that includes the tag it found.
     */
    public static HomeNormalBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/home_item_normal_0".equals(view.getTag())) {
            return new HomeNormalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
