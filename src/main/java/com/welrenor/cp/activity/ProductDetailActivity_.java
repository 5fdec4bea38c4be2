/*
 * Subclass of ProductDetailActivity that wires its services, intent extras, view references, click
 * handlers and activity results into the inherited fields and handler methods. onCreate installs
 * this activity's notifier, and initServices registers the activity with it, creates helpers and
 * reads extras through asContext. The previous notifier is then restored and
 * activity_product_detail is inflated, which fires onViewChanged to bind about forty widgets and
 * their click handlers before initPush. onActivityResult sends five request codes to separate
 * handlers. The nested IntentBuilder lets a support fragment start this screen for a result.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.os.Bundle;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.CPSeekbar;
import com.welrenor.cp.net.ContextApiClient;
import com.welrenor.cp.viewgroup.CPScrollViewContainer;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity("productDetail")
public final class ProductDetailActivity_
    extends ProductDetailActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier fired by each setContentView overload. This activity is its listener
     * because registration happens while onCreate has it installed as current.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Entry point for launching this screen from a support fragment. The returned builder sends
     * the result back to that fragment.
     */
    public static ProductDetailActivity_.IntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductDetailActivity_.IntentBuilder(supportFragment);
    }

    /**
     * Runs before super.onCreate, so prefs, windowManager, appHelper and apiProvider exist before
     * any superclass onCreate code uses them.
     */
    private void initServices(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        // Registers with whichever notifier is current, which onCreate has set to this activity's
        // injector.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        windowManager = ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        // Extras are read last, after the services are assigned.
        asContext();
    }

    /**
     * Reads only "isneedlogin" and "title". A missing key keeps the field's current value, and a
     * null extras bundle assigns nothing.
     */
    private void asContext() {
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isneedlogin")) {
                // Bundle.getInt gives 0 when the stored value under this key is not an int.
                needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
        }
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup is stored even if the id is missing from the layout and returns null. Only
        // views that are found get a listener below.
        coverContainer = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.flImg));
        productImage = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.ivImg));
        rootLayout = ((android.widget.RelativeLayout) hasViews.internalFindViewById(R.id.rlMain));
        // Cast to CPScrollViewContainer, so the view with this id must be that type or the cast
        // throws.
        scrollContainer = ((CPScrollViewContainer) hasViews.internalFindViewById(R.id.scrollViewContainer));
        backIcon = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.ivBack));
        titleBar = ((android.widget.RelativeLayout) hasViews.internalFindViewById(R.id.rlTitle));
        scrolledBackIcon = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.ivScrollTop));
        titleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvHeaddLine));
        titleActions = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llMenu));
        titleRightText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvCustomerService));
        bottomBar = ((android.widget.RelativeLayout) hasViews.internalFindViewById(R.id.rlCart));
        cartCountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvCartNum));
        buyHintText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvAdd2Cart));
        buyButtonText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvBuy));
        deliveryLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llEdeliveryInfo));
        deliveryDescText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvEdeliveryDesc));
        deliveryToText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvEdeliveryTo));
        bannerContainer = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.flBanner));
        banner = ((ConvenientBanner) hasViews.internalFindViewById(R.id.convenientBanner));
        pageIndicatorText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvBanner));
        productTitleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvTitle));
        baoyouText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvSubTag));
        productSubTitleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvSubTitle));
        preSaleAmountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvAmount));
        manufacturerText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvManufacturer));
        priceText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPrice));
        priceLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llPre));
        descText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvDesc));
        saleProgress = ((CPSeekbar) hasViews.internalFindViewById(R.id.pb));
        progressLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llPb));
        soldAmountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPbPg));
        totalAmountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPbBg));
        advantageLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llAdvantage));
        extraLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llChoose));
        skuChooseText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvChoose));
        promotionLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llPromotion));
        promotionCountText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPromotionCount));
        promotionDetailLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.llPromotionIcon));
        activityTagText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPromotionTag));
        activityTitleText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPromotionTitle));
        pullUpText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.tvPullUp));
        topImage = ((android.widget.ImageView) hasViews.internalFindViewById(R.id.ivScrollBottom));
        detailContainer = ((android.widget.FrameLayout) hasViews.internalFindViewById(R.id.flProperty));
        if (backIcon!= null) {
            backIcon.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onBackClick();
                }

            }
            );
        }
        // scrolledBackIcon is wired to onDetailTabClick and topImage to onReviewTabClick, not to
        // back or scroll actions.
        if (scrolledBackIcon!= null) {
            scrolledBackIcon.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onDetailTabClick();
                }

            }
            );
        }
        if (promotionLayout!= null) {
            promotionLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onCouponClick();
                }

            }
            );
        }
        if (topImage!= null) {
            topImage.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onReviewTabClick();
                }

            }
            );
        }
        if (manufacturerText!= null) {
            manufacturerText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onManufacturerClick();
                }

            }
            );
        }
        if (titleRightText!= null) {
            titleRightText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onServiceClick();
                }

            }
            );
        }
        // The whole bottom bar opens the cart. The buy views inside it have their own listeners
        // below.
        if (bottomBar!= null) {
            bottomBar.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onCartClick();
                }

            }
            );
        }
        if (extraLayout!= null) {
            extraLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onPresaleClick();
                }

            }
            );
        }
        // buyHintText leads to onOrderClick and buyButtonText to onNormalBuyClick, giving two
        // separate purchase paths.
        if (buyHintText!= null) {
            buyHintText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onOrderClick();
                }

            }
            );
        }
        if (buyButtonText!= null) {
            buyButtonText.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onNormalBuyClick();
                }

            }
            );
        }
        // Called only after every view field and click handler is bound.
        initPush();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The superclass gets every result first. Then each known request code goes to its own
        // handler with only the result code. For example, a result for request 3 reaches
        // onAddToCartResult(resultCode) and its Intent data is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                onBuyNowResult(resultCode);
                break;
            case 2:
                onReceiveCouponResult(resultCode);
                break;
            case 3:
                onAddToCartResult(resultCode);
                break;
            case 4:
                onOpenCartResult(resultCode);
                break;
            // Request code 1001 is handled next to the small codes 1 to 4. Any code not listed
            // gets no extra handling here.
            case 1001:
                onBackResult(resultCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current so it can be restored after this activity has
        // registered with its own injector.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        initServices(savedInstanceState);
        // The superclass onCreate runs after services and extras are set but before the layout is
        // inflated, so the view fields are still null then.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
            // Inflating through the overridden setContentView fires the injector, which calls
            // onViewChanged to bind the views.
            setContentView(R.layout.activity_product_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView so findViewById searches the new content.
        // Each later call rebinds the fields and listeners.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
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
        // Re-reads extras so needLogin and title follow the replacement intent, and keys it lacks
        // keep their earlier values.
        asContext();
    }

    /**
     * Builds and launches the intent for this activity. Its start method picks the fragment or
     * context that receives the result.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ProductDetailActivity_.IntentBuilder>
    {

        /**
         * Support fragment that launched the builder; when it is set, the result goes to its
         * onActivityResult.
         */
        private android.support.v4.app.Fragment activity;
        /**
         * Platform fragment used as the second choice for starting with a result.
         */
        private android.app.Fragment fragment;

        /**
         * The fragment must be attached, because getActivity() supplies the Context the intent is
         * built against.
         */
        public IntentBuilder(android.support.v4.app.Fragment activity) {
            super(activity.getActivity(), ProductDetailActivity_.class);
            this.activity = activity;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (activity!= null) {
                // This branch does not pass lastOptions, so any options set on the builder are not
                // applied here.
                activity.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // If neither fragment is set, an Activity context gets the result through
                    // ActivityCompat, using the stored options.
                    if (context instanceof android.app.Activity) {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((android.app.Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive results, so a plain
                        // start is made and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can chain follow-up calls against the same context.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
