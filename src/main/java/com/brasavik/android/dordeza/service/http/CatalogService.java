/*
 * Contract for the catalog fetches and login; each call takes a Context and reports its outcome as
 * a boolean.
 */
package com.brasavik.android.dordeza.service.http;

import android.content.Context;

public interface CatalogService {
	
	public boolean getOffices(Context ctx);
	public boolean getProviders(Context ctx);
	public boolean getBanners(Context ctx);
  public boolean getHistory(Context ctx);

  public boolean login(String user, String password, Context ctx);
	
}
