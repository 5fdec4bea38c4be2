/*
 * Lets the user choose a payment method for one or more orders and then starts the payment.
 * initPush loads the methods for orderIds; the reply fills the list, shows the total and picks the
 * method the server preselected. Tapping a method, or resuming the screen, keeps the pay button in
 * step with whether the WeChat app is installed, because method 2 needs it. onPayClick calls pay,
 * which opens PayResultActivity for method 1 or WXPayEntryActivity for method 2, both with request
 * code 3. Their result comes back through onPayResult, and leaving the screen goes through a
 * confirmation dialog.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.adapter.PaymentMethodAdapter;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.dialog.ThreeButtonDialog;
import com.welrenor.cp.gui.ListItemClickHost;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.CPPayPayload;
import com.welrenor.cp.net.payload.CPPaymentPayload;
import com.welrenor.cp.net.payload.bean.PaymentMethodBean;
import com.welrenor.cp.wxapi.WXPayEntryActivity;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@QLinkActivity("orderPay")
@EActivity
public class OrderPayActivity extends BaseActivity {

  @ViewById TextView priceText, payButton;
  @ViewById ListView methodList;
  @ViewById LinearLayout loadingView;

  /**
   * Passed unchanged to both the payment-method request and the pay request.
   */
  @QLinkExtra("order_ids") @Extra String orderIds;
  @QLinkExtra("from") @Extra String from;

  List<PaymentMethodBean> methods;
  PaymentMethodAdapter methodAdapter;
  /**
   * Null until the method list loads with a preselected entry or the user taps one; onPayClick
   * refuses to pay while it is null.
   */
  PaymentMethodBean selectedMethod;

  IWXAPI wxApi = null;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The cart-update broadcast is sent for any non-empty source other than "web".
    if (!TextUtils.isEmpty(from) && !"web".equals(from)) {
      sendBroadcast(new Intent("com.welrenor.cp.UPDATE_CART"));
    }
  }

  @Override
  public void initPush() {
    super.initPush();
    methods = new ArrayList<>();
    methodAdapter = new PaymentMethodAdapter(this, methods);
    methodList.setAdapter(methodAdapter);
    wxApi = WXAPIFactory.createWXAPI(this, null);
    showLoading(loadingView);
    loadPaymentMethods(orderIds);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Rechecked on every resume, so the checkbox and the pay button follow the current install
    // state.
    methodAdapter.setShowCheckBox(wxApi.isWXAppInstalled());
    if (selectedMethod != null) {
      // Method 2 without the WeChat app disables the button and greys it; every other case enables
      // it with the dark colour.
      payButton.setEnabled(wxApi.isWXAppInstalled() || selectedMethod.getPayment_method() != 2); //禁止微信支付按键
      payButton.setBackgroundResource(!wxApi.isWXAppInstalled() && selectedMethod.getPayment_method() == 2 ? R.color.color_9b9b9b : R.color.color_3a3a3a);
    }
  }

  @OnActivityResult
  void onPayResult(int result, Intent data) {
    // Only RESULT_OK is acted on. An "opreate" of 0, set by the result screen's view-order button,
    // passes RESULT_OK up; a value of 1, set by its continue button, passes RESULT_CANCELED; any
    // other value finishes without setting a result here.
    if (result == RESULT_OK) {
      if (data.getIntExtra("opreate", -1) == 0) {
        setResult(RESULT_OK);
      } else if (data.getIntExtra("opreate", -1) == 1) {
        setResult(RESULT_CANCELED);
      }
      finish();
    }
  }

  @ItemClick void onMethodClick(PaymentMethodBean method) {
    // Taps on method 2 are ignored while WeChat is missing, so it cannot become selectedMethod
    // through a tap then.
    if (!wxApi.isWXAppInstalled() && method.getPayment_method() == 2) {
      return;
    }
    selectedMethod = method;
    // Selection matches on the payment_method code, so every entry sharing the tapped code is
    // marked 1 and all others 0.
    for (int i = 0; i < methods.size(); i++) {
      methods.get(i).setIs_selected(methods.get(i).getPayment_method() == method.getPayment_method() ? 1 : 0);
    }
    methodAdapter.notifyDataSetChanged();
    payButton.setEnabled(wxApi.isWXAppInstalled() || method.getPayment_method() != 2); //禁止微信支付按键
    payButton.setBackgroundResource(!wxApi.isWXAppInstalled() && method.getPayment_method() == 2 ? R.color.color_9b9b9b : R.color.color_3a3a3a);
  }

  public void loadPaymentMethods(final String orderIds) {
    Log.d("PayActivity", "pay_method");
    getApiService()
      .getPaymentMethods(orderIds)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ResponseSubscriber<CPPaymentPayload>() {
        @Override
        public void onSuccess(CPPaymentPayload payload) {
          dismissLoading();
          // The list is replaced rather than appended, so loading again does not duplicate
          // entries.
          methods.clear();
          methods.addAll(payload.getPayment_methods());
          priceText.setText(String.format(getString(R.string.cp_order_price), Double.valueOf(payload.getGrand_total_price())));

          methodAdapter.notifyDataSetChanged();
          selectDefaultMethod();
        }

        @Override
        public void onIoError(IOException e) {
          // A network error leaves a retry prompt; its action shows the loading view again and
          // repeats the request with the same order ids.
          showLoadingWithCallback(new ListItemClickHost.DialogListener() {
            @Override
            public void onAction(String s) {
              showLoading(loadingView);
              loadPaymentMethods(orderIds);
            }
          });
        }

        @Override
        public void onFailure(String apiError) {
          dismissLoading();
          ToastUtil.makeText(OrderPayActivity.this, apiError).show();
        }
      });
  }

  public void pay(String orderIds, final int paymentType) {
    Log.d("PayActivity", "pay");
    getApiService()
      .pay(orderIds, paymentType, 3)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ResponseSubscriber<CPPayPayload>() {
        @Override
        public void onSuccess(CPPayPayload payload) {
          // paymentType is the chosen method's code. Code 1 opens the Alipay result screen with
          // the Alipay data, and code 2 opens the WeChat pay screen; both pass the order link and
          // the source and use request code 3.
          if (paymentType == 1) {
            PayResultActivity_.intent(OrderPayActivity.this)
              .alipayInfo(payload.getAlipay())
              .orderUrl(payload.getOrder_url())
              .from(from)
              .startForResult(3);
          } else if (paymentType == 2) {
            startActivityForResult(new Intent(OrderPayActivity.this, WXPayEntryActivity.class)
              .putExtra("pay_info", payload.getWechatpay())
              .putExtra("from", from)
              .putExtra("pay_jump", payload.getOrder_url())
              , 3);
          } else {
            Log.e("PayActivity", "unknown payment type：" + paymentType);
          }
        }

        @Override
        public void onIoError(IOException e) {
          ToastUtil.makeText(OrderPayActivity.this, R.string.cp_api_error_internet_off).show();
        }

        @Override
        public void onFailure(String apiError) {
          ToastUtil.makeText(OrderPayActivity.this, apiError).show();
        }
      });
  }

  @Click void onPayClick() {
    if (selectedMethod == null) {
      ToastUtil.makeText(this, "请选择支付方式!").show();
      return;
    }
    pay(orderIds, selectedMethod.getPayment_method());
  }

  /**
   * The loop has no break, so when several entries have is_selected 1 the last one wins: flags [1,
   * 0, 1] select the third. If none is flagged, selectedMethod keeps its earlier value.
   */
  void selectDefaultMethod() {
    for (int i = 0; i < methods.size(); i++) {
      if (methods.get(i).getIs_selected() == 1)
        selectedMethod = methods.get(i);
    }
  }

  @Receiver protected void onCloseReceived() {
    finish();
  }

  @Click void onCancelClick() {
    ThreeButtonDialog d
      = new ThreeButtonDialog(this);
    d.setTitle("确认要放弃付款?");
    d.setMessage("订单会保留一段时间，请尽快支付");
    d.setLeftButton("继续支付", null);
    // The left button has no listener and only closes the dialog; the right one sets
    // RESULT_CANCELED and leaves.
    d.setRightButton("确认离开", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(RESULT_CANCELED);
        finish();
      }
    }).show();
  }

  @Override
  public void onBackPressed() {
    onCancelClick();
  }
}
