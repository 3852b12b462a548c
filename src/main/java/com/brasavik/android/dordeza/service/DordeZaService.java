/*
 * Offers static entry points that pass each catalog request and login straight to the
 * CatalogService held by S, returning its boolean unchanged. It also holds one shared
 * DordeZaModel.
 */
package com.brasavik.android.dordeza.service;

import android.content.Context;

import com.brasavik.android.dordeza.model.DordeZaModel;
import com.brasavik.android.dordeza.service.http.S;

public class DordeZaService {
	
	private static DordeZaService instance;
	
	private static DordeZaModel model;
	
	private DordeZaService() {
		super();
	}
	
	public static DordeZaService getInstance() {
		if(instance == null) {
			instance = new DordeZaService();
		}
		return instance;
	}
	
	/**
	 * Every request method is static, so callers do not need the object returned by getInstance.
	 */
	public static boolean getOffices(Context ctx) {
		return S.getInstance(ctx).getCatalogService().getOffices(ctx);
	}

	public static boolean getProviders(Context ctx) {
		return S.getInstance(ctx).getCatalogService().getProviders(ctx);
	}
	
	public static boolean getBanners(Context ctx) {
		return S.getInstance(ctx).getCatalogService().getBanners(ctx);
	}

  public static boolean getHistory(Context ctx) {
    return S.getInstance(ctx).getCatalogService().getHistory(ctx);
  }
	
	public static boolean login(String user, String password, Context ctx) {
		return S.getInstance(ctx).getCatalogService().login(user, password, ctx);
	}
	
	/**
	 * @param appModel the model to set
	 */
	public static void setAppModel(DordeZaModel appModel) {
		model = appModel;
	}
	
	/**
	 * @return the model
	 */
	public static DordeZaModel getAppModel() {
	  // A model is created on the first read when none was set, so getAppModel does not return
	  // null; setAppModel(null) only defers creation to the next read.
	  if(model == null) {
	    model = new DordeZaModel();
	  }
		return model;
	}
}
