package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.POIType;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

/**
 * Data access class for com.brasavik.android.dordeza.model.POIType. Uses
 * a {@link DatabaseHelper} instance as the data source.
 */
public class POITypeDao extends SQLiteDao<POIType> {
	/**
	 * All DAOs share the database helper supplied by the factory for this context.
	 */
	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		// A new table helper is created on every call, and it holds no state.
		return new POITypeTable();
	}

	public POITypeDao(Context ctx) {
		super(ctx);
	}
}
