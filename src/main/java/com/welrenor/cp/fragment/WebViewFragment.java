/*
 * Hosts a web page in a WebView with a configurable native navigation bar, a JavaScript bridge and
 * an image picker for page file inputs. onViewsReady configures the WebView settings, user agent,
 * clients and bridge, applies the nav flags, then either opens login with request 1 or loads the
 * page. loadPage records each URL in the web view client's history, which handleBack falls back on
 * once the WebView's own back stack is empty. A page file input stores its callback in
 * filePathCallback or filePathCallbacks and launches the image selector with request 3;
 * onFileChooserResult answers it and clears both. The bridge calls back through updateNavBar,
 * sendResponse, reloadPage and clearCache, and request 2 reports a login or logout back to the
 * page.
 */
package com.welrenor.cp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.jsbridge.JsBridgeDispatcher;
import com.welrenor.cp.jsbridge.JsBridgeWebViewClient;
import com.welrenor.cp.jsbridge.req.CPNavBarBean;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkFragment;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@QLinkFragment(value = {"web"})
@EFragment
public class WebViewFragment extends BaseFragment implements JsBridgeDispatcher.WebViewController {

	private static final String TAG = "WebViewFragment";
	// Built once in onViewsReady and also handed to the web view client, so both use the same
	// agent string.
	private String userAgent;
	@FragmentArg
	protected String url;
	@FragmentArg
	protected int nav;
	@FragmentArg
	protected int navClose;
	@FragmentArg
	protected int navRefresh;
	@FragmentArg
	protected int navBack;

	@ViewById
	TextView titleView;
	@ViewById
	TextView closeView;
	@ViewById
	ImageView backView;
	@ViewById
	ImageView refreshView;
	@ViewById
	WebView webView;
	@ViewById
	ProgressBar progressBar;
	@ViewById
	ImageView navRefreshView;
	@ViewById
	RelativeLayout navBar;
	@Pref
	AppSettings prefs3;
	@Bean
	DeviceInfo appInfo;
	@Bean
	JsBridgeDispatcher jsBridge;
	@Bean
	JsBridgeWebViewClient webViewClient;

	// Pending upload callbacks: the array form comes from onShowFileChooser, the single form from
	// the openFileChooser overloads; onFileChooserResult answers whichever is set and then nulls
	// both.
	public ValueCallback<Uri[]> filePathCallbacks;
	public ValueCallback<Uri> filePathCallback;

