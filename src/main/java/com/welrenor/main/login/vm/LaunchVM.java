/*
 * Drives the launch screen. On create it registers with WeChat, and it finishes the activity at
 * once when QIYuKfConfig.parseQIYuKfIntent returns true. On the first resume it asks AppUpdate for
 * the version config. The update flag and a stored time of the last declined update then decide
 * between an update dialog and going straight to init(). init() reads the first-launch flag and
 * the stored token. Unless this is the first launch, delayInto() waits about two seconds and
 * raises isLogin when no token is held, or isInto otherwise; into() clears the first-launch flag
 * and makes the same choice at once.
 */
package com.welrenor.main.login.vm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.base.vm.BaseActivityVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.lib.common.util.AppInfo;
import com.welrenor.lib.common.util.SharedPreferencesUtil;
import com.welrenor.lib.pay.WXManager;
import com.welrenor.lib.qiyukf.config.QIYuKfConfig;
import com.welrenor.main.R;
import com.welrenor.main.model.response.InitConfigModel;
import com.welrenor.main.model.response.VersionModel;
import com.welrenor.main.update.AppUpdate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LaunchVM extends BaseActivityVM {

    /**
     * Raised when a token is present, either by into() or when delayInto() completes; it is the
     * alternative to isLogin.
     */
    public final ObservableBoolean isInto = new ObservableBoolean(false);
    /**
     * Mirrors the stored first-launch flag read in init(). When it is true no timed navigation
     * starts and the screen waits for into().
     */
    public final ObservableBoolean isFirst = new ObservableBoolean(false);
    /**
     * Raised instead of isInto when AppInfo holds an empty or null token.
     */
    public final ObservableBoolean isLogin = new ObservableBoolean(false);

    /**
     * Assigned only in init(), and into() writes through it, so init() must have run before into()
     * is called.
     */
    private SharedPreferencesUtil util;

    /**
     * Stays false until the first onVMResume and is never reset, so the config check runs once per
     * instance of this VM.
     */
    private boolean configChecked = false;

    public LaunchVM(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onVMCreate() {
        super.onVMCreate();
        // 注册微信
        WXManager.getInstance().regToWX(baseActivity);
        // 启动七鱼
        if (QIYuKfConfig.parseQIYuKfIntent(baseActivity)) {
            baseActivity.finish();
        }
    }

    @Override
    public void onVMResume() {
        super.onVMResume();
        // 初始化权限
        AppInfo.getInstance().initPermission(baseActivity);
        // The version check and init() run only on the first resume, not each time the screen returns.
        if (!configChecked) {
            // Set before initConfig() so that a resume arriving while the check is still pending
            // cannot start a second check.
            configChecked = true;
            initConfig();
        }
    }

    @Override
    protected void onNetworkChange(Boolean networkConnected, NetType netType) {

    }

    /**
     * 更新应用
     */
    private void initConfig() {
        // Every callback outcome except the dialog path ends in init(), so launch continues even
        // when the check fails or throws. checkComplete adds nothing.
        AppUpdate.checkVersion(baseActivity, new AppUpdate.VersionCheckCallback() {
            @Override
            public void checkSuccess(InitConfigModel configModel) {
                if (configModel != null) {
                    VersionModel versionModel = configModel.getVersion();
                    if (versionModel != null) {
                        // 1提示用户更新 2强迫用户更新 0不更新
                        if (versionModel.getUpdate_flag() == 1 || versionModel.getUpdate_flag() == 2) {
                            //提示用户更新或者强制更新
                            // 上次用户拒绝此次更新时间
                            if (versionModel.getUpdate_flag() == 1) {
                                // Only for an optional update (flag 1), a stored decline time
                                // suppresses the dialog while fewer than time_interval seconds
                                // have passed since it.
                                SharedPreferencesUtil util = new SharedPreferencesUtil(baseActivity);
                                Long lastUpdateTime = util.getLastUpdateTime();
                                // A value of -1 means no decline has been stored, so the dialog is
                                // shown.
                                if (lastUpdateTime != -1L) {
                                    long temp = (System.currentTimeMillis() - lastUpdateTime);
                                    // Milliseconds are converted to whole seconds before
                                    // comparing. For example, a decline 90 000 ms ago gives 90;
                                    // with time_interval 3600 that is below the limit, so init()
                                    // runs and no dialog appears.
                                    long intervalTime = temp / 1000;
                                    if (intervalTime < versionModel.getTime_interval()) {
                                        init();
                                        return;
                                    }
                                }
                            }
                            // A forced update (flag 2) always reaches this point, because the
                            // decline check above applies only to flag 1.
                            showTipUpdateDialog(versionModel);
                        } else {
                            init();
                        }
                    } else {
                        init();
                    }
                } else {
                    init();
                }
            }

            @Override
            public void checkFail(String msg) {
                init();
            }

            @Override
            public void checkException(Throwable t) {
                init();
            }

            @Override
            public void checkComplete() {

            }
        });
    }

    /**
     * 提示更新
     */
    public void showTipUpdateDialog(VersionModel v) {
        final String update_url = v.getUpdate_url();
        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage(v.getUpdate_info());
        // Not cancelable, so a button must be pressed. For flag 2 only the update button exists,
        // so init() is never called on that path and launch stops at the upgrade.
        builder.setCancelable(false);
        builder.setTitle(baseActivity.getString(R.string.main_update_tip_title));
        if (v.getUpdate_flag() == 2) {
            // 强制更新
            builder.setPositiveButton(baseActivity.getString(R.string.main_update_now),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Uses the URL captured before the dialog was built.
                            AppUpdate.upgradeApp(update_url, baseActivity);
                        }
                    });
        } else {
            builder.setPositiveButton(baseActivity.getString(R.string.main_update_now),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppUpdate.upgradeApp(update_url, baseActivity);
                        }
                    });

            // Only optional updates get a give-up button.
            builder.setNegativeButton(baseActivity.getString(R.string.main_update_give_up),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 记录此次更新取消时间(用户下次可以选择此时间段后的更新)
                            SharedPreferencesUtil util = new SharedPreferencesUtil(baseActivity);
                            // Stores the current time in milliseconds; initConfig() subtracts it
                            // on a later launch to throttle the dialog.
                            util.setLastUpdateTime((System.currentTimeMillis()));
                            // Declining continues the normal launch flow.
                            init();
                        }
                    });
        }
        builder.create().show();
    }

    /**
     * The in-memory token is set after delayInto() subscribes. The token is only read in
     * onComplete about two seconds later, so it is in place by then.
     */
    public void init() {
        util = new SharedPreferencesUtil(baseActivity);
        boolean first = util.getFirst();
        isFirst.set(first);
        if (!first) {
            delayInto();
        }
        AppInfo.getInstance().setToken(util.getToken());
    }

    public void into() {
        // Clearing the flag makes the next launch take the timed route in init().
        util.setFirst(false);
        // 若未登录 去登录
        if (TextUtils.isEmpty(AppInfo.getInstance().getToken())) {
            isLogin.set(true);
        } else {
            isInto.set(true);
        }
    }

    public void delayInto() {
        // interval with take(2) emits at one and two seconds and then completes, so onComplete
        // fires roughly two seconds after subscribing. The emitted values are ignored.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Same login-or-enter choice as into(), made after the delay.
                        if (TextUtils.isEmpty(AppInfo.getInstance().getToken())) {
                            isLogin.set(true);
                        } else {
                            isInto.set(true);
                        }
                    }
                });
    }
}
