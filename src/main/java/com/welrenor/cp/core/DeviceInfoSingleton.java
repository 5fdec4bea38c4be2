/*
 * Lazily creates one shared DeviceInfo bound to the application context, so the constructor's
 * device probing runs only on the first getInstance call.
 */
package com.welrenor.cp.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceInfoSingleton extends DeviceInfo {

    private static DeviceInfoSingleton instance;
    private Context context;

    private DeviceInfoSingleton(Context context) {
        super(context);
        this.context = context;
    }

    public static DeviceInfoSingleton getInstance(Context context) {
        if (instance == null) {
            // Clears the current view-change notifier while the bean is built and restores it
            // afterwards, so construction does not bind to whichever notifier is active.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new DeviceInfoSingleton(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
    }
}
