/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves. There is no chat service here: init keeps the options and makes the service
 * available, openServiceActivity opens the stand-in's own plain chat screen (ServiceChatActivity)
 * showing the title and the consult source, and no message ever arrives, so the unread count
 * stays 0.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class Unicorn {

    private static Context appContext;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return false;
        }
        Unicorn.appContext = context.getApplicationContext();
        Unicorn.options = options != null ? options : new YSFOptions();
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static boolean isServiceAvailable() {
        return appContext != null;
    }

    public static void updateOptions(YSFOptions options) {
        if (options != null) {
            Unicorn.options = options;
        }
    }

    static YSFOptions getOptions() {
        return options;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Context from = context != null ? context : appContext;
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, ServiceChatActivity.class);
        intent.putExtra(ServiceChatActivity.EXTRA_TITLE, title);
        if (source != null) {
            intent.putExtra(ServiceChatActivity.EXTRA_SOURCE_URI, source.uri);
            intent.putExtra(ServiceChatActivity.EXTRA_SOURCE_TITLE, source.title);
            intent.putExtra(ServiceChatActivity.EXTRA_SOURCE_CUSTOM, source.custom);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /**
     * The visitor shown in the chat screen; null forgets the current one.
     */
    public static void setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
    }

    static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void logout() {
        userInfo = null;
    }

    public static int getUnreadCount() {
        return 0;
    }

    /**
     * The count never changes here, so no listener needs keeping.
     */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }
}
