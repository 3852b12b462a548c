package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.ReimbursementType;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

/**
 * DAO for ReimbursementType. Every call builds its table helper from ReimbursementTypeTable.
 */
public class ReimbursementTypeDao extends SQLiteDao<ReimbursementType> {
	/**
	 * Override the getDbHelper() method to specify the database helper which
	 * may have been instantiated in the factory class
	 */
	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		// The helper comes from the factory, so this DAO shares that database with the other DAOs
		// obtained there.
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		// Each call returns a new ReimbursementTypeTable instance.
		return new ReimbursementTypeTable();
	}

	public ReimbursementTypeDao(Context ctx) {
		super(ctx);
	}
}
