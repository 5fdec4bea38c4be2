/*
 * Keeps a single lazily created cache of the user control payload, stored at user-control.json in the
 * app cache directory and loaded on first request.
 */
package com.welrenor.cp.cache;

import android.content.Context;

import com.welrenor.cp.net.payload.CPUserControlPayload;

public class UserControlCache extends JsonFileCache<CPUserControlPayload> {
	
	private static UserControlCache instance;
	
	protected UserControlCache(String path) {
		super(path, CPUserControlPayload.class);
	}

	public static UserControlCache getInstance(Context context){
		if(instance == null){
			instance = new UserControlCache(context.getCacheDir().getAbsolutePath() + "/user-control.json");
		}
		return instance;
	}
}
