/*
 * Keeps a single lazily created cache of the general configuration payload in config.json under
 * the app cache directory, read when first requested.
 */
package com.welrenor.cp.cache;

import android.content.Context;

import com.welrenor.cp.net.payload.ConfigPayload;

public class ConfigCache extends JsonFileCache<ConfigPayload> {
	
	private static ConfigCache instance;
	
	protected ConfigCache(String path) {
		super(path, ConfigPayload.class);
	}

	public static ConfigCache getInstance(Context context){
		if(instance == null){
			instance = new ConfigCache(context.getCacheDir().getAbsolutePath() + "/config.json");
		}
		return instance;
	}
}
