/*
 * Implements the catalog calls by fetching or posting over HTTP through JsonHelper and handing the
 * response to a JsonMapper method, whose boolean each call returns. URL pieces and parameter names
 * are constants inherited from its supertypes.
 */
package com.brasavik.android.dordeza.service.http.impl;

import android.content.Context;

import com.brasavik.android.dordeza.GlobalVar;
import com.brasavik.android.dordeza.service.http.CatalogService;
import com.brasavik.android.dordeza.service.http.util.BackEndHelper;
import com.brasavik.android.dordeza.service.http.util.DordeZaKeys;
import com.brasavik.android.dordeza.service.http.util.JsonHelper;
import com.brasavik.android.dordeza.service.http.util.JsonMapper;
import com.brasavik.android.dordeza.util.LocalInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CatalogServiceImpl extends BackEndHelper implements CatalogService, GlobalVar {

	/**
	 * Context kept from construction; getOffices, getProviders and getHistory hand this one to the
	 * mapper instead of their ctx argument.
	 */
	private Context context;

	public CatalogServiceImpl(Context context) {

		this.context = context;

	}

	public boolean getOffices(Context ctx) {
		return JsonMapper.mapOffices(JsonHelper.getStringJson(ctx,
        URL_BASE + URI_OFFICES, HTTP_HEADER_XX_CATALOG_VERSION),
        context);
	}

	public boolean getBanners(Context ctx) {
		return JsonMapper.mapBanners(JsonHelper
        .getStringJson(ctx, URL_BASE + URI_BANNER,
            HTTP_HEADER_XX_CATALOG_VERSION), ctx);
	}

	public boolean getProviders(Context ctx) {
		return JsonMapper.mapProviders(JsonHelper.getStringJson(ctx,
        URL_BASE + URI_PROVIDERS, HTTP_HEADER_XX_CATALOG_VERSION),
        context);
	}

  public boolean getHistory(Context ctx) {
    // History is requested by posting the stored user id, read through LocalInfo, as the single
    // KEY_USER_ID parameter.
    final List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

    // User id
    params.add(new BasicNameValuePair(DordeZaKeys.KEY_USER_ID, LocalInfo.getUserID(ctx)));

    return JsonMapper.mapHistory(JsonHelper.remotePostData(
        URL_BASE + URI_HISTORY,
        params),
        context);
  }

	/**
	 * 
	 * Sends the user's credentials to the backend and checks the response
	 * 
	 * @param ctx
	 *            Android application context
	 * @return the result of checking the login response
	 */
	public boolean login(String user, String password, Context ctx) {
		// Credentials go as two form parameters, PARAM_USER then PARAM_PASSWORD; unlike the other
		// calls, the endpoint is not built from URL_BASE, and JsonMapper.checkLogin decides the
		// result.
		final List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// User name
		params.add(new BasicNameValuePair(PARAM_USER, user));

		// Password
		params.add(new BasicNameValuePair(PARAM_PASSWORD, password));

		return JsonMapper.checkLogin(JsonHelper.remotePostData(
        "https://backend.example:8443/" + URI_AUTHENTICATION,
				params), ctx);
	}

}
