/*
 * Subclass that records itself as the static instance and sets prefs and the link registry before
 * the base onCreate runs.
 */
package com.welrenor.cp;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.LinkRegistrySingleton;

public final class CPApplication_ extends CPApplication {

    private static CPApplication instance;

    public static CPApplication getInstance() {
        return instance;
    }

    private void initCore() {
        prefs = new AppSettings(this);
        mLinkRegistry = LinkRegistrySingleton.getInstance(this);
    }

    @Override
    public void onCreate() {
        instance = this;
        initCore();
        // This runs last so that the base onCreate finds prefs and mLinkRegistry already set.
        super.onCreate();
    }

}
