/*
 * Home screen state kept across launches in AppSettings: the logged-in user and the last tab.
 */
package com.welrenor.cp.activity;

public class AppState {

    private static final LastTab lastTab = new LastTab();

    public static SettingsHolder.Account user() {
        return SettingsHolder.getAccount();
    }

    public static LastTab lastTab() {
        return lastTab;
    }

    public static class LastTab {

        public int get() {
            return SettingsHolder.prefs().selectTab().get();
        }

        public void set(int index) {
            SettingsHolder.prefs().selectTab().put(index);
        }
    }
}
