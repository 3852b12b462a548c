/*
 * Holds the server base address, the endpoint paths that go after it and the login parameter
 * names. It also turns a base URL plus a list of name-value pairs into one URL with an encoded
 * query string.
 */
package com.brasavik.android.dordeza.service.http.util;

import android.net.Uri;
import android.util.Log;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BackEndHelper {

	
	private static final String URL_DEV = "http://203.0.113.57:8085/";
	private static final String URL_PROD = "http://backend.example:8085/";
	
	/**
	 * URL_BASE is fixed at compile time from the two private constants, so any caller that builds
	 * its URLs from URL_BASE talks to whichever server this line selects.
	 */
	public static final String URL_BASE = URL_PROD;
	
	/**
	 * Endpoint paths to be joined to URL_BASE; two of them start with a slash and the rest are
	 * bare script names.
	 */
	public static final String URI_OFFICES = "Branches.php";
	public static final String URI_PROVIDERS = "Providers.php";
	public static final String URI_BANNER = "Banners.php";
	public static final String URI_HEALTH_ENSURANCE = "procesar_seguro.php";
	public static final String URI_POINTS_CATALOG = "/points/catalog";
	public static final String URI_AUTHENTICATION = "UserAuthentication.php";
	public static final String URI_AUTHORIZATION = "UserAuthorization.php";
	public static final String URI_HISTORY = "History.php";
	public static final String URI_MENU_OPTION_SERVICE = "/menu_options/service";
	public static final String PARAM_USER = "username";
	public static final String PARAM_PASSWORD = "password";


	/**
	 * Parses urlBase and appends each pair in list order as a query parameter, which Uri.Builder
	 * percent-encodes. For example, a base ending in History.php with the pair username="a b"
	 * gives History.php?username=a%20b. Any exception, including a null params list, is logged and
	 * the method returns null, so callers must check for null.
	 */
	public String getHttpParameters(String urlBase, List<BasicNameValuePair> params) {
		String urlWithParams = null;
		try {
			Uri.Builder builder = Uri.parse(urlBase).buildUpon();

			for (BasicNameValuePair param : params) {
				builder.appendQueryParameter(param.getName(), param.getValue());
			}
			Log.d(BackEndHelper.class.getSimpleName(), "URL:" + builder.build().toString());

			urlWithParams = builder.build().toString();
		} catch (Exception e) {
			Log.e(BackEndHelper.class.getSimpleName(), e.getMessage());
		}
		return urlWithParams;
	}

	
}
