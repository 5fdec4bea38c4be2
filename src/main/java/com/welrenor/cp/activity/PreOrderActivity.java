/*
 * Drives a single-product checkout screen: it shows the delivery address and the product, lets the
 * user change the quantity and pick a coupon and a promotion, and keeps the price summary in step.
 * Every quantity, coupon or promotion change goes through refreshPrices or refreshSummary, which
 * recompute subtotal, discounts, shipping and total from the shared price fields. Submitting sends
 * a PlaceBean built from those fields, then polls the order status through a Handler until the
 * order is done, fails or runs out of retries. A successful order opens the payment screen and
 * closes this one.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrenor.cp.LoadingDialog;
import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.gui.LineEditText;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPAppBuyPayload;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.CPEditAddressPayload;
import com.welrenor.cp.net.payload.CPPlacePayload;
import com.welrenor.cp.net.payload.CheckOrderStatusPayload;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.net.payload.bean.CouponBean;
import com.welrenor.cp.net.payload.bean.PlaceBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.net.payload.bean.PromotionsBean;
import com.welrenor.cp.popup.CouponPopup;
import com.welrenor.cp.popup.PromotionPopup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单
 */
@Deprecated
@EActivity
public class PreOrderActivity extends BaseActivity implements CouponPopup.CouponSelectListener, PromotionPopup.PromotionSelectListener {

    @ViewById TextView titleText;
    @ViewById LinearLayout popupAnchor;
    @ViewById TextView addressHintText;
    //地址显示
    @ViewById LinearLayout addressLayout;
    @ViewById TextView contactNameText;
    @ViewById TextView contactPhoneText;
    @ViewById TextView addressDetailText;
    @ViewById ImageView addressArrowImage;
    //商品显示
    @ViewById ImageView productImage;
    @ViewById TextView productTitleText;
    @ViewById TextView skuInfoText;
    @ViewById TextView priceText;
    @ViewById TextView increaseText;
    @ViewById TextView quantityText;
    @ViewById TextView decreaseText;
    @ViewById TextView subtotalText;
    //总计
    @ViewById TextView shipFeeHintText;
    @ViewById TextView shipFeeText;
    @ViewById TextView couponDiscountText;
    @ViewById TextView promotionLayout;
    @ViewById TextView promotionDiscountText;
    @ViewById ImageView arrowImage;
    @ViewById TextView totalText;
    @ViewById TextView submitButton;
    @ViewById TextView countMoneyText;
    //留言
    @ViewById LineEditText noteEdit;
    //submit协议
    @ViewById CheckedTextView agreementCheck;
    @ViewById ImageView backButton;
    @ViewById ImageView addressIcon;

    /**
     * Initial checkout data passed in the launch intent; initPush hands it to bindPayload, and a
     * null payload leaves the screen unbound.
     */
    @Extra CPAppBuyPayload appBuyPayload;
    String skuId;
    String orderId;
    String productId;

    /**
     * Reused by every buildPlaceBean call, which overwrites all of its fields before each submit.
     */
    PlaceBean placeBean;
    /**
     * Polling limits; onSubmitClick replaces queryTimes and queryInterval with the server's
     * values, and queryCount counts the pending replies already received.
     */
    int queryTimes = 5;
    int queryCount = 0;
    int queryInterval = 1000;

    PromotionPopup promotionPopup;
    CouponPopup couponPopup;

    /**
     * Upper bound for the quantity buttons; minCount is the lower bound.
     */
    private int stock = 1;
    private int minCount = 1;
    private final int defaultValue = 0;
    /**
     * Shipping charge from the bound address; it only counts toward the total while the
     * free-shipping threshold has not been reached.
     */
    float shippingCost = 0;
    int quantity = 1;
    float subtotal = 0;
    float payTotal = 0;
    /**
     * Coupon and promotion terms: the least-pay value is the minimum subtotal the discount needs,
     * and the free-pay value is the amount taken off.
     */
    float couponLeastPay = 0;
    float couponFreePay = 0;
    float promotionLeastPay = 0;
    float promotionFreePay = 0;

    /**
     * Free-shipping thresholds: a subtotal amount when freeShipMode is 0, and an item count
     * otherwise.
     */
    float freeShipThreshold = 0;
    float freeShipCountThreshold = 0;

    float unitPrice = 0;

