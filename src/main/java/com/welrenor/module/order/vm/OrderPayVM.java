/*
 * Drives the order payment screen: it gathers the order ids, loads the payment options, starts the
 * payment and shows the result. The constructor subscribes to a sticky event that carries the
 * order ids, and to the WeChat result event. requestPayMethodData then sends those ids to get the
 * remaining time, total price and offered methods. payHandler sends the chosen method to the pay
 * endpoint, and dataPayHandler launches either Alipay or WeChat. Both results end in
 * payResultHandler, which stops the countdown and sets payStatus. The two action buttons then
 * branch on payStatus.
 */
package com.welrenor.module.order.vm;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.OrderOkCheckResponseModel;
import com.welrenor.lib.common.model.rxbus.RxFlag;
import com.welrenor.lib.common.model.rxbus.RxWXPay;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.lib.pay.WXManager;
import com.welrenor.lib.pay.WechatPayModel;
import com.welrenor.module.order.R;
import com.welrenor.module.order.model.PayResult;
import com.welrenor.module.order.request.OrderPayMethodResponse;
import com.welrenor.module.order.response.OrderPayResponseModel;
import com.welrenor.module.order.utils.TimeCount;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 订单支付VM类
 */

public class OrderPayVM extends BaseActivityVM {
    public ObservableField<String> alipay_url = new ObservableField<>();//支付宝图标url
    public ObservableField<String> wechatpay_url = new ObservableField<>();//微信图标url
    public ObservableBoolean isAlipayCheck = new ObservableBoolean();//支付宝是否选中
    public ObservableField<String> order = new ObservableField<>();
    public ObservableBoolean isWechatpayCheck = new ObservableBoolean();//微信是否选中
    public ObservableField<String> totalPrice = new ObservableField<>();//应付款
    public ObservableField<String> payTime = new ObservableField<>();//剩余支付时间
    /**
     * Stays 0 until a result arrives; payActionOne and payActionTwo do nothing while it is 0.
     */
    public ObservableInt payStatus = new ObservableInt();//支付状态：1成功，2失败
    /**
     * Starts at 1, so payHandler sends Alipay if neither check flag is set on the first attempt.
     */
    private int payment_method = 1;//支付方式：1支付宝支付，2微信支付
    /**
     * Set from the pay response before the payment app is launched, so viewOrder can use it once
     * the result comes back.
     */
    private String order_url;//订单详情URL

    /**
     * Only the BACK action is handled; any other title action is ignored.
     */
    public TitleLayout.TitleListener listener;

    /**
     * Both Support flags stay false unless the payment-method response lists that method, so an
     * unlisted method is never shown.
     */
    public ObservableBoolean isAlipayCheckSupport = new ObservableBoolean();//是否显示支付宝支付方式
    public ObservableBoolean isWechatpayCheckSupport = new ObservableBoolean();//是否显示微信支付方式


    /**
     * Seconds as sent by the server; it is multiplied by 1000 before it is handed to TimeCount.
     */
    private long timeleft = 0;//剩余支付时间（秒）
    private TimeCount timeCount;//倒计时

    /**
     * Comma-joined ids, e.g. ids [12, 34] give "12,34". It stays empty until the sticky event is
     * received, and an empty string is what requestPayMethodData and requestPay would then send.
     */
    private String order_ids = "";//订单Ids列表

