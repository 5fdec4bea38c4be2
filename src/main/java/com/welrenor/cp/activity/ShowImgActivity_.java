/*
 * Image screen that sets SkuImageActivity's fields, reads the launch extras and binds its three
 * views once activity_show_img is inflated. onCreate keeps injectHelper current while init and the
 * parent onCreate run, so the listener registration in init lands on it. setContentView then
 * triggers onViewChanged.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity(value = "skuImg")
public final class ShowImgActivity_
    extends SkuImageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    /**
     * Registration comes before the other assignments here. The order still works because
     * onViewChanged only fires later, from setContentView.
     */
    private void init(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        readExtras();
    }

    /**
     * An absent bundle or key keeps the current field value. The method runs from init and again
     * from setIntent.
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
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are bound from the inflated layout before initPush is called, so rootLayout,
        // titleText and imageView are already set when it runs.
        this.rootLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl));
        this.titleText = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        this.imageView = ((ImageView) hasViews.internalFindViewById(R.id.ivSkuPic));
        initPush();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here is what fires onViewChanged.
        setContentView(R.layout.activity_show_img);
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
        // getIntent now returns newIntent, so the title and login flag follow the latest intent.
        super.setIntent(newIntent);
        readExtras();
    }

}
