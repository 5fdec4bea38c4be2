/*
 * Binds TabJumpActivity to activity_home and to the extras that select what is shown: besides the
 * login flag and title it reads "notification", "scheme", "index" and "sub_index". onCreate
 * installs this activity's notifier around component setup and the superclass onCreate, then
 * inflates the layout. Inflation fires onViewChanged, which binds the menu container and calls
 * initFragmentManager. Results for request code 10011 go to onLoginResult, and the builder can
 * attach a notification string before launch.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity("tabJumpService")
public final class HomeActivity_
        extends TabJumpActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notified from each setContentView override; the registration in setupComponents ties it to
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change callbacks to this activity's notifier while injecting
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        setupComponents(savedInstanceState);
        // Runs after setupComponents, so index, subIndex and the other extras are already filled
        // in when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Binding the tab container and setting up the fragment manager happen only once this line
        // fires onViewChanged.
        setContentView(R.layout.activity_home);
    }

    private void setupComponents(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.windowManager = ((android.view.WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE));
        this.appHelper = com.welrenor.cp.core.DeviceInfoSingleton.getInstance(this);
        this.apiProvider = com.welrenor.cp.net.ContextApiClient.getInstance(this);
        loadExtras();
    }

    /**
     * Each key is copied only when present. index and sub_index are read with getInt, so they must
     * be stored as ints. On setIntent, keys absent from the new intent keep their previous values.
     */
    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isneedlogin")) {
                this.needLogin = extras_.getInt("isneedlogin");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
            if (extras_.containsKey("notification")) {
                this.notification = extras_.getString("notification");
            }
            if (extras_.containsKey("scheme")) {
                this.scheme = extras_.getString("scheme");
            }
            if (extras_.containsKey("index")) {
                this.index = extras_.getInt("index");
            }
            if (extras_.containsKey("sub_index")) {
                this.subIndex = extras_.getInt("sub_index");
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
     * Refreshes the extras when the intent is replaced; nothing here reruns initFragmentManager.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * initFragmentManager runs only after tabContainer is assigned, and runs again on any later
     * setContentView call.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        this.tabContainer = ((LinearLayout) provider.internalFindViewById(R.id.llMenu));
        initFragmentManager();
    }

    /**
     * super runs first; then request code 10011 passes its result code to onLoginResult. The
     * returned Intent is not passed on, and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  10011:
                onLoginResult(resultCode);
                break;
            default:
                break;
        }
    }

    public static HomeActivity_.HomeActivityBuilder intentBuilder(Context context) {
        return new HomeActivity_.HomeActivityBuilder(context);
    }

    public static class HomeActivityBuilder
            extends ActivityIntentBuilder<HomeActivity_.HomeActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HomeActivityBuilder(Context context) {
            super(context, com.welrenor.cp.activity.HomeActivity_.class);
        }

        /**
         * Stored under "notification", the key that loadExtras copies into the notification field.
         */
        public HomeActivity_.HomeActivityBuilder setNotification(String setNotification) {
            return super.extra("notification", setNotification);
        }

        /**
         * Launcher precedence: support fragment, then platform fragment, then Activity context; a
         * plain context starts the activity without a result.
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
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
