/*
 * Concrete user-center screen that inflates the activity_user layout, binds UserCenterFragment's
 * view fields to it, and wires the login button and login broadcasts. As in the cart screen,
 * onCreate temporarily installs its own view notifier so init can register the fragment. It also
 * registers the login receiver for the fragment's lifetime, then restores the previous notifier.
 * onViewCreated later fires onViewChanged, which binds the views and calls onViewsReady, and
 * onDestroyView clears every bound view again.
 */
package com.welrenor.cp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.gui.rounded.RoundedImageView;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkFragment(value = "userCenter")
public final class UserInfoFragment extends UserCenterFragment implements HasViews, OnViewChangedListener {
    /**
     * Root from onCreateView; findViewById searches only under it and returns null while it is
     * unset.
     */
    private View userRootView;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated so the root is set when onViewChanged looks up views.
        viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (userRootView == null ? null : userRootView.findViewById(id));
    }

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private final IntentFilter loginFilter = new IntentFilter();

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every "com.welrenor.cp.USER_LOGIN" broadcast starts the login activity, whatever the
            // current login state.
            UserInfoFragment.this.onUserLoginBroadcast();
        }
    };

    private void init(Bundle savedInstanceState) {
        this.prefs = new AppSettings(this.getActivity());
        // Lands on viewInjector because onCreate installed it just before calling init.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Unlike the cart screen, no showBack flag is read here.
        readArguments();
        appHelper = DeviceInfoSingleton.getInstance(this.getActivity());
        apiProvider = ContextApiClient.getInstance(this.getActivity());
        loginFilter.addAction("com.welrenor.cp.USER_LOGIN");
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("isneedlogin")) {
                argType = args.getInt("isneedlogin");
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10001 is the request code both login paths use; its result goes to onLoginResult.
            case 10001:
                UserInfoFragment.this.onLoginResult(resultCode);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Balanced by unregisterReceiver in onDestroy.
        UserInfoFragment.this.getActivity().registerReceiver(this.loginReceiver, loginFilter);
        // Restores the notifier that was current before onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userRootView = super.onCreateView(inflater, container, savedInstanceState);
        if (userRootView == null) {
            // Inflated only when the superclass returns no root; it is not attached, because the
            // fragment manager attaches it.
            userRootView = inflater.inflate(R.layout.activity_user, container, false);
        }
        return userRootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while the host activity is still available.
        UserInfoFragment.this.getActivity().unregisterReceiver(this.loginReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops all view references so the fragment holds nothing from the destroyed hierarchy;
        // the next onViewChanged binds them again.
        this.userRootView = null;
        refreshLayout = null;
        descText = null;
        backIcon = null;
        avatarImage = null;
        menuContainer = null;
        userInfoLayout = null;
        loginButton = null;
    }

    @Override
    public void onViewChanged(HasViews container) {
        refreshLayout = ((SwipeRefreshLayout) container.internalFindViewById(R.id.srl));
        // The description goes into the mTvPhone view, and the menu is built inside mLLBody.
        descText = ((TextView) container.internalFindViewById(R.id.mTvPhone));
        backIcon = ((ImageView) container.internalFindViewById(R.id.mIvBack));
        avatarImage = ((RoundedImageView) container.internalFindViewById(R.id.mIconUser));
        menuContainer = ((LinearLayout) container.internalFindViewById(R.id.mLLBody));
        userInfoLayout = ((RelativeLayout) container.internalFindViewById(R.id.mRlUserInfo));
        loginButton = ((TextView) container.internalFindViewById(R.id.mTvLogin));
        if (loginButton != null) {
            loginButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    UserInfoFragment.this.onLoginClick();
                }
            });
        }
        // Called after binding so UserCenterFragment.onViewsReady finds its views set; it uses
        // backIcon and refreshLayout without null checks, so the layout must contain both.
        onViewsReady();
    }

}
