/*
 * Subclass of JsBridgeWebViewClient that sets up prefs and clientInfo by hand instead of through
 * annotation injection, and is built only through create. The superclass constructor runs first,
 * and initDependencies fills both fields right after, before any instance leaves create.
 */
package com.welrenor.cp.jsbridge;

import android.content.Context;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;

/**
 * 手动注入依赖的JsBridgeWebViewClient
 */
public final class JsBridgeWebViewClientImpl extends JsBridgeWebViewClient {
    private Context appContext;

    private JsBridgeWebViewClientImpl(Context context) {
        super(context);
        this.appContext = context;
        // Runs after super(context), so neither dependency is available inside the superclass
        // constructor.
        initDependencies();
    }

    /**
     * 实例化
     */
    public static JsBridgeWebViewClientImpl create(Context context) {
        return new JsBridgeWebViewClientImpl(context);
    }

    /**
     * 初始化成员变量依赖的实例
     */
    private void initDependencies() {
        // 初始化SharePrefs
        prefs = new AppSettings(appContext);
        // Uses the shared DeviceInfo instance for this context instead of creating a new one.
        clientInfo = DeviceInfoSingleton.getInstance(appContext);
    }
}
