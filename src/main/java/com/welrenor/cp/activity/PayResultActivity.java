/*
 * Runs an Alipay payment and shows its outcome. When alipayInfo is present, initPush shows a
 * loading state and startAlipayPay runs the SDK call on a worker thread. That thread posts its
 * outcome to a handler on the main thread, and handleMessage switches the screen to success,
 * pending, failure or a not-installed message. The buttons finish the screen with an "opreate"
 * extra, which OrderPayActivity.onPayResult turns into its own result.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.welrenor.cp.R;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.net.payload.bean.AlipayBean;
import com.welrenor.cp.pay.AlipayResultParser;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PayResultActivity extends BaseActivity implements Handler.Callback {

  @ViewById TextView titleText, messageText, retryButton, continueButton, viewOrderButton;
  @ViewById ImageView backButton, resultIcon;
  @ViewById FrameLayout loadingContainer;

  @Extra AlipayBean alipayInfo;
  @Extra String orderUrl;
  @QLinkExtra("from") @Extra String from;

  /**
   * Created along with the activity, so its messages are handled on the main thread, where views
   * may be changed.
   */
  private Handler handler = new Handler(this);

  @Override
  public void initPush() {
    super.initPush();
    if (alipayInfo != null) {
      showLoading(loadingContainer, R.string.cp_ali_paying);
      startAlipayPay();
    }
  }

  public void startAlipayPay() {
    // PayTask.pay blocks until the Alipay flow returns, so it runs off the main thread; its
    // outcome reaches the views only through handler messages.
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(PayResultActivity.this);
        // An empty SDK version sends message 1, which shows the not-installed text instead of
        // paying.
        if (TextUtils.isEmpty(alipay.getVersion())) {
          handler.sendMessage(handler.obtainMessage(1));
          return;
        }
        // 调用支付接口，获取支付结果
        String result = alipay.pay(alipayInfo.getOrder_str(),true);

        handler.sendMessage(handler.obtainMessage(2, result));
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        messageText.setText(R.string.cp_pay_no_install);
        dismissLoading();
        break;

      case 2:
        AlipayResultParser resultParser = new AlipayResultParser((String) msg.obj);

        // Status "9000" shows success, and "8000" keeps a loading state with the status icon
        // hidden; every other status shows failure with a retry button.
        if (TextUtils.equals(resultParser.getResultStatus(), "9000")) {
          showSuccess();
        } else {
          if (TextUtils.equals(resultParser.getResultStatus(), "8000")) {
            showLoading(loadingContainer, R.string.cp_paying);
            backButton.setVisibility(View.GONE);
          } else {
            showFailure();
          }
        }
        break;

      default: break;
    }
    // Returning false lets the Handler go on to run its own handleMessage after this one.
    return false;
  }

  private void showSuccess() {
    resultIcon.setImageResource(R.mipmap.ic_pay_succeed);
    dismissLoading();
    titleText.setText(R.string.cp_pay_succeed);
    messageText.setText(R.string.cp_pay_succeed);
    backButton.setVisibility(View.VISIBLE);
    continueButton.setVisibility(View.VISIBLE);
    viewOrderButton.setVisibility(View.VISIBLE);
    retryButton.setVisibility(View.GONE);
  }

  private void showFailure() {
    dismissLoading();
    resultIcon.setImageResource(R.mipmap.ic_pay_failed);
    titleText.setText(R.string.cp_pay_failed);
    messageText.setText(R.string.cp_pay_failed);
    backButton.setVisibility(View.VISIBLE);
    continueButton.setVisibility(View.GONE);
    viewOrderButton.setVisibility(View.VISIBLE);
    retryButton.setVisibility(View.VISIBLE);
  }

  @Click void onBackClick() {
    finish();
  }

  @Click void onDoneClick() {
    finish();
  }

  @Click void onViewOrderClick() {
    if (!TextUtils.isEmpty(orderUrl)) {
      QLink.getInstance().open(this, orderUrl);
    }
    // Code 0 makes OrderPayActivity finish with RESULT_OK.
    setResult(RESULT_OK,  new Intent().putExtra("opreate", 0));
    finish();
  }

  @Click void onContinueClick() {
    broadcastContinueShop();
    // Code 1 makes OrderPayActivity finish with RESULT_CANCELED.
    setResult(RESULT_OK, new Intent().putExtra("opreate", 1));
    finish();
  }

  void broadcastContinueShop() {
    // The continue-shopping broadcast goes out only when the screen was opened with from set to
    // "web".
    if (!TextUtils.isEmpty(from) && "web".equals(from)) {
      sendBroadcast(new Intent("com.welrenor.cp.CONTINUE_SHOP"));
    }
  }
}
