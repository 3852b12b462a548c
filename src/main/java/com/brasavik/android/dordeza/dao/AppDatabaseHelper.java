/*
 * Storm database helper for the app's database, built by DordezaFactory with the application
 * context.
 */
package com.brasavik.android.dordeza.dao;

import android.content.Context;

import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.api.DatabaseFactory;

public class AppDatabaseHelper extends DatabaseHelper {

	
	private static final String TAG = AppDatabaseHelper.class.getSimpleName();
    public static final String DATABASE_NAME = "dordeza";

    /**
     * Kept equal to DB_VERSION in DordezaFactory, which is the value returned to Storm.
     */
    public static final int DATABASE_VERSION = 2;

    public AppDatabaseHelper(Context ctx, DatabaseFactory dbFactory) {
        super(ctx, dbFactory);
    }

    @Override
    public UpgradeStrategy getUpgradeStrategy() {
    	// On a version change Storm drops and recreates the tables, so rows stored under the old
    	// version are lost.
    	return UpgradeStrategy.DROP_CREATE;
	}
}
