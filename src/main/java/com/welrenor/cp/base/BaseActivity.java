/*
 * Base for activities. It gives subclasses the injected preferences, API client, device helper and
 * window manager, the needLogin and title extras, and one loading overlay created on first use.
 * showLoading creates that overlay; the callback variants only update it once it exists. initPush
 * runs after views are bound and reports the app start to PushAgent.
 */
package com.welrenor.cp.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.gui.ListItemClickHost;
import com.welrenor.cp.net.ApiClient;
import com.welrenor.cp.net.ApiService;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;
import com.umeng.message.PushAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public abstract class BaseActivity extends Activity {
    /**
     * Null until the first showLoading call with a non-null parent; every other loading method
     * skips it while null.
     */
    ListItemClickHost loadingDialog;

    @SystemService
    protected WindowManager windowManager;
    @QLinkExtra("isneedlogin")
    @Extra
    protected int needLogin;
    @QLinkExtra("title")
    @Extra
    protected String title;
    @Bean
    protected DeviceInfo appHelper;
    @Pref
    protected AppSettings prefs;
    @Bean
    protected ApiClient apiProvider;


    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @AfterViews
    public void initPush() {
        PushAgent.getInstance(this).onAppStart();
    }

    public void showLoading(final ViewGroup parent) {
        showLoading(parent, null);
    }

    public void showLoading(final ViewGroup parent, int msg) {
        showLoading(parent, getString(msg));
    }


    /**
     * The parent is needed only to create the overlay; once it exists, later calls reuse it and
     * ignore the parent, even a null one.
     */
    public void showLoading(final ViewGroup parent, String msg) {
        if (loadingDialog == null) {
            if (parent == null) return;
            loadingDialog = new ListItemClickHost(this, parent);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void showLoadingWithCallback(ListItemClickHost.DialogListener listener) {
        showLoadingWithCallback(listener, null, null);
    }

    /**
     * The loading argument serves both as the button text and as the argument to showLoadingState;
     * error becomes the hint.
     */
    public void showLoadingWithCallback(ListItemClickHost.DialogListener listener, String error, String loading) {
        if (loadingDialog != null) {
            loadingDialog.setListener(listener);
            loadingDialog.setLoadingButtonText(loading);
            loadingDialog.setLoadingHint(error);
            loadingDialog.showLoadingState(loading);
        }
    }

    public void showErrorWithCallback(ListItemClickHost.DialogListener listener, String error, String loading) {
        if (loadingDialog != null) {
            loadingDialog.setListener(listener);
            loadingDialog.setErrorButtonText(loading);
            loadingDialog.setErrorHint(error);
            loadingDialog.showErrorState(loading);
        }
    }


    /**
     * Any value other than exactly 1, including the default 0 when the extra is absent, means
     * login is not required.
     */
    public boolean needsLogin() {
        return needLogin == 1;
    }


    public AppSettings getPrefs() {
        return prefs;
    }



    public ApiService getApiService() {
        return apiProvider.getApiService();
    }


    public int getScreenWidth() {
        return windowManager.getDefaultDisplay().getWidth();
    }

}
