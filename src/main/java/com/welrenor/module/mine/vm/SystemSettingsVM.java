/*
 * Backs the settings screen. It exposes the cache size text and the notification switch as
 * observables and reloads both on every resume. The switch's change callback is registered once in
 * the constructor; it stores the choice and enables or disables the push agent. Logging out runs
 * in stages. With no token, only a toast is shown. Otherwise a confirmation dialog appears, and
 * its right button starts the sign-out request. On success that request clears the stored and
 * in-memory token, logs out of the customer-service SDK, broadcasts a logged-out event and closes
 * the screen.
 */
package com.welrenor.module.mine.vm;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.welrenor.lib.common.util.ToastUtil;
import com.welrenor.lib.common.widget.TitleLayout;
import com.welrenor.lib.qiyukf.config.QIYuKfConfig;
import com.welrenor.module.mine.R;
import com.welrenor.module.mine.response.ExitLoginResponseModel;
import com.welrenor.module.mine.util.DataCleanManager;
import com.welrenor.module.mine.util.DialogUtils;
import com.welrenor.module.mine.util.MarketUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 系统设置VM
 */
public class SystemSettingsVM extends BaseActivityVM {

    /**
     * Human-readable total cache size, set on every resume and again right after clearCache.
     */
    public ObservableField<String> cacheSize = new ObservableField<>();
    /**
     * Bound to the notification switch; every change that reaches its callback is persisted and
     * applied to the push agent.
     */
    public ObservableBoolean notifiySwitch = new ObservableBoolean();

    public SystemSettingsVM(BaseActivity baseActivity) {
        super(baseActivity);
        // The callback is registered before onVMResume first calls initData. So when the saved
        // flag differs from the starting false, loading it already runs switchNotification once.
        init();
    }

    @Override
    protected void onNetworkChange(Boolean isConnect, NetType netType) {

    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // Reloading here keeps the cache size and switch in step with current disk and preference
        // state each time the screen returns to the front.
        initData();
    }

    private void init() {
        // Reads notifiySwitch.get() rather than the sender. It fires for user toggles and for the
        // set in initData alike.
        notifiySwitch.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switchNotification(notifiySwitch.get());
            }
        });
    }

    /**
     * The preference is written first and unconditionally. The push agent's success and failure
     * callbacks are both empty, so its result changes nothing here.
     */
    private void switchNotification(boolean isOn) {
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(baseActivity);
        sharedPreferencesUtil.setNotification(isOn);

        PushAgent mPushAgent = PushAgent.getInstance(baseActivity);
        if (isOn) {
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        } else {
            mPushAgent.disable(new IUmengCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
    }

    /**
     * ObservableBoolean.set notifies only when the value actually changes, so loading a flag equal
     * to the current value does not re-run switchNotification.
     */
    private void initData() {
        cacheSize.set(DataCleanManager.getTotalCacheSize(baseActivity));

        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(baseActivity);
        notifiySwitch.set(sharedPreferencesUtil.getNotification());
    }

    /**
     * The stored token doubles as the login check. A null or empty token only shows the
     * not-logged-in toast, and no dialog or request is made.
     */
    public void exitLogin() {

        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(baseActivity);
        String token = sharedPreferencesUtil.getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtil.shortShow(baseActivity, baseActivity.getResources().getString(R.string.mine_no_login_msg));
        } else {
            DialogVM dialogVM = DialogUtils.showDialog(baseActivity, baseActivity.getString(R.string.mine_exit_login_tip), "",
                    baseActivity.getString(R.string.mine_exit_login_btn_cancel), baseActivity.getString(R.string.mine_exit_login_btn_ok));
            // Only the right button's property is observed, and any change to it starts the
            // sign-out request; nothing here reacts to the other button.
            dialogVM.rightClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    exitLoginRequest();
                }
            });

        }

    }

    /**
     * Navigates by route path with the shared enter and exit animations.
     */
    public void aboutUs() {
        ARouter.getInstance().build("/mine/aboutus").withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act).navigation();
    }

    public void giveAppraisal() {
        // Passes this app's own package name with an empty second argument.
        MarketUtils.launchAppDetail(baseActivity, baseActivity.getPackageName(), "");
    }

    /**
     * Clearing runs before the size is re-read, so the text shows what remains when the toast
     * appears.
     */
    public void clearCache() {
        DataCleanManager.clearAllCache(baseActivity);
        cacheSize.set(DataCleanManager.getTotalCacheSize(baseActivity));
        ToastUtil.shortShow(baseActivity, baseActivity.getResources().getString(R.string.mine_clean_cache_tip));
    }

    /**
     * Only the BACK action is handled, by finishing the activity; every other title action is
     * ignored.
     */
    public TitleLayout.TitleListener listener = new TitleLayout.TitleListener() {
        @Override
        public void onClick(View view, ActionType actionType) {
            if (actionType == ActionType.BACK) {
                baseActivity.finish();
            }
        }
    };

    public TitleLayout.TitleListener getListener() {
        return listener;
    }

    /**
     * Shows progress, calls the sign-out endpoint, and parses the raw body into a BaseModel of
     * ExitLoginResponseModel. Results are delivered on the main thread and bound to the activity
     * lifecycle.
     */
    private void exitLoginRequest() {
        this.isShowProgress.set(true);
        io.reactivex.Observable<ResponseBody> response = HttpService.getApi().signout();
        response.compose(GsonUtil.getInstance().json2Object(new com.google.gson.reflect.TypeToken<BaseModel<ExitLoginResponseModel>>() {
        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.bindToLifecycle())
                .subscribe(new Observer<BaseModel<ExitLoginResponseModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<ExitLoginResponseModel> exitLoginResponseModelBaseModel) {
                        // isOk comes from the base view model. On success, any non-empty server
                        // message is shown before local state is reset.
                        if (isOk(exitLoginResponseModelBaseModel)) {
                            ExitLoginResponseModel model = exitLoginResponseModelBaseModel.getPayload();
                            if (null != model && !TextUtils.isEmpty(model.getMsg())) {
                                ToastUtil.longShow(baseActivity, model.getMsg());
                            }
                            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(baseActivity);
                            // Both the persisted token and the in-memory AppInfo copy are cleared.
                            // Later empty-token checks, such as the one in exitLogin, then treat
                            // the user as logged out.
                            sharedPreferencesUtil.setToken("");
                            AppInfo.getInstance().setToken("");
                            //退出客服系统
                            Unicorn.logout();
                            QIYuKfConfig.setUserBean(null);
                            RxLoginResult rxLogin = new RxLoginResult();
                            rxLogin.setLogin(false);
                            // Subscribers on the relay bus receive a login=false result so they
                            // can react to the logout.
                            RelayRxBus.getInstance().post(rxLogin);
                            // Finishing comes last, after every piece of login state has been
                            // cleared.
                            baseActivity.finish();
                        } else {
                            // A non-OK response only shows the server message; the token stays and
                            // the screen remains open.
                            ToastUtil.longShow(baseActivity, exitLoginResponseModelBaseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the progress themselves, because RxJava never calls
                        // onComplete after onError.
                        isShowProgress.set(false);
                        LogUtil.i(e.toString());
                        ToastUtil.longShow(baseActivity, baseActivity.getString(R.string.comm_network_error));
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here on normal completion rather than inside onNext.
                        isShowProgress.set(false);
                    }
                });
    }

}
