/*
 * The login state and the push setting as the screens read them, kept in the app's AppSettings
 * prefs: the token tells whether the user is logged in, and enableNotifacation holds the push
 * switch that CPApplication.isNotificationEnabled reads.
 */
package com.welrenor.cp.activity;

import android.text.TextUtils;

import com.welrenor.cp.CPApplication;
import com.welrenor.cp.core.AppSettings;

public class SettingsHolder {

    private static final SettingsHolder instance = new SettingsHolder();
    private static final Account account = new Account();
    private static final PushSetting pushSetting = new PushSetting();

    public static SettingsHolder getInstance() {
        return instance;
    }

    public static Account getAccount() {
        return account;
    }

    public static PushSetting getPushSetting() {
        return pushSetting;
    }

    static AppSettings prefs() {
        return new AppSettings(CPApplication.getContext());
    }

    public String getToken() {
        return prefs().token().get();
    }

    public static class Account {

        public boolean isLoggedIn() {
            return !TextUtils.isEmpty(prefs().token().get());
        }

        /**
         * Clears the token together with the user id and phone that the login stored with it.
         */
        public void logout() {
            prefs().edit().token().remove().uid().remove().mobile().remove().apply();
        }
    }

    public static class PushSetting {

        public boolean getValue() {
            return prefs().enableNotifacation().get();
        }

        public void setValue(boolean value) {
            prefs().enableNotifacation().put(value);
        }
    }
}
