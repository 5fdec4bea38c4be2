package com.welrenor.cp.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.welrenor.cp.App2;
import com.welrenor.cp.R;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.cache.ConfigCache;
import com.welrenor.cp.core.UpdateDownloader;
import com.welrenor.cp.dialog.ThreeButtonDialog;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.ConfigPayload;
import com.welrenor.cp.net.payload.bean.VersionBean;
import com.welrenor.cp.qiyukf.QiyuHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.zxinsight.MLink;

import java.io.IOException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EActivity
public class SplashActivity extends BaseActivity {
    static final String TAG = SplashActivity.class.getSimpleName();

    @Bean
    UpdateDownloader updateManager;

    private boolean checkVersion(final VersionBean version) {
        boolean hasUpdate = false;
        if (version.getUpdate_flag() == 0) {
            Log.d(TAG, "No new version!");
        } else {
            Long lastUpdateTime = prefs.getLeastUpdateTime().b();
            if (lastUpdateTime > -1 && version.getUpdate_flag() == 1) {
                long timeInterval = (System.currentTimeMillis() - lastUpdateTime) / 1000;
                Log.e(TAG, version.getTime_interval() + "s提示一次，间隔时间:" + timeInterval + "s " +
                        ((version.getTime_interval().longValue() - timeInterval) < 0 ? "" : (version.getTime_interval().longValue() - timeInterval) + "s后") +
                        "开始提示");

                if (version.getUpdate_flag() == 1) {
                    if (timeInterval < version.getTime_interval()) {
                        return hasUpdate;
                    }
                }
            }

            hasUpdate = true;

            final ThreeButtonDialog dialog = new ThreeButtonDialog(this);
            dialog.setMessage(version.getUpdate_info());
            dialog.setCancelable(false);
            dialog.setTitle("提示");

            if (version.getUpdate_flag() == 1) {
                dialog.setPositiveButton("立即升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startUpdate(version.getUpdate_url());
                    }
                });

                dialog.setNegativeButton("暂不升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prefs.getLeastUpdateTime().b(System.currentTimeMillis());
                        gotoHome();
                    }
                });
            } else {
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startUpdate(version.getUpdate_url());
                    }
                });
            }

            dialog.show();
        }
        return hasUpdate;
    }

    private void handleNotifyIntent() {
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            Unicorn.openServiceActivity(App2.instance, "", null);
            QiyuHelper.openServiceChat(App2.instance, null, null, null);
            setIntent(new Intent());
            finish();
        } else {
            loadConfig();
        }
    }

    private void gotoHomeOrGuide() {
        Log.d(TAG, "goHomeActivity");
        if (!prefs.getFirstLaunch().b())
            HomeActivity_.intent(this).start();
        else GuideActivity_.intent(this).start();

    }

    @Override
    public void initPush() {
        super.initPush();
        Log.d(TAG, "init");
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) { // 用户已经同意该权限
                            handleNotifyIntent();
                        } else {
                            showErrorDialog("获取权限失败!");
                        }
                    }
                });
    }

    void startUpdate(String downloadUrl) {
        updateManager = new UpdateDownloader(this);
        updateManager.setListener(new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadComplete() {
                finish();
            }

            @Override
            public void onRetry() {
                finish();
            }
        });
        updateManager.download(downloadUrl);
    }

    public void gotoHome() {
        Log.d(TAG, "gotoHome");
        Uri uri = getIntent().getData();
        if (uri != null) {
            gotoHomeOrGuide();
            Log.d(TAG, "gotoHome,uri:" + uri);
            MLink.getInstance(this).router(this, getIntent().getData());
            finish();
        } else
            new Handler()
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    gotoHomeOrGuide();
                                    MLink.getInstance(SplashActivity.this).checkYYB();
                                    finish();
                                }
                            },
                            1000);
    }

    void showErrorDialog(String error) {
        ThreeButtonDialog dialog = new ThreeButtonDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(error);
        dialog.setCancelable(false);
        dialog.setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    public void loadConfig() {
        Log.d(TAG, "getConfig");

        getApiService().getConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResponseSubscriber<ConfigPayload>() {
                    @Override
                    public void onSuccess(ConfigPayload payload) {
                        ConfigCache.getInstance(SplashActivity.this).setValue(payload).save();
                        if (!checkVersion(payload.getVersion())) gotoHome();
                    }

                    @Override
                    public void onIoError(IOException e) {
                        showErrorDialog(getString(R.string.cp_api_error_internet_off));
                    }

                    @Override
                    public void onFailure(String err) {
                        showErrorDialog(err);
                    }
                });
    }
}
