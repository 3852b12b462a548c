package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.Provider;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

/**
 * Data access class for com.brasavik.android.dordeza.model.Provider. Uses
 * a {@link DatabaseHelper} instance as the data source.
 */
public class ProviderDao extends SQLiteDao<Provider> {
	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		// Uses the same factory helper as the other DAOs, so every table lives in one database.
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		// A new ProviderTable is returned on each call, and no instance is cached.
		return new ProviderTable();
	}

	public ProviderDao(Context ctx) {
		super(ctx);
	}
}
