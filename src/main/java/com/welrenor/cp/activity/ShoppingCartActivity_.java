/*
 * Shopping-cart screen that sets ProductListActivity's fields before the parent onCreate runs and
 * ties view setup to inflating the layout. onCreate installs its own OnViewChangedNotifier, runs
 * init, restores the previous notifier and inflates shopping_cart_activity. Each setContentView
 * overload then notifies that notifier, which calls onViewChanged and so initFragmentManager. The
 * nested builder makes intents aimed at this class and starts them from a fragment, an activity or
 * a plain context.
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingCartActivity_ extends ProductListActivity
implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its only listener once init has registered it, and is notified after
     * every setContentView call.
     */
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();

    public static ShoppingCartActivityBuilder intentBuilder(Context context) {
        return new ShoppingCartActivityBuilder(context);
    }

    /**
     * Runs before super.onCreate, so the parent already sees prefs, windowManager, appHelper,
     * apiProvider and the extras set. The registration at the end lands on injectHelper because
     * onCreate made it the current notifier.
     */
    private void init(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        readExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * A missing bundle or a missing key leaves the field at its previous value. isneedlogin is
     * read as an int and title as a string.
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
        initFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once init
        // has registered this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged, so initFragmentManager runs only after the layout
        // exists.
        setContentView(R.layout.shopping_cart_activity);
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
        // After super.setIntent, getIntent returns newIntent, so the extras are re-read from it.
        super.setIntent(newIntent);
        readExtras();
    }

    public static class ShoppingCartActivityBuilder
        extends ActivityIntentBuilder<ShoppingCartActivityBuilder>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public ShoppingCartActivityBuilder(Context context) {
            super(context, ShoppingCartActivity_.class);
        }

        /**
         * Picks the starter in a fixed order: the support fragment, then the framework fragment,
         * then the context if it is an Activity. The support-fragment path does not pass
         * lastOptions.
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
                        // A context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
