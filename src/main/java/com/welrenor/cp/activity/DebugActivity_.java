/*
 * Binds DebugActivity to the activity_debug layout. onCreate installs this activity's notifier and
 * sets up settings, the application instance, device info and the API client. It reads the
 * "isneedlogin" and "title" extras, runs the superclass onCreate, restores the previous notifier
 * and inflates the layout. Inflation fires onViewChanged, which fills the text and input fields
 * and wires the back, confirm and web-view buttons to onBackClick, onSaveClick and onWebTestClick.
 * The nested builder starts the activity, optionally for a result.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrenor.cp.CPApplication_;
import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkActivity("debug")
public final class DebugActivity_
        extends DebugActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives notifyViewChanged from each setContentView override. It reaches onViewChanged only
     * because setupComponents registers this activity while this notifier is the installed one.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change callbacks to this activity's notifier while injecting
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        // Runs before super.onCreate so the superclass finds the collaborator fields and extras
        // already set.
        setupComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier before the layout is set. The overrides call viewHelper
        // directly, so restoring the global one does not stop the notification.
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.activity_debug);
    }

    private void setupComponents(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.windowManager = ((android.view.WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE));
        // Obtained statically from CPApplication_ rather than built from this activity as context.
        this.appConfig = CPApplication_.getInstance();
        this.appHelper = com.welrenor.cp.core.DeviceInfoSingleton.getInstance(this);
        this.apiProvider = com.welrenor.cp.net.ContextApiClient.getInstance(this);
        loadExtras();
    }

    /**
     * A missing bundle or key leaves needLogin and title as they were; no other extras are read
     * here.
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
     * Re-reading on setIntent keeps needLogin and title in step with a replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Views without listeners are kept in superclass fields. The three clickable views are held
     * only in locals, so the superclass gets no reference to them. A missing id yields null and
     * skips that view's listener.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        this.envView = ((TextView) provider.internalFindViewById(R.id.tvBuild));
        this.buildTimeView = ((TextView) provider.internalFindViewById(R.id.tvBuildTime));
        this.versionView = ((TextView) provider.internalFindViewById(R.id.tvAppVersion));
        this.deviceView = ((TextView) provider.internalFindViewById(R.id.tvModel));
        this.osView = ((TextView) provider.internalFindViewById(R.id.tvOSVersion));
        this.passwordInput = ((EditText) provider.internalFindViewById(R.id.txtPassword));
        this.apiInput = ((EditText) provider.internalFindViewById(R.id.txtAPIAddress));
        android.view.View view_ivBack = ((android.view.View) provider.internalFindViewById(R.id.ivBack));
        android.view.View view_btnConfirm = ((android.view.View) provider.internalFindViewById(R.id.btnConfirm));
        android.view.View view_btnWebView = ((android.view.View) provider.internalFindViewById(R.id.btnWebView));
        if (view_ivBack!= null) {
            view_ivBack.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DebugActivity_.this.onBackClick();
                }
            });
        }
        if (view_btnConfirm!= null) {
            view_btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DebugActivity_.this.onSaveClick();
                }
            });
        }
        if (view_btnWebView!= null) {
            view_btnWebView.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DebugActivity_.this.onWebTestClick();
                }
            });
        }
        // Runs after binding, and again on every later setContentView call.
        initPush();
    }

    public static DebugActivity_.DebugActivityBuilder intentBuilder(Context context) {
        return new DebugActivity_.DebugActivityBuilder(context);
    }

    public static class DebugActivityBuilder
            extends ActivityIntentBuilder<DebugActivity_.DebugActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public DebugActivityBuilder(Context context) {
            super(context, com.welrenor.cp.activity.DebugActivity_.class);
        }

        /**
         * Launch order: support fragment, platform fragment, Activity context via ActivityCompat,
         * and otherwise plain startActivity, in which case no result ever comes back.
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
