/*
 * Subclass of ProductCategoryActivity that creates its services, reads the category extras and
 * registers for view changes before super.onCreate runs. After the previous notifier is restored,
 * onCreate inflates shopping_cart_activity. That fires onViewChanged, which binds no widgets and
 * only calls initFragmentManager, so fragment setup starts once the layout exists.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.os.Bundle;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity("productCategoryList")
public final class ProductListActivity_
    extends ProductCategoryActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Registration comes last here, after loadExtras, but still before onCreate restores the
     * previous notifier, so it reaches this activity's injector.
     */
    private void initServices(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        windowManager = ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        loadExtras();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Also reads the two category ids. A missing key keeps the field's earlier value, which
     * matters when setIntent calls this again.
     */
    private void loadExtras() {
        android.os.Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isneedlogin")) {
                needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("category_id")) {
                categoryId = extras_.getInt("category_id");
            }
            if (extras_.containsKey("sub_category_id")) {
                subCategoryId = extras_.getInt("sub_category_id");
            }
        }
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Runs after the layout is attached, so fragment setup can rely on the containers in
        // shopping_cart_activity.
        initFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
            // Inflation comes after super.onCreate; the overridden setContentView fires the
            // injector that leads to initFragmentManager.
            setContentView(R.layout.shopping_cart_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(android.content.Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so the titles and category ids follow the replacement intent.
        loadExtras();
    }

}
