/*
 * Answers connectivity questions through system services. It counts the device as online when
 * either the Wi-Fi or the mobile network reports connected, and it checks whether the GPS provider
 * is switched on.
 */
package com.brasavik.android.dordeza.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

	private static boolean isWifiConnected(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = null;
		if (conManager != null) {
			networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}
		// The result is null when there is no ConnectivityManager or no network of that type, and
		// that case counts as not connected.
		return (networkInfo == null) ? false : networkInfo.isConnected();
	}

	private static boolean isMobileConnected(Context context) {
		
		boolean connectionStatus = false;
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = null;
		if (conManager != null) {
			networkInfo = conManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		}
		
		if (networkInfo != null) {
			connectionStatus = networkInfo.isConnected();
		}
		return connectionStatus;
	}

	public static boolean isDataOperational(Context context) {
		// Short-circuits, so the mobile network is queried only when Wi-Fi is not connected.
		return isWifiConnected(context) || isMobileConnected(context);
	}
	
	public static boolean isGpsOn(Activity act){
		LocationManager manager = (LocationManager)act.getSystemService( Context.LOCATION_SERVICE );
		// This reports only whether the provider is enabled in settings, not whether a position
		// fix exists.
		return  manager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}

}
