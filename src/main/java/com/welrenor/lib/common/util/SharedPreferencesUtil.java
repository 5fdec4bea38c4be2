/*
 * Wraps one private preferences file with typed getters and setters for a first-run flag, a login
 * token, a notification switch, an avatar URL and a last-update time. Each setter opens an editor,
 * writes one key and commits synchronously, so the call blocks until the write reaches disk.
 */
package com.welrenor.lib.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sp文件类
 */

public class SharedPreferencesUtil {

    private final String FILE_NAME = "qianka";
    // 判断是否首次登陆
    private final String IS_FIRST = "isFirst";
    private final String TOKEN = "token";
    private final String IS_ON_NOTIFICATION = "notification";
    private final String USER_AVATAR_URL = "user_avatar_url";
    private final String LAST_UPDATE_TIME = "leastUpdateTime";

    private SharedPreferences file;

    public SharedPreferencesUtil(Context context) {
        file = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 判断是否为第一次运行
     */
    public void setFirst(boolean isFirst) {
        SharedPreferences.Editor editor = file.edit();
        editor.putBoolean(IS_FIRST, isFirst);
        editor.commit();
    }

    /**
     * 获取"isFirst"设置的值
     */
    public boolean getFirst() {
        // Defaults to true, so a fresh install counts as a first run until false is stored.
        return file.getBoolean(IS_FIRST, true);
    }

    public String getToken() {
        // A missing key, including one cleared by storing null, reads as empty text and never as
        // null.
        return file.getString(TOKEN, "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = file.edit();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        SharedPreferences.Editor editor = file.edit();
        editor.putString(USER_AVATAR_URL, userAvatarUrl);
        editor.commit();
    }

    public void setNotification(boolean isOn) {
        SharedPreferences.Editor editor = file.edit();
        editor.putBoolean(IS_ON_NOTIFICATION, isOn);
        editor.commit();
    }

    public boolean getNotification() {
        // Notifications count as on until off is explicitly stored.
        return file.getBoolean(IS_ON_NOTIFICATION, true);
    }

    public void setLastUpdateTime(long leastUpdateTime) {
        SharedPreferences.Editor editor = file.edit();
        editor.putLong(LAST_UPDATE_TIME, leastUpdateTime);
        editor.commit();
    }

    public long getLastUpdateTime() {
        // -1 means no time has been stored yet.
        return file.getLong(LAST_UPDATE_TIME, -1);
    }
}
