/*
 * Web screen that sets WebActivity's fields, copies its page settings out of the launch intent and
 * calls initFragmentManager once activity_webview is inflated. onCreate makes injectHelper current
 * during init and the parent onCreate, so the registration in init attaches to it, and then
 * restores the previous notifier. The nested builder adds a url setter whose extra readExtras
 * reads back. It starts the intent from a fragment, an activity or a plain context.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "web")
public final class WebViewActivity_
    extends WebActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    /**
     * Entry point for callers: chain url(...) and then a start method on the returned builder.
     */
    public static WebViewActivityBuilder intentBuilder(Context context) {
        return new WebViewActivityBuilder(context);
    }

    private void init(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each key is copied only when present, so a caller that sets only url leaves title, nav and
     * the three nav flags unchanged. nav, navClose, navRefresh and navBack are read as ints.
     */
    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isneedlogin")) {
                needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("url")) {
                url = extras_.getString("url");
            }
            if (extras_.containsKey("nav")) {
                nav = extras_.getInt("nav");
            }
            if (extras_.containsKey("navClose")) {
                navClose = extras_.getInt("navClose");
            }
            if (extras_.containsKey("navRefresh")) {
                navRefresh = extras_.getInt("navRefresh");
            }
            if (extras_.containsKey("navBack")) {
                navBack = extras_.getInt("navBack");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged and so initFragmentManager.
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads all seven extras from the new intent, so a new url or new nav flags replace the
        // old ones.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class WebViewActivityBuilder
        extends ActivityIntentBuilder<WebViewActivityBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WebViewActivityBuilder(Context context) {
            super(context, WebViewActivity_.class);
        }

        /**
         * Stores the string under the url key, the same key readExtras copies into the url field.
         */
        public WebViewActivityBuilder url(String url) {
            return super.extra("url", url);
        }

        /**
         * Order of preference is support fragment, then framework fragment, then an Activity
         * context, then any other context. Only the last path cannot deliver a result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is nowhere to return a result, so requestCode
                        // is ignored here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
