/*
 * Binds the cart screen layout to a CartListVM. The constructor maps the layout's fourteen binding
 * slots, one of them an included cart item header binding, into fields. It then wires three click
 * callbacks and schedules a full bind. Seven observables on the VM are registered in
 * executeBindings under local field ids 0 to 6. A change to any of them reaches onFieldChange,
 * which sets that observable's bit in mDirtyFlags and asks for a rebind. executeBindings then
 * re-reads only the dirty observables and pushes their values to the matching views, and clicks
 * are forwarded to the current VM through _internalCallbackOnClick.
 */
package com.welrenor.module.cart.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.databinding.BindingApi;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.vm.CartListVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CartListVMBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Declares that slot 3 of the layout (the refreshLayout container) includes the
     * cart_item_header layout, whose binding is stored in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 12 and 13 so mapBindings
     * still finds them; no setTag(null) is applied to them in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3,
                new String[]{"cart_item_header"},
                new int[]{11},
                new int[]{R.layout.cart_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_Refresh, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
    }

    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final SmartRefreshLayout carRefresh;
    @NonNull
    public final CheckBox checkProduct;

    /**
     * Target of three bindings: its click callback, its background colour from checkoutRes and its
     * enabled state from checkoutClick.
     */
    @NonNull
    private final Button checkoutButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final TitleLayout titleLayout;
    @Nullable
    private final Button goShoppingButton;
    @Nullable
    private final RelativeLayout statusLayout;
    @Nullable
    private final CartItemHeaderVMBinding cartItemHeaderBinding;
    @Nullable
    private final TextView totalPriceText;
    @Nullable
    private final LinearLayout checkoutLayout;
    @Nullable
    private final TextView emptyTipText;

    @NonNull
    public final SwipeMenuRecyclerView recyclerView;
    @NonNull
    public final LinearLayout refreshLayout;
    @NonNull
    private final android.view.View.OnClickListener mSelectCallback;
    @NonNull
    private final android.view.View.OnClickListener mLoginCallback;
    @NonNull
    private final android.view.View.OnClickListener mCheckoutCallback;
    /**
     * Dirty bits: 0x1 selectCheck, 0x2 totalPriceContent, 0x4 list, 0x8 cartStatus, 0x10
     * selectCotent, 0x20 checkoutRes, 0x40 checkoutClick, 0x80 VM replaced, 0x100 full
     * invalidation. Starts at all ones so the first pass binds everything; it is read and written
     * only under the object lock.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CartListVM mCartListVM;

    public CartListVMBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // The 7 is the number of local observable slots, matching the ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the inflated view tree and returns an array indexed by binding slot, so the casts
        // below depend on the slot numbers used in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[13];
        this.carRefresh = (SmartRefreshLayout) bindings[12];
        this.checkProduct = (CheckBox) bindings[5];
        // Clears the layout tag that mapBindings used to locate this view, so the view's tag is
        // free for other use.
        this.checkProduct.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (TitleLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.goShoppingButton = (Button) bindings[10];
        this.goShoppingButton.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.cartItemHeaderBinding = (CartItemHeaderVMBinding) bindings[11];
        // Registers the header binding as a child so its lifecycle and pending bindings follow
        // this one.
        setContainedBinding(this.cartItemHeaderBinding);
        this.totalPriceText = (TextView) bindings[6];
        this.totalPriceText.setTag(null);
        this.checkoutButton = (Button) bindings[7];
        this.checkoutButton.setTag(null);
        this.checkoutLayout = (LinearLayout) bindings[8];
        this.checkoutLayout.setTag(null);
        this.emptyTipText = (TextView) bindings[9];
        this.emptyTipText.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (LinearLayout) bindings[3];
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mSelectCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mLoginCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCheckoutCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Forces the first full bind; it runs last so every view field and callback above is
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100 rather than OR-ing it, which loses no work because 0x100 is part of
            // every mask tested in executeBindings.
            mDirtyFlags = 0x100L;
        }
        // The included header is invalidated too, so a full rebind also refreshes it.
        cartItemHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is any dirty bit on this binding or any pending work in the included
            // header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cartItemHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 13 is the CartListVM variable; any other id is rejected by returning
            // false so the caller knows it was not applied.
            case 13:
                setCartListVM((CartListVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCartListVM(@Nullable CartListVM CartListVM) {
        // The reference is swapped before the dirty bit is set, so the rebind that follows reads
        // the new VM.
        this.mCartListVM = CartListVM;
        synchronized (this) {
            // Bit 0x80 appears in every observable's mask, so replacing the VM makes the next pass
            // re-read and re-register all seven observables against the new instance.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must keep the same observable type as that registration.
        switch (localFieldId) {
            case 0:
                return onChangeCartListVMSelectCheck((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCartListVMTotalPriceContent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeCartListVMList((ObservableList<RecyItemData>) object, fieldId);
            case 3:
                return onChangeCartListVMCartStatus((ObservableInt) object, fieldId);
            case 4:
                return onChangeCartListVMSelectCotent((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCartListVMCheckoutRes((ObservableInt) object, fieldId);
            case 6:
                return onChangeCartListVMCheckoutClick((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCartListVMSelectCheck(ObservableBoolean CartListVMSelectCheck, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit; any other property id returns
        // false and triggers no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMTotalPriceContent(ObservableField<String> CartListVMTotalPriceContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMList(ObservableList<RecyItemData> CartListVMList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMCartStatus(ObservableInt CartListVMCartStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMSelectCotent(ObservableField<String> CartListVMSelectCotent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMCheckoutRes(ObservableInt CartListVMCheckoutRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCartListVMCheckoutClick(ObservableBoolean CartListVMCheckoutClick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // updated sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean cartStatusIsTwo = false;
        boolean cartStatusIsNotTwo = false;
        ObservableBoolean cartListVMSelectCheck = null;
        boolean cartListVMSelectCheckGet = false;
        java.lang.String javaLangStringGoShoppingButtonAndroidStringCartGoLoginBtnText = null;
        ObservableField<java.lang.String> cartListVMSelectCotent = null;
        java.lang.String cartListVMSelectCotentGet = null;
        int cartListVMCartStatusGet = 0;
        int cartStatusIsTwoViewVISIBLEViewGONE = 0;
        java.lang.String cartListVMTotalPriceContentGet = null;
        ObservableField<java.lang.String> cartListVMTotalPriceContent = null;
        ObservableInt cartListVMCartStatus = null;
        java.lang.String javaLangStringEmptyTipTextAndroidStringCartNoLoginTip = null;
        ObservableList<RecyItemData> cartListVMList = null;
        boolean cartStatusIsZero = false;
        int cartListVMCheckoutResJavaLangObjectNullcartListVMCheckoutResGet = 0;
        CartListVM cartListVM = mCartListVM;
        ObservableInt cartListVMCheckoutRes = null;
        boolean cartListVMCheckoutClickGet = false;
        ObservableBoolean cartListVMCheckoutClick = null;
        int cartStatusIsNotTwoViewVISIBLEViewGONE = 0;

        // 0x1ff covers all nine dirty bits, so the reads below are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask combines one observable's bit with 0x80 and 0x100. For example, 0x181
            // means selectCheck changed, the VM was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x181L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.selectCheck
                    cartListVMSelectCheck = cartListVM.selectCheck;
                }
                // With a null VM the observable stays null, and registering null drops the
                // listener held for slot 0, so a replaced VM stops driving this binding.
                updateRegistration(0, cartListVMSelectCheck);


                // When the observable is missing, the value stays at its default of false and the
                // checkbox is unchecked.
                if (cartListVMSelectCheck != null) {
                    // read CartListVM.selectCheck.get()
                    cartListVMSelectCheckGet = cartListVMSelectCheck.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.totalPriceContent
                    cartListVMTotalPriceContent = cartListVM.totalPriceContent;
                }
                updateRegistration(1, cartListVMTotalPriceContent);


                if (cartListVMTotalPriceContent != null) {
                    // read CartListVM.totalPriceContent.get()
                    cartListVMTotalPriceContentGet = cartListVMTotalPriceContent.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.list
                    cartListVMList = cartListVM.list;
                }
                // Only the list reference is registered here; its contents are not read in this
                // method.
                updateRegistration(2, cartListVMList);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.cartStatus
                    cartListVMCartStatus = cartListVM.cartStatus;
                }
                updateRegistration(3, cartListVMCartStatus);


                // A null VM or null observable leaves the status at 0, so the screen then shows
                // the status-0 texts.
                if (cartListVMCartStatus != null) {
                    // read CartListVM.cartStatus.get()
                    cartListVMCartStatusGet = cartListVMCartStatus.get();
                }

                // Status 2 shows statusLayout and hides checkoutLayout. Any other value does the
                // reverse: with status 1, statusLayout is GONE and checkoutLayout is VISIBLE.
                cartStatusIsTwo = cartListVMCartStatusGet == 2;
                cartStatusIsNotTwo = cartListVMCartStatusGet != 2;
                cartStatusIsZero = cartListVMCartStatusGet == 0;


                if ((dirtyFlags & 0x188L) != 0) {
                    if (cartStatusIsTwo) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (cartStatusIsNotTwo) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (cartStatusIsZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                cartStatusIsTwoViewVISIBLEViewGONE = cartStatusIsTwo ? View.VISIBLE : View.GONE;
                cartStatusIsNotTwoViewVISIBLEViewGONE = cartStatusIsNotTwo ? View.VISIBLE : View.GONE;
                // Status 0 selects the go-shopping button text and the empty-cart tip. Any other
                // status, such as 1 or 2, selects the go-login text and the no-login tip.
                javaLangStringGoShoppingButtonAndroidStringCartGoLoginBtnText = cartStatusIsZero ? goShoppingButton.getResources().getString(R.string.cart_go_shopping_btn_text) : goShoppingButton.getResources().getString(R.string.cart_go_login_btn_text);
                javaLangStringEmptyTipTextAndroidStringCartNoLoginTip = cartStatusIsZero ? emptyTipText.getResources().getString(R.string.cart_empty_tip) : emptyTipText.getResources().getString(R.string.cart_no_login_tip);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.selectCotent
                    cartListVMSelectCotent = cartListVM.selectCotent;
                }
                updateRegistration(4, cartListVMSelectCotent);


                if (cartListVMSelectCotent != null) {
                    // read CartListVM.selectCotent.get()
                    cartListVMSelectCotentGet = cartListVMSelectCotent.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.checkoutRes
                    cartListVMCheckoutRes = cartListVM.checkoutRes;
                }
                updateRegistration(5, cartListVMCheckoutRes);


                // With no observable the value stays 0, which the colour converter turns into a
                // fully transparent background.
                if (cartListVMCheckoutRes != null) {
                    // read CartListVM.checkoutRes.get()
                    cartListVMCheckoutResJavaLangObjectNullcartListVMCheckoutResGet = cartListVMCheckoutRes.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (cartListVM != null) {
                    // read CartListVM.checkoutClick
                    cartListVMCheckoutClick = cartListVM.checkoutClick;
                }
                updateRegistration(6, cartListVMCheckoutClick);


                // Without an observable, checkoutClick reads as false and the checkout button ends
                // up disabled.
                if (cartListVMCheckoutClick != null) {
                    // read CartListVM.checkoutClick.get()
                    cartListVMCheckoutClickGet = cartListVMCheckoutClick.get();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkProduct, cartListVMSelectCheckGet);
        }
        // These bindings run only on a full invalidation, because the callback objects and the
        // hidden back action never change afterwards.
        if ((dirtyFlags & 0x100L) != 0) {

            this.checkProduct.setOnClickListener(mSelectCallback);
            // Hides the title bar's back action while keeping its space in the layout.
            BindingApi.bindBackActionVisibility(this.titleLayout, View.INVISIBLE);
            this.goShoppingButton.setOnClickListener(mLoginCallback);
            this.checkoutButton.setOnClickListener(mCheckoutCallback);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The checkbox label comes from selectCotent, while its checked state comes from
            // selectCheck above.
            TextViewBindingAdapter.setText(this.checkProduct, cartListVMSelectCotentGet);
        }
        // All four views depend on cartStatus alone, so they are updated together with the values
        // derived in the status block.
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.goShoppingButton, javaLangStringGoShoppingButtonAndroidStringCartGoLoginBtnText);
            this.statusLayout.setVisibility(cartStatusIsTwoViewVISIBLEViewGONE);
            this.checkoutLayout.setVisibility(cartStatusIsNotTwoViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.emptyTipText, javaLangStringEmptyTipTextAndroidStringCartNoLoginTip);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.totalPriceText, cartListVMTotalPriceContentGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // checkoutRes is used as a colour int and wrapped in a drawable to become the button
            // background.
            ViewBindingAdapter.setBackground(this.checkoutButton, Converters.convertColorToDrawable(cartListVMCheckoutResJavaLangObjectNullcartListVMCheckoutResGet));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.checkoutButton.setEnabled(cartListVMCheckoutClickGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Hands the list to the shared BindingApi helper for the recycler view; it receives
            // null when no VM is set.
            com.welrenor.lib.common.databinding.BindingApi.bindRecyAdapter_V(this.recyclerView, cartListVMList);
        }
        // Runs the included header's pending bindings after this binding's own, within the same
        // pass.
        executeBindingsOn(cartItemHeaderBinding);
    }


    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mCartListVM into a local before the null check, so a concurrent
        // setCartListVM cannot null it between the check and the call. Clicks made while no VM is
        // set are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // CartListVM.productSelect()

                boolean cartListVmJavaLangObjectNull = false;
                // CartListVM

                CartListVM cartListVm = mCartListVM;

                // cartListVM != null
                cartListVmJavaLangObjectNull = (cartListVm) != (null);
                // cartListVM != null ? cartListVM.productSelect() : null
                if (cartListVmJavaLangObjectNull) {

                    cartListVm.productSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // CartListVM.loginOrGoshop()

                boolean cartListVmJavaLangObjectNull = false;
                // CartListVM

                CartListVM cartListVm = mCartListVM;

                // cartListVM != null
                cartListVmJavaLangObjectNull = (cartListVm) != (null);
                // cartListVM != null ? cartListVM.loginOrGoshop() : null
                if (cartListVmJavaLangObjectNull) {

                    cartListVm.loginOrGoshop();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // CartListVM.checkout()

                boolean cartListVmJavaLangObjectNull = false;
                // CartListVM

                CartListVM cartListVm = mCartListVM;

                // cartListVM != null
                cartListVmJavaLangObjectNull = (cartListVm) != (null);
                // cartListVM != null ? cartListVM.checkout() : null
                if (cartListVmJavaLangObjectNull) {

                    cartListVm.checkout();
                }
                break;
            }
        }
    }

    @NonNull
    public static CartListVMBinding bind(@NonNull View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view tagged for the cart_frag layout; any other tag, including
        // null, throws before construction.
        if (!"layout/cart_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CartListVMBinding(bindingComponent, view);
    }
}
