/*
 * Sets up and drives the Unicorn customer-service SDK. init registers the SDK once;
 * openServiceChat later checks that the service is available and opens the chat screen. Both go
 * through buildOptions, which also pushes the current user's info to the SDK. So every init or
 * chat open resends the user data and avatar taken from CPApplication.getCurrentUser().
 */
package com.welrenor.cp.qiyukf;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welrenor.cp.CPApplication;
import com.welrenor.cp.R;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.CPUserControlPayload;
import com.welrenor.lib.qiyukf.config.GlideImageLoader;
import com.welrenor.lib.qiyukf.model.UserData;
import com.welrenor.lib.qiyukf.utils.Utils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.ArrayList;
import java.util.List;

public class QiyuHelper {

    private static final String TAG = QiyuHelper.class.getSimpleName();

    public static String getAppKey() {
        return "YOUR_QIYU_APP_KEY";
    }

    public static void init(final Context context) {
        // A failed init is only logged. Later calls to openServiceChat then see the service as
        // unavailable and return early.
        final boolean result = Unicorn.init(context, getAppKey(), buildOptions(), new GlideImageLoader(context));
        if (!result) {
            Log.e(TAG, "init qiyu sdk error!");
        }
    }

    public static void openServiceChat(Context context, String cpProfileUrl, String cartUrl, String paySuccessUrl) {

        // 检查当前配置是否正确
        if (!QiyuHelper.isMainProcess(context)) {
            Log.d(TAG, "不在主进程");
        }
        if (!Unicorn.isServiceAvailable()) {
            Log.d(TAG, "当前客服服务不可用");
            // Only chooses which reason to log; in both cases no screen is shown to the user.
            if (!Utils.isNetworkAvailable(context)) {
                Log.d(TAG, "网络状况不佳，请重试。");
            } else {
                Log.d(TAG, "未成功绑定 AppKey 无法联系客服");
            }
            return;
        }

        // Options are rebuilt on every open, so a user who logged in after init gets the current
        // avatar and user info.
        Unicorn.updateOptions(buildOptions());
        ConsultSource source = new ConsultSource(cpProfileUrl, cartUrl, paySuccessUrl);
        Unicorn.openServiceActivity(context, context.getString(R.string.cp_online_service), source);
    }

    /**
     * A null user clears the info the SDK held, as after logout.
     */
    public static void setUserInfo(CPUserControlPayload.UserBean user) {
        if (user != null) {
            final YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = String.valueOf(user.getId());
            final List<UserData> dataList = new ArrayList<>();

            UserData realName = new UserData();
            realName.setKey("real_name");
            realName.setValue(String.valueOf(user.getId()));
            dataList.add(realName);

            UserData phone = new UserData();
            phone.setKey("mobile_phone");
            phone.setValue(String.valueOf(user.getPhone()));
            dataList.add(phone);

            UserData avatar = new UserData();
            avatar.setKey("avatar");
            avatar.setValue(user.getAvatar_url());
            if (!TextUtils.isEmpty(user.getAvatar_url())) {
                if (user.getAvatar_url().startsWith("http")) {
                    dataList.add(avatar);
                }
            }
            // Gson serializes the list as a JSON array of key/value objects for the SDK.
            userInfo.data = new Gson().toJson(dataList);
            Unicorn.setUserInfo(userInfo);
        } else {
            Unicorn.setUserInfo(null);
        }
    }

    private static YSFOptions buildOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;

        options.savePowerConfig = new SavePowerConfig();


        // This static field is set during class initialization, so it is already non-null when
        // buildOptions reads it.
        options.onMessageItemClickListener = clickListener;

        options.uiCustomization = new UICustomization();
        options.uiCustomization.hideAudio = true;


        // Same "http" rule as in setUserInfo; with no user or no usable URL, rightAvatar is left
        // unset.
        CPUserControlPayload.UserBean bean = CPApplication.getCurrentUser();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getAvatar_url())) {
                if (bean.getAvatar_url().startsWith("http")) {
                    options.uiCustomization.rightAvatar = bean.getAvatar_url();
                }
            }
        }

        // Side effect: building options also sends user info; a null user clears it.
        QiyuHelper.setUserInfo(bean);
        return options;
    }

    // 点击消息中的链接时在内置网页中打开
    private static OnMessageItemClickListener clickListener = new OnMessageItemClickListener() {
        @Override
        public void onURLClicked(Context context, String url) {
            Log.d(TAG, "url:" + url);
            // Opens the clicked link in the app's own WebViewActivity_ rather than in an external
            // browser.
            WebViewActivity_.intentBuilder(context).url(url).start();
        }
    };

    /**
     * Android gives the default process the package name, so equality means the code is running in
     * the main process.
     */
    public static boolean isMainProcess(final Context context) {
        return context.getPackageName().equals(UiUtils.getCurrentProcessName(context));
    }
}
