/*
 * Plain stand-in for the MagicWindow mLink SDK (com.zxinsight), which no registry serves. It routes
 * locally by key: router hands a link to the callback registered for its key, the host of
 * <scheme>://<key>?..., or else to the default callback, with the link's query parameters.
 * No deferred links exist here, so checkYYB has nothing to deliver.
 */
package com.zxinsight;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.zxinsight.mlink.MLinkCallback;

import java.util.HashMap;
import java.util.Map;

public class MLink {

    private static final String TAG = "MLink";
    private static MLink instance;

    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private MLinkCallback defaultCallback;

    public static synchronized MLink getInstance(Context context) {
        if (instance == null) {
            instance = new MLink();
        }
        return instance;
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void router(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        MLinkCallback callback = uri.getHost() == null ? null : callbacks.get(uri.getHost());
        if (callback == null) {
            callback = defaultCallback;
        }
        if (isDebug()) {
            Log.d(TAG, "router " + uri + " -> " + (callback == null ? "nothing" : uri.getHost()));
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }

    /**
     * Would deliver a link saved before the app was installed; the stand-in never has one.
     */
    public void checkYYB() {
        if (isDebug()) {
            Log.d(TAG, "checkYYB: no deferred link");
        }
    }

    private static boolean isDebug() {
        return MagicWindowSDK.configuration != null && MagicWindowSDK.configuration.debug;
    }
}
