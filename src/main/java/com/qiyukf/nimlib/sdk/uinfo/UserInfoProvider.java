/*
 * Supplies each account's name and avatar, a default icon resource id, and team icon bitmaps.
 */
package com.qiyukf.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    int getDefaultIconResId();

    Bitmap getTeamIcon(String teamId);

    public interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
