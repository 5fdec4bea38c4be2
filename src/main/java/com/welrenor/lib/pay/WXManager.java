/*
 * Wraps the WeChat open SDK as one process-wide instance for login and payment. regToWX must run
 * first: it stores the context and creates and registers the IWXAPI. sendAuth and pay both send
 * through that instance, and sendAuth also uses the stored context for its error toast. sendAuth
 * keeps the state it sent in the state field so a later auth response can be compared with it.
 */
package com.welrenor.lib.pay;

import android.content.Context;

import com.welrenor.lib.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXManager {

    public IWXAPI iwxapi;//主要接口
    public Context context;

    private boolean isReg = false;

    public final String WX_APP_ID = "YOUR_WX_APP_ID";

    public String state;

    public WXManager(){}

    private static class WXManagerHolder{
        private static final WXManager INSTANCE = new WXManager();
    }

    public static WXManager getInstance(){
        return WXManagerHolder.INSTANCE;
    }

    public void regToWX(Context context) {
        this.context = context;

        // Registration is tried until registerApp returns true. After a failed attempt, the next
        // call creates and registers a new instance; after success, later calls only replace the
        // stored context.
        if (isReg==false){
            iwxapi = WXAPIFactory.createWXAPI(this.context, WX_APP_ID, true);
            isReg = iwxapi.registerApp(WX_APP_ID);
        }
    }

    /**
     * 向微信发送认证
     */
    public void sendAuth(){
        SendAuth.Req req = new SendAuth.Req();
        req.scope="snsapi_userinfo";
        // The state is "welrenor_" plus the current millis, e.g. "welrenor_1700000000000", and is kept
        // in the field so the auth response can be matched against it.
        state = generateState();
        req.state=state;
        if (!iwxapi.sendReq(req)){
            ToastUtil.longShow(context,context.getString(R.string.wechat_auth_error));
        }
    }

    private String generateState(){
        String state = "welrenor_";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        return state + timeStamp;
    }

    /**
     * Copies each server-supplied order field into the PayReq as is and sends it through the
     * IWXAPI created in regToWX, so regToWX must have run before this.
     */
    public void pay(WechatPayModel payModel){
        PayReq request = new PayReq();
        request.appId               = payModel.getAppid();
        request.partnerId           = payModel.getPartnerid();
        request.prepayId            = payModel.getPrepayid();
        request.packageValue        = payModel.getPackageX();
        request.nonceStr            = payModel.getNoncestr();
        request.timeStamp           = payModel.getTimestamp();
        request.sign                = payModel.getSign();
        iwxapi.sendReq(request);
    }

}
