/*
 * Collects device and app identity values (model, OS release, package name, version, channel,
 * device id and a derived UUID), plus session values the app sets (token, push token, network
 * type), and hands them out through getters. One shared instance is reached through getInstance
 * and is created lazily by the holder class. initPermission must be called from an activity before
 * the device id and UUID are filled. It requests permissions, and while model is still empty it
 * also runs init to read build and package data. Most getters turn a null field into an empty
 * string and store it; getBundleID and getNetwork return the raw field.
 */
package com.welrenor.lib.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrenor.lib.common.network.NetType;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.functions.Consumer;

import java.util.UUID;

public class AppInfo {
    /**
     * Meta-data key looked up in the application's manifest entry to fill channel.
     */
    private final String CHANNEL_NAME = "UMENG_CHANNEL";
    private final String platform = "Android";
    private final String payload = "v2";

    private String uuid;
    private String deviceID;
    private String appVersion;
    private String bundleID;
    private String model;
    private String sysVersion;
    private String token;
    private String channel;
    private String network;
    /**
     * Overwritten on every getTimeStamp call, so it holds only the last value handed out.
     */
    private String timeStamp;
    private String pushToken;

    /**
     * Public, so callers can also build separate instances that share no state with getInstance.
     */
    public AppInfo() {

    }

    public static AppInfo getInstance() {
        return AppInfo.AppInfoHolder.INSTANCE;
    }

    /**
     * The JVM loads this holder on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class AppInfoHolder {
        private static final AppInfo INSTANCE = new AppInfo();
    }

    /**
     * If the package lookup fails, the exception is printed and bundleID, appVersion and channel
     * keep their previous values. appVersion joins name and code; for example, versionName 1.2 and
     * versionCode 5 give "1.2.5".
     */
    private void init(Context context) {
        model = Build.MODEL;
        sysVersion = Build.VERSION.RELEASE;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            bundleID = context.getPackageName();
            appVersion = packageInfo.versionName + "." + packageInfo.versionCode;
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString(CHANNEL_NAME);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initPermission(RxAppCompatActivity activity) {
        // A device id that came back null or empty leaves this branch open, so later calls request
        // the permissions again.
        if (TextUtils.isEmpty(deviceID)) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // requestEach emits one Permission per requested name, and bindToLifecycle ties the
            // subscription to the activity's lifecycle.
            rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(activity.bindToLifecycle())
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Runs once per permission; the device id and uuid are read only when
                            // the phone-state permission is granted.
                            if (permission.granted) {
                                LogUtil.i("已获取权限" + permission.name);
                                if (Manifest.permission.READ_PHONE_STATE.equals(permission.name)) {
                                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                                    deviceID = tm.getDeviceId();
                                    // generateUUID reads deviceID through getDeviceID, so deviceID
                                    // must be assigned first; a null id becomes an empty string
                                    // there.
                                    uuid = generateUUID(tm, activity);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                LogUtil.i("拒绝权限请求（禁止一次）,可再次询问" + permission.name);
                            } else {
                                LogUtil.i("拒绝权限请求,并不再询问(永久禁止),可以提醒用户进入设置界面去设置权限" + permission.name);
                            }
                        }
                    });
            // Runs right after subscribing, without waiting for any permission result, and only
            // while model is empty, so build and package data are read once.
            if (TextUtils.isEmpty(model)) {
                init(activity);
            }
        }

    }

    /**
     * Stays empty until the phone-state permission is granted and a UUID has been generated.
     */
    public String getUuid() {
        if (uuid == null) {
            uuid = "";
        }
        return uuid;
    }

    public String getAppVersion() {
        if (appVersion == null) {
            appVersion = "";
        }
        return appVersion;
    }

    public String getBundleID() {
        return bundleID;
    }

    public String getChannel() {
        if (channel == null) {
            channel = "";
        }
        return channel;
    }

    public String getDeviceID() {
        if (deviceID == null) {
            deviceID = "";
        }
        return deviceID;
    }

    public String getPushToken() {
        if (pushToken == null) {
            pushToken = "";
        }
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getModel() {
        if (model == null) {
            model = "";
        }
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getPayload() {
        return payload;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSysVersion() {
        if (sysVersion == null) {
            sysVersion = "";
        }
        return sysVersion;
    }

    /**
     * Gives the current epoch time in milliseconds as text, fresh on each call.
     */
    public String getTimeStamp() {
        timeStamp = String.valueOf(System.currentTimeMillis());
        return timeStamp;
    }

    public String getToken() {
        if (token == null) {
            token = "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A constant not listed falls through to empty text, and a null argument throws
     * NullPointerException from the switch.
     */
    public void setNetwork(NetType netType) {
        switch (netType) {
            case Wifi:
                network = "WIFI";
                break;
            case Moblie_4G:
                network = "4G";
                break;
            case Moblie_3G:
                network = "3G";
                break;
            case Moblie_2G:
                network = "2G";
                break;
            case Other:
                network = "other";
                break;
            default:
                network = "";
                break;
        }
    }


    /**
     * The same inputs always give the same UUID. The high 64 bits come from the ANDROID_ID hash.
     * The low bits put the device id hash in the upper 32 bits, OR'd with the SIM serial hash; for
     * example, device id "a" and serial "a" both hash to 97, giving low bits 0x0000006100000061.
     */
    private String generateUUID(TelephonyManager tm, Context context) {
        String tmSerial, androidId;
        tmSerial = tm.getSimSerialNumber();
        if (tmSerial == null) {
            tmSerial = "";
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) getDeviceID().hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

}
