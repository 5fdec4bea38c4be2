/*
 * View model for the login screen. It starts WeChat authorization and then exchanges the returned
 * code with the server. On each resume it subscribes to the sticky SendAuth.Resp event. When a
 * response arrives while the screen is in the foreground, loginByWechat sends the code, keeps the
 * token in AppInfo, and either sends the user to phone login (no phone bound) or home, saving the
 * token and posting a login-success event. isBackstage is flipped by resume and stop and blocks
 * handling while the screen is stopped. The sticky response is removed only when a request
 * completes. Navigation is signalled through the public ObservableBoolean fields.
 */
package com.welrenor.main.login.vm;

import android.databinding.ObservableBoolean;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.model.rxbus.RxLoginResult;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.AppInfo;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.common.util.LogUtil;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.util.SharedPreferencesUtil;
import com.welrenor.lib.common.util.StickyRxBus;
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.pay.WXManager;
import com.welrenor.main.R;
import com.welrenor.main.model.request.LoginByWechatModel;
import com.welrenor.main.model.response.LoginResultModel;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

/**
 * 登录总页面
 */
public class LoginVM extends BaseActivityVM {

    // 关闭
    public final ObservableBoolean isClose = new ObservableBoolean(false);
    // 跳转到手机号登录页面
    public final ObservableBoolean isLogin_phone = new ObservableBoolean(false);
    // 跳转到首页
    public final ObservableBoolean isHome = new ObservableBoolean(false);

    // 是否在后台
    private boolean isBackstage = false;

    public LoginVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // Cleared before subscribing, so a sticky response delivered on subscription is acted on.
        isBackstage = false;
        // The subscription is tied to the activity lifecycle through bindToLifecycle.
        addWechatListener();
    }

    @Override
    public void onVMStop() {
        super.onVMStop();
        // While stopped, loginByWechat ignores any authorization code it receives.
        isBackstage = true;
        // Hides the progress that login_wechat raised, since another app is in front while
        // authorization happens.
        isShowProgress.set(false);
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    public void close() {
        isClose.set(true);
    }

    /**
     * 微信登录
     */
    public void login_wechat() {
        // Three checks run in order: WeChat installed, API level at least Build.MIN_SDK_INT, and
        // network. The first failure shows a toast or raises the network flag, and no auth request
        // is sent.
        if (!WXManager.getInstance().iwxapi.isWXAppInstalled()) {
            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.wechat_no_installed));
            return;
        }
        if (WXManager.getInstance().iwxapi.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.wechat_no_support));
            return;
        }
        if (isNetworkConnected) {
            isShowProgress.set(true);
            // The authorization result comes back later as a SendAuth.Resp on StickyRxBus and is
            // picked up by addWechatListener.
            WXManager.getInstance().sendAuth();
        } else {
            isToastNetwork.set(true);
        }
    }

    /**
     * 手机号登录
     */
    public void login_phone() {
        if (isNetworkConnected) {
            isLogin_phone.set(true);
        } else {
            isToastNetwork.set(true);
        }
    }

    /**
     * 微信授权结果监听
     */
    private void addWechatListener() {
        StickyRxBus.getInstance().toRelaySticky(SendAuth.Resp.class)
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new Consumer<SendAuth.Resp>() {
                    @Override
                    public void accept(SendAuth.Resp resp) throws Exception {
                        loginByWechat(resp.code);
                    }
                });
    }

    private void loginByWechat(String code) {
        if (!isBackstage) {
            LoginByWechatModel model = new LoginByWechatModel();
            model.setWechat_code(code);
            Observable<ResponseBody> loginByWechat = HttpService.getApi().loginByWechat(model);
            loginByWechat
                    .compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<LoginResultModel>>() {
                    }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.bindToLifecycle())
                    .subscribe(new Observer<BaseModel<LoginResultModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            isShowProgress.set(true);
                        }

                        @Override
                        public void onNext(BaseModel<LoginResultModel> model) {
                            LogUtil.i(model.toString());
                            if (isOk(model)) {
                                LogUtil.i(model.getPayload().toString());
                                // The token goes into memory before the bound-phone check, so the
                                // phone page gets it too. It is written to preferences only when a
                                // phone is already bound.
                                AppInfo.getInstance().setToken(model.getPayload().getToken());
                                // A value of 0 means no phone is bound, so the user is sent to the
                                // phone login page.
                                if (model.getPayload().getBound_phone() == 0) {
                                    ToastUtil.longShow(baseActivity, "请绑定手机号");
                                    isLogin_phone.set(true);
                                } else {
                                    isHome.set(true);
                                    SharedPreferencesUtil util = new SharedPreferencesUtil(baseActivity);
                                    util.setToken(model.getPayload().getToken());
                                    RxLoginResult isLoginSucceed = new RxLoginResult();
                                    isLoginSucceed.setLogin(true);
                                    // Tells RelayRxBus subscribers that login has succeeded.
                                    RelayRxBus.getInstance().post(isLoginSucceed);
                                }
                            } else {
                                ToastUtil.longShow(baseActivity, model.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete does not run after an error, so progress is hidden here
                            // and the sticky response stays for the next resume.
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                            // Removing the sticky response stops the next resume from logging in
                            // again with the same code.
                            StickyRxBus.getInstance().removeStickyEvent(SendAuth.Resp.class);
                        }
                    });
        }
    }
}
