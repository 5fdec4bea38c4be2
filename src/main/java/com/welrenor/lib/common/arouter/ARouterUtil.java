package com.welrenor.lib.common.arouter;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One entry for every link the screens follow: a route path ("/order/ok"), a route with query
 * ("/login/login?skipPage=/tab/main") or a scheme link the server sends goes through ARouter;
 * an http(s) page opens in the web screen with its "url" extra.
 */
public class ARouterUtil {

    private static final String WEBVIEW_PATH = "/webview/main";

    public static ARouterUtil getInstance() {
        return ARouterUtilHolder.INSTANCE;
    }

    private static class ARouterUtilHolder {
        private static final ARouterUtil INSTANCE = new ARouterUtil();
    }

    public void navigation(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        navigation(Uri.parse(link));
    }

    public void navigation(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ARouter.getInstance().build(WEBVIEW_PATH).withString("url", uri.toString()).navigation();
        } else {
            ARouter.getInstance().build(uri).navigation();
        }
    }

    public Fragment getFragment(String path) {
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
