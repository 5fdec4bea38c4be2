/*
 * Typed access to the app's private "CPSettings" preferences file, built on the AndroidAnnotations
 * preference helper. Each reader method binds one key to a default, so a key that was never
 * written reads back as that default. edit() opens a chained editor that writes only the
 * login-related keys.
 */
package com.welrenor.cp.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class AppSettings extends SharedPreferencesHelper {

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    public AppSettings(Context context) {
        super(context.getSharedPreferences("CPSettings", 0));
    }

    /**
     * Each call wraps a new editor over the same file. Values set through it reach storage only
     * once the chain is applied.
     */
    public AppSettingsEditor edit() {
        return new AppSettingsEditor(getSharedPreferences());
    }

    /**
     * 是否是第一次启动
     */
    public BooleanPrefField first() {
        // Defaults to true, so a fresh install or cleared data counts as a first launch until
        // false is stored.
        return booleanField("first", true);
    }

    /**
     * 推送id
     */
    public StringPrefField pushId() {
        // Every string key here reads back as an empty string, not null, when it is absent.
        return stringField("pushId", "");
    }

    /**
     * 用户token
     */
    public StringPrefField token() {
        return stringField("token", "");
    }

    /**
     * 用户id
     */
    public StringPrefField uid() {
        return stringField("uid", "");
    }

    /**
     * 用户手机号
     */
    public StringPrefField mobile() {
        return stringField("mobile", "");
    }

    /**
     * 用户接口路径
     */
    public StringPrefField apiUrl() {
        return stringField("apiUrl", "");
    }

    /**
     * 回调页id
     */
    public StringPrefField callBackId() {
        return stringField("callBackId", "");
    }

    public LongPrefField leastUpdateTime() {
        // -1 means that no time has been stored yet.
        return longField("leastUpdateTime", -1L);
    }

    public IntPrefField selectTab() {
        return intField("selectTab", 0);
    }

    public BooleanPrefField enableNotifacation() {
        return booleanField("enableNotifacation", true);
    }

    /**
     * Offers writers only for token, uid, mobile and callBackId; the other keys cannot be set
     * through this editor.
     */
    public static final class AppSettingsEditor extends EditorHelper<AppSettingsEditor> {
        AppSettingsEditor(SharedPreferences preferences) {
            super(preferences);
        }

        public StringPrefEditorField<AppSettingsEditor> token() {
            return stringField("token");
        }

        public StringPrefEditorField<AppSettingsEditor> uid() {
            return stringField("uid");
        }

        public StringPrefEditorField<AppSettingsEditor> mobile() {
            return stringField("mobile");
        }

        public StringPrefEditorField<AppSettingsEditor> callBackId() {
            return stringField("callBackId");
        }
    }

}
