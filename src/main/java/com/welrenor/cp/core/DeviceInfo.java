/*
 * Collects app and device identity once, in the constructor: the channel and version from package
 * metadata, the telephony device id and the package name. A hashed deviceId comes from that id, or
 * from a string of hardware traits when the id is empty. Every getter afterwards only returns
 * stored values or Build constants.
 */
package com.welrenor.cp.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.welrenor.cp.image.UiUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class DeviceInfo {

    private Context context;
    private String channel;
    private String version;
    private String imei;
    private String packageName;
    private String deviceId;

    public DeviceInfo(Context context) {
        this.context = context;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            this.channel = channel;
            // Joins the version name and code, e.g. versionName "2.1" with versionCode 15 gives
            // "2.1.15".
            this.version = pm.getPackageInfo(context.getPackageName(), 0).versionName + "." + pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The device-id lookup can throw, for example when the phone-state permission is missing.
        // Any exception is only logged and leaves imei null, and packageName stays null too if the
        // throw comes first.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            packageName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the fixed package name when the block above failed before assigning it.
        packageName = TextUtils.isEmpty(packageName) ? "com.welrenor.cp" : packageName;

        // Without a device id, identity becomes the md5 of a tag string that joins manufacturer,
        // model, serial, Wi-Fi MAC and Bluetooth MAC. A missing Bluetooth adapter adds an empty
        // string.
        if (TextUtils.isEmpty(imei)) {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String wm_mac = wm.getConnectionInfo().getMacAddress();
            BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
            String bta_mac = bta != null ? bta.getAddress() : "";
            String device_tags = "MANUFACTURER:" + Build.MANUFACTURER + ",MODEL:" + Build.MODEL + ",SERIAL:" + Build.SERIAL + ",WIFI_MAC:" + wm_mac + ",BLUETOOTH_MAC:" + bta_mac;
            Log.d("CPAppInfo", "device_tags:" + device_tags);
            deviceId = UiUtils.md5(device_tags);
        } else {
            Log.d("CPAppInfo", "imei:" + imei);
            deviceId = UiUtils.md5(imei);
        }

    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsName() {
        return "Android";
    }

    public String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUniqueId() {

        // Returns the raw device id when there is one; otherwise returns the hashed fallback with
        // an "imei_" prefix, which marks ids that did not come from telephony.
        return TextUtils.isEmpty(imei) ? "imei_" + deviceId : imei;
    }


    public String getVersion() {
        return version;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }
}
