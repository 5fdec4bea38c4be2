/*
 * Fragment counterpart of BaseActivity. It provides injected preferences, API client and device
 * helper, the argType and title fragment arguments, and the same loading overlay created on first
 * use. onViewsReady is an empty hook run after views are bound.
 */
package com.welrenor.cp.base;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.gui.ListItemClickHost;
import com.welrenor.cp.net.ApiClient;
import com.welrenor.cp.net.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment
public abstract class BaseFragment extends Fragment {
    ListItemClickHost loadingDialog;

    @FragmentArg
    protected int argType;
    @FragmentArg
    protected String title;
    @Bean
    protected DeviceInfo appHelper;
    @Pref
    protected AppSettings prefs;
    @Bean
    protected ApiClient apiProvider;

    @AfterViews
    public void onViewsReady() {

    }

    /**
     * Shows the overlay with a null message.
     */
    public void showLoading(final ViewGroup parent) {
        showLoading(parent, null);
    }





    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showLoading(final ViewGroup parent, String msg) {
        if (loadingDialog == null) {
            if (parent == null) return;
            // Uses getContext(), so the first call must come while the fragment is attached; later
            // calls reuse this overlay.
            loadingDialog = new ListItemClickHost(getContext(), parent);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }



    /**
     * Does nothing until showLoading has created the overlay; loading is used both as button text
     * and as the state argument.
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



    public boolean needsLogin() {
        // The login requirement comes from argType rather than a separate flag: only the value 1
        // requires login.
        return argType == 1;
    }

    public String getTitle() {
        return title;
    }

    public ApiService getApiService() {
        return apiProvider.getApiService();
    }
}
