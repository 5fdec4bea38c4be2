/*
 * Shows the outcome screen for a WeChat Pay payment and also starts that payment. onCreate binds
 * the views and reads the order URL, source page and serialized pay info from the launching
 * intent. When pay info is present, it registers the app id and calls startPay, which checks the
 * WeChat client and sends a PayReq built from the bean. WeChat returns the outcome through
 * handleIntent, called in onCreate and onNewIntent, to onResp. onResp switches the screen to
 * success or failure and sends a broadcast limited to this app's package. onClick handles the
 * buttons, which close the screen, optionally broadcast or open the order URL, and set an
 * "opreate" result.
 */
package com.welrenor.cp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.net.payload.bean.WechatPayBean;
import com.qianka.framework.android.qlink.QLink;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {
    TextView statusText;
    ImageView backImage;
    FrameLayout bodyView;
    TextView repayText, backText, orderDetailText, titleText;
    ImageView statusImage;
    protected IWXAPI wxApi;
    WechatPayBean payBean;
    /**
     * The empty default is replaced in onCreate by the "pay_jump" extra, which may be null, so
     * readers check it with TextUtils.isEmpty.
     */
    String jumpUrl = "";
    String fromPage;

    /**
     * On success the screen hides the repay option and offers back, continue-shopping and
     * order-detail actions.
     */
    private void showPaySucceed() {
        statusImage.setImageResource(R.mipmap.ic_pay_succeed);
        dismissLoading();
        titleText.setText(R.string.cp_pay_succeed);
        statusText.setText(R.string.cp_pay_succeed);
        backImage.setVisibility(View.VISIBLE);
        backText.setVisibility(View.VISIBLE);
        orderDetailText.setVisibility(View.VISIBLE);
        repayText.setVisibility(View.GONE);
    }

    /**
     * On failure, repay replaces continue-shopping, while back and order detail stay visible.
     */
    private void showPayFailed() {
        dismissLoading();
        statusImage.setImageResource(R.mipmap.ic_pay_failed);
        titleText.setText(R.string.cp_pay_failed);
        statusText.setText(R.string.cp_pay_failed);
        backImage.setVisibility(View.VISIBLE);
        backText.setVisibility(View.GONE);
        orderDetailText.setVisibility(View.VISIBLE);
        repayText.setVisibility(View.VISIBLE);
    }

    /**
     * payBean must already be set, because the request fields are read from it without a null
     * check.
     */
    public void startPay() {
        // 还没安装微信客户端
        if (!this.wxApi.isWXAppInstalled()) {
            ToastUtil.show(this, R.string.cp_pay_no_install_wx_).show();
            // Receivers listening for the failure action learn of it before the screen closes.
            sendLocalBroadcast("com.welrenor.cp.WX_PAY_FAILED");
            showPayFailed();
            finish();
            return;
        }

        // 不支持微信API
        if (this.wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtil.show(this, R.string.cp_pay_cannot_support_wx).show();
            sendLocalBroadcast("com.welrenor.cp.WX_PAY_FAILED");
            showPayFailed();
            return;
        }

        try {
            PayReq req = new PayReq();
            req.appId = payBean.getAppid();
            req.partnerId = payBean.getPartnerid();
            req.prepayId = payBean.getPrepayid();
            req.nonceStr = payBean.getNoncestr();
            req.timeStamp = payBean.getTimestamp();
            req.packageValue = payBean.getPackageValue();
            req.sign = payBean.getSign();
            // A true return only means the request was handed to WeChat. The loading overlay stays
            // until onResp replaces it with a result screen.
            if (this.wxApi.sendReq(req)) {
                showLoading(bodyView, R.string.cp_paying);
                ToastUtil.show(this, R.string.cp_wx_paying).show();
            } else {
                ToastUtil.show(this, R.string.cp_wx_pay_arg_error).show();
            }
        } catch (Exception e) {
            // Any exception thrown while building or sending the request is shown to the user as a
            // toast with its message.
            Toast.makeText(this, "异常：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    void closeSelf() {
        finish();
    }

    private void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        // Setting the package delivers the broadcast only to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    void continueShop() {
        // The continue-shop broadcast goes out only when the launching intent marked its source as
        // "web". Otherwise only the activity result carries the choice.
        if (!TextUtils.isEmpty(fromPage) && "web".equals(fromPage)) {
            sendLocalBroadcast("com.welrenor.cp.CONTINUE_SHOP");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvRepay:
                //重新支付
                closeSelf();
                break;
            case R.id.tvBack:
                //继续购物
                continueShop();
                // A result of 1 tells the caller that the user chose to continue shopping, and 0
                // below means order detail.
                setResult(RESULT_OK, new Intent().putExtra("opreate", 1));
                finish();
                break;
            case R.id.tvOrderDetail:
                //查看订单
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // The order page opens only when a jump URL was passed in. The result is set
                    // either way.
                    QLink.getInstance().open(this, jumpUrl);
                }
                setResult(RESULT_OK, new Intent().putExtra("opreate", 0));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitvity_pay_result);
        // The API is created without an app id. registerApp is called later, using the id carried
        // in the pay info.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        statusText = (TextView) findViewById(R.id.tvStatus);
        backImage = (ImageView) findViewById(R.id.ivBack);
        backImage.setOnClickListener(this);
        bodyView = (FrameLayout) findViewById(R.id.flBodyView);
        repayText = (TextView) findViewById(R.id.tvRepay);
        repayText.setOnClickListener(this);
        backText = (TextView) findViewById(R.id.tvBack);
        backText.setOnClickListener(this);
        orderDetailText = (TextView) findViewById(R.id.tvOrderDetail);
        orderDetailText.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tvTitle);
        statusImage = (ImageView) findViewById(R.id.ivStatus);
        jumpUrl = getIntent().getStringExtra("pay_jump");
        fromPage = getIntent().getStringExtra("from");
        Intent intent = getIntent();
        if (intent.hasExtra("pay_info")) {
            payBean = (WechatPayBean) intent.getSerializableExtra("pay_info");
            wxApi.registerApp(payBean.getAppid());
            startPay();
        }
        // This runs on every creation, so an intent that WeChat delivers with a payment response
        // is also handled here.
        wxApi.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Storing the new intent keeps a later getIntent consistent with the response just
        // handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("PayResultActivity", "onResp, errCode = " + resp.errCode);

        // 5 为支付请求的回调
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case -1:
                    sendLocalBroadcast("com.welrenor.cp.WX_PAY_FAILED");
                    showPayFailed();
                    break;
                case -2:
                    // The loading overlay is dismissed here explicitly, although showPayFailed
                    // also dismisses it, and the failure broadcast follows the screen update.
                    // Other error codes leave the screen unchanged.
                    dismissLoading();
                    showPayFailed();
                    sendLocalBroadcast("com.welrenor.cp.WX_PAY_FAILED");
                    break;
                case 0:
                    sendLocalBroadcast("com.welrenor.cp.WX_PAY_SUCCEED");
                    showPaySucceed();
                    break;
                default:
                    break;
            }
        }
    }
}
