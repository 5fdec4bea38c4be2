/*
 * Classifies the active connection into a NetType and, after init, relays each connectivity
 * broadcast to AppInfo and to RelayRxBus. One process-wide instance comes from getInstance, and
 * its only state is the context field. Until init sets that field, activeNetwork returns null, so
 * isNetworkConnected gives false and getConnectedType gives UNKNOWN. init must therefore run
 * before any query means anything, and init calls after the first are ignored.
 */
package com.welrenor.lib.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.welrenor.lib.common.util.AppInfo;
import com.welrenor.lib.common.util.RelayRxBus;

/**
 * Reads the active connection and, once init has run, watches it: each change is posted on
 * RelayRxBus as a NetType and noted in AppInfo. Before init it reports no connection.
 */
public class NetworkManager {

    private Context context;

    public static NetworkManager getInstance() {
        return NetworkManagerHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and once, with the JVM's class initialisation providing thread safety.
     */
    private static class NetworkManagerHolder {
        private static final NetworkManager INSTANCE = new NetworkManager();
    }

    /**
     * Keeps the application context and registers for connectivity changes; called once by the
     * host.
     */
    public void init(Context context) {
        // A repeated init returns here, so init registers at most one receiver.
        if (this.context != null) {
            return;
        }
        // The application context is kept, so the singleton holds no Activity; the receiver is
        // also registered on it.
        this.context = context.getApplicationContext();
        // AppInfo gets a value before any broadcast arrives, and because context is already set
        // this reads the real state rather than UNKNOWN.
        AppInfo.getInstance().setNetwork(getConnectedType());
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The state is read again rather than taken from the intent, so AppInfo and bus
                // subscribers see the same value a direct getConnectedType call would give.
                NetType netType = getConnectedType();
                AppInfo.getInstance().setNetwork(netType);
                // AppInfo is updated before the post, so a subscriber that reads AppInfo while
                // handling the event sees the new type.
                RelayRxBus.getInstance().post(netType);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * For example, a mobile connection with subtype HSPA gives Moblie_3G, LTE gives Moblie_4G, and
     * a connected type that is neither WiFi nor mobile gives Other.
     */
    public NetType getConnectedType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NetType.UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.Wifi;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetType.Other;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetType.Moblie_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetType.Moblie_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetType.Moblie_2G;
            // Subtypes not listed, including NETWORK_TYPE_UNKNOWN, give Other rather than UNKNOWN,
            // because the device is still connected.
            default:
                return NetType.Other;
        }
    }

    private NetworkInfo activeNetwork() {
        // Null here covers both a missing init and a missing service, and every caller treats null
        // as disconnected.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
