/*
 * Extends WebView so that each instance is configured on construction and each URL loaded through
 * it carries app and device details. All three constructors call initWebSettings, which turns on
 * JavaScript, storage, file access and mixed content, and appends the app version to the user
 * agent. loadUrl passes the URL through formatUrlParams, which rebuilds it in the shared tempUrl
 * buffer by appending eight query parameters taken from AppInfo.
 */
package com.welrenor.lib.webview.jsbridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welrenor.lib.common.util.AppInfo;
import com.welrenor.lib.common.util.LogUtil;

public class JSBridgeWebView extends WebView {

    //缓存文件保存路径
    private String cacheDirPath;

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public JSBridgeWebView(Context context) {
        super(context);
        initWebSettings(context);
    }

    public JSBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings(context);
    }

    public JSBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings(context);
    }

    /**
     * Constructors from code and from layout inflation both end here, so every instance gets the
     * same settings.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebSettings(Context context) {
        WebSettings mWebSettings = this.getSettings();
        this.requestFocusFromTouch();
        //设置WebView属性，能够执行Javascript脚本
        //支持javascript
        mWebSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持缩放
        mWebSettings.setSupportZoom(false);

        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        //扩大比例的缩放
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setDisplayZoomControls(false);
        //单列方式呈现html文本
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setSupportMultipleWindows(true);
        //缓存加载模式：系统默认
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //开启DOM存储、数据库和应用缓存
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // 允许访问文件
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setNeedInitialFocus(true);
        ///设置是否自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {

            mWebSettings.setLoadsImagesAutomatically(false);
        }
        mWebSettings.setNeedInitialFocus(true);
        //设置编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");


        String ua = mWebSettings.getUserAgentString();
        final String edition = AppInfo.getInstance().getAppVersion();
        // No separator is added, so with app version V the agent string ends in the old agent
        // directly followed by yl.app.version.android/V.
        String mUserAgent = ua + "yl.app.version.android/" + edition;
        mWebSettings.setUserAgentString(mUserAgent);
        //允许混合内容
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


    }

    @Override
    public void loadUrl(String url) {
        // Every loadUrl call with a String is rewritten, so the parameters are added on each load.
        super.loadUrl(formatUrl(url));

    }

    //当前url处理方式
    private String formatUrl(String url) {

        return formatUrlParams(url);
    }

    /**
     * Shared between formatUrlParams and addUrlParams: the first clears and seeds it, and each
     * addUrlParams call extends it and returns its contents.
     */
    private StringBuffer tempUrl = new StringBuffer("");

    private String formatUrlParams(String url) {

        // Clears what the previous load left behind, so the rewritten URL holds only the current
        // one.
        if (tempUrl.length() != 0) {
            tempUrl.setLength(0);
        }
        tempUrl.append(url);
        LogUtil.i("FormatUrl: " + url);

        final AppInfo app = AppInfo.getInstance();

        url = addUrlParams(url, "token", app.getToken());
        url = addUrlParams(url, "device_id", app.getDeviceID());
        url = addUrlParams(url, "uuid", app.getUuid());
        url = addUrlParams(url, "app_version", app.getAppVersion());
        url = addUrlParams(url, "sys_version", app.getSysVersion());
        url = addUrlParams(url, "model", app.getModel());
        url = addUrlParams(url, "platform", app.getPlatform());
        url = addUrlParams(url, "bundle_id", app.getBundleID());
        return url;
    }


    private String addUrlParams(String case_url, String key, String value) {
        // The test runs on case_url, but the text is appended to tempUrl, so the two must hold the
        // same string when the method is called.
        if (case_url.contains("?")) {
            tempUrl.append("&");
        } else {
            tempUrl.append("?");
        }
        tempUrl.append(key);
        tempUrl.append("=");
        // A null value gives an empty parameter such as token=. Other values are percent-encoded
        // by Uri.encode.
        tempUrl.append(value == null ? "" : Uri.encode(value));
        return tempUrl.toString();
    }


}