    String couponId = "";
    String addressId = "";
    String promotionId = "";
    /**
     * 0 (equal to defaultValue) selects the price threshold; any other value selects the count
     * threshold.
     */
    int freeShipMode = 0;

    private LoadingDialog loadingDialog;

    @Override public void initPush() {
        super.initPush();
        placeBean = new PlaceBean();
        titleText.setText(getString(R.string.cp_pre_order_title));
        bindPayload(appBuyPayload);
    }

    /**
     * Handles the result of both address screens, which are started with request code 0.
     */
    @OnActivityResult(0) void onAddressResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String addressJson = data.getStringExtra("address");
            // An empty address string shows the hint instead of the address block and leaves
            // addressId empty, so onSubmitClick blocks the order.
            addressHintText.setVisibility(TextUtils.isEmpty(addressJson) ? View.VISIBLE : View.GONE);
            addressLayout.setVisibility(TextUtils.isEmpty(addressJson) ? View.GONE : View.VISIBLE);
            addressId = "";
            if (!TextUtils.isEmpty(addressJson)) {
                final CPEditAddressPayload address = new Gson().fromJson(addressJson, CPEditAddressPayload.class);
                addressId = String.valueOf(address.getId());
                contactNameText.setText(address.getName());
                contactPhoneText.setText(address.getContact());
                addressDetailText.setText(String.format("%s %s %s %s",
                        address.getProvince().getName(),
                        address.getCity().getName(),
                        address.getDistrict().getName(),
                        address.getDetail_address()));
                // Sends the new address to the cart endpoint together with the current quantity,
                // coupon and promotion.
                submitCart();
            }
        }
    }

    String formatPrice(float price) {
        // turns -0.0 into 0.0 so it is not shown with a minus sign
        if (price == 0) price = Math.abs(price);
        return String.format(getString(R.string.cp_float_two), price);
    }

    /**
     * The dialog and popups are created before the null check, so the click handlers and
     * refreshPrices always have objects to work with.
     */
    void bindPayload(CPAppBuyPayload payload) {
        // init popups
        loadingDialog = new LoadingDialog(this);
        promotionPopup = new PromotionPopup(this);
        promotionPopup.setListener(this);
        couponPopup = new CouponPopup(this);
        couponPopup.setListener(this);
        if (payload == null) return;
        promotionPopup.setPromotions(payload.getPromotions());
        showAddress(payload.getAddress());
        bindProduct(payload.getProduct());
        // Sets the button states, gives both popups the subtotal and fills the summary, which
        // overwrites the subtotal bindProduct wrote earlier.
        refreshPrices();
    }

    void showAddress(AddressBean address) {
        addressHintText.setVisibility(address == null ? View.VISIBLE : View.GONE);
        addressLayout.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            addressId = String.valueOf(address.getId());
            contactNameText.setText(address.getContact_name());
            // Masks the middle four digits of an 11-digit run, for example 12345678901 becomes
            // 123****8901.
            contactPhoneText.setText(TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            addressDetailText.setText(address.getAddress());
            // The cost must be an integer string; an empty value counts as free shipping.
            shippingCost = TextUtils.isEmpty(address.getShipping_cost()) ? 0 : Integer.parseInt(address.getShipping_cost());
        }
        // The hint shows getShippingFee, the remaining gap to free shipping, either as money or as
        // an item count depending on freeShipMode.
        shipFeeHintText.setText(String.format(getString(freeShipMode == defaultValue
                ? R.string.cp_free_ship_price : R.string.cp_free_ship_count), getShippingFee()));
        shipFeeText.setText(String.valueOf(shippingCost));
    }

    /**
     * Called by the coupon popup and by getCouponDiscount; null clears the coupon, and the summary
     * is redrawn in both cases.
     */
    @Override public void onCouponSelected(CouponBean curCoupon, boolean isNoticeLast) {
        if (curCoupon == null) {
            couponLeastPay = 0;
            couponFreePay = 0;
            couponId = "";
        } else {
            couponLeastPay = curCoupon.getLeast_pay();
            couponFreePay = curCoupon.getFree_pay();
            couponId = String.valueOf(curCoupon.getId());
        }
        refreshSummary();
    }

    /**
     * Stores the SKU, product id, stock and unit price that later feed the price methods and
     * buildPlaceBean.
     */
    void bindProduct(ProductBean productBean) {
        skuId = productBean.getSku_iid();
        productId = String.valueOf(productBean.getId());
        stock = productBean.getSku_stock_amount();
        agreementCheck.setText(Html.fromHtml(getString(R.string.ci_consent_agreement)));
        subtotalText.setText(formatPrice(getSubtotal()));
        productTitleText.setText(productBean.getTitle());
        skuInfoText.setText(productBean.getSku_info());
        priceText.setText("RMB " + formatPrice(productBean.getUnit_price()));
        unitPrice = productBean.getUnit_price();
        // Quantities at or below minCount are raised to it, for example 0 becomes 1.
        quantityText.setText("x" + String.valueOf(productBean.getQuantity() <= minCount ? minCount : productBean.getQuantity()));
        quantity = productBean.getQuantity() <= minCount ? minCount : productBean.getQuantity();
        ImageLoader.getInstance().displayImage(productBean.getImage(), productImage, UiUtils.getDisplayOptionsForLoading(R.color.color_transparent));
    }

    /**
     * Same flow as onCouponSelected, using the promotion's discount_pay as its minimum subtotal.
     */
    @Override public void onPromotionSelected(PromotionsBean promotion, boolean isNoticeLast) {
        if (promotion == null) {
            promotionLeastPay = 0;
            promotionFreePay = 0;
            promotionId = "";
        } else {
            promotionLeastPay = promotion.getDiscount_pay();
            promotionFreePay = promotion.getFree_pay();
            promotionId = String.valueOf(promotion.getId());
        }
        refreshSummary();
    }

    @Click void onBackClick() {
        finish();
    }

    /**
     * Checks quantity, address and agreement in that order, stopping at the first failure with a
     * toast.
     */
    @Click void onSubmitClick() {
        if (getQuantity() < minCount) {
            ToastUtil.show(this, "至少购买一件商品！").show();
            return;
        }

        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.show(this, "请填写收货地址！").show();
            return;
        }
        if (!agreementCheck.isChecked()) {
            ToastUtil.show(this, "请同意示例商城服务协议！").show();
            return;
        }

        // The dialog stays up after a successful placement and is only dismissed when polling
        // ends.
        loadingDialog.show();
        getApiService()
                .placeOrder(buildPlaceBean())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPPlacePayload>() {
                    @Override public void onSuccess(CPPlacePayload payload) {
                        // Ignores the reply if the screen is already closing, so no polling
                        // starts.
                        if (isFinishing()) return;
                        orderId = payload.getOrder_id();
                        queryCount = 0;
                        queryTimes = payload.getQuery_times();
                        queryInterval = payload.getQuery_interval();
                        // Polls at once; later polls are spaced by queryInterval.
                        handler.post(pollRunnable);
                    }

                    @Override public void onIoError(IOException e) {
                        loadingDialog.dismiss();
                        ToastUtil.show(PreOrderActivity.this, getString(R.string.http_net_error)).show();
                    }

                    @Override public void onFailure(String failureReason) {
                        loadingDialog.dismiss();
                        ToastUtil.show(PreOrderActivity.this, failureReason).show();
                    }
                });
    }

    void pollOrderStatus() {
        getApiService()
                .getOrderStatus(orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CheckOrderStatusPayload>() {
                    @Override public void onSuccess(CheckOrderStatusPayload payload) {
                        if (isFinishing()) return;
                        // Removes any queued poll so only one is pending at a time.
                        handler.removeCallbacks(pollRunnable);
                        if (payload.getStatus() == 0/*0正在进行*/) {
                            queryCount++;
                            // With queryTimes 5, pending replies 1 through 5 schedule another poll
                            // and the sixth gives up, so at most six polls are made.
                            if (queryTimes < queryCount) {
                                loadingDialog.dismiss();
                                ToastUtil.show(PreOrderActivity.this, getString(R.string.cp_api_failed)).show();
                                queryTimes = 0;
                            } else {
                                handler.postDelayed(pollRunnable, queryInterval);
                            }
                        } else if (payload.getStatus() == 1) {/*1 完成 */
                            loadingDialog.dismiss();
                            // The order ids are joined with commas and passed to the payment
                            // screen.
                            PayActivity_.newIntentBuilder(PreOrderActivity.this)
                                    .setOrderIds(UiUtils.joinWithComma(payload.getOrder_ids(), ","))
                                    .start();
                            finish();
                        } else {/* 异常*/
                            loadingDialog.dismiss();
                            ToastUtil.show(PreOrderActivity.this, payload.getMessage()).show();
                        }
                    }

                    @Override public void onIoError(IOException e) {
                        loadingDialog.dismiss();
                        ToastUtil.show(PreOrderActivity.this, getString(R.string.http_net_error)).show();
                    }

                    @Override public void onFailure(String failureReason) {
                        loadingDialog.dismiss();
                        ToastUtil.show(PreOrderActivity.this, failureReason).show();
                    }
                });
    }

    /**
     * Created while the activity is being built, so it posts to the main thread's looper.
     */
    private Handler handler = new Handler();
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollOrderStatus();
        }
    };

    @Override protected void onDestroy() {
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    /**
     * Never goes below minCount; for example quantity 1 stays 1.
     */
    @Click void onDecreaseClick() {
        quantity = quantity - 1 <= minCount ? minCount : quantity - 1;
        quantityText.setText("x" + String.valueOf(quantity));
        refreshPrices();
    }

    /**
     * Never goes above stock; with stock 3, quantity 3 stays 3.
     */
    @Click void onIncreaseClick() {
        quantity = quantity + 1 >= stock ? stock : quantity + 1;
        quantityText.setText("x" + String.valueOf(quantity));
        refreshPrices();
    }

    @Click void onPlaceholderClick() {

    }

    /**
     * Greys out and disables each button at its limit, then gives the new subtotal to both popups
     * before redrawing the summary.
     */
    void refreshPrices() {
        decreaseText.setTextColor(ContextCompat.getColor(this, getQuantity() <= minCount ? R.color.color_ececec : R.color.color_3a3a3a));
        decreaseText.setEnabled(getQuantity() > minCount ? true : false);
        increaseText.setTextColor(ContextCompat.getColor(this, getQuantity() < stock ? R.color.color_3a3a3a : R.color.color_ececec));
        increaseText.setEnabled(getQuantity() < stock ? true : false);
        couponPopup.setPayAmount(getSubtotal());
        promotionPopup.setPayAmount(getSubtotal());
        refreshSummary();
    }

    /**
     * Recomputes every figure from the current fields; the discount getters may clear a coupon or
     * promotion that no longer applies.
     */
    void refreshSummary() {
        totalText.setText(formatPrice(getTotal()));
        subtotalText.setText(formatPrice(getSubtotal()));
        shipFeeHintText.setText(String.format(getString(freeShipMode == defaultValue
                ? R.string.cp_free_ship_price : R.string.cp_free_ship_count), getShippingFee()));
        // The shipping hint is hidden and the fee shown as 0.00 when no shipping is charged.
        shipFeeHintText.setVisibility(getShippingDiscount() <= defaultValue ? View.GONE : View.VISIBLE);
        shipFeeText.setText(getShippingDiscount() <= defaultValue ? "0.00" : formatPrice(shippingCost));
        // Discounts are shown negated; a zero discount gives -0.0, which formatPrice prints
        // without a sign.
        couponDiscountText.setText(formatPrice(-getCouponDiscount()));
        promotionLayout.setVisibility(getPromotionDiscount() <= defaultValue ? View.GONE : View.VISIBLE);
        promotionDiscountText.setText(formatPrice(-getPromotionDiscount()));
        countMoneyText.setText(Html.fromHtml(String.format(getString(R.string.ci_shop_count_money), getQuantity(), getTotal())));
    }

    /**
     * Builds a one-item order from the stored product fields and the current quantity.
     */
    PlaceBean buildPlaceBean() {
        List<ProductBean> productList = new ArrayList<>();
        ProductBean productBean = new ProductBean();
        productBean.setProduct_id(productId);
        productBean.setSku_iid(skuId);
        productBean.setUnit_price(unitPrice);
        productBean.setQuantity(getQuantity());
        productList.add(productBean);
        placeBean.setProducts(productList);
        // The local lists hide the fields of the same name, hence this.couponId; an empty id gives
        // an empty list, not a list holding an empty string.
        List<String> couponId = new ArrayList<String>();
        if (!TextUtils.isEmpty(this.couponId))
            couponId.add(this.couponId);
        placeBean.setCoupon_ids(couponId);
        List<String> promotionId = new ArrayList<String>();
        if (!TextUtils.isEmpty(this.promotionId))
            promotionId.add(this.promotionId);
        placeBean.setPromotion_ids(promotionId);
        placeBean.setAddress_id(addressId);
        placeBean.setNote(noteEdit.getText());
        return placeBean;
    }

    /**
     * For example 2 × 50 − 20 coupon − 10 promotion = 70, plus any shipping charge.
     */
    float getTotal() {
        float totalMoney = getQuantity() * unitPrice - getCouponDiscount() - getPromotionDiscount();
        // A zero or negative goods total is not carried over; only the shipping charge is paid.
        payTotal = totalMoney <= 0 ? getShippingDiscount() : totalMoney + getShippingDiscount();
        return payTotal;
    }

    /**
     * Also caches the result in subtotal.
     */
    float getSubtotal() {
        subtotal = getQuantity() * unitPrice;
        return subtotal;
    }

    int getQuantity() {
        return quantity;
    }

    /**
     * Clearing the coupon sets its least-pay value to 0, so the nested refreshSummary takes the
     * else branch and returns 0.
     */
    float getCouponDiscount() {
        float couponAmount = 0;
        // With a least pay of 100, a subtotal of 80 clears the coupon, while a subtotal of 100
        // applies it.
        if (couponLeastPay - getSubtotal() > 0) {
            onCouponSelected(null, false);
        } else {
            couponAmount = couponFreePay;
        }
        return couponAmount;
    }

    /**
     * Same rule as getCouponDiscount, applied to the promotion.
     */
    float getPromotionDiscount() {
        float promotionAmount = 0;
        if (promotionLeastPay - getSubtotal() > 0) {
            onPromotionSelected(null, false);
        } else {
            promotionAmount = promotionFreePay;
        }
        return promotionAmount;
    }

    @Click void onCouponsClick() {
        couponPopup.showAtLocation(popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Click void onPromotionsClick() {
        promotionPopup.showAtLocation(popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Both address screens return through onAddressResult.
     */
    @Click void onAddAddressClick() {
        AddressAddActivity_.intentBuilder(this).startForResult(0);
    }

    @Click void onSelectAddressClick() {
        // Passes the current addressId so the list can mark the address already in use.
        AddressListActivity_.intentBuilder(this).setAddressId(addressId).setCall(true).startForResult(0);
    }

    /**
     * Returns the remaining gap to free shipping, never negative; with a threshold of 99 and a
     * subtotal of 50 it returns 49.
     */
    float getShippingFee() {
        float shippingAmount = 0;
        if (freeShipMode == defaultValue) {
            shippingAmount = freeShipThreshold - getSubtotal();
            shippingAmount = shippingAmount <= 0 ? 0 : shippingAmount;
        } else {
            shippingAmount = freeShipCountThreshold - getQuantity();
            shippingAmount = shippingAmount <= 0 ? 0 : shippingAmount;
        }
        return shippingAmount;
    }

    /**
     * Returns the full shippingCost while the threshold is not reached and 0 once it is; with a
     * threshold of 99, a subtotal of 100 gives 0.
     */
    float getShippingDiscount() {
        float shippingAmount = 0;
        if (freeShipMode == defaultValue) {
            shippingAmount = freeShipThreshold - getSubtotal();
            shippingAmount = shippingAmount <= 0 ? 0 : shippingCost;
        } else {
            shippingAmount = freeShipCountThreshold - getQuantity();
            shippingAmount = shippingAmount <= 0 ? 0 : shippingCost;
        }
        return shippingAmount;
    }

    /**
     * productId must parse as an integer, or the call throws before the request is built.
     */
    void submitCart() {
        getApiService().placeCart(Integer.parseInt(productId), skuId, quantity, addressId, couponId, promotionId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CPCartPayload>() {
                    @Override
                    public void onSuccess(CPCartPayload payload) {
                        // Each outcome closes the loading dialog; failures also show a toast.
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }

                    @Override
                    public void onIoError(IOException e) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                    }

                    @Override
                    public void onFailure(String failureReason) {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                        ToastUtil.show(getApplicationContext(), failureReason).show();
                    }
                });
    }
}
