/*
 * Keeps a single lazily created cache of the cart store, saved as sku-config.json in the app cache
 * directory and loaded when first requested.
 */
package com.welrenor.cp.cache;

import android.content.Context;

import com.welrenor.cp.core.CartStore;

public class SkuConfigCache extends JsonFileCache<CartStore>{
	
	private static SkuConfigCache instance;
	
	protected SkuConfigCache(String name) {
		super(name, CartStore.class);
	}
	
	public static SkuConfigCache getInstance(Context context){
		if(instance == null){
			instance = new SkuConfigCache(context.getCacheDir().getAbsolutePath() + "/sku-config.json");
		}
		return instance;
	}

}
