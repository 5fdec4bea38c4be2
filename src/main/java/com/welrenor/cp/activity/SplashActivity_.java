/*
 * Splash screen that sets SplashActivity's fields, including updateManager, and reads the login
 * flag and title from the launch intent. It calls initPush once activity_splash is inflated.
 * onCreate keeps injectHelper current only while init and the parent onCreate run, so the
 * registration in init binds this activity to it.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.core.UpdateDownloaderSingleton;
import com.welrenor.cp.net.ContextApiClient;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    private void init(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        // updateManager is the one extra field this screen sets beyond those the other activities
        // set.
        updateManager = UpdateDownloaderSingleton.getInstance(this);
        handleNotifyIntent();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Reads isneedlogin as an int and title as a string, each only when its key is present. It
     * runs from init and again from setIntent with the new intent.
     */
    private void handleNotifyIntent() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isneedlogin")) {
                needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView call, not only once, so initPush repeats if the content
        // view is set again.
        initPush();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_splash);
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
        super.setIntent(newIntent);
        handleNotifyIntent();
    }

}
