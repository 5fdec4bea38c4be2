/*
 * Subclass of SettingActivity that supplies services, intent extras, view references and click
 * handlers to the inherited settings logic. onCreate installs this activity's notifier, and
 * initServices registers with it, creates helpers and reads "isneedlogin" and "title".
 * super.onCreate then runs and the old notifier is restored. Inflating activity_setting fires
 * onViewChanged, which binds four fields, wires six click targets and then calls initPush. A
 * replacement intent reloads the extras.
 */
package com.welrenor.cp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.ShSwitchView;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

@QLinkActivity("systemSetting")
public final class SettingActivity_
    extends SettingActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, so the helpers are assigned before the superclass's onCreate
     * uses them; savedInstanceState is not used.
     */
    private void initServices(Bundle savedInstanceState) {
        prefs = new AppSettings(this);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        windowManager = ((android.view.WindowManager) getSystemService(Context.WINDOW_SERVICE));
        appHelper = DeviceInfoSingleton.getInstance(this);
        apiProvider = ContextApiClient.getInstance(this);
        loadExtras();
    }

    /**
     * A missing key, or missing extras altogether, leaves the field's previous value in place.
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
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // The view with id pushSwitch must be a ShSwitchView or this cast throws. The lookup is
        // stored even when null.
        pushSwitch = ((ShSwitchView) hasViews.internalFindViewById(R.id.pushSwitch));
        // versionText is bound to the view with id mIvTitle.
        versionText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mIvTitle));
        logoutLayout = ((android.widget.LinearLayout) hasViews.internalFindViewById(R.id.mLLLogout));
        cacheSizeText = ((android.widget.TextView) hasViews.internalFindViewById(R.id.mTvCache));
        // These five views are only click targets and are not kept in fields after binding.
        View view_clearCache = hasViews.internalFindViewById(R.id.clearCache);
        View view_evaluate = hasViews.internalFindViewById(R.id.evaluate);
        View view_about = hasViews.internalFindViewById(R.id.about);
        View view_mIvBack = hasViews.internalFindViewById(R.id.mIvBack);
        View view_flDebug = hasViews.internalFindViewById(R.id.flDebug);
        // Each listener is attached only when its view was found in the layout, so a missing id
        // just leaves that action unwired.
        if (logoutLayout!= null) {
            logoutLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onLogoutClick();
                }

            }
            );
        }
        if (view_clearCache!= null) {
            view_clearCache.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onClearCacheClick();
                }

            }
            );
        }
        if (view_evaluate!= null) {
            view_evaluate.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onCommentClick();
                }

            }
            );
        }
        if (view_about!= null) {
            view_about.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onAboutClick();
                }

            }
            );
        }
        if (view_mIvBack!= null) {
            view_mIvBack.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onBackClick();
                }

            }
            );
        }
        // The view with id flDebug is wired to onDebugClick in the same way as the other rows.
        if (view_flDebug!= null) {
            view_flDebug.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    onDebugClick();
                }

            }
            );
        }
        // Called after every field and listener is bound.
        initPush();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previously current notifier so it can be restored once initServices has
        // registered this activity with the injector.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injector);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
            // Inflating after super.onCreate fires the injector through the overridden
            // setContentView, which binds the views.
            setContentView(R.layout.activity_setting);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView makes the lookups search the new content; calling
        // it again rebinds everything.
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
        // Keeps needLogin and title in step with the replacement intent, and keys it lacks keep
        // their values.
        loadExtras();
    }

}
