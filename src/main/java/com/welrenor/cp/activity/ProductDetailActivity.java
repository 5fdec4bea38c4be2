/*
 * Shows one product's detail page: it takes a product id and an optional preview image from the
 * launching intent, fetches the product detail payload, and binds it into the cover, gallery,
 * price, sale state, stock bar, tags, promotions, SKU label and rich description. The payload is
 * kept in productDetail and every bind helper reads that field, so the helpers only run from
 * bindProductDetail after it is set. A failed bind clears the field, which makes the SKU and
 * coupon actions stop early. Buying goes from chooseSku to the SKU popup's confirm, then a stock
 * check, then buyNow or addToCart depending on buyAction. Each action that needs a session first
 * opens login under its own request code, and the matching result handler reruns the action on
 * RESULT_OK.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.core.CartItem;
import com.welrenor.cp.core.CartStore;
import com.welrenor.cp.cache.SkuConfigCache;
import com.welrenor.cp.gui.CPSeekbar;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ApiException;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.CPCheckSkuStockPayload;
import com.welrenor.cp.net.payload.CPEmptyPayload;
import com.welrenor.cp.net.payload.CPProductDetailPayload;
import com.welrenor.cp.net.payload.bean.ActivityBean;
import com.welrenor.cp.net.payload.bean.CartBean;
import com.welrenor.cp.net.payload.bean.ContentBean;
import com.welrenor.cp.net.payload.bean.CouponBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.net.payload.bean.PromotionInfoBean;
import com.welrenor.cp.net.payload.bean.SkuPropsBean;
import com.welrenor.cp.net.payload.bean.SkuQuantityBean;
import com.welrenor.cp.popup.PromotionInfoPopup;
import com.welrenor.cp.popup.SkuPopup;
import com.welrenor.cp.qiyukf.QiyuHelper;
import com.welrenor.cp.viewgroup.CPScrollViewContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("productDetail")
@EActivity
public class ProductDetailActivity extends BaseActivity implements CPScrollViewContainer.OnStateChangeListener {
    /**
     * Banner page holder: the first method creates a center-cropped ImageView for one page, and
     * the second loads that page's URL into the same view, so creation must come before binding on
     * each instance.
     */
    public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        /**
         * The view made by the first method; the bind method writes into it, so it is null until
         * creation.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Shows the default mipmap while loading, and targets this holder's own view rather
            // than one looked up by position.
            ImageLoader.getInstance().displayImage(data, new ImageViewAware(imageView, false),
                    UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_default));
        }
    }

    private static final String TAG = ProductDetailActivity.class.getSimpleName();
    // QLink Parameters.
    @QLinkExtra("product_id")
    int productId = 0;
    /**
     * Preview image URL; an empty value makes loadCover hide the cover container.
     */
    @QLinkExtra("product_img")
    String productImageUrl = "";
    /**
     * saleStatus copies sale_status from the last bind: 0, 1, 2 and 3 each pick a buy-button text,
     * and chooseSku refuses 0 and 3 with a toast. buyAction holds the type passed to chooseSku;
     * after the stock check, 1 leads to buyNow, 3 to addToCart, and any other value does nothing.
     */
    private int saleStatus, buyAction;
    /**
     * Saved instance state from onCreate, passed to the cover transition call in loadCover.
     */
    Bundle savedState;
    /**
     * Set together with selectedSkuId by the SKU popup's confirm callback and read by the stock
     * check, the cart request and the buy-now request; it stays 0 until a confirm happens.
     */
    private int quantity = 0;
    private String selectedSkuName = "", selectedSkuId = "";
    @ViewById
    RelativeLayout rootLayout;
    // Main Layout
    @ViewById
    CPScrollViewContainer scrollContainer;
    // Top Cover Image
    @ViewById
    FrameLayout coverContainer;
    @ViewById
    ImageView productImage;
    // Title Bar
    @ViewById
    RelativeLayout titleBar;
    @ViewById
    ImageView backIcon, scrolledBackIcon;
    @ViewById
    TextView titleText;
    @ViewById
    LinearLayout titleActions;
    @ViewById
    TextView titleRightText;
    // Bottom Bar
    @ViewById
    RelativeLayout bottomBar;
    @ViewById
    TextView cartCountText, buyHintText;
    @ViewById
    TextView buyButtonText;
    // Delivery Info
    @ViewById
    LinearLayout deliveryLayout;
    @ViewById
    TextView deliveryDescText;
    @ViewById
    TextView deliveryToText;
    // ProductBean Images
    @ViewById
    FrameLayout bannerContainer;
    @ViewById
    ConvenientBanner banner;
    @ViewById
    TextView pageIndicatorText;
    // ProductBean Overview
    @ViewById
    TextView productTitleText;
    @ViewById
    TextView baoyouText;
    @ViewById
    TextView productSubTitleText;
    @ViewById
    TextView preSaleAmountText;
    // ProductBean Price
    @ViewById
    TextView priceText;
    @ViewById
    LinearLayout priceLayout;
    // Manufacturer
    @ViewById
    TextView manufacturerText;
    @ViewById
    LinearLayout manufacturerLayout;
    // ProductBean Desc
    @ViewById
    TextView descText;
    // ProductBean Progress
    @ViewById
    LinearLayout progressLayout;
    @ViewById
    TextView soldAmountText;
    @ViewById
    TextView totalAmountText;
    /**
     * Its max is the total amount and its progress the sold count, as set in updateStock.
     */
    @ViewById
    CPSeekbar saleProgress;
    // ProductBean Advantage
    @ViewById
    LinearLayout advantageLayout;
    // ProductBean Extra
    @ViewById
    LinearLayout extraLayout;
    // ProductBean SKU
    @ViewById
    TextView skuChooseText;
    // ProductBean Promotion
    @ViewById
    LinearLayout promotionLayout;
    @ViewById
    TextView promotionCountText;
    @ViewById
    LinearLayout promotionDetailLayout;
    @ViewById
    TextView activityTagText;
    @ViewById
    TextView activityTitleText;
    @ViewById
    TextView promotionDescText;
    // ProductBean Detail Container;
    @ViewById
    TextView pullUpText;
    @ViewById
    ImageView topImage;
    @ViewById
    FrameLayout detailContainer;
    // ProductBean Data
    private CPProductDetailPayload productDetail;
    /**
     * Gallery URLs, shared by reference with the banner and read by the page indicator for its
     * count; created in initPush, so loadImages must not run before that.
     */
    private List<String> imageUrls;
    // Creates the banner page holders
    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerHolderCreator;
    /**
     * Last SKU popup opened by chooseSku, dismissed when buy-now or add-to-cart succeeds; null
     * before the first popup.
     */
    private SkuPopup skuDialog;
    /**
     * Coupon chosen in the promotion popup; receiveCoupon reads it, also when the claim is retried
     * after login.
     */
    private CouponBean selectedCoupon;

    // Update Promotion
    private void updatePromotion() {
        // Starts hidden so a reload without promotions clears the section. The count adds
        // activities and coupons, e.g. 2 activities and 1 coupon give 3, and the section shows
        // only when the count is above zero.
        promotionLayout.setVisibility(View.GONE);
        if (productDetail.getPromotion_info() == null || (productDetail.getPromotion_info().getActivity() == null
                && productDetail.getPromotion_info().getCoupon() == null))
            return;
        PromotionInfoBean promotionInfo = productDetail.getPromotion_info();
        int discountCount = 0;
        if (promotionInfo.getActivity() != null)
            discountCount += promotionInfo.getActivity().size();
        if (promotionInfo.getCoupon() != null)
            discountCount += promotionInfo.getCoupon().size();
        // Both lists can be present yet empty, which still leaves the section hidden.
        if (discountCount == 0)
            return;
        promotionLayout.setVisibility(View.VISIBLE);
        promotionDetailLayout.setVisibility(View.VISIBLE);
        promotionCountText.setText(getString(R.string.cp_product_detail_promotion_count, discountCount));
        // When any coupon exists the method stops here, so the activity tag and title are filled
        // only for products that have activities and no coupons.
        if (promotionInfo.getCoupon() != null && promotionInfo.getCoupon().size() > 0)
            return;
        // Reaching here with no coupons and a non-zero count means the activity list is non-null
        // and non-empty, so index 0 exists.
        List<ActivityBean> activityList = promotionInfo.getActivity();
        activityTagText.setText(activityList.get(0).getTag());
        activityTitleText.setText(activityList.get(0).getTitle());
    }

    private void buildDetailContent() {
        // Old content is removed first so a reload does not stack a second copy; when the payload
        // has no content the container stays empty, because the early return comes before
        // contentLayout is added.
        detailContainer.removeAllViews();
        LinearLayout contentLayout = new LinearLayout(asContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (productDetail.getItem_info() == null || productDetail.getItem_info().getContent() == null
                || productDetail.getItem_info().getContent().size() <= 0)
            return;
        for (ContentBean bean : productDetail.getItem_info().getContent()) {
            Log.d(TAG, "Label:" + bean.getLabel());
            // Labels match ignoring case: "txt" becomes a wrapped TextView, "img" a full-width
            // image that keeps its aspect ratio through adjustViewBounds, and any other label is
            // skipped.
            if (bean.getLabel().equalsIgnoreCase("txt")) {
                TextView textView = new TextView(asContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(bean.getContent());
                contentLayout.addView(textView);
            } else if (bean.getLabel().equalsIgnoreCase("img")) {
                ImageView imageView = new ImageView(asContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance().displayImage(bean.getContent(), new ImageViewAware(imageView, false),
                        UiUtils.getDisplayOptionsForLoading(R.mipmap.ic_default), null);
                contentLayout.addView(imageView);
            }
        }
        detailContainer.addView(contentLayout);
    }

    private void checkSkuStock() {
        // Asks the server whether the selected SKU and quantity can be bought; like the other
        // requests here, it runs on the io scheduler and calls back on the main thread.
        Log.d(TAG, "checkSkuStock");
        getApiService().checkSkuStock(this.selectedSkuId, this.quantity).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPCheckSkuStockPayload>() {
            @Override
            public void onSuccess(CPCheckSkuStockPayload data) {
                if (data == null) return;
                // An r value of 0 shows the network error toast and stops; any other value
                // continues with the action saved in buyAction.
                if (data.getR() == 0)
                    ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                else if (buyAction == 1)
                    buyNow();
                else if (buyAction == 3)
                    addToCart();
            }

            @Override
            public void onIoError(IOException error) {
                ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(getApplicationContext(), error).show();
            }
        });
    }

    private void addToCart() {
        Log.d(TAG, "gobuy");
        // Without a stored token, login opens under request 3, and onAddToCartResult calls this
        // method again on RESULT_OK, reusing the SKU and quantity already in the fields.
        if (TextUtils.isEmpty((CharSequence) SettingsHolder.getInstance().getToken()))
            LoginActivity_.newIntentBuilder(this).startForResult(3);
        else
            getApiService().addToCart(buildCartBean()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers
                    .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPEmptyPayload>() {
                @Override
                public void onSuccess(CPEmptyPayload data) {
                    if (skuDialog != null)
                        skuDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), getString(R.string.cp_product_detail_add_to_cart_ok)).show();
                    // Reloads the detail so the cart badge and the cached SKU label reflect the
                    // new cart state.
                    loadProductDetail();
                }

                @Override
                public void onIoError(IOException error) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.show(getApplicationContext(), error).show();
                }
            });
    }

    private CartBean buildCartBean() {
        // Builds a one-product cart request from the current selection: the item is marked
        // selected, delta and quantity both equal the chosen quantity, the product id is sent as a
        // string, and action_time is the current epoch millis.
        CartBean cartBean = new CartBean();
        ProductBean productBean = new ProductBean();
        List<ProductBean> productList = new ArrayList<>();
        productBean.setIs_selected(1);
        productBean.setSku_iid(selectedSkuId);
        productBean.setDelta(quantity);
        productBean.setQuantity(quantity);
        productBean.setProduct_id(String.valueOf(productId));
        productList.add(productBean);
        cartBean.setProducts(productList);
        cartBean.setAction_time(System.currentTimeMillis());
        return cartBean;
    }

    private void buyNow() {
        Log.d(TAG, "gobuy");
        // Login uses request 1, handled by onBuyNowResult, which calls this method again after a
        // successful login.
        if (TextUtils.isEmpty((CharSequence) SettingsHolder.getInstance().getToken()))
            LoginActivity_.newIntentBuilder(this).startForResult(1);
        else
            getApiService().buyNow(productId, selectedSkuId, quantity, null, null, null).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers
                            .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPCartPayload>() {
                @Override
                public void onSuccess(CPCartPayload data) {
                    if (skuDialog != null)
                        skuDialog.dismiss();
                    // Opens the pre-order screen with buy type 1 and the returned payload under
                    // request 1001; onBackResult finishes this page when that screen returns
                    // RESULT_OK.
                    CartPerOrderActivity_.intentBuilder(ProductDetailActivity.this).setBuyFrom(1).setBuy(data).startForResult(1001);
                }

                @Override
                public void onIoError(IOException error) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.show(getApplicationContext(), error).show();
                }
            });
    }

    private void receiveCoupon() {
        // Login uses request 2; onReceiveCouponResult then retries with the same selectedCoupon,
        // which the picker in showCouponDialog sets before this runs.
        if (TextUtils.isEmpty((CharSequence) SettingsHolder.getInstance().getToken()))
            LoginActivity_.newIntentBuilder(this).startForResult(2);
        else
            getApiService().receiveCoupon(selectedCoupon.getId()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<CPEmptyPayload>() {
                        @Override
                        public void onSuccess(CPEmptyPayload data) {
                            ToastUtil.show(getApplicationContext(), "领取成功").show();
                        }

                        @Override
                        public void onIoError(IOException error) {
                            ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.show(getApplicationContext(), error).show();
                        }

                        @Override
                        public void onApiError(String error, int code) {
                            ToastUtil.show(getApplicationContext(), error).show();
                            // Besides the toast, API error code 40100 reopens login under request
                            // 2, so a successful login retries the claim.
                            if (code == ApiException.NOT_LOGGED_IN)
                                LoginActivity_.newIntentBuilder(ProductDetailActivity.this).startForResult(2);
                        }
                    });
    }

    private void bindProductDetail(CPProductDetailPayload productDetail) throws Exception {
        // The field is set first so every helper called below reads this payload; any exception
        // thrown while binding reaches the catch in loadProductDetail, which clears the field
        // again.
        this.productDetail = productDetail;
        saleStatus = this.productDetail.getItem_info().getSale_status();
        buyHintText.setVisibility(View.GONE);
        // The hint is hidden first so only status 1 shows it. Status 0 and 3 change only the text;
        // 1 also enables and selects the button; 2 shows the start time, disables the button and
        // paints it in the preview color.
        if (saleStatus == 0)
            buyButtonText.setText(getString(R.string.cp_product_detail_buy_out));
        if (saleStatus == 1) {
            buyButtonText.setText(getString(R.string.cp_product_detail_buy_on));
            buyButtonText.setEnabled(true);
            buyButtonText.setSelected(true);
            buyHintText.setVisibility(View.VISIBLE);
        }
        if (saleStatus == 2) {
            buyButtonText.setText(getString(R.string.cp_product_detail_buy_wait, this.productDetail.getItem_info().getStart_sale_time()));
            buyButtonText.setEnabled(false);
            buyButtonText.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.color_76a8e2));
        }
        if (saleStatus == 3)
            buyButtonText.setText(getString(R.string.cp_product_detail_buy_end));
        // Delivery Info
        if (this.productDetail.getDelivery_info() != null) {
            // Shown only when the payload carries delivery info.
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryDescText.setText(this.productDetail.getDelivery_info().getDesc());
            deliveryToText.setText(this.productDetail.getDelivery_info().getTo());
        }
        productTitleText.setText(this.productDetail.getItem_info().getTitle());
        productSubTitleText.setText(this.productDetail.getItem_info().getSub_title());
        // Strips spaces and any "RMB" marker before formatting, then adds one prefix back, e.g.
        // "RMB 12.50" becomes "12.50", goes through formatMoney, and is shown after "RMB ".
        String price = this.productDetail.getPrice_info().getPrice().replace(" ", "").replace("RMB", "");
        priceText.setText("RMB " + UiUtils.formatMoney(price));
        manufacturerText.setText(this.productDetail.getItem_info().getManufacturer().getTitle() + " >");
        descText.setText(this.productDetail.getItem_info().getDesc());
        // The badge hides at 0 and caps its text, e.g. 150 shows "99+" while 42 shows "42".
        cartCountText.setVisibility(this.productDetail.getCart_sku_quantitiy() == 0 ? View.GONE : View.VISIBLE);
        cartCountText.setText(this.productDetail.getCart_sku_quantitiy() > 99 ? "99+" : String.valueOf(this
                .productDetail.getCart_sku_quantitiy()));
        // These helpers all read the payload assigned above, so they must stay after it;
        // restoreSelectedSku also needs stock_info to clamp the cached quantity.
        loadImages();
        updateTags();
        updateStock();
        restoreSelectedSku();
        bindAdvantages();
        updatePromotion();
        buildDetailContent();
    }

    private android.content.Context asContext() {
        return ProductDetailActivity.this;
    }

    private void loadImages() {
        // The list is emptied in place because the banner holds it by reference; without images
        // the method returns with the banner unchanged and the cover still visible.
        imageUrls.clear();
        if (this.productDetail.getItem_info() == null || this.productDetail.getItem_info().getImgs() == null
                || this.productDetail.getItem_info().getImgs().size() <= 0)
            return;
        List<String> images = this.productDetail.getItem_info().getImgs();
        for (int i = 0; i < images.size(); i++)
            imageUrls.add(images.get(i));
        banner.setPages(bannerHolderCreator, imageUrls);
        // Once gallery images exist the preview cover is hidden, so the cover only fills the wait
        // for the first response.
        coverContainer.setVisibility(View.GONE);
    }

    private void loadCover() {
        // With no preview URL the cover is hidden at once; otherwise the cover view gets the
        // transition call and then loads the URL with a transparent placeholder.
        if (TextUtils.isEmpty(productImageUrl)) {
            coverContainer.setVisibility(View.GONE);
        } else {
            // Enter transition for the cover image
            com.kogitune.activity_transition.ActivityTransition.with(getIntent()).to(productImage).duration(300).start(savedState);
            ImageLoader.getInstance().displayImage(productImageUrl, productImage, UiUtils.getDisplayOptionsForLoading(R
                    .color.color_00000000));
        }
    }

    private void updateTags() {
        // sale_type 1 gives the pre-sale label, sale_status 2 replaces it with the preview label
        // and switches the color, and is_baoyou then wraps it. For example sale_type 1, status 1
        // and is_baoyou 1 give the baoyou_more string filled with the pre-sale label; is_baoyou 1
        // alone gives the plain baoyou label; no flags leave the text empty.
        String text = "";
        int textColor = ContextCompat.getColor(getApplicationContext(), R.color.color_d69867);
        if (this.productDetail.getItem_info().getSale_type() == 1) text = getString(R.string.cp_product_detail_yushou);
        if (this.productDetail.getItem_info().getSale_status() == 2) {
            text = getString(R.string.cp_product_detail_yugao);
            textColor = ContextCompat.getColor(getApplicationContext(), R.color.color_76a8e2);
        }
        if (this.productDetail.getItem_info().getIs_baoyou() == 1) {
            if (TextUtils.isEmpty(text))
                text = getString(R.string.cp_product_detail_baoyou);
            else text = getString(R.string.cp_product_detail_baoyou_more, text);
        } else if (!TextUtils.isEmpty(text)) text = getString(R.string.cp_product_detail_baoyou_none, text);
        baoyouText.setText(text);
        baoyouText.setTextColor(textColor);
    }

    private void updateStock() {
        // Both stock views start hidden. For sale_status 2 only the total-amount text shows;
        // otherwise the bar's max is total_amount and its progress total minus amount, e.g. total
        // 100 and amount 30 give a bar at 70 and a sold text of 70.
        progressLayout.setVisibility(View.GONE);
        preSaleAmountText.setVisibility(View.GONE);
        if (this.productDetail.getItem_info().getSale_status() == 2) {
            preSaleAmountText.setVisibility(View.VISIBLE);
            preSaleAmountText.setText(getString(R.string.cp_product_detail_pb_total_amount, this.productDetail
                    .getItem_info().getTotal_amount()));
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        saleProgress.setMax(this.productDetail.getItem_info().getTotal_amount());
        saleProgress.setProgress(this.productDetail.getItem_info().getTotal_amount() - this
                .productDetail.getItem_info().getAmount());
        totalAmountText.setText(getString(R.string.cp_product_detail_pb_total_amount,
                this.productDetail
                        .getItem_info().getTotal_amount()));
        soldAmountText.setText(getString(R.string.cp_product_detail_pb_amount, this.productDetail
                .getItem_info().getTotal_amount()
                - this.productDetail.getItem_info().getAmount()));
    }

    private void updateSkuText() {
        // Joins the property names of sku_props with no separator into the generic choose label;
        // restoreSelectedSku calls this first, so the label resets before any cached choice
        // overrides it.
        List<SkuPropsBean> skuProps = new ArrayList<>();
        skuProps.addAll(this.productDetail.getSku_info().getSku_props());
        String skuName = "";
        for (SkuPropsBean sku : skuProps) {
            skuName += sku.getProp_name();
        }
        skuChooseText.setText(getString(R.string.cp_product_detail_choose, skuName));
    }

    private void restoreSelectedSku() {
        updateSkuText();
        // Restores the label from the SKU choice cached for this productId in SkuConfigCache; each
        // early return leaves the generic label from updateSkuText.
        CartStore store = SkuConfigCache.getInstance(asContext()).getValue();
        if (store == null)
            return;
        HashMap<Integer, CartItem> mapItems = store.getItems();
        if (!mapItems.containsKey(productId))
            return;
        CartItem cartItem = mapItems.get(productId);
        HashMap<String, Integer> mapProp = cartItem.getAttributes();
        if (mapProp.size() <= 0)
            return;
        // Attribute names are ordered by their integer values, ascending, and joined with ";  ",
        // e.g. {L=1, Red=0} gives "Red;  L;  ".
        List<Map.Entry<String, Integer>> items = new ArrayList<>(mapProp.entrySet());
        Collections.sort(items, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> p1, Map.Entry<String, Integer> p2) {
                return p1.getValue() - p2.getValue();
            }
        });
        String skuText = "";
        for (Map.Entry<String, Integer> item : items) {
            skuText += item.getKey() + ";  ";
        }
        // The cart item's name serves as the SKU id and is looked up in stock_info; stock stays -1
        // when no entry matches.
        String skuId = cartItem.getName();
        int stock = -1;
        List<SkuQuantityBean> skuQuantityList = this.productDetail.getStock_info().getSku_quantity();
        int quantity = cartItem.getQuantity();
        for (SkuQuantityBean skuInfo : skuQuantityList) {
            if (skuInfo.getSku_id().equals(skuId)) {
                stock = skuInfo.getQuantity();
                break;
            }
        }
        // The cached SKU is sold out: drop it from the cache
        if (stock == 0) {
            // Writing the map back and saving persists the removal, and the generic label stays.
            mapItems.remove(productId);
            store.setItems(mapItems);
            SkuConfigCache.getInstance(asContext()).setValue(store);
            SkuConfigCache.getInstance(asContext()).save();
            return;
        }
        // A known stock below the cached quantity clamps the cache, persists it, and the label
        // shows that stock; otherwise the label shows the cached quantity. For example cached 5
        // with stock 3 saves and shows 3, while cached 2 with stock 10, or with no matching entry,
        // shows 2.
        if (stock != -1 && quantity > stock) {
            cartItem.setQuantity(stock);
            mapItems.put(productId, cartItem);
            store.setItems(mapItems);
            SkuConfigCache.getInstance(asContext()).setValue(store);
            SkuConfigCache.getInstance(asContext()).save();
        } else {
            stock = quantity;
        }
        skuChooseText.setText(getString(R.string.cp_product_detail_choosed, skuText, stock));
    }

    private void bindAdvantages() {
        // A missing or empty list returns before the layout is cleared; otherwise one inflated row
        // is added per string.
        if (this.productDetail.getAdvantage_info() == null || this.productDetail.getAdvantage_info().size() <= 0)
            return;
        List<String> advantages = this.productDetail.getAdvantage_info();
        advantageLayout.removeAllViews();
        for (String advantage : advantages) {
            View advantagView = LayoutInflater.from(this).inflate(R.layout.view_text_advantag, null);
            TextView textView = (TextView) advantagView.findViewById(R.id.textView);
            textView.setText(advantage);
            advantageLayout.addView(advantagView);
        }
    }

    @Override
    public void initPush() {
        // Intent extras override the QLink defaults when present; getIntExtra yields 0 if the
        // extra is not an int.
        super.initPush();
        Log.d(TAG, "init");
        if (getIntent().hasExtra("product_id")) {
            productId = getIntent().getIntExtra("product_id", 0);
            Log.d(TAG, "PARAMS_PRO_ID:" + productId);
        }
        if (getIntent().hasExtra("product_img")) {
            productImageUrl = getIntent().getStringExtra("product_img");
            Log.d(TAG, "PARAMS_PRO_IMG:" + productImageUrl);
        }
        loadCover();
        // The list must exist before loadProductDetail runs, since loadImages clears it and the
        // page listener reads its size. The banner container is made square by setting its height
        // to the screen width.
        imageUrls = new ArrayList<>();
        ViewGroup.LayoutParams bannerParams = bannerContainer.getLayoutParams();
        bannerParams.height = getScreenWidth();
        bannerContainer.setLayoutParams(bannerParams);
        banner.setCanLoop(true);
        banner.startTurning(3000L);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The creator hands the banner a new BannerImageHolder for each page.
        bannerHolderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        };
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the first of 4 images shows "1/4".
                pageIndicatorText.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The container reports scroll state changes to onStateChanged.
        scrollContainer.setStateListener(this);
        loadProductDetail();
    }

    @Override
    public void onStateChanged(int newState) {
        // State 0 shows the overlay back icon and a transparent bar without title; any other state
        // shows the scrolled back icon, the title and a solid bar.
        Log.d(TAG, "scrollState:" + newState);
        if (newState == 0) {
            backIcon.setVisibility(View.VISIBLE);
            scrolledBackIcon.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            titleBar.setBackgroundResource(R.color.color_transparent);
        } else {
            backIcon.setVisibility(View.GONE);
            scrolledBackIcon.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            titleBar.setBackgroundResource(R.color.color_fafafa);
        }
    }

    @Click
    void onBackClick() {
        finish();
    }

    void chooseSku(int buyType) {
        // Stops silently when there is no payload, no SKU properties or an empty sku_pv_map; sale
        // status 0 and 3 stop with a toast.
        if (productDetail == null)
            return;
        if (productDetail.getSku_info() == null || productDetail.getSku_info().getSku_props() == null
                || productDetail.getSku_info().getSku_props().size() == 0)
            return;
        if (productDetail.getSku_info().getSku_pv_map() == null || productDetail.getSku_info().getSku_pv_map()
                .size() == 0)
            return;
        if (saleStatus == 0) {
            ToastUtil.show(asContext(), getString(R.string.cp_product_detail_wait_saleout)).show();
            return;
        }
        if (saleStatus == 3) {
            ToastUtil.show(asContext(), getString(R.string.cp_product_detail_end)).show();
            return;
        }
        // buyAction is stored before the popup opens because the stock check after confirm reads
        // it; the popup's fourth argument is true only for buy-now.
        buyAction = buyType;
        skuDialog = new SkuPopup(asContext(), this.productDetail, productId, buyAction == 1, true);
        skuDialog.setOutsideTouchable(true);
        skuDialog.setOnConfirmListener(new SkuPopup.OnConfirmListener() {
            @Override
            public void onSkuCacheSaved() {
                // Refreshes the SKU label from the cache the popup has just written.
                restoreSelectedSku();
            }

            @Override
            public void onConfirm(String selectedSkuName, String selectedSkuId, int quantity) {
                // The selection goes into the fields before the stock check, since that check and
                // the buy and cart requests all read them.
                ProductDetailActivity.this.quantity = quantity;
                ProductDetailActivity.this.selectedSkuName = selectedSkuName;
                ProductDetailActivity.this.selectedSkuId = selectedSkuId;
                checkSkuStock();
            }
        });
        skuDialog.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Click
    void onDetailTabClick() {
        // The state is applied right after starting the animation so the title bar changes at
        // once.
        scrollContainer.animateToTop();
        onStateChanged(0);
    }

    @OnActivityResult(3)
    protected void onAddToCartResult(int resultCode) {
        // Request 3 comes from addToCart's login; a successful login retries it.
        if (resultCode == RESULT_OK)
            addToCart();
    }

    @Click
    void onCouponClick() {
        showCouponDialog();
    }

    @OnActivityResult(1)
    protected void onBuyNowResult(int resultCode) {
        // Request 1 comes from buyNow's login; a successful login retries it.
        if (resultCode == RESULT_OK)
            buyNow();
    }

    @Click
    void onReviewTabClick() {
        scrollContainer.animateToBottom();
        onStateChanged(1);
    }

    @OnActivityResult(2)
    protected void onReceiveCouponResult(int resultCode) {
        // Request 2 comes from receiveCoupon's login, including the 40100 case; a successful login
        // retries the claim.
        if (resultCode == RESULT_OK)
            receiveCoupon();
    }

    public void loadProductDetail() {
        // Fetches the payload for productId and binds it on the main thread; a bind failure clears
        // productDetail, so chooseSku and showCouponDialog return early until a later load
        // succeeds.
        getApiService().getProductDetail(productId).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPProductDetailPayload>() {
                    @Override
                    public void onSuccess(CPProductDetailPayload data) {
                        try {
                            bindProductDetail(data);
                        } catch (Exception e) {
                            productDetail = null;
                            e.printStackTrace();
                            Log.d(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onIoError(IOException error) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.show(getApplicationContext(), error).show();
                    }
                });
    }

    @OnActivityResult(4)
    protected void onOpenCartResult(int resultCode) {
        // Request 4 comes from onCartClick's login; success opens the cart.
        Log.d(TAG, "onOpenCart");
        if (resultCode == RESULT_OK)
            onCartClick();
    }

    @Click
    void onManufacturerClick() {
        Log.d(TAG, "onManufacturer");
        if (productDetail == null)
            return;
        // Opens the manufacturer URL through QLink routing.
        QLink.getInstance().open(this, productDetail.getItem_info().getManufacturer().getUrl());
    }

    @OnActivityResult(1001)
    void onBackResult(int resultCode) {
        // Both the pre-order and the cart screens use request 1001, so RESULT_OK from either one
        // closes this page too.
        if (resultCode == RESULT_OK)
            finish();
    }

    @Click
    void onServiceClick() {
        Log.d(TAG, "onService");
        QiyuHelper.openServiceChat(ProductDetailActivity.this, null, null, null);
    }

    @Click
    void onCartClick() {
        // Without a token, login opens under request 4; otherwise the cart opens under 1001.
        Log.d(TAG, "onCart");
        Log.d(TAG, "gobuy");
        if (TextUtils.isEmpty((CharSequence) SettingsHolder.getInstance().getToken()))
            LoginActivity_.newIntentBuilder(this).startForResult(4);
        else
            ShoppingCartActivity_.intentBuilder(this).startForResult(1001);
    }

    @Click
    void onPresaleClick() {
        // Presale uses action 3, which ends in addToCart after the stock check.
        chooseSku(3);
    }

    @Click
    void onOrderClick() {
        // Order also uses action 3, which ends in addToCart.
        chooseSku(3);
    }

    @Click
    void onNormalBuyClick() {
        // Normal buy uses action 1, which ends in buyNow after the stock check.
        chooseSku(1);
    }

    public void showCouponDialog() {
        // Does nothing without a payload or promotion info; a picked coupon is stored and claimed
        // at once.
        Log.d(TAG, "onCoupon");
        if (productDetail == null || productDetail.getPromotion_info() == null)
            return;
        PromotionInfoPopup couponPopup = new PromotionInfoPopup(asContext(), productDetail.getPromotion_info());
        couponPopup.setOutsideTouchable(true);
        couponPopup.setListener(new PromotionInfoPopup.CouponPickListener() {
            @Override
            public void onCouponPicked(CouponBean coupon) {
                selectedCoupon = coupon;
                receiveCoupon();
            }
        });
        couponPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the cover transition in loadCover.
        this.savedState = savedInstanceState;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the detail whenever the page comes back, so changes made elsewhere, such as in
        // the cart, show up.
        loadProductDetail();
    }
}
