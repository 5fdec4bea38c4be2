/*
 * Lazily builds one process-wide LinkRegistry on the application context. getInstance only
 * constructs it and never calls init(), so link setup still has to be started separately.
 */
package com.welrenor.cp.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LinkRegistrySingleton extends LinkRegistry {

    private static LinkRegistrySingleton instance;
    private Context context_;

    private LinkRegistrySingleton(Context context) {
        super(context);
        this.context_ = context;
    }

    public static LinkRegistrySingleton getInstance(Context context) {
        if (instance == null) {
            // Clears the view-change notifier during construction and restores it afterwards, as
            // the other bean singletons do.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LinkRegistrySingleton(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {

    }
}
