/*
 * Fetches the app's init configuration from the server and reports the outcome through
 * VersionCheckCallback; it also runs an in-app upgrade from a download link. checkVersion turns
 * the raw response body into a BaseModel wrapping InitConfigModel. It moves delivery to the main
 * thread and ties the subscription to the calling activity's lifecycle. upgradeApp hands the link
 * to AppUpgrade and closes the activity whichever way the upgrade ends.
 */
package com.welrenor.main.update;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.lib.common.model.BaseModel;
import com.welrenor.lib.common.network.HttpService;
import com.welrenor.lib.common.util.GsonUtil;
import com.welrenor.lib.update.AppUpgrade;
import com.welrenor.main.model.response.InitConfigModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class AppUpdate {

    /**
     * Receives the results of checkVersion on the main thread. checkSuccess or checkFail comes
     * from a parsed response, checkException from a failed request or parse, and checkComplete
     * when the stream finishes normally.
     */
    public interface VersionCheckCallback {

        void checkSuccess(InitConfigModel appInfoModel);

        void checkFail(String message);

        void checkException(Throwable e);

        void checkComplete();
    }

    /**
     * The callback may be null; the request still runs and every outcome is then dropped.
     */
    public static void checkVersion(final BaseActivity context, final VersionCheckCallback versionCheckCallback) {

        Observable<ResponseBody> responseBodyObservable = HttpService
                .getApi()
                .initConfig();

        // bindUntilEvent ends the subscription when the activity reaches STOP, so a response that
        // arrives after that is not passed to the callback.
        responseBodyObservable
                .compose(GsonUtil.getInstance().json2Object(new TypeToken<BaseModel<InitConfigModel>>() {
                }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Observer<BaseModel<InitConfigModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<InitConfigModel> initConfigModel) {
                        if (initConfigModel != null) {
                            // Only a status of exactly "ok" counts as success. Any other status,
                            // including null, goes to checkFail with the server's message.
                            if ("ok".equals(initConfigModel.getStatus())) {
                                if (versionCheckCallback != null) {
                                    versionCheckCallback.checkSuccess(initConfigModel.getPayload());
                                }
                            } else {
                                if (versionCheckCallback != null) {
                                    versionCheckCallback.checkFail(initConfigModel.getMessage());
                                }
                            }
                        } else {
                            // A null model is reported as a failure with a fixed message, not as
                            // an exception.
                            if (versionCheckCallback != null) {
                                versionCheckCallback.checkFail("数据异常");
                            }
                        }
                    }

                    // Network and parsing errors arrive here. By the Rx contract onComplete does
                    // not follow onError, so checkComplete does not run in this case.
                    @Override
                    public void onError(Throwable e) {
                        if (versionCheckCallback != null) {
                            versionCheckCallback.checkException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (versionCheckCallback != null) {
                            versionCheckCallback.checkComplete();
                        }
                    }
                });
    }

    /**
     * The activity is finished on both success and error, so callers should not expect it to stay
     * open once the upgrade ends.
     */
    public static void upgradeApp(String appLink, final Activity activity) {
        AppUpgrade appUpgrade = new AppUpgrade(activity);
        appUpgrade.setListener(new AppUpgrade.OnUpgradeListener() {
            @Override
            public void onUpgradeSucceed() {
                activity.finish();
            }

            @Override
            public void onUpgradeError() {
                activity.finish();
            }
        });
        // Starts the upgrade only after the listener is attached, so both outcomes reach it.
        appUpgrade.start(appLink);
    }
}
