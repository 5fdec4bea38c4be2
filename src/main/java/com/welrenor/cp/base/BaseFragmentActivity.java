/*
 * Base activity that gets its window manager, device info, prefs and API client injected, along
 * with the needLogin and title extras. It shows one fragment at a time inside R.id.viewBody.
 * initFragmentManager runs once the views are bound, and it must run before switchFragment, which
 * uses the fragmentManager it sets. currentFragment records the visible fragment for
 * switchFragment and getCurrentFragment.
 */
package com.welrenor.cp.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.net.ApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public abstract class BaseFragmentActivity extends FragmentActivity {
    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;

    @SystemService
    protected WindowManager windowManager;
    /**
     * Filled from the launching intent's extras; the QLinkExtra names give the keys used when the
     * screen is opened through a link.
     */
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



    //////////////////////////////////////
    //      FragmentManager                 //
    //////////////////////////////////////

    @AfterViews
    public void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * The first switch to a fragment adds it to viewBody and hides the previous one; later
     * switches only hide and show. Fragments are never removed, so each keeps its views and state
     * while hidden.
     */
    public void switchFragment(BaseFragment toFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!toFragment.isAdded()) {
            if (currentFragment == null)
                transaction.add(R.id.viewBody, toFragment).show(toFragment);
            else
                transaction.add(R.id.viewBody, toFragment).hide(currentFragment).show(toFragment);
        } else
            transaction.hide(currentFragment).show(toFragment);

        // commit only schedules the transaction to run later on the main thread, but
        // getCurrentFragment already returns the new fragment from here on.
        currentFragment = toFragment;
        transaction.commit();
    }


    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