    public OrderPayVM(BaseActivity activity) {
        super(activity);
        // The bus subscriptions are made here and bound to the activity lifecycle, so they end
        // with the activity.
        init();
    }

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType netType) {

    }

    private void init() {
        listener = new TitleLayout.TitleListener() {
            @Override
            public void onClick(View view, ActionType actionType) {
                if (actionType == ActionType.BACK) {//返回上一页面
                    baseActivity.finish();
                }
            }
        };

        //接收订单检测成功之后返回的订单列表
        StickyRxBus.getInstance().toRelaySticky(OrderOkCheckResponseModel.class).compose
                (baseActivity.<OrderOkCheckResponseModel>bindToLifecycle()).subscribe(new Consumer<OrderOkCheckResponseModel>() {
            @Override
            public void accept(OrderOkCheckResponseModel model) throws Exception {
                // A null model or an empty id list leaves order_ids unchanged.
                if (model != null) {
                    List<Long> lists = model.getOrder_ids();
                    if (lists != null && !lists.isEmpty()) {
                        for (int i = 0; i < lists.size(); i++) {
                            order_ids += lists.get(i).longValue();
                            // A comma goes between ids only, so the last id has none after it; one
                            // id 7 gives "7".
                            if (i != lists.size() - 1) {
                                order_ids += ",";
                            }
                        }
                    }
                }
            }
        });


        //微信支付结果事件
        RelayRxBus.getInstance().toRelay(RxWXPay.class).compose(baseActivity.<RxWXPay>bindToLifecycle()).subscribe(new
                Consumer<RxWXPay>() {
            @Override
            public void accept(RxWXPay model) throws Exception {
                // A null event counts as a failed payment as well.
                if (model != null && model.isPaySuccess()) {
                    payResultHandler(true);
                } else {
                    payResultHandler(false);
                }
            }
        });

    }


    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    /**
     * 订单支付信息拉取
     */
    public void requestPayMethodData() {
        // Uses whatever order_ids holds at call time.
        Observable<ResponseBody> response = HttpService.getApi().payMethod(order_ids);

        response.compose(GsonUtil.getInstance().<BaseModel<OrderPayMethodResponse>>json2Object
                (new TypeToken<BaseModel<OrderPayMethodResponse>>() {
                }.getType())).observeOn(AndroidSchedulers.mainThread()).compose(baseActivity.<BaseModel<OrderPayMethodResponse>>bindToLifecycle()).subscribe(new Observer<BaseModel<OrderPayMethodResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress indicator is shown here and hidden in onError or onComplete, so a
                // failed response with isOk false still ends in onComplete.
                isShowProgress.set(true);
            }

            @Override
            public void onNext(BaseModel<OrderPayMethodResponse> model) {
                if (isOk(model)) {
                    dataPayMethodHandler(model.getPayload());
                } else {
                    // The "" + prefix turns a null message into the text "null" and does not
                    // throw.
                    ToastUtil.longShow(baseActivity, "" + model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                isShowProgress.set(false);
                LogUtil.i(e.toString());
                ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
            }

            @Override
            public void onComplete() {
                isShowProgress.set(false);
            }
        });
    }


    /**
     * 处理下单支付结果，按支付方式调起支付宝或微信支付
     * <p>
     * payment_method   1支付宝支付，2微信支付
     */
    private void dataPayHandler(OrderPayResponseModel model, int payment_method) {

        // A null payload does nothing; a method other than 1 or 2 only stores the URL.
        if (model != null) {
            order_url = model.getOrder_url();
            if (payment_method == 1) {
                alipay(model);
            } else if (payment_method == 2) {
                wechatpay(model);
            }
        }
    }


    private void dataPayMethodHandler(OrderPayMethodResponse response) {
        if (response != null) {
            //剩余支付时间
            timeleft = response.getPay_timeleft();
            // With zero time left no countdown is created, so payTime is never set and the cancel
            // calls skip the null timeCount.
            if (timeleft != 0) {
                timeCount = new TimeCount(timeleft * 1000, 1000, new TimeCount.TimeCountListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 125000 ms gives 125 s, 2 min and 5 s, which display as "02",
                        // the flag string, then "05". Minutes of 100 or more show three digits.
                        long nowTime = millisUntilFinished / 1000;
                        long nowMinute = nowTime / 60;
                        long nowSecond = nowTime % 60;

                        String nowMinuteStr, nowSecondStr;

                        if (nowMinute < 10) {
                            nowMinuteStr = "0" + String.valueOf(nowMinute);
                        } else {
                            nowMinuteStr = String.valueOf(nowMinute);
                        }

                        if (nowSecond < 10) {
                            nowSecondStr = "0" + String.valueOf(nowSecond);
                        } else {
                            nowSecondStr = String.valueOf(nowSecond);
                        }

                        payTime.set(nowMinuteStr + baseActivity.getString(R.string.order_account_time_flag) +
                                nowSecondStr);
                    }

                    // Reaching zero changes nothing: payStatus and the buttons stay as they are.
                    @Override
                    public void onFinish() {

                    }
                });

                timeCount.start();
            }

            //应付款
            totalPrice.set(baseActivity.getString(R.string.comm_rmb_flag) + numberFormat.format(response.getGrand_total_price()));

            //支付方式
            List<OrderPayMethodResponse.PaymentMethodsBean> payment_methods = response.getPayment_methods();
            if (payment_methods != null && !payment_methods.isEmpty()) {
                for (int i = 0; i < payment_methods.size(); i++) {
                    OrderPayMethodResponse.PaymentMethodsBean paymentMethodsBean = payment_methods.get(i);
                    if (paymentMethodsBean != null) {
                        // Codes other than 1 and 2 are skipped. If the server marks both methods
                        // as selected, both check flags end up true.
                        int payment_method = paymentMethodsBean.getPayment_method();
                        if (payment_method == 1) {
                            alipay_url.set(paymentMethodsBean.getIcon());
                            isAlipayCheck.set(paymentMethodsBean.getIs_selected() == 1 ? true : false);
                            isAlipayCheckSupport.set(true);
                        } else if (payment_method == 2) {
                            wechatpay_url.set(paymentMethodsBean.getIcon());
                            isWechatpayCheck.set(paymentMethodsBean.getIs_selected() == 1 ? true : false);
                            isWechatpayCheckSupport.set(true);
                        }
                    }
                }
            }

        }
    }


    /**
     * 结算商品
     * <p>
     * order_ids        多订单号以逗号隔开
     * payment_method   1支付宝支付，2微信支付
     */
    public void requestPay(String order_ids, final int payment_method, int
            index) {
        // payment_method and index go to the server unchanged; payHandler always passes 0 as
        // index.
        Observable<ResponseBody> response = HttpService.getApi().pay(order_ids, payment_method, index);

        response.compose(GsonUtil.getInstance().<BaseModel<OrderPayResponseModel>>json2Object
                (new TypeToken<BaseModel<OrderPayResponseModel>>() {
                }.getType())).observeOn(AndroidSchedulers.mainThread()).compose(baseActivity.<BaseModel<OrderPayResponseModel>>bindToLifecycle()).subscribe(new Observer<BaseModel<OrderPayResponseModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                isShowProgress.set(true);
            }

            @Override
            public void onNext(BaseModel<OrderPayResponseModel> model) {
                if (isOk(model)) {
                    // Uses the final parameter captured by this observer, not the field, so the
                    // branch matches the method that was actually requested.
                    dataPayHandler(model.getPayload(), payment_method);

                } else {
                    ToastUtil.longShow(baseActivity, "" + model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                isShowProgress.set(false);
                LogUtil.i(e.toString());
                ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
            }

            @Override
            public void onComplete() {
                isShowProgress.set(false);
            }
        });
    }


    //阿里支付
    private void alipay(OrderPayResponseModel model) {
        if (model != null) {
            final OrderPayResponseModel.AlipayBean alipayBean = model.getAlipay();
            // An empty order string skips launching, so payStatus stays unchanged and no message
            // is shown.
            if (alipayBean != null && !TextUtils.isEmpty(alipayBean.getOrder_str())) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(baseActivity);
                        // payV2 blocks until the user leaves the payment flow, which is why it
                        // runs on a new thread.
                        Map<String, String> result = alipay.payV2(alipayBean.getOrder_str(), true);
                        Log.i("msp", result.toString());

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        // what = 1 is the only case mHandler handles. The result map is passed
                        // back so toasts and status changes run on the handler's looper, not on
                        // the pay thread.
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

        }

    }

    //微信支付
    private void wechatpay(OrderPayResponseModel model) {
        // Nothing is returned here; the WeChat outcome comes back later as the RxWXPay event
        // handled in init.
        if (model != null && model.getWechatpay() != null) {
            OrderPayResponseModel.WechatpayBean wechatpayBean = model.getWechatpay();
            WechatPayModel wechatPayModel = new WechatPayModel();
            wechatPayModel.setAppid(wechatpayBean.getAppid());
            wechatPayModel.setNoncestr(wechatpayBean.getNoncestr());
            wechatPayModel.setPackageX(wechatpayBean.getPackageX());
            wechatPayModel.setPartnerid(wechatpayBean.getPartnerid());
            wechatPayModel.setPrepayid(wechatpayBean.getPrepayid());
            wechatPayModel.setSign(wechatpayBean.getSign());
            wechatPayModel.setTimestamp(wechatpayBean.getTimestamp());
            WXManager.getInstance().pay(wechatPayModel);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    // A null status equals neither code, so it falls into the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        Toast.makeText(baseActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        payResultHandler(true);

                    } else {//支付失败
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(baseActivity, "支付取消", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(baseActivity, "支付失败", Toast.LENGTH_SHORT).show();
                            payResultHandler(false);
                        }

                    }
                    break;
            }
        }
    };


    /**
     * 支付宝选中
     */
    public void alipayClick() {
        // Setting both flags keeps the two options mutually exclusive.
        isWechatpayCheck.set(false);
        isAlipayCheck.set(true);
    }

    /**
     * 微信选中
     */
    public void wechatpayClick() {
        isWechatpayCheck.set(true);
        isAlipayCheck.set(false);
    }


    /**
     * 支付订单处理
     */
    public void payHandler() {

        // Alipay wins if both flags are true. If neither is set, the previous payment_method is
        // sent again.
        if (isAlipayCheck.get()) {//支付宝方式
            payment_method = 1;
        } else if (isWechatpayCheck.get()) {//微信支付方式
            payment_method = 2;
        }

        requestPay(order_ids, payment_method, 0);
    }

    /**
     * Shared by every price set in dataPayMethodHandler.
     */
    private DecimalFormat numberFormat = new DecimalFormat("#.##");//价格

    private void payResultHandler(boolean isPaySuccess) {
        // Any exception from cancel is swallowed so the status is still set below.
        try {
            if (timeCount != null) {
                timeCount.cancel();
            }
        } catch (Exception e) {

        }

        if (isPaySuccess) {
            payStatus.set(1);
        } else {
            payStatus.set(2);
        }
    }

    public void payActionOne() {
        // Success: view the order. Failure: pay again.
        if (payStatus.get() == 1) {
            viewOrder();
        } else if (payStatus.get() == 2) {
            againPay();
        }
    }

    public void payActionTwo() {
        // Success: go home. Failure: view the order.
        if (payStatus.get() == 1) {
            backIndex();
        } else if (payStatus.get() == 2) {
            viewOrder();
        }
    }

    public void viewOrder() {
        // The activity is finished first; the toast or navigation still runs, using the finishing
        // activity as context.
        baseActivity.finish();
        if (TextUtils.isEmpty(order_url)) {
            ToastUtil.shortShow(baseActivity, baseActivity.getString(R.string.order_no));
        } else {
            ARouterUtil.getInstance().navigation(order_url);
        }
    }

    public void againPay() {
        // Retries with the current check flags and the same order_ids.
        payHandler();
    }

    public void backIndex() {
        baseActivity.finish();
        // The HOME flag is posted after finishing so other subscribers can switch to the home
        // page.
        RelayRxBus.getInstance().post(RxFlag.HOME);
    }

    @Override
    public void onVMDestroyed() {
        super.onVMDestroyed();
        // Stops the countdown so it does not keep updating payTime after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

}
