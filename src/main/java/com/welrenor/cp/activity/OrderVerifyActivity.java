/*
 * Order confirmation screen: binds a cart payload to the cart view and shows the address,
 * subtotal, shipping, coupon and promotion discounts. It recomputes the grand total locally
 * whenever a coupon or promotion is picked. Item, coupon and promotion changes go through
 * onChangedItems, and a picked address goes through submitByMode; both call the server and feed
 * the returned payload back through applyCart. Submitting sends a pre-order, then a Handler polls
 * the order status at a server-given interval until it succeeds, fails or runs out of tries. The
 * discount, count and address fields are shared state read by the price getters and by
 * buildPlaceBean.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Handler;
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
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.CPEditAddressPayload;
import com.welrenor.cp.net.payload.CPPlacePayload;
import com.welrenor.cp.net.payload.CheckOrderStatusPayload;
import com.welrenor.cp.net.payload.bean.AddressBean;
import com.welrenor.cp.net.payload.bean.CartOrderBean;
import com.welrenor.cp.net.payload.bean.CouponBean;
import com.welrenor.cp.net.payload.bean.PlaceBean;
import com.welrenor.cp.net.payload.bean.ProductBean;
import com.welrenor.cp.net.payload.bean.PromotionsBean;
import com.welrenor.cp.popup.CouponPopup;
import com.welrenor.cp.popup.PromotionPopup;
import com.welrenor.cp.viewgroup.CPCartView;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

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

@QLinkActivity("orderVerify")
@EActivity
public class OrderVerifyActivity extends BaseActivity implements CouponPopup.CouponSelectListener, PromotionPopup.PromotionSelectListener, CPCartView.OnShopChangeListener{
    /**
     * Request body for the pre-order. updateProducts fills its products and buildPlaceBean fills
     * its coupon, promotion, address and note, so the same instance is reused.
     */
    PlaceBean placeBean;
    @Extra
    String source;
    @Extra
    CPCartPayload cartPayload;
    /**
     * Selects the server path. 1 recounts and calls submitCart for item and address changes; 2
     * calls updateAddress when an address is picked. Any other value does nothing on an address
     * pick.
     */
    @Extra
    int mode;

    @ViewById
    CPCartView cartView;
    @ViewById
    LinearLayout bottomBar;
    @ViewById
    ImageView backButton;
    @ViewById
    TextView titleView;
    @ViewById
    ImageView addressIcon;
    @ViewById
    TextView emptyAddressHint;
    @ViewById
    TextView receiverName;
    @ViewById
    TextView receiverPhone;
    @ViewById
    TextView receiverAddress;
    @ViewById
    ImageView rightArrow;
    @ViewById
    LinearLayout addressContainer;
    @ViewById
    TextView subtotalView;
    @ViewById
    TextView freeShipView;
    @ViewById
    TextView shippingView;
    @ViewById
    TextView discountView;
    @ViewById
    TextView promotionView;
    @ViewById
    TextView promotionDiscountView;
    @ViewById
    ImageView promotionIcon;
    @ViewById
    TextView totalView;
    @ViewById
    LineEditText noteEdit;
    @ViewById
    CheckedTextView agreementCheck;
    @ViewById
    TextView summaryView;
    @ViewById
    TextView submitButton;

    @ViewById
    LinearLayout couponRow,promotionRow;
    private LoadingDialog loadingDialog;

    /**
     * Unit count used for the free-shipping gap and the summary; each product adds at least
     * minCount units.
     */
    private int totalCount = 0;
    private final int baseCount = 0;
    private int minCount = 1;
    float subtotal = 0.0f;
    float grandTotal = 0.0f;

    float couponLeastPay = 0.0f;   //优惠券使用条件
    float couponFreePay = 0.0f; //优惠券优惠金额

    float promotionLeastPay = 0.0f; //满减券使用条件
    float promotionFreePay = 0.0f;  //满减券优惠金额
    String promotionId = ""; //满减券ID

    CouponPopup couponDialog;
    PromotionPopup promotionDialog;
    String skuIds;
    String productIds;
    String couponId;

    /**
     * freeShipThreshold is read only when freeShipMode is 0; otherwise maxFreeShip, a unit count
     * taken from the cart view, is read.
     */
    float freeShipThreshold = 0.0f;
    float maxFreeShip = 0.0f;
    float shippingCost = 0.0f;
    //包邮方式   1按件数
    int freeShipMode = 1;
    float extraFee = 0.0f;


    /**
     * -0.0f compares equal to 0.0f, so Math.abs turns a negated zero discount into 0.0 and no
     * minus sign is printed. Every other value passes through unchanged.
     */
    String formatPrice(float price){
        return String.format(getString(R.string.cp_float_two), price == 0.0f?Math.abs(price):price);
    }

    @Override
    public void initPush() {
        super.initPush();
        placeBean = new PlaceBean();
        titleView.setText(getString(R.string.cp_pre_order_title));
        loadingDialog = new LoadingDialog(this);
        promotionDialog = new PromotionPopup(this);
        couponDialog = new CouponPopup(this);
        // The dialogs and loadingDialog must exist before applyCart, which registers listeners on
        // them and feeds data into them.
        applyCart(cartPayload);
    }

    /**
     * Result of the payment screen started with request 1001. Any result other than RESULT_OK is
     * passed up as 0 before closing.
     */
    @OnActivityResult(1001)
    void onResultFinish(int result) {
        if (result == RESULT_OK) {
            setResult(RESULT_OK);
        } else {
            setResult(0);
        }
        finish();
    }

    /**
     * Result from the address add and address list screens, both started with request 0. addressId
     * is reset first, so a result without an address leaves none selected. Otherwise the JSON
     * extra is parsed for its ID and the order is refreshed on the server for the current mode.
     */
    @OnActivityResult(0)
    void onAddressPicked(int intentResult, Intent data) {
        if (intentResult == RESULT_OK) {
            final String address = data.getStringExtra("address");
            emptyAddressHint.setVisibility(TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
            addressContainer.setVisibility(!TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
            addressId = "";
            if (!TextUtils.isEmpty(address)) {
                CPEditAddressPayload addr = new Gson().fromJson(address, CPEditAddressPayload.class);
                addressId = String.valueOf(addr.getId());
                submitByMode();
            }
        }
    }

    /**
     * Rebinds the screen from a server payload; a null payload leaves everything as it was. Order
     * matters: updateProducts sets totalCount and maxFreeShip is read from the cart view before
     * showAddress and refreshPrices, because the free-shipping gap and shipping fee are computed
     * from both.
     */
    void applyCart(CPCartPayload payload) {
        promotionDialog.setListener(this);
        couponDialog.setListener(this);
        cartView.setOnShopChangeListener(this);
        if (payload != null) {
            cartView.bindPayload(payload, false, true);

            // refreshSummary at the end overwrites this server total with the locally computed
            // one.
            totalView.setText(formatPrice(payload.getGrand_total_price()));
            grandTotal = payload.getGrand_total_price();

            subtotalView.setText(formatPrice(payload.getSub_total_price()));
            subtotal = payload.getSub_total_price();

            shippingView.setText(String.format(getString(R.string.cp_float_two), payload.getShipping_cost()));
            shippingCost = payload.getShipping_cost();

            couponDialog.setCoupons(payload.getCoupons());

            promotionDialog.setPromotions(payload.getPromotions());

            // The promotion row is hidden unless the payload lists at least one promotion; a null
            // list counts as none.
            promotionRow.setVisibility(View.GONE);

            if (payload.getPromotions() != null && payload.getPromotions().size() > 0){
                promotionRow.setVisibility(View.VISIBLE);
            }

            updateProducts(cartView.getProducts());

            maxFreeShip = cartView.getMaxFreeShip();

            showAddress(payload.getAddress());
            refreshPrices();
            if (loadingDialog != null)
                loadingDialog.dismiss();

        }
    }

    String addressId;

    /**
     * A null address shows the empty hint and keeps the previous addressId.
     */
    void showAddress(AddressBean address) {
        emptyAddressHint.setVisibility(address == null ? View.VISIBLE : View.GONE);
        addressContainer.setVisibility(address != null ? View.VISIBLE : View.GONE);
        if (address != null) {
            addressId = String.valueOf(address.getId());
            receiverName.setText(address.getContact_name());
            // Masks the middle four digits of an 11-digit run, e.g. 12345678901 becomes
            // 123****8901. A phone number without such a run is shown as is.
            receiverPhone.setText(TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            receiverAddress.setText(address.getAddress());
        }
        // Uses the price hint in mode 0 and the count hint otherwise, filled with getFreeShipGap.
        freeShipView.setText(String.format(getString(freeShipMode == 0 ? R.string.cp_free_ship_price : R.string.cp_free_ship_count), getFreeShipGap()));
        agreementCheck.setText(Html.fromHtml(getString(R.string.ci_consent_agreement)));
    }

    /**
     * A null coupon stores the sentinel ID "0", which buildPlaceBean leaves out. When change is
     * true the cart is rechecked through onChangedItems. getCouponDiscount passes false to clear a
     * coupon without a server call.
     */
    @Override
    public void onCouponSelected(CouponBean coupon, boolean change) {
        if (coupon == null){
            couponLeastPay = 0.0f;
            couponFreePay = 0.0f;
            couponId = "0";
            if (change) onChangedItems(null);
        }else{
            couponLeastPay = coupon.getLeast_pay();
            couponFreePay = coupon.getFree_pay();
            couponId = String.valueOf(coupon.getId());
            if (change) onChangedItems(null);
        }

        refreshSummary();
    }

    /**
     * Works like onCouponSelected, except that clearing sets promotionId to null and does not call
     * onChangedItems, and a chosen promotion's title is shown.
     */
    @Override
    public void onPromotionSelected(PromotionsBean promotionsBean, boolean change) {
        if (promotionsBean == null){
            promotionLeastPay = 0.0f;
            promotionFreePay = 0.0f;
            promotionId = null;
            promotionView.setVisibility(View.GONE);
        }else{
            // The minimum spend comes from getDiscount_pay and the deduction from getFree_pay.
            promotionLeastPay = promotionsBean.getDiscount_pay();
            promotionFreePay = promotionsBean.getFree_pay();
            promotionId = String.valueOf(promotionsBean.getId());
            promotionView.setVisibility(View.VISIBLE);
            promotionView.setText(promotionsBean.getTitle());
            if (change) onChangedItems(null);
        }
        refreshSummary();
    }


    /**
     * Rebuilds the comma-separated SKU and product ID lists and totalCount from all products, but
     * hands only valid ones (is_invalid 0) to placeBean. Example: quantities 0 and 3 give
     * totalCount 1 + 3 = 4, since a quantity at or below minCount counts as minCount.
     */
    void updateProducts(List<ProductBean> products) {
        skuIds = "";
        productIds = "";
        totalCount = baseCount;
        // 把非失效的商品放入购买列表
        int invalidCount = 0; //失效商品数量
        List<ProductBean> toBuyProductList = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            ProductBean p = products.get(i);
            skuIds += p.getSku_iid() + (i == products.size() - 1 ? "" : ",");
            productIds += String.valueOf(p.getProduct_id()) + (i == products.size() - 1 ? "" : ",");
            totalCount += p.getQuantity() <= minCount ? minCount : p.getQuantity();

            if (p.getIs_invalid() == 0){
                toBuyProductList.add(p);
            }else {
                invalidCount++;
            }
        }

        //商品应购买数量等于商品失效数量，提交按钮禁掉
        placeBean.setProducts(toBuyProductList);
        // Submit is disabled and greyed when every product is invalid. That includes an empty
        // list, since 0 invalid equals 0 products.
        submitButton.setEnabled(!(invalidCount == products.size()));
        submitButton.setBackgroundResource(invalidCount == products.size()?R.color.color_9b9b9b:R.color.color_3a3a3a);

    }

    @Click
    void onBackClick() {
        finish();
    }

    @Override
    public void onCartChanged(List<ProductBean> iterator) {

    }

    @Click
    void onSubmitClick() {
        // Checks run in order: at least one unit, then an address, then the agreement box.
        if (getTotalCount() < minCount) {
            ToastUtil.show(this, "至少购买一件商品！").show();
        } else if (TextUtils.isEmpty(addressId)) {
            ToastUtil.show(this, "请填写收货地址！").show();
        } else if (!agreementCheck.isChecked()) {
            ToastUtil.show(this, "请同意示例商城服务协议！").show();
        } else {
            // The loading dialog stays up through the pre-order and every poll. Each end state of
            // the poll dismisses it.
            loadingDialog.show();
            getApiService().preOrder(buildPlaceBean()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPPlacePayload>() {
                @Override
                public void onSuccess(CPPlacePayload data) {
                    if (!isFinishing()) {
                        // The server returns the order ID plus how many times and how often to
                        // poll. queryCount is reset so each submit gets the full number of tries.
                        orderId = data.getOrder_id();
                        queryCount = 0;
                        queryTimes = data.getQuery_times();
                        queryInterval = data.getQuery_interval();
                        handler.post(pollTask);
                    }
                }

                @Override
                public void onFailure(String message) {
                    loadingDialog.dismiss();
                    ToastUtil.show(OrderVerifyActivity.this, message).show();
                }

                @Override
                public void onIoError(IOException e) {
                    loadingDialog.dismiss();
                    ToastUtil.show(OrderVerifyActivity.this, getString(R.string.http_net_error)).show();
                }
            });
        }
    }

    String orderId;
    /**
     * The defaults of 5 tries and 1000 ms are replaced by the pre-order response.
     */
    int queryTimes = 5,queryCount = 0,queryInterval = 1000;
    private Handler handler = new Handler();
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            pollOrderStatus();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a queued poll so it cannot run after the screen is destroyed.
        handler.removeCallbacks(pollTask);
        super.onDestroy();
    }

    /**
     * The products argument is ignored; the list is always read from cartView. In mode 1,
     * totalCount is recounted the same way as in updateProducts before submitCart. Otherwise the
     * whole cart goes to cartOrderConfirm.
     */
    @Override
    public void onChangedItems(List<ProductBean> products) {
        if (mode == 1){
            totalCount = baseCount;
            for (int i = 0;i< cartView.getProducts().size();i++){
                ProductBean p = cartView.getProducts().get(i);
                totalCount += p.getQuantity() <= minCount ? minCount : p.getQuantity();
            }
            submitCart();
        }else {
            CartOrderBean cartOrderBean = new CartOrderBean();
            cartOrderBean.setProducts(cartView.getProducts());
            cartOrderBean.setAddress_id(addressId);
            // The coupon is sent only once the coupon dialog was confirmed. promotionId is null
            // after a promotion was cleared.
            cartOrderBean.setCoupon_id(couponDialog.isConfirmed() ? couponId : null);
            cartOrderBean.setPromotion_id(promotionId);
            if (loadingDialog != null)
                loadingDialog.show();
            getApiService().cartOrderConfirm(cartOrderBean).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPCartPayload>() {
                @Override
                public void onSuccess(CPCartPayload data) {
                    applyCart(data);
                }

                @Override
                public void onFailure(String message) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), message).show();
                }

                @Override
                public void onIoError(IOException e) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
                }
            });
        }

    }

    // Polls the order status until it is placed, fails, or the query limit is exceeded
    void pollOrderStatus() {
        // Status 0 means pending: queryCount is raised and the task is reposted after
        // queryInterval until queryCount exceeds queryTimes. With queryTimes 5, pending answers 1
        // to 5 repost and the sixth gives up, so at most six checks are made. Status 1 opens
        // payment with the comma-joined order IDs; any other status shows the server's message.
        getApiService().checkOrderStatus(orderId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CheckOrderStatusPayload>() {
            @Override
            public void onSuccess(CheckOrderStatusPayload data) {
                if (!isFinishing()) {
                    // Removing queued posts first keeps at most one poll scheduled.
                    handler.removeCallbacks(pollTask);
                    if (data.getStatus() == 0) {
                        queryCount++;
                        if (queryTimes < queryCount) {
                            loadingDialog.dismiss();
                            ToastUtil.show(OrderVerifyActivity.this, getString(R.string.cp_api_failed)).show();
                            queryTimes = 0;
                        } else {
                            handler.postDelayed(pollTask, queryInterval);
                        }
                    } else if (data.getStatus() == 1) {
                        loadingDialog.dismiss();
                        PayActivity_.newIntentBuilder(OrderVerifyActivity.this)
                                .setOrderIds(UiUtils.joinWithComma(data.getOrder_ids(), ",")).setFrom(source)
                                .startForResult(1001);
                        finish();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.show(OrderVerifyActivity.this, data.getMessage()).show();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                loadingDialog.dismiss();
                ToastUtil.show(OrderVerifyActivity.this, message).show();
            }

            @Override
            public void onIoError(IOException e) {
                loadingDialog.dismiss();
                ToastUtil.show(OrderVerifyActivity.this, getString(R.string.http_net_error)).show();
            }
        });
    }

    @Override
    public void onCheckedItemsChanged(List<ProductBean> checkedProduct) {

    }

    @Click
    void onHelpClick() {
        // Uses the help URL from the extra that opened this screen, not from later refreshed
        // payloads.
        QLink.getInstance().open(this, cartPayload.getHelp_url());
    }

    void refreshPrices() {
        // Both popups get the current subtotal before the summary is redrawn.
        couponDialog.setPayAmount(getSubtotal());
        promotionDialog.setPayAmount(getSubtotal());
        refreshSummary();
    }

    /**
     * Reading the discounts here can clear a coupon or promotion whose minimum spend is above the
     * subtotal. That clearing re-enters refreshSummary once, and it stops there because the
     * minimum is then 0 and the subtotal is not below it.
     */
    void refreshSummary() {
        totalView.setText(formatPrice(computeGrandTotal()));
        subtotalView.setText(formatPrice(getSubtotal()));

        // Discounts are shown negated. A zero discount becomes -0.0f, which formatPrice prints
        // without a sign.
        discountView.setText(formatPrice(-(getCouponDiscount())));

        promotionView.setVisibility(getPromotionDiscount() <= 0 ? View.GONE:View.VISIBLE);
        promotionDiscountView.setText(formatPrice(-getPromotionDiscount()));

        summaryView.setText(Html.fromHtml(String.format(getString(R.string.ci_shop_count_money), getTotalCount(), computeGrandTotal())));
    }

    /**
     * Empty or "0" coupon and promotion IDs are left out, so either list may be empty.
     */
    PlaceBean buildPlaceBean() {
        List<String> couponIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(couponId) && !couponId.equals("0")){
            couponIdList.add(couponId);
        }
        this.placeBean.setCoupon_ids(couponIdList);
        List<String> promotionIds = new ArrayList<>();
        if (!TextUtils.isEmpty(promotionId) && !promotionId.equals("0")){
            promotionIds.add(promotionId);
        }
        this.placeBean.setPromotion_ids(promotionIds);
        this.placeBean.setAddress_id(addressId);
        this.placeBean.setNote(noteEdit.getText());
        return this.placeBean;
    }

    /**
     * Discounts cannot push the goods total below zero, but shipping is still added. Example:
     * subtotal 100 with coupon 30 and promotion 80 gives -10, which is clamped to 0, and then
     * shipping is added. The result is also stored in grandTotal.
     */
    float computeGrandTotal() {
        float deduceAll = getSubtotal() - getCouponDiscount() - getPromotionDiscount();
        grandTotal = (deduceAll <= 0 ? 0 : deduceAll) + getShippingFee();
        return grandTotal;
    }

    float getSubtotal() {
        return subtotal;
    }

    int getTotalCount() {
        return totalCount;
    }

    /**
     * Below the coupon's minimum spend, the coupon is cleared as a side effect and no discount
     * applies, e.g. a minimum of 99 with a subtotal of 80 gives 0.
     */
    float getCouponDiscount() {
        if (couponLeastPay - getSubtotal() > 0) {
            onCouponSelected(null, false);
            return 0.0f;
        }
        return couponFreePay;
    }

    @Click
    void onCouponClick() {
        couponDialog.showAtLocation(bottomBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    float getPromotionDiscount() {
        if (promotionLeastPay - getSubtotal() > 0) {
            onPromotionSelected(null,false);
            return 0.0f;
        }
        return promotionFreePay;
    }

    @Click
    void onEmptyClick() {
    }

    @Click
    void onAddAddressClick() {
        AddressAddActivity_.intentBuilder(this).startForResult(0);
    }

    @Click
    void onAddressListClick() {
        AddressListActivity_.intentBuilder(this).setAddressId(addressId).setCall(true).startForResult(0);
    }

    /**
     * Mode 0 measures the gap in money against freeShipThreshold; any other mode measures it in
     * units against maxFreeShip. The gap never goes below 0, e.g. maxFreeShip 3 and totalCount 1
     * give 2.
     */
    float getFreeShipGap() {
        if (freeShipMode == 0){
            float gap = freeShipThreshold - getSubtotal();
            //提交信息已满足包邮条件
            return gap <= 0 ? 0 : gap;
        }

        float gap = maxFreeShip - getTotalCount();
        return gap <= 0 ? 0 : gap;
    }

    /**
     * Shipping is charged in full until the same gap reaches 0, e.g. maxFreeShip 3 and totalCount
     * 3 give no fee.
     */
    float getShippingFee(){
        if (freeShipMode == 0){
            float gap = freeShipThreshold - getSubtotal();
            return gap <= 0 ? 0 : shippingCost;
        }
        float gap = maxFreeShip - getTotalCount();
        return gap <= 0 ? 0 : shippingCost;
    }

    void submitByMode(){
        if (mode == 1){
            submitCart();
        }else if (mode == 2){
            submitWithAddress();
        }
    }

    void submitCart(){
        if (loadingDialog != null)
            loadingDialog.show();
        // This local couponId hides the field and is null unless the coupon dialog was confirmed.
        // It expects at least one product, because the first entry of productIds is parsed as the
        // product ID.
        String couponId = couponDialog.isConfirmed() ? this.couponId : null;
        getApiService().submitOrder(Integer.parseInt(productIds.split(",")[0]),skuIds,getTotalCount(),addressId,couponId,promotionId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPCartPayload>() {
            @Override
            public void onSuccess(CPCartPayload data) {
                applyCart(data);
            }
            @Override
            public void onFailure(String message) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil.show(getApplicationContext(), message).show();
            }

            @Override
            public void onIoError(IOException e) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastUtil.show(getApplicationContext(), getString(R.string.http_net_error)).show();
            }
        });
    }

    /**
     * Sends the chosen addressId to the server and rebuilds the screen from the cart payload it
     * returns.
     */
    void submitWithAddress(){
        if (loadingDialog != null)
            loadingDialog.show();
        getApiService().updateAddress(addressId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<CPCartPayload>() {
            @Override
            public void onSuccess(CPCartPayload data) {
                applyCart(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.show(OrderVerifyActivity.this, message).show();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onIoError(IOException e) {
                ToastUtil.show(OrderVerifyActivity.this, R.string.cp_api_failed).show();
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });

    }

}
