/*
 * Concrete fragment on top of WebViewFragment that supplies its dependencies, argument values,
 * view lookups, click wiring, activity-result routing and the continue-shop broadcast receiver.
 * onCreate swaps in this instance's view notifier while initFields sets up prefs, beans and
 * arguments, then restores the previous notifier. onCreateView inflates the layout, and
 * onViewCreated fires the notifier, so onViewChanged binds views, attaches click listeners and
 * finally calls onViewsReady. onDestroyView clears the view references and onDestroy unregisters
 * the receiver added in onCreate. WebViewFragmentBuilder stores arguments under the same keys
 * readArguments reads back.
 */
package com.welrenor.cp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;
import com.welrenor.cp.jsbridge.DefaultJsBridgeDispatcher;
import com.welrenor.cp.jsbridge.JsBridgeWebViewClientImpl;
import com.welrenor.cp.net.ContextApiClient;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@QLinkFragment(value = {"web"})
public final class WebViewFragmentBinding extends WebViewFragment implements HasViews, OnViewChangedListener {


	// Set in onCreateView and cleared in onDestroyView; internalFindViewById returns null while it
	// is null.
	private View rootView;


	// Receives the listener registered in initFields and is fired from onViewCreated.
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
	private final IntentFilter continueFilter = new IntentFilter();
	// Registered on the activity in onCreate and removed in onDestroy.
	private final BroadcastReceiver continueReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			WebViewFragmentBinding.this.onContinueShop(intent);
		}
	};


	public static WebViewFragmentBuilder builder() {
		return new WebViewFragmentBuilder();
	}

	// Must run while viewNotifier is the current notifier, so the listener registration lands on
	// this instance's notifier.
	private void initFields(Bundle savedInstanceState) {
		prefs = new AppSettings(getActivity());
		prefs3 = new AppSettings(getActivity());

		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		readArguments();
		appInfo = DeviceInfoSingleton.getInstance(getActivity());
		apiProvider = ContextApiClient.getInstance(getActivity());
		appInfo = DeviceInfoSingleton.getInstance(getActivity());
		jsBridge = DefaultJsBridgeDispatcher.create(getActivity());
		webViewClient = JsBridgeWebViewClientImpl.create(getActivity());
		continueFilter.addAction("com.welrenor.cp.CONTINUE_SHOP");
	}

	// Only keys present in the bundle overwrite fields; a missing key or a null bundle leaves the
	// field as it was.
	private void readArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey("isneedlogin")) {
				argType = args_.getInt("isneedlogin");
			}
			if (args_.containsKey("title")) {
				title = args_.getString("title");
			}
			if (args_.containsKey("url")) {
				url = args_.getString("url");
			}
			if (args_.containsKey("nav")) {
				nav = args_.getInt("nav");
			}
			if (args_.containsKey("navClose")) {
				navClose = args_.getInt("navClose");
			}
			if (args_.containsKey("navRefresh")) {
				navRefresh = args_.getInt("navRefresh");
			}
			if (args_.containsKey("navBack")) {
				navBack = args_.getInt("navBack");
			}
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view missing from the layout comes back null, and listeners are attached only to views
		// found; navRefreshView is bound to the same view as refreshView.
		titleView = ((TextView) hasViews.internalFindViewById(R.id.tvNavTitle));
		closeView = ((TextView) hasViews.internalFindViewById(R.id.tvNavClose));
		backView = ((ImageView) hasViews.internalFindViewById(R.id.ivNavBack));
		refreshView = ((ImageView) hasViews.internalFindViewById(R.id.ivNavRefresh));
		webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
		progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
		navBar = ((RelativeLayout) hasViews.internalFindViewById(R.id.navBar));
		navRefreshView = refreshView;
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackClick();
				}
			});
		}

		if (refreshView != null) {
			refreshView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onReloadClick();
				}
			});
		}
		if (closeView != null) {
			closeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeWeb();
				}
			});
		}
		// Runs last so onViewsReady finds every view and listener in place.
		onViewsReady();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				onLoginResult(resultCode);
				break;
			case 2:
				onAuthResult(resultCode);
				break;
			case 3:
				onFileChooserResult(resultCode, data);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after initFields, so only registrations made during
		// this fragment's setup go to viewNotifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		initFields(savedInstanceState);
		super.onCreate(savedInstanceState);

		// Registered on the activity, so getActivity() must still return it in onDestroy for the
		// unregister call.
		getActivity().registerReceiver(continueReceiver, continueFilter);

		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Falls back to inflating fragment_webview when the superclass supplies no view.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_webview, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(continueReceiver);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		rootView = null;
		titleView = null;
		closeView = null;
		backView = null;
		refreshView = null;
		webView = null;
		progressBar = null;
		navRefreshView = null;
		navBar = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged, and through it onViewsReady, only once the view exists.
		viewNotifier.notifyViewChanged((HasViews) this);
	}

	// build always returns a WebViewFragmentBinding carrying the collected arguments; each setter
	// writes the key readArguments reads.
	public static class WebViewFragmentBuilder extends FragmentBuilder<WebViewFragmentBuilder, WebViewFragment> {

		@Override
		public WebViewFragment build() {
			WebViewFragmentBinding fragment_ = new WebViewFragmentBinding();
			fragment_.setArguments(args);
			return fragment_;
		}

		public WebViewFragmentBuilder setNeedLogin(int needLogin) {
			args.putInt("isneedlogin", needLogin);
			return this;
		}

		public WebViewFragmentBuilder setTitle(String title) {
			args.putString("title", title);
			return this;
		}

		public WebViewFragmentBuilder setNav(int nav) {
			args.putInt("nav", nav);
			return this;
		}

		public WebViewFragmentBuilder setUrl(String url) {
			args.putString("url", url);
			return this;
		}

		public WebViewFragmentBuilder setNavClose(int navClose) {
			args.putInt("navClose", navClose);
			return this;
		}

		public WebViewFragmentBuilder setNavRefresh(int navRefresh) {
			args.putInt("navRefresh", navRefresh);
			return this;
		}

		public WebViewFragmentBuilder setNavBack(int navBack) {
			args.putInt("navBack", navBack);
			return this;
		}

	}
}
