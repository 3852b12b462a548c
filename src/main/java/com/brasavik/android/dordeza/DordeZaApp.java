package com.brasavik.android.dordeza;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class DordeZaApp extends Application {
		 
	/**
	 * The Google Analytics tracking id (placeholder).
	 */
	private static final String        GA_PROPERTY_ID             = "NO-ID";

	/**
	 * The number of seconds that Google Analytics will wait before sending
	 * any data to the server.
	 */
	private static final int           GA_DISPATCH_PERIOD         = 20;

	/**
	 * A boolean indicating if this tracker will report to the Google Analytics
	 * server, or only log messages to the console.  Setting this key to true
	 * will prevent any data from being sent to the Analytics servers.
	 */
	private static final boolean       GA_IS_DRY_RUN              = false;

	/**
	 * The level of verbosity for the built-in Google Analytics logger.
	 */
	private static final Logger.LogLevel GA_LOG_VERBOSITY =
	        Logger.LogLevel.INFO;

	/**
	 * The key in the preferences that stores our tracking preference.
	 */
	private static final String TRACKING_PREF_KEY          = "trackingPreference";
	private static GoogleAnalytics                         mGa;
	private static Tracker                                 mTracker;
	/**
	 * Kept here because the preferences hold their listeners only weakly.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener mTrackingListener;

	/**
	 * Sets up a tracker using our custom Google Analytics configuration
	 * parameters.
	 */
	private void initializeGa() {
	    mGa = GoogleAnalytics.getInstance(this);
	    mTracker = mGa.getTracker(GA_PROPERTY_ID);
	    GAServiceManager.getInstance().setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
	    mGa.setDryRun(GA_IS_DRY_RUN);
	    mGa.getLogger().setLogLevel(GA_LOG_VERBOSITY);

	    SharedPreferences userPrefs =
	            PreferenceManager.getDefaultSharedPreferences(this);

	    // Set the opt out flag when user updates a tracking preference.
	    mTrackingListener =
	            new SharedPreferences.OnSharedPreferenceChangeListener() {
	        @Override
	        public void onSharedPreferenceChanged(
	                SharedPreferences sharedPreferences, String key) {
	            // Only the tracking preference key matters; when it is missing it reads as false,
	            // which means not opted out.
	            if (key.equals(TRACKING_PREF_KEY)) {
	                GoogleAnalytics.getInstance(getApplicationContext())
	                    .setAppOptOut(sharedPreferences.getBoolean(key, false));
	            }
	        }
	    };
	    userPrefs.registerOnSharedPreferenceChangeListener(mTrackingListener);
	    // A value stored in an earlier session is applied at startup.
	    mGa.setAppOptOut(userPrefs.getBoolean(TRACKING_PREF_KEY, false));
	}
	
	@Override
    public void onCreate() {
        super.onCreate();
        // GA is set up here, so the static tracker is set before any screen code can call
        // sendTracker.
        initializeGa();
    }
	
	/**
	 * Throws a NullPointerException if onCreate has not yet run initializeGa.
	 */
	public static void sendTracker ( String value ) {
		// "&cd" is the screen name parameter
		mTracker.set("&cd", value );
        mTracker.send(MapBuilder.createAppView().build() );
	}
	
	public static Tracker getGaTracker() {
	    return mTracker;
	}

	public static GoogleAnalytics getGaInstance() {
	    return mGa;
	 }

}