	WebChromeClient chromeClient = new WebChromeClient() {

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// The view fields are nulled in onDestroyView, so progress reported after that is
			// dropped.
			if (progressBar != null) {
				progressBar.setProgress(newProgress);
				// At 100 the bar hides; any lower value, for example 40 when the next load starts,
				// shows it again.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// The page title is shown only when no title was set through the arguments or the
			// bridge and it does not contain "welrenor"; a title set up front always wins.
			if (TextUtils.isEmpty(getTitle()) && !title.contains("welrenor") && titleView != null) {
				titleView.setText(title);
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {

			// Returning true tells the WebView the callback will be answered later, in
			// onFileChooserResult.
			openMultiFileChooser(filePathCallback);
			return true;
		}

		// File chooser callbacks invoked by older WebView versions
		public void openFileChooser(ValueCallback<Uri> uploadMsg) {
			Log.d(TAG, "openFileChooser: Version < 3.0");
			openSingleFileChooser(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
			Log.d(TAG, "openFileChooser: Version > 3.0+");
			openSingleFileChooser(uploadMsg);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
			Log.d(TAG, "openFileChooser: Version > 4.1.1");
			openSingleFileChooser(uploadMsg);
		}
	};

	// The built URL goes onto the client's history before loading so handleBack can step back
	// through it after the WebView itself cannot go back.
	private void loadPage() {
		url = webViewClient.buildUrl(this.url);
		webViewClient.getHistory().add(url);
		webView.loadUrl(url);
	}

	// Returns true when a back step was taken: first through the WebView's own back stack, popping
	// the client's history too so both stay in step, then through the client's history; false
	// leaves the decision to the caller, where onBackClick finishes the activity and onKeyDown
	// lets the key pass.
	private boolean handleBack() {
		boolean handled = true;
		if (webView.canGoBack()) {
			webViewClient.popHistory();
			webView.goBack();
		} else if (webViewClient.canGoBack()) {
			webViewClient.goBack(webView);
		} else {
			handled = false;
		}
		return handled;
	}

	@Click
	public void onBackClick() {
		if (!handleBack()) {
			getActivity().finish();
		}
	}

	@OnActivityResult(1)
	protected void onLoginResult(int resultCode) {
		if (getActivity() != null) {
			if (resultCode == Activity.RESULT_OK) {
				loadPage();
			} else {
				getActivity().finish();
			}
		}
	}

	@OnActivityResult(3)
	protected void onFileChooserResult(int resultCode, Intent data) {

		Log.d(TAG, "onActivityResult() called with: "
				+ "resultCode = [" + resultCode + "], data = [" + data + "]");
		try {
			// -1 is Activity.RESULT_OK. Only the first selected path is used, matching the limit
			// of one set in openImageSelector; the single callback takes precedence when both are
			// set.
			if (resultCode == -1) {
				List<String> returnList = data.getStringArrayListExtra("select_result");
				if (null != filePathCallback) {
					filePathCallback.onReceiveValue(Uri.fromFile(new File(returnList.get(0))));
				} else if (null != filePathCallbacks) {
					filePathCallbacks.onReceiveValue(new Uri[]{Uri.fromFile(new File(returnList.get(0)))});
				}
			} else {
				// A cancelled pick is still answered with null so the WebView's file input is not
				// left waiting.
				if (null != filePathCallback) {
					filePathCallback.onReceiveValue(null);
				}
				if (null != filePathCallbacks) {
					filePathCallbacks.onReceiveValue(null);
				}
			}
		} catch (Exception e) {
			// A null intent or empty result list lands here; the finally block still clears both
			// callbacks.
			e.printStackTrace();
		} finally {
			filePathCallback = null;
			filePathCallbacks = null;
		}

	}

	@Receiver(actions = "com.welrenor.cp.CONTINUE_SHOP")
	void onContinueShop(Intent intent) {
		QLink.getInstance().open(getContext(), Uri.parse("kgcp://tabJumpService?index=0"));
		getActivity().finish();
	}

	public void openSingleFileChooser(ValueCallback<Uri> uploadMsg) {
		this.filePathCallback = uploadMsg;
		openImageSelector();
	}

	@Override
	public void updateNavBar(CPNavBarBean bean) {
		setWebNavBar(bean.title, bean.nav, bean.navBack, bean.navClose, bean.navRefresh);
	}

	@Override
	public void sendResponse(final String response) {
		Log.i(TAG, "onCallJSBridgeResult,Result:" + response);
		if (webView != null) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.loadUrl("javascript:window.WebViewJavascriptBridge._responseBackFromJava('" + response + "')");
				}
			});
		}
	}

	// Stores the values first so a later onViewsReady reapplies them, then updates only the views
	// that exist.
	public void setWebNavBar(String navTitle, int nav, int navBack, int navClose, int navRefresh) {
		Log.d(TAG, "setWebNavBar,navTitle:" + title + "nav:" + nav + ",navClose:"
				+ navClose + ",navRefresh:" + navRefresh);

		this.title = navTitle;
		this.nav = nav;
		this.navBack = navBack;
		this.navClose = navClose;
		this.navRefresh = navRefresh;

		if (titleView != null) {
			titleView.setText(navTitle);
		}
		if (navBar != null) {
			navBar.setVisibility(nav == 1 ? View.GONE : View.VISIBLE);
		}
		if (backView != null) {
			backView.setVisibility(navBack == 1 ? View.GONE : View.VISIBLE);
		}
		if (closeView != null) {
			closeView.setVisibility(navClose == 1 ? View.GONE : View.VISIBLE);
		}
		if (refreshView != null) {
			refreshView.setVisibility(navRefresh == 1 ? View.GONE : View.VISIBLE);
		}
	}

	// Consumes only the back key, and only when handleBack took a step; the host activity has to
	// forward key events, since fragments receive none themselves.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Log.d(TAG, "onKeyDown");
			return handleBack();
		}
		return false;
	}

	@OnActivityResult(2)
	protected void onAuthResult(int resultCode) {
		if (getActivity() != null) {
			if (resultCode == Activity.RESULT_OK) {
				jsBridge.sendLoginInfo();
			} else {
				jsBridge.sendLogoutResult();
			}
		}
	}

	public void openMultiFileChooser(ValueCallback<Uri[]> filePathCallback) {
		this.filePathCallbacks = filePathCallback;
		openImageSelector();
	}

	@Override
	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public void onViewsReady() {
		super.onViewsReady();
		Context context = getContext();
		Log.d(TAG, "initViews");
		if (!TextUtils.isEmpty(getTitle())) {
			titleView.setText(getTitle());
		}
		// Scale 0 leaves the initial zoom to the WebView's default.
		webView.setInitialScale(0);
		webView.setVerticalScrollBarEnabled(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// remote debugging of the pages only in a debuggable build
			WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		WebSettings settings = webView.getSettings();
		// JavaScript is required for the bridge registered below.
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setSaveFormData(false);
		settings.setSavePassword(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setAllowFileAccessFromFileURLs(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			settings.setMediaPlaybackRequiresUserGesture(false);
		}

		// One app-private directory serves as both the database path and the app cache path, the
		// cache capped at 5 * 1024 * 1024 bytes, i.e. 5 MB.
		String databasePath = context.getApplicationContext().getDir("database",
				Context.MODE_PRIVATE).getPath();

		settings.setDatabaseEnabled(true);
		settings.setDatabasePath(databasePath);
		settings.setAppCacheMaxSize(5 * 1024 * 1024);
		settings.setAppCachePath(databasePath);

		settings.setAppCacheEnabled(true);

		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAllowFileAccess(true);

		// Appends " me.welrenor/" plus the app version and " (Android)" to the stock agent string.
		userAgent = webView.getSettings().getUserAgentString() + " me.welrenor/" + appInfo.getVersion() + " (Android)";
		webView.getSettings().setUserAgentString(userAgent);
		webViewClient.setUserAgent(userAgent);

		// The clients and bridge controller are set before any load, so the first page already
		// finds the bridge under the name MessageDispatcher.
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);
		jsBridge.setWebController(this);
		webView.addJavascriptInterface(jsBridge, "MessageDispatcher");

		// Applies the nav settings now that the views exist.
		setWebNavBar(this.title, this.nav, this.navBack, this.navClose, this.navRefresh);

		// A page that needs login opens the login screen first when no token is saved; loadPage
		// then runs from onLoginResult.
		if (needsLogin() && TextUtils.isEmpty(prefs3.token().get())) {
			openLogin();
		} else {
			loadPage();
		}

	}

	@Click
	public void onReloadClick() {
		webView.reload();
	}

	@Override
	@Click
	public void closeWeb() {
		getActivity().finish();
	}

	public void openLogin() {
		if (getActivity() != null) {
			LoginActivity_
					.newIntentBuilder(this)
					.startForResult(1);
		}
	}

	@Override
	public void reloadPage() {
		if (getActivity() != null) {
			LoginActivity_.newIntentBuilder(this)
					.startForResult(2);
		}
	}

	@Override
	public boolean clearCache() {
		Log.d(TAG, "clearCache");
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.clearCache(true);
			}
		});
		return true;
	}

	/**
	 * open MultiImageSelectorActivity
	 */
	void openImageSelector() {
		// Opens the picker without the camera, with at most one image and the count mode extra set
		// to 0, under request code 3.
		Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
		intent.putExtra("show_camera", false);
		intent.putExtra("max_select_count", 1);
		intent.putExtra("select_count_mode", 0);
		startActivityForResult(intent, 3);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
