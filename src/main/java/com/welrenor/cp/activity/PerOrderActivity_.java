/*
 * Subclass of PreOrderActivity that fills in the services, intent extras, view references and
 * click bindings that the superclass's handlers work with. In onCreate, this activity's own
 * notifier is made the current one. initServices then creates the shared helpers, registers the
 * activity as a view-change listener and copies intent extras into inherited fields, and after
 * super.onCreate the previous notifier is put back. Inflating activity_pre_order through
 * setContentView fires the notifier. That calls onViewChanged, which looks up every widget,
 * attaches its click handler and finally calls initPush. Results for request code 0 and
 * replacement intents are sent back into the same inherited handlers.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.net.payload.CPAppBuyPayload;

@Deprecated
public final class PerOrderActivity_
    extends PreOrderActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier that every setContentView overload fires. It only has this activity as
     * a listener because onCreate makes it the current notifier while initServices registers.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Copies optional extras into inherited fields. A key that is missing leaves its field
     * unchanged, so after setIntent a new intent that carries only "title" still keeps the earlier
     * needLogin and appBuyPayload.
     */
    private void loadExtras() {
        android.os.Bundle extras_ = getIntent().getExtras();
        // getExtras is null for an intent started without extras, and then nothing is assigned.
        if (extras_!= null) {
            if (extras_.containsKey("isneedlogin")) {
                // Bundle.getInt gives 0 when the key holds a value that is not an int.
                needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("buy")) {
                // The stored Serializable must be a CPAppBuyPayload, or this cast throws
                // ClassCastException during onCreate.
                appBuyPayload = ((CPAppBuyPayload) extras_.getSerializable("buy"));
            }
        }
    }

    /**
     * Runs before super.onCreate, so these fields are already set when the superclass's onCreate
     * logic runs; savedInstanceState is not read here.
     */
    private void initServices(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        // Adds this activity to whichever notifier is current, which is the injector only because
        // onCreate swapped it in just before.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        windowManager = ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        loadExtras();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Every lookup is stored even when the id is missing from the layout and the result is
        // null; the listeners below are attached only to views that were found.
        popupAnchor = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.rlMain));
        backButton = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.mIvBack));
        titleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mIvTitle));
        addressIcon = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.mIvClose));
        addressHintText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvCreateAddress));
        contactNameText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvUserName));
        contactPhoneText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvUserContact));
        addressDetailText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvUserAddress));
        addressArrowImage = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.mIvEditAddress));
        addressLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.mLLUserInfo));
        productImage = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.mTvShopIcon));
        productTitleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopTitle));
        skuInfoText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopProperty));
        priceText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopMoney));
        increaseText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvAdd));
        quantityText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvCount));
        decreaseText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvReduce));
        subtotalText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopAllMoney));
        shipFeeHintText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopFreight));
        shipFeeText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopFreightPrice));
        couponDiscountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopCoupons));
        promotionLayout = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopPromotion));
        promotionDiscountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopPromotionPrice));
        arrowImage = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.imageView2));
        totalText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopActualPrice));
        noteEdit = ((LineEditText) hasViews.internalFindViewById(R.id.mTvShopRemarks));
        agreementCheck = ((android.widget.CheckedTextView) hasViews.internalFindViewById(R.id.mTvShopProtocal));
        countMoneyText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopAllDetail));
        submitButton = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvShopPay));
        // These two rows get click handlers but are not kept in fields, so they exist only as
        // locals here.
        View view_mLShopCoupons = hasViews.internalFindViewById(R.id.mLShopCoupons);
        View view_mLShopPromotion = hasViews.internalFindViewById(R.id.mLShopPromotion);
        if (backButton!= null) {
            backButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onBackClick();
                }

            }
            );
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onSubmitClick();
                }

            }
            );
        }
        if (decreaseText!= null) {
            decreaseText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onDecreaseClick();
                }

            }
            );
        }
        if (increaseText!= null) {
            increaseText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onIncreaseClick();
                }

            }
            );
        }
        if (agreementCheck!= null) {
            agreementCheck.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onPlaceholderClick();
                }

            }
            );
        }
        if (view_mLShopCoupons!= null) {
            view_mLShopCoupons.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onCouponsClick();
                }

            }
            );
        }
        if (view_mLShopPromotion!= null) {
            view_mLShopPromotion.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onPromotionsClick();
                }

            }
            );
        }
        if (addressHintText!= null) {
            addressHintText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onAddAddressClick();
                }

            }
            );
        }
        // The arrow image and the whole address row (below) both lead to onSelectAddressClick, so
        // tapping either one starts the same selection.
        if (addressArrowImage!= null) {
            addressArrowImage.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onSelectAddressClick();
                }

            }
            );
        }
        if (addressLayout!= null) {
            addressLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onSelectAddressClick();
                }

            }
            );
        }
        // Called last, once every view field and listener is in place.
        initPush();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass sees every result first. Only request code 0 is then passed on, with its
        // result code and data, to onAddressResult.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                onAddressResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once this
        // activity has registered with the injector.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        initServices(savedInstanceState);
        // The superclass onCreate runs with services and extras assigned but before any layout
        // exists, so the view fields are still null at that point.
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back stops later registrations from attaching to this
        // activity's injector.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
            // Inflation comes after super.onCreate; the overridden setContentView then fires the
            // injector so onViewChanged can bind the views.
            setContentView(R.layout.activity_pre_order);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is attached makes findViewById search the new layout.
        // Setting content again rebinds every field and listener.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        // The View-based overloads notify in the same way, so any way of setting content triggers
        // binding.
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(android.content.Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps the fields in step with the replacement intent, with the same
        // rule that missing keys keep their old values.
        loadExtras();
    }

}
