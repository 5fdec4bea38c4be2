/*
 * Binds CartJoinShopActivity to activity_join_shop. onCreate registers this activity on its own
 * notifier and sets up settings, the window manager, device info and the API client. Before the
 * superclass onCreate runs, addToCart reads the "isneedlogin", "title" and "warehouse_id" extras.
 * Inflating the layout fires onViewChanged, which binds the tab bar, the title text, the
 * pull-to-refresh list and the count text, and wires two click targets. The same extras are read
 * again on setIntent, and no intent builder is provided.
 */
package com.welrenor.cp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity("joinCart")
public final class JoinShopActivity_
        extends CartJoinShopActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Target of notifyViewChanged in each setContentView override.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change callbacks to this activity's notifier while injecting
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        // Runs while viewHelper is installed and before super.onCreate, so warehouseId is already
        // set when the superclass starts.
        setupComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.activity_join_shop);
    }

    private void setupComponents(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.windowManager = ((android.view.WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE));
        this.appHelper = com.welrenor.cp.core.DeviceInfoSingleton.getInstance(this);
        this.apiProvider = com.welrenor.cp.net.ContextApiClient.getInstance(this);
        addToCart();
    }

    /**
     * Reads intent extras only. warehouse_id must be stored as an int, and missing keys leave
     * their fields unchanged.
     */
    private void addToCart() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isneedlogin")) {
                this.needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
            if (extras_.containsKey("warehouse_id")) {
                this.warehouseId = extras_.getInt("warehouse_id");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(this);
    }

    /**
     * addToCart runs again so warehouseId and the other fields follow a replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        addToCart();
    }

    /**
     * The tvGoCart view triggers onBackClick and the mIvBack view triggers onCloseClick. Both are
     * held only in locals, and a missing id leaves its listener unattached.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        this.tabBar = ((LinearLayout) provider.internalFindViewById(R.id.llBodyView));
        this.warehouseName = ((TextView) provider.internalFindViewById(R.id.mIvTitle));
        this.productList = ((PullToRefreshListView) provider.internalFindViewById(R.id.mllShop));
        this.freeShipHint = ((TextView) provider.internalFindViewById(R.id.tvCount));
        android.view.View view_tvGoCart = ((android.view.View) provider.internalFindViewById(R.id.tvGoCart));
        android.view.View view_mIvBack = ((android.view.View) provider.internalFindViewById(R.id.mIvBack));
        if (view_tvGoCart != null) {
            view_tvGoCart.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinShopActivity_.this.onBackClick();
                }
            });
        }
        if (view_mIvBack != null) {
            view_mIvBack.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    JoinShopActivity_.this.onCloseClick();
                }
            });
        }
        // Called after binding, and again on every later setContentView call.
        initPush();
    }
}
