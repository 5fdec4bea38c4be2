/*
 * Wires the OrderVerifyActivity superclass to its layout, intent extras and click handlers.
 * onCreate installs this activity's own OnViewChangedNotifier, sets up settings, system and
 * singleton collaborators, and reads extras. It then runs the superclass onCreate, restores the
 * earlier notifier and inflates activity_cart_pre_order. That setContentView call fires
 * onViewChanged, which looks up every view and sends each click to a superclass handler. Extras
 * are read again whenever setIntent replaces the intent, and onActivityResult dispatches two
 * request codes. The nested builder puts extras under the same keys that loadExtras reads back.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.viewgroup.CPCartView;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Every field assigned below and every handler called, such as onBackClick and onSubmitClick,
 * belongs to OrderVerifyActivity; this class only supplies the lifecycle and view wiring.
 */
@QLinkActivity("orderVerify")
public final class CartPerOrderActivity_
        extends OrderVerifyActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; each setContentView override calls notifyViewChanged on it. That
     * call reaches onViewChanged only because setupComponents registers this activity while this
     * notifier is the installed one.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change callbacks to this activity's notifier while injecting
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        // Must run while viewHelper is installed, so the listener registration inside attaches to
        // it. It also runs before super.onCreate, so prefs, apiProvider and the extras are already
        // set when the superclass onCreate executes.
        setupComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previously installed notifier back, so later registrations by other components
        // do not attach to this activity.
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Inflating the layout triggers notifyViewChanged and so onViewChanged. The view fields
        // stay unset until this line has run, including for the whole of super.onCreate.
        setContentView(R.layout.activity_cart_pre_order);
    }

    /**
     * Fills superclass fields: a new AppSettings for this activity, the WindowManager system
     * service, and instances from DeviceInfoSingleton and ContextApiClient obtained with this
     * activity as context.
     */
    private void setupComponents(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.windowManager = ((android.view.WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE));
        this.appHelper = com.welrenor.cp.core.DeviceInfoSingleton.getInstance(this);
        this.apiProvider = com.welrenor.cp.net.ContextApiClient.getInstance(this);
        loadExtras();
    }

    /**
     * Copies known extras into superclass fields. A missing bundle or missing key leaves the field
     * unchanged, so after setIntent a value from the earlier intent survives when the new intent
     * omits that key.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isneedlogin")) {
                this.needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
            if (extras_.containsKey("from")) {
                this.source = extras_.getString("from");
            }
            // The value must have been stored as a CPCartPayload, as setBuy does; any other
            // serializable type under "buy" makes this cast throw ClassCastException.
            if (extras_.containsKey("buy")) {
                this.cartPayload = ((CPCartPayload) extras_.getSerializable("buy"));
            }
            if (extras_.containsKey("buyFrom")) {
                this.mode = extras_.getInt("buyFrom");
            }
        }
    }

    /**
     * Each overload notifies only after the content is set, so onViewChanged searches the new
     * hierarchy. Calling any overload again rebinds all fields, attaches fresh listeners and calls
     * initPush again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(this);
    }

    /**
     * Re-reads extras so the fields follow a replacement intent; only keys present in the new
     * intent overwrite existing values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Stores each looked-up view in a superclass field. findViewById returns null for an id
     * missing from the current hierarchy, so each listener is attached only when its view was
     * found. A view whose class differs from the cast throws ClassCastException.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        this.cartView = ((CPCartView) provider.internalFindViewById(R.id.cart));
        this.bottomBar = ((LinearLayout) provider.internalFindViewById(R.id.rlMain));
        this.backButton = ((ImageView) provider.internalFindViewById(R.id.mIvBack));
        this.titleView = ((TextView) provider.internalFindViewById(R.id.mIvTitle));
        this.addressIcon = ((ImageView) provider.internalFindViewById(R.id.mIvClose));
        this.emptyAddressHint = ((TextView) provider.internalFindViewById(R.id.mTvCreateAddress));
        this.receiverName = ((TextView) provider.internalFindViewById(R.id.mTvUserName));
        this.receiverPhone = ((TextView) provider.internalFindViewById(R.id.mTvUserContact));
        this.receiverAddress = ((TextView) provider.internalFindViewById(R.id.mTvUserAddress));
        this.rightArrow = ((ImageView) provider.internalFindViewById(R.id.mIvEditAddress));
        this.addressContainer = ((LinearLayout) provider.internalFindViewById(R.id.mLLUserInfo));
        this.subtotalView = ((TextView) provider.internalFindViewById(R.id.mTvShopAllMoney));
        this.freeShipView = ((TextView) provider.internalFindViewById(R.id.mTvShopFreight));
        this.shippingView = ((TextView) provider.internalFindViewById(R.id.mTvShopFreightPrice));
        this.discountView = ((TextView) provider.internalFindViewById(R.id.mTvShopCoupons));
        this.promotionView = ((TextView) provider.internalFindViewById(R.id.mTvShopPromotion));
        this.promotionDiscountView = ((TextView) provider.internalFindViewById(R.id.mTvShopPromotionPrice));
        this.promotionIcon = ((ImageView) provider.internalFindViewById(R.id.imageView2));
        this.totalView = ((TextView) provider.internalFindViewById(R.id.mTvShopActualPrice));
        this.noteEdit = ((LineEditText) provider.internalFindViewById(R.id.mTvShopRemarks));
        this.agreementCheck = ((CheckedTextView) provider.internalFindViewById(R.id.mTvShopProtocal));
        this.summaryView = ((TextView) provider.internalFindViewById(R.id.mTvShopAllDetail));
        this.submitButton = ((TextView) provider.internalFindViewById(R.id.mTvShopPay));
        this.couponRow = ((LinearLayout) provider.internalFindViewById(R.id.mLShopCoupons));
        this.promotionRow = ((LinearLayout) provider.internalFindViewById(R.id.mLShopPromotion));
        if (this.backButton != null) {
            this.backButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onBackClick();
                }
            });
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onSubmitClick();
                }
            });
        }
        if (this.agreementCheck != null) {
            this.agreementCheck.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onHelpClick();
                }
            });
        }
        if (this.couponRow != null) {
            this.couponRow.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onCouponClick();
                }
            });
        }
        // Taps on the promotion row go to onEmptyClick.
        if (this.promotionRow != null) {
            this.promotionRow.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onEmptyClick();
                }
            });
        }
        if (this.emptyAddressHint != null) {
            this.emptyAddressHint.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onAddAddressClick();
                }
            });
        }
        // The edit-address icon and the whole receiver block both call onAddressListClick, so
        // tapping either one reaches the same handler.
        if (this.rightArrow != null) {
            this.rightArrow.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onAddressListClick();
                }
            });
        }
        if (this.addressContainer != null) {
            this.addressContainer.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CartPerOrderActivity_.this.onAddressListClick();
                }
            });
        }
        // Called last, once every field and listener is in place.
        initPush();
    }

    /**
     * super runs first so the superclass still sees every result. Request code 1001 passes only
     * the result code to onResultFinish. Request code 0 passes the result code and the returned
     * Intent, which may be null, to onAddressPicked. Any other code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1001:
                onResultFinish(resultCode);
                break;
            case  0:
                onAddressPicked(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Starting point for building an intent aimed at CartPerOrderActivity_ from any Context.
     */
    public static CartPerOrderActivity_.CartPerOrderActivityBuilder intentBuilder(Context context) {
        return new CartPerOrderActivity_.CartPerOrderActivityBuilder(context);
    }

    /**
     * Each setter stores one extra and returns the builder so calls chain, e.g.
     * intentBuilder(ctx).setBuy(payload).setBuyFrom(1).startForResult(1001).
     */
    public static class CartPerOrderActivityBuilder
            extends ActivityIntentBuilder<CartPerOrderActivity_.CartPerOrderActivityBuilder> {

        /**
         * When set, these take precedence over the context as the component that launches and
         * receives the result, and supportFragment is checked first.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CartPerOrderActivityBuilder(Context context) {
            super(context, com.welrenor.cp.activity.CartPerOrderActivity_.class);
        }

        /**
         * Stored under "buy", the key that loadExtras reads back into cartPayload.
         */
        public CartPerOrderActivity_.CartPerOrderActivityBuilder setBuy(CPCartPayload setBuy) {
            return super.extra("buy", setBuy);
        }

        public CartPerOrderActivity_.CartPerOrderActivityBuilder setFrom(String setFrom) {
            return super.extra("from", setFrom);
        }

        /**
         * Picks the launcher in order: the support fragment (which is not passed lastOptions),
         * then the platform fragment, then an Activity context through ActivityCompat. A context
         * that is not an Activity cannot receive a result, so it falls back to plain startActivity
         * and requestCode is discarded.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, not the fragment that may have
            // launched.
            return new PostActivityStarter(context);
        }

        /**
         * Written as an int so that loadExtras' getInt("buyFrom") reads it back.
         */
        public CartPerOrderActivity_.CartPerOrderActivityBuilder setBuyFrom(int setBuyFrom) {
            return super.extra("buyFrom", setBuyFrom);
        }

    }

}
