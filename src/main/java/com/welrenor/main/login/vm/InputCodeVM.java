/*
 * Holds the state for the six-box verification code screen. The phone number arrives through a
 * sticky bus event posted by the phone input step and is kept in tipInfo. Each digit box has its
 * own field, and any change rechecks whether all six are filled to show the next action.
 * Submitting sends the phone and the joined code to the phone login API; a returned user_id of 0
 * raises isShowWechat instead, and the WeChat auth response later picked up from the sticky bus is
 * sent with the same phone and code to the WeChat login API. A successful login stores the token,
 * sets isNext and posts a login result on RelayRxBus.
 */
package com.welrenor.main.login.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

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
import com.welrenor.main.R;
import com.welrenor.main.model.request.LoginByPhoneModel;
import com.welrenor.main.model.request.LoginByWechatModel;
import com.welrenor.main.model.response.LoginResultModel;
import com.welrenor.main.model.response.PhoneCodeModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class InputCodeVM extends BaseActivityVM {
    /**
     * 关闭
     */
    public final ObservableBoolean isClose = new ObservableBoolean(false);

    /**
     * 返回上页
     */
    public final ObservableBoolean isBack = new ObservableBoolean(false);

    /**
     * 验证码已填满，显示下一步
     */
    public final ObservableBoolean isShowNext = new ObservableBoolean(false);

    /**
     * 登录成功，进入下一步
     */
    public final ObservableBoolean isNext = new ObservableBoolean(false);


    /**
     * Holds the phone number copied from the sticky PhoneCodeModel in init; it is the phone sent
     * by sendCodeAgain, loginByPhone and loginByWechat.
     */
    public final ObservableField<String> tipInfo = new ObservableField<>("");


    /**
     * 倒计时间
     */
    public final ObservableInt countNum = new ObservableInt(60);

    /**
     * 是否倒计时（是：显示“秒”  否：显示“重新发送验证码”）
     */
    public final ObservableBoolean isCountNum = new ObservableBoolean(true);

    /**
     * 显示收不到验证码弹窗
     */
    public final ObservableBoolean isShowNoCode = new ObservableBoolean(false);


    /**
     * One field per code box, joined in the order num1 to num6 by loginByPhone and loginByWechat;
     * each is null until set, which isCodeOk treats as empty.
     */
    public final ObservableField<String> num1 = new ObservableField<>();
    public final ObservableField<String> num2 = new ObservableField<>();
    public final ObservableField<String> num3 = new ObservableField<>();
    public final ObservableField<String> num4 = new ObservableField<>();
    public final ObservableField<String> num5 = new ObservableField<>();
    public final ObservableField<String> num6 = new ObservableField<>();


    /**
     * 显示打开微信
     */
    public final ObservableBoolean isShowWechat = new ObservableBoolean(false);

    /**
     * True between onVMStop and the next onVMResume; loginByWechat sends nothing while it is set.
     */
    private boolean isBackstage = false;


    public InputCodeVM(BaseActivity baseActivity) {
        super(baseActivity);

        // Runs in the constructor, so the bus subscription and the six box listeners are
        // registered once per VM.
        init();
    }


    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }


    private void init() {

        // The sticky relay delivers the last PhoneCodeModel posted, such as the one InputPhoneVM
        // posts after a code is sent, even though it was posted before this subscription; the
        // subscription is disposed at the activity's STOP event.
        StickyRxBus.getInstance()
                .toRelaySticky(PhoneCodeModel.class)
                .compose(baseActivity.<PhoneCodeModel>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<PhoneCodeModel>() {
                    @Override
                    public void accept(PhoneCodeModel phoneCodeModel) throws Exception {
                        tipInfo.set(phoneCodeModel.getPhone());
                    }
                });


        // All six box listeners do the same thing: any edit recomputes isShowNext from every box,
        // so emptying one box hides the next action again. Example: boxes 1 to 5 filled and box 6
        // set to "7" makes isCodeOk true and shows next.
        num1.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }
            }
        });

        num2.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }
            }
        });

        num3.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }

            }
        });

        num4.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }

            }
        });

        num5.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }

            }
        });

        num6.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isCodeOk()) {
                    isShowNext.set(true);
                } else {
                    isShowNext.set(false);
                }

            }
        });


    }


    private boolean isCodeOk() {
        // TextUtils.isEmpty counts null as empty, so a box that was never edited keeps this false.
        if (!TextUtils.isEmpty(num1.get())
                && !TextUtils.isEmpty(num2.get())
                && !TextUtils.isEmpty(num3.get())
                && !TextUtils.isEmpty(num4.get())
                && !TextUtils.isEmpty(num5.get())
                && !TextUtils.isEmpty(num6.get())) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * 确定
     */
    public void into() {
        // Offline, the request is not sent and only isToastNetwork is raised; whether the boxes
        // are filled is left to the view through isShowNext.
        if (isNetworkConnected) {
            loginByPhone();
        } else {
            isToastNetwork.set(true);
        }

    }


    /**
     * 关闭
     */
    public void close() {
        isClose.set(true);
    }


    /**
     * 返回上页
     */
    public void back() {
        isBack.set(true);
    }


    /**
     * 重新发送验证码
     */
    public void countDown() {
        // Like into, the resend request is only made when the base VM reports a connection.
        if (isNetworkConnected) {
            sendCodeAgain();
        } else {
            isToastNetwork.set(true);
        }

    }


    /**
     * 验证码倒计时
     */
    private void NumDown() {

        // interval emits 0, 1, 2 and so on once a second, and take(59) stops after 59 values.
        // countNum therefore shows 59, 58 and so on down to 59 - 58 = 1, then onComplete restores
        // 60.
        final int count = 59;

        io.reactivex.Observable.interval(1, TimeUnit.SECONDS)
                .take(59)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return aLong.intValue();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<Integer>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // isCountNum goes false as soon as the countdown is subscribed, switching
                        // the label to seconds before the first tick one second later.
                        isCountNum.set(false);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        countNum.set(count - integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the resend option returns and countNum is reset to
                        // its starting value for the next run.
                        isCountNum.set(true);
                        countNum.set(60);
                    }
                });
    }


    /**
     * 再次发送验证码
     */
    private void sendCodeAgain() {
        // The progress flag is cleared in onError or onComplete; disposal at STOP reaches neither,
        // and onVMStop clears it in that case.
        isShowProgress.set(true);
        io.reactivex.Observable<ResponseBody> response = HttpService.getApi().phoneCode(tipInfo.get());
        // The anonymous TypeToken subclass keeps the generic type BaseModel<PhoneCodeModel>, which
        // GsonUtil needs to convert the raw body.
        response.compose(GsonUtil.getInstance().<BaseModel<PhoneCodeModel>>json2Object(new TypeToken<BaseModel<PhoneCodeModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<PhoneCodeModel>>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Observer<BaseModel<PhoneCodeModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<PhoneCodeModel> model) {
                        // Only a successful response restarts the countdown, so a rejected resend
                        // leaves the resend option showing.
                        if (isOk(model)) {
                            String msg = model.getPayload().getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.longShow(baseActivity, msg);
                            }

                            NumDown();
                        } else {
                            ToastUtil.longShow(baseActivity, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        isShowProgress.set(false);
                    }
                });
    }


    /**
     * 收不到验证码弹窗
     */
    public void showCodeDialog() {
        isShowNoCode.set(true);
    }


    private void loginByPhone() {
        LoginByPhoneModel model = new LoginByPhoneModel();
        model.setPhone(tipInfo.get());
        // The code is the six box values concatenated in order, for example
        // "1","2","3","4","5","6" gives "123456".
        model.setCode(num1.get() + num2.get() + num3.get() + num4.get() + num5.get() + num6.get());

        io.reactivex.Observable<ResponseBody> response = HttpService.getApi().loginByPhone(model);
        response.compose(GsonUtil.getInstance().<BaseModel<LoginResultModel>>json2Object(new TypeToken<BaseModel<LoginResultModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseModel<LoginResultModel>>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Observer<BaseModel<LoginResultModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<LoginResultModel> model) {
                        if (isOk(model)) {

                            //user_id==0 跳微信授权
                            if (model.getPayload().getUser_id() == 0) {
                                // No token is stored in this case; the view is asked to start
                                // WeChat authorization, whose response reaches loginByWechat
                                // through addWechatListener.
                                isShowWechat.set(true);

                            } else {
                                //user_id!=0 成功
                                AppInfo.getInstance().setToken(model.getPayload().getToken());

                                isNext.set(true);
                                SharedPreferencesUtil util = new SharedPreferencesUtil(baseActivity);
                                util.setToken(model.getPayload().getToken());

                                // Subscribers to RelayRxBus learn of the login through this event;
                                // loginByWechat repeats the same token, isNext and event steps.
                                RxLoginResult loginResult = new RxLoginResult();
                                loginResult.setLogin(true);
                                RelayRxBus.getInstance().post(loginResult);

                            }
                        } else {
                            ToastUtil.longShow(baseActivity, model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        isShowProgress.set(false);
                    }
                });
    }


    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    private void addWechatListener() {
        // Subscribed again on every onVMResume. Because the relay is sticky, a SendAuth.Resp
        // posted while the activity was stopped is still delivered once this subscription is made.
        StickyRxBus.getInstance()
                .toRelaySticky(SendAuth.Resp.class)
                .compose(baseActivity.<SendAuth.Resp>bindToLifecycle())
                .subscribe(new Consumer<SendAuth.Resp>() {
                    @Override
                    public void accept(SendAuth.Resp resp) throws Exception {
                        // resp.code is the authorization code from the WeChat SDK response, sent
                        // to the server as wechat_code.
                        loginByWechat(resp.code);
                    }
                });
    }

    private void loginByWechat(String code) {
        // A response arriving while stopped is dropped here, but it stays stored on the sticky
        // relay until a request completes, so the next resume delivers it again.
        if (!isBackstage) {
            LoginByWechatModel model = new LoginByWechatModel();
            model.setWechat_code(code);
            model.setPhone(tipInfo.get());
            // Sends the same phone and six-digit code as loginByPhone, together with the WeChat
            // code.
            model.setCode(num1.get() + num2.get() + num3.get() + num4.get() + num5.get() + num6.get());

            io.reactivex.Observable<ResponseBody> response = HttpService.getApi().loginByWechat(model);
            response.compose(GsonUtil.getInstance().<BaseModel<LoginResultModel>>json2Object(new TypeToken<BaseModel<LoginResultModel>>() {
            }.getType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(baseActivity.<BaseModel<LoginResultModel>>bindToLifecycle())
                    .subscribe(new Observer<BaseModel<LoginResultModel>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Here the progress flag is raised in onSubscribe, when the request is
                            // subscribed, rather than before building the request.
                            isShowProgress.set(true);
                        }

                        @Override
                        public void onNext(BaseModel<LoginResultModel> model) {
                            LogUtil.i(model.toString());

                            if (isOk(model)) {
                                LogUtil.i(model.getPayload().toString());
                                AppInfo.getInstance().setToken(model.getPayload().getToken());

                                isNext.set(true);
                                SharedPreferencesUtil util = new SharedPreferencesUtil(baseActivity);
                                util.setToken(model.getPayload().getToken());

                                RxLoginResult loginResult = new RxLoginResult();
                                loginResult.setLogin(true);
                                RelayRxBus.getInstance().post(loginResult);

                            } else {
                                ToastUtil.longShow(baseActivity, model.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            isShowProgress.set(false);
                            LogUtil.i(e.toString());
                            ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                        }

                        @Override
                        public void onComplete() {
                            isShowProgress.set(false);
                            // Only a completed request removes the stored response, even one the
                            // server rejected, so it is not replayed on the next resume. A network
                            // error leaves it stored, and the next onVMResume retries with the
                            // same code.
                            StickyRxBus.getInstance().removeStickyEvent(SendAuth.Resp.class);

                        }
                    });
        }
    }

    //从后台到前台
    @Override
    public void onVMResume() {
        super.onVMResume();
        // isBackstage is cleared before addWechatListener, so a stored response delivered during
        // subscription is not dropped by loginByWechat.
        isBackstage = false;
        addWechatListener();
    }

    //从前台到后台
    @Override
    public void onVMStop() {
        super.onVMStop();
        // Requests bound to STOP are disposed without reaching onComplete or onError, so the
        // progress flag is cleared here.
        isBackstage = true;
        isShowProgress.set(false);

    }
}
