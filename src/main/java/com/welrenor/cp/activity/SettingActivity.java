/*
 * Runs the settings screen: the push switch, logout, cache clearing, the comment and about
 * pages, and a hidden debug entry. initPush loads the saved state and the cached config; every
 * other method reacts to one click. Cache clearing deletes the web view databases and directories,
 * the image loader's disk cache and the SKU config cache, then resets the size label.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.cache.ConfigCache;
import com.welrenor.cp.cache.SkuConfigCache;
import com.welrenor.cp.gui.ShSwitchView;
import com.welrenor.cp.image.FileUtils;
import com.welrenor.cp.net.ResponseSubscriber;
import com.welrenor.cp.net.payload.BasePayload;
import com.welrenor.cp.net.payload.ConfigPayload;
import com.welrenor.cp.net.payload.bean.ConfigBizBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import java.io.File;
import java.io.IOException;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置 Activity
 */
@QLinkActivity("systemSetting")
@EActivity
public class SettingActivity extends BaseActivity implements ShSwitchView.SwitchStateListener {

    //推送switch
    @ViewById ShSwitchView pushSwitch;
    @ViewById LinearLayout logoutLayout;
    //清理缓存大小
    @ViewById TextView cacheSizeText;
    @ViewById TextView versionText;

    //调试点击条件
    int clickCount = 0;
    /**
     * Used by onDebugClick to count taps in a quick series.
     */
    long lastClickTime = 0;

    /**
     * Holds the comment and about page URLs.
     */
    ConfigBizBean configBiz;

    boolean isCommentEnabled = false;

    @Override public void initPush() {
        super.initPush();
        versionText.setText(getString(R.string.cp_setting));
        // The logout row is hidden for logged-out users.
        if (!SettingsHolder.getAccount().isLoggedIn()) {
            logoutLayout.setVisibility(View.GONE);
        }
        cacheSizeText.setText(FileUtils.getFormattedDirectorySize(ImageLoader.getInstance().getDiskCache().getDirectory()));
        // init switch for push
        pushSwitch.setOnSwitchStateChangeListener(this);
        pushSwitch.setChecked(SettingsHolder.getPushSetting().getValue(), true);
        ConfigPayload configPayload = ConfigCache.getInstance(this).getValue();
        // An empty bean is kept when no config is cached, so configBiz is never null in the click
        // handlers.
        configBiz = new ConfigBizBean();
        if (configPayload != null && configPayload.getConfig_biz() != null) {
            configBiz = configPayload.getConfig_biz();
        }
    }
    /**
     * Works depth first: a directory's entries are deleted before the directory itself, since
     * File.delete does not remove a non-empty directory.
     */
    public void deleteRecursive(File fileOrDirectory) {
        Log.i("SettingsActivity", "delete file path="+fileOrDirectory.getAbsolutePath());
        if(fileOrDirectory.exists() ){
            if (fileOrDirectory.isFile()){
                fileOrDirectory.delete();
            }else if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                for (int i = 0; i < files.length; i++)
                    deleteRecursive(files[i]);
            }
            fileOrDirectory.delete();
        } else {
            Log.e("SettingsActivity", "delete file no exists " + fileOrDirectory.getAbsolutePath());
        }
    }

    @Override public void onSwitchStateChanged(boolean state) {
        // Saves each switch change to the push setting at once.
        SettingsHolder.getPushSetting().setValue(state);
    }

    @Click void onLogoutClick() {
        // Sends the server logout without waiting for it; its callbacks are empty, so the result
        // never changes what happens here.
        requestLogout();
        SettingsHolder.getAccount().logout();
        // Tells receivers of this action that the login state has changed.
        sendBroadcast(new Intent("com.welrenor.cp.USER_LOGIN"));
        finish();
    }

    @Click void onClearCacheClick() {
        clearWebCache();
        FileUtils.deleteRecursive(ImageLoader.getInstance().getDiskCache().getDirectory().getPath(), false);
        Log.d("SettingsActivity","path:"+ImageLoader.getInstance().getDiskCache().getDirectory().getPath());
        // The label is set to a fixed zero value rather than measured again.
        cacheSizeText.setText("0.00M");
        SkuConfigCache.getInstance(SettingActivity.this).delete();
        Log.d("SettingsActivity","path:"+getApplicationContext().getCacheDir());
        ToastUtil.show(this, getString(R.string.cp_clear_cache_success)).show();
    }

    @Click void onCommentClick() {
        if (configBiz.getComment_url() == null) {
            return;
        }
        QLink.getInstance().open(this,Uri.parse(configBiz.getComment_url()));
    }

    @Click void onAboutClick() {
        if (configBiz.getAbout_url() == null) {
            return;
        }
        QLink.getInstance().open(this,Uri.parse(configBiz.getAbout_url()));
    }

    @Click void onBackClick() {
        finish();
    }

    @Click void onDebugClick() {
        long now = System.currentTimeMillis();
        // The first tap, or any tap within 500 ms of the previous one, adds to the count; ten
        // quick taps in a row open the debug screen and reset the count.
        if (lastClickTime == 0 || now - lastClickTime < 500) {
            ++clickCount;
            if (clickCount >= 10) {
                DebugActivity_.intentBuilder(this).start();
                clickCount = 0;
            }
        } else {
            // A slow tap starts a new series that counts as one.
            clickCount = 1;
        }
        lastClickTime = now;
        Log.d("SettingsActivity", "DebugClickCount:" + clickCount);
    }

    void requestLogout() {
        getApiService().logout(prefs.token().get()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BasePayload>() {
                    @Override public void onSuccess(BasePayload basePayload) {
                    }

                    @Override public void onIoError(IOException e) {
                    }

                    @Override public void onFailure(String e) {
                    }
                });
    }
    //清理网页缓存
    public void clearWebCache(){
        try{
            // Failures are caught, so the directory deletion below still runs.
            this.deleteDatabase("webview.db");
            this.deleteDatabase("webviewCache.db");
        }catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(getFilesDir().getAbsolutePath()+"/webcache");
        // Each directory is deleted only when it exists.
        File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");
        //删除webview 缓存目录
        if(webviewCacheDir.exists()){
            deleteRecursive(webviewCacheDir);
        }
        if(appCacheDir.exists()){
            deleteRecursive(appCacheDir);
        }
    }
}
