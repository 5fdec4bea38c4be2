/*
 * Provides one lazily created JSON file cache of the address configuration payload, stored as
 * address-config.json in the app cache directory and read once when the instance is built.
 */
package com.welrenor.cp.cache;

import android.content.Context;

import com.welrenor.cp.net.payload.CPAddressConfigPayload;

public class AddressConfigCache extends JsonFileCache<CPAddressConfigPayload> {

    private static AddressConfigCache instance;

    protected AddressConfigCache(String path) {
        super(path, CPAddressConfigPayload.class);
    }

    public static AddressConfigCache getInstance(Context context) {
        if (instance == null) {
            instance = new AddressConfigCache(context.getCacheDir().getAbsolutePath() + "/address-config.json");
        }

        return instance;
    }
}
