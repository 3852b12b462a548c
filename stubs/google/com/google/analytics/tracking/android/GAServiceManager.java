/*
 * Stand-in for Google Analytics v3's dispatcher: there is nothing to dispatch, so it only keeps
 * the period that the app sets.
 */
package com.google.analytics.tracking.android;

public class GAServiceManager {

	private static final GAServiceManager INSTANCE = new GAServiceManager();

	private int dispatchPeriod;

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	public void setLocalDispatchPeriod(int seconds) {
		this.dispatchPeriod = seconds;
	}
}
