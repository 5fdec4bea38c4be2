/*
 * Binds GuideActivity to activity_guide. onCreate swaps in this activity's notifier so the
 * registration in setupComponents targets it. It then sets up settings, the window manager, device
 * info and the API client, reads extras, runs the superclass onCreate, restores the old notifier
 * and inflates the layout. Inflation triggers onViewChanged, which stores the pager, the start
 * button and the indicator container, routes start-button taps to onStartClick and then calls
 * initPush. The builder launches the activity from a context or a fragment.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_
        extends GuideActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notified by every setContentView override below.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change callbacks to this activity's notifier while injecting
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        // Must come before super.onCreate so that guidePrefs, apiProvider and the extras are set when
        // the superclass runs.
        setupComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Until this line the pager, startButton and dotsContainer fields are unset.
        setContentView(R.layout.activity_guide);
    }

    private void setupComponents(Bundle savedInstanceState) {
        this.guidePrefs = new AppSettings(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.windowManager = ((android.view.WindowManager) getSystemService(android.content.Context.WINDOW_SERVICE));
        this.appHelper = com.welrenor.cp.core.DeviceInfoSingleton.getInstance(this);
        this.apiProvider = com.welrenor.cp.net.ContextApiClient.getInstance(this);
        loadExtras();
    }

    /**
     * Reads only "isneedlogin" as an int and "title" as a string; a missing bundle or key leaves
     * the field untouched.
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

    /**
     * Notifying after super.setContentView lets onViewChanged find views in the new hierarchy;
     * each repeated call rebinds the views and reruns initPush.
     */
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
     * Keeps needLogin and title in step with a replacement intent, overwriting only the keys it
     * contains.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * findViewById yields null for an id missing from the layout, and the start-button listener is
     * then skipped rather than throwing.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews provider) {
        this.pager = ((ViewPager) provider.internalFindViewById(R.id.viewpager));
        this.startButton = ((TextView) provider.internalFindViewById(R.id.mTvJump));
        this.dotsContainer = ((LinearLayout) provider.internalFindViewById(R.id.mRAlIndicatorContainer));
        if (this.startButton!= null) {
            this.startButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GuideActivity_.this.onStartClick();
                }
            });
        }
        initPush();
    }

    public static GuideActivity_.GuideActivityBuilder intentBuilder(Context context) {
        return new GuideActivity_.GuideActivityBuilder(context);
    }

    public static class GuideActivityBuilder
            extends ActivityIntentBuilder<GuideActivity_.GuideActivityBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public GuideActivityBuilder(Context context) {
            super(context, com.welrenor.cp.activity.GuideActivity_.class);
        }

        /**
         * Prefers a support fragment, then a platform fragment, then an Activity context; any
         * other context gets startActivity without a result.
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
