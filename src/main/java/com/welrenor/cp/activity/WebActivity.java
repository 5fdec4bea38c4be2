/*
 * Opens the "web" QLink route in a web view. The url, nav, navClose, navRefresh and navBack
 * extras, plus needLogin and title from BaseActivity, are passed into a WebViewFragment that
 * becomes the shown fragment. Activity results and key presses are handed to that fragment first.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.welrenor.cp.base.BaseFragmentActivity;
import com.welrenor.cp.fragment.WebViewFragment;
import com.welrenor.cp.fragment.WebViewFragmentBinding;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@QLinkActivity("web")
@EActivity
public class WebActivity extends BaseFragmentActivity {
    public static final String TAG = WebActivity.class.getSimpleName();

    @QLinkExtra("url")
    @Extra
    protected String url;

    @QLinkExtra("nav")
    @Extra
    protected int nav;

    @QLinkExtra("navClose")
    @Extra
    protected int navClose;

    @QLinkExtra("navRefresh")
    @Extra
    protected int navRefresh;


    @QLinkExtra("navBack")
    @Extra
    protected int navBack;

    private WebViewFragment webHelper;

    /**
     * Runs the superclass setup first, then builds the fragment from the injected extras; extras
     * absent from the intent stay 0 or null.
     */
    @Override
    public void initFragmentManager() {
        super.initFragmentManager();
        Log.d(TAG, "initViews");
        webHelper = WebViewFragmentBinding.builder()
                  .setNeedLogin(needLogin).setTitle(title).setUrl(url).setNav(nav)
                 .setNavClose(navClose).setNavRefresh(navRefresh).setNavBack(navBack)
                 .build();
        switchFragment(webHelper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before initFragmentManager has built the fragment are not forwarded.
        if (webHelper != null) {
            webHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the fragment reports the key as handled, the activity's default key handling is
        // skipped.
        if (webHelper.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }
}
