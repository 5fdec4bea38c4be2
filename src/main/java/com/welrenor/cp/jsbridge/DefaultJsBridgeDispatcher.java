/*
 * Builds a JsBridgeDispatcher for an Activity by filling the settings, clipboard and device-info
 * fields that the base class marks for injection, taking each one from the given context.
 */
package com.welrenor.cp.jsbridge;

import android.content.ClipboardManager;
import android.content.Context;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfoSingleton;

public final class DefaultJsBridgeDispatcher extends JsBridgeDispatcher {
    private Context appContext;

    private DefaultJsBridgeDispatcher(Context context) {
        super(context);
        this.appContext = context;
        initFields();
    }

    public static DefaultJsBridgeDispatcher create(Context appContext) {
        return new DefaultJsBridgeDispatcher(appContext);
    }

    /**
     * Runs after the base constructor has checked that the context is an Activity; these three
     * fields stay null until it returns.
     */
    private void initFields() {
        userPrefs = new AppSettings(appContext);
        clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        deviceInfo = DeviceInfoSingleton.getInstance(appContext);
    }
}
