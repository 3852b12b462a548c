/*
 * Lazily builds one S that owns a CatalogServiceImpl made from the first context passed to
 * getInstance; contexts passed on later calls are not used.
 */
package com.brasavik.android.dordeza.service.http;

import android.content.Context;

import com.brasavik.android.dordeza.service.http.impl.CatalogServiceImpl;

public class S {

	private CatalogService catalogService;
	
	private static S _S;

	
	private S(Context context) {
		catalogService = new CatalogServiceImpl(context);
	}
	
	public static final S getInstance(Context context) {
		if(_S == null) {
			_S = new S(context);
		}
		return _S;
	}
	
	public CatalogService getCatalogService() {
		return catalogService;
	}
}
