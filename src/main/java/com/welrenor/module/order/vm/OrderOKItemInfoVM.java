/*
 * Fills the observable fields for an order confirmation summary: coupon text, subtotal, shipping,
 * coin discount and grand total. It also handles taps for coupon selection, help and the
 * agreement. setData must run first, because it stores the response model that the later handlers
 * and price helpers read. It derives the coin discount from max_ylcoin or from a requested count,
 * then registers a callback on isYlcoinSwitch. After that, toggling the switch or finishing input
 * in the coin edit text runs updateYlcoinData, which clamps the count, recomputes the discount and
 * grand total, and posts the count as a YLCoin event on RelayRxBus.
 */
package com.welrenor.module.order.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.BaseBottomWindow;
import com.welrenor.lib.common.widget.CommDialog;
import com.welrenor.module.order.BR;
import com.welrenor.module.order.R;
import com.welrenor.module.order.model.YLCoin;
import com.welrenor.module.order.response.OrderOkResponseModel;
import com.welrenor.module.order.widget.CouponSelectWindow;
import com.welrenor.module.order.widget.YlCoinEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OrderOKItemInfoVM extends BaseActivityVM {

    private OrderOkResponseModel orderOkResponseModel;

    public ObservableBoolean isUseCoupon = new ObservableBoolean();
    public ObservableField<String> couponSum = new ObservableField<>();
    public ObservableInt couponAvailable = new ObservableInt();
    public ObservableField<String> couponItem = new ObservableField<>();

    public ObservableField<String> sub_total_price = new ObservableField<>();
    public ObservableField<String> shipping_cost = new ObservableField<>();
    public ObservableField<String> grand_total_price = new ObservableField<>();
    public ObservableBoolean isCheckAgreement = new ObservableBoolean();
    public ObservableBoolean isReceiveMsg = new ObservableBoolean(true);
    public ObservableField<String> ylcoin = new ObservableField<>();
    public ObservableBoolean isYlcoin = new ObservableBoolean();
    public ObservableField<String> ylcoinItem = new ObservableField<>();
    public ObservableField<String> useYlcoin = new ObservableField<>();
    public ObservableBoolean isYlcoinSwitch = new ObservableBoolean();
    public ObservableField<String> note = new ObservableField<>();
    public ObservableBoolean isYlcoinEnabled = new ObservableBoolean();

    /**
     * Upper bound on coins, read from the first ylcoin entry in setData. It stays 0 when that list
     * is empty, which disables coin use and clamps any entered count to 0.
     */
    private long max_ylcoin = 0L;

    public OrderOKItemInfoVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType netType) {

    }

    /**
     * Registers a callback so every change of isYlcoinSwitch, in either direction, runs
     * updateYlcoinData. It is called at the end of setData, so the switch value set earlier in
     * that call does not fire the callback.
     */
    private void initData() {
        isYlcoinSwitch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateYlcoinData();
            }
        });

    }

    /**
     * use_ylcoin_order of 0 means no coins were chosen; any other value is the requested coin
     * count, which is capped at max_ylcoin.
     */
    public void setData(OrderOkResponseModel orderOkResponseModel, long use_ylcoin_order) {
        isCheckAgreement.set(true);
        this.orderOkResponseModel = orderOkResponseModel;
        if (this.orderOkResponseModel != null) {
            OrderOkResponseModel.DiscountBean discountBean = orderOkResponseModel.getDiscount();
            if (discountBean != null) {
                OrderOkResponseModel.DiscountBean.CouponBean couponBean = discountBean.getCoupon();
                // A coupon counts as applied only when its amount is non-empty; the amount is
                // parsed with parseDouble, so "5.50" shows as the minus flag, currency flag and
                // "5.5".
                if (couponBean != null && !TextUtils.isEmpty(couponBean.getAmount())) {
                    isUseCoupon.set(true);
                    couponSum.set(baseActivity.getString(R.string.comm_minus_flag) + baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(couponBean.getAmount())));
                }
            }
        }

        // couponItem shows the applied discount if there is one. Otherwise it shows the number of
        // coupons through the order_ok_available format, or the no-coupon string with
        // couponAvailable reset to 0.
        if (isUseCoupon.get()) {
            couponItem.set(couponSum.get());
        } else {
            List<OrderOkResponseModel.CouponBean> couponBeanList = orderOkResponseModel.getCoupons();
            if (couponBeanList != null && !couponBeanList.isEmpty()) {
                couponAvailable.set(couponBeanList.size());
                String text = String.format(baseActivity.getString(R.string.order_ok_available), String.valueOf(couponBeanList.size()));
                couponItem.set(text);
            }else{
                couponAvailable.set(0);
                couponItem.set(baseActivity.getString(R.string.order_ok_no_coupon));
            }
        }

        // Prices arrive as strings and go through parseDouble, so a non-numeric value throws. With
        // the "#.##" format, "10.00" shows as "10".
        sub_total_price.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(orderOkResponseModel.getSub_total_price())));
        shipping_cost.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(orderOkResponseModel.getShipping_cost())));

        List<OrderOkResponseModel.YlcoinBean> ylcoinBeanList = orderOkResponseModel.getYlcoin();
        long coin = 0L;
        if (ylcoinBeanList != null && !ylcoinBeanList.isEmpty()) {
            // Only the first entry is read: coin is the balance shown in the tip, and max_ylcoin
            // is the usable cap.
            OrderOkResponseModel.YlcoinBean ylcoinBean = ylcoinBeanList.get(0);
            if (ylcoinBean != null) {
                coin = ylcoinBean.getCoin();
                max_ylcoin = ylcoinBean.getMax_ylcoin();
                ylcoinBean.getUse_ylcoin();
            }
        }
        // The tip shows the balance, the cap and the cap's money value; a cap of 300 gives a
        // discount of 3.0, shown as "3".
        double discount = convertYlCoinPrice(max_ylcoin);
        String textItem = String.format(baseActivity.getString(R.string.order_ok_liandou_tip), coin, max_ylcoin, baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(discount));
        ylcoinItem.set(textItem);
        if(max_ylcoin == 0){
            isYlcoinEnabled.set(false);
        }else{
            isYlcoinEnabled.set(true);
        }
        //默认使用全部的联豆数
        if(use_ylcoin_order==0){
            // With no requested count, the input is pre-filled with the cap and its value, but the
            // switch is off and the grand total stays the server's figure.
            useYlcoin.set(String.valueOf(max_ylcoin));
            double coinPrice = convertYlCoinPrice(max_ylcoin);
            ylcoin.set(numberFormat.format(coinPrice));
            isYlcoinSwitch.set(false);
            grand_total_price.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(orderOkResponseModel.getGrand_total_price())));
        }else{
            // A request above the cap is lowered to the cap and posted, so listeners see the
            // clamped count; a request of 800 with a cap of 300 becomes 300.
            if(max_ylcoin<use_ylcoin_order){
                use_ylcoin_order = max_ylcoin;
                YLCoin ylCoin = new YLCoin();
                ylCoin.setCoin(use_ylcoin_order);
                RelayRxBus.getInstance().post(ylCoin);
            }
            useYlcoin.set(String.valueOf(use_ylcoin_order));
            double coinPrice = convertYlCoinPrice(use_ylcoin_order);
            ylcoin.set(numberFormat.format(coinPrice));
            isYlcoinSwitch.set(true);
            // The grand total is the server grand total minus the coin value, using BigDecimal;
            // "25.00" minus 3.0 gives 22.0, shown as "22".
            String grand = String.valueOf(countPrice(orderOkResponseModel.getGrand_total_price(), String.valueOf(coinPrice)));
            grand_total_price.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(grand)));
        }
        initData();
    }

    /**
     * Reads the typed count: empty text gives 0, unparsable text gives the cap, and a value above
     * the cap is cut to the cap.
     */
    private void updateYlcoinData() {
        long coin = 0L;
        if (TextUtils.isEmpty(useYlcoin.get())) {
            coin = 0L;
        } else {
            try{
                coin = Long.parseLong(useYlcoin.get());
                if(coin>max_ylcoin){
                    coin = max_ylcoin;
                }
            }catch (Exception e){
                coin = max_ylcoin;
            }
        }
        // Writes the normalized count back so the input shows the clamped value. When the switch
        // is off, the text keeps that count but 0 is priced and posted.
        useYlcoin.set(String.valueOf(coin));
        YLCoin ylCoin = new YLCoin();
        if (isYlcoinSwitch.get()) {
            ylCoin.setCoin(coin);
        }else{
            ylCoin.setCoin(0);
        }
        //只需要更新，应付的数据
        setYlcoinPrice(ylCoin.getCoin());
        // The post comes after the price update, so the totals already reflect the posted count.
        RelayRxBus.getInstance().post(ylCoin);

    }

    /**
     * Goes through Double.toString so BigDecimal gets a decimal string rather than a binary
     * double; 150 becomes "150.0" times "0.01", which is 1.5.
     */
    private double convertYlCoinPrice(long coin) {
        //1 联豆 = 0.01 元
        BigDecimal b1 = new BigDecimal(Double.toString(coin));
        BigDecimal b2 = new BigDecimal(Double.toString(0.01));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Both arguments must be numeric strings, or the BigDecimal constructor throws
     * NumberFormatException.
     */
    private double countPrice(String price, String ylcoinPrice) {
        BigDecimal b1 = new BigDecimal(price);
        BigDecimal b2 = new BigDecimal(ylcoinPrice);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Recomputes only the coin value and the grand total; with a coin count of 0, the grand total
     * equals the server grand total.
     */
    private void setYlcoinPrice(long coin) {
        double coinPrice = convertYlCoinPrice(coin);
        ylcoin.set(numberFormat.format(coinPrice));
        String grand = String.valueOf(countPrice(orderOkResponseModel.getGrand_total_price(), String.valueOf(coinPrice)));
        grand_total_price.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(Double.parseDouble(grand)));
    }

    /**
     * Does nothing until setData has supplied a model. It hides the keyboard and passes the
     * current coupon id, or -1 when none is applied. The same params object is dimmed to 0.4 alpha
     * on show and restored to 1 on dismiss.
     */
    public void couponSelect() {
        if (orderOkResponseModel != null) {
            baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams
                    .SOFT_INPUT_STATE_HIDDEN);
            final WindowManager.LayoutParams params = baseActivity.getWindow().getAttributes();
            baseActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            CouponSelectWindow couponSelectWindow = new CouponSelectWindow(baseActivity);
            List<OrderOkResponseModel.CouponBean> couponBeanList = orderOkResponseModel.getCoupons();
            int coupon_id = -1;
            OrderOkResponseModel.DiscountBean discountBean = orderOkResponseModel.getDiscount();
            if (discountBean != null) {
                OrderOkResponseModel.DiscountBean.CouponBean couponBean = discountBean.getCoupon();
                if(couponBean!=null){
                    coupon_id = couponBean.getId();
                }
            }
            couponSelectWindow.setData(couponBeanList, coupon_id);
            couponSelectWindow.show(new BaseBottomWindow.OnBottomWindowListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    baseActivity.getWindow().setAttributes(params);
                }

                @Override
                public void onShow() {
                    params.alpha = .4f;
                    baseActivity.getWindow().setAttributes(params);
                }
            });
        }
    }

    /**
     * Opens help_url through ARouterUtil; it reads the model without a null check, so it relies on
     * setData having run.
     */
    public void youlianAgreement() {
        ARouterUtil.getInstance().navigation(orderOkResponseModel.getHelp_url());
    }

    /**
     * Shows the help title and content map in a dialog, or a toast when no model has been set.
     */
    public void ylcoinHelp() {
        if (orderOkResponseModel != null) {
            String title = orderOkResponseModel.getYlcoin_help_title();
            Map<String, String[]> map = orderOkResponseModel.getYlcoin_help_content();

            showHelpDialog(title, map);
        } else {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_ok_no_youlian_rule));
        }
    }

    private void showHelpDialog(String titleStr, Map<String, String[]> map) {
        // HelpDialogVM is given its own BaseActivityVM with an empty network handler.
        HelpDialogVM dialogVM = new HelpDialogVM(new BaseActivityVM(baseActivity) {
            @Override
            protected void onNetworkChange(Boolean aBoolean, NetType netType) {

            }
        });
        dialogVM.setData(titleStr, map);
        CommDialog dialog = new CommDialog(baseActivity, R.layout.order_ok_help_msg, BR.helpDialogVM, dialogVM);
        dialog.show();
        // The width is set after show() and is 80% of the display width, so 1080 px gives 864.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = baseActivity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
    }

    /**
     * Flips the agreement flag; setData starts it at true.
     */
    public void checkAgreement() {
        isCheckAgreement.set(!isCheckAgreement.get());
    }

    /**
     * Handed to the coin input through getOnFinishComposingListener, so finishing an edit
     * recomputes prices just as a switch change does.
     */
    private YlCoinEditText.OnFinishComposingListener onFinishComposingListener = new YlCoinEditText.OnFinishComposingListener() {
        @Override
        public void finishComposing() {
            updateYlcoinData();
        }
    };

    /**
     * Shows at most two decimals and drops trailing zeros, rounding HALF_EVEN, which is
     * DecimalFormat's default. Field initializers run before the constructor body, so it is ready
     * for setData.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");

    public YlCoinEditText.OnFinishComposingListener getOnFinishComposingListener() {
        return onFinishComposingListener;
    }
}
