/*
 * Stand-in for Google Analytics v3 (com.google.analytics.tracking.android), which no registry
 * serves: of its settings only the app's opt-out is kept, and its trackers send nothing (see
 * Tracker).
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Logger logger = new Logger();

	boolean appOptOut;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId, this);
	}

	public void setDryRun(boolean dryRun) {
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}

	public Logger getLogger() {
		return logger;
	}
}
