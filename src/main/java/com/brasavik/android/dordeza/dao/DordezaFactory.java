/*
 * Supplies Storm with the database name, version and table helpers, and hands out one shared
 * AppDatabaseHelper built from them. Callers reach the helper only through getDatabaseHelper,
 * since the constructor is private.
 */
package com.brasavik.android.dordeza.dao;

import android.content.Context;

import com.brasavik.android.dordeza.model.dao.BannerTable;
import com.brasavik.android.dordeza.model.dao.CreditCardBankTable;
import com.brasavik.android.dordeza.model.dao.CreditCardTypeTable;
import com.brasavik.android.dordeza.model.dao.HistoryTable;
import com.brasavik.android.dordeza.model.dao.OfficeTable;
import com.brasavik.android.dordeza.model.dao.POITypeTable;
import com.brasavik.android.dordeza.model.dao.ProviderTable;
import com.brasavik.android.dordeza.model.dao.ReimbursementTypeTable;
import com.brasavik.android.dordeza.model.dao.ReimbursementTypeTableTable;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.api.DatabaseFactory;

public class DordezaFactory implements DatabaseFactory {

    private static final String DB_NAME = "dordeza";
    private static final int DB_VERSION = 2;

    /**
     * Volatile, so the double-checked locking in getDatabaseHelper publishes a fully constructed
     * helper to other threads.
     */
    private static volatile DatabaseHelper mInstance;

    /**
     * Storm receives this same array from every getTableHelpers call.
     */
    private static final TableHelper[] TABLE_HELPERS = {
    		new CreditCardTypeTable(),
    		new POITypeTable(),
    		new OfficeTable(),
    		new ReimbursementTypeTableTable(),
    		new CreditCardBankTable(),
    		new ReimbursementTypeTable(),
    		new ProviderTable(),
    		new BannerTable(),
    		new HistoryTable()
    };
    
	public static DatabaseHelper getDatabaseHelper(final Context ctx) {
		if (mInstance == null) {
			synchronized (DordezaFactory.class) {
				if (mInstance == null) {
					// The application context is stored instead of the caller's, so the shared
					// helper does not hold on to an activity; later calls ignore their ctx
					// argument.
					mInstance = new AppDatabaseHelper(ctx.getApplicationContext(), new DordezaFactory());
				}
			}
		}
		return mInstance;
	}

	@Override
	public String getName() {
		return DB_NAME;
	}

	@Override
	public int getVersion() {
		return DB_VERSION;
	}

	@Override
	public TableHelper[] getTableHelpers() {
		return TABLE_HELPERS;
	}

	private DordezaFactory() {

	}

}
