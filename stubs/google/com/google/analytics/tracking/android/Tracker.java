/*
 * Stand-in for Google Analytics v3's tracker: send() writes the hit's fields, the ones set on
 * the tracker and the hit's own, to android.util.Log and sends nothing; an opted-out app's
 * hits are dropped.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

	private static final String TAG = "GAV3";

	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	private final GoogleAnalytics analytics;

	Tracker(String trackingId, GoogleAnalytics analytics) {
		this.analytics = analytics;
		fields.put("&tid", trackingId);
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		if (analytics.appOptOut)
			return;
		Map<String, String> all = new LinkedHashMap<String, String>(fields);
		all.putAll(hit);
		Log.i(TAG, "hit " + all);
	}
}
