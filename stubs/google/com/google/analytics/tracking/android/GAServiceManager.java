/*
 * Stand-in for Google Analytics v3's dispatcher: there is nothing to dispatch, so the period
 * changes nothing.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	public void setLocalDispatchPeriod(int seconds) {
	}
}
