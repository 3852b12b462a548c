package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.History;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

/**
 * Data access object for History rows, using the database helper from DordezaFactory and
 * the schema in HistoryTable.
 */
public class HistoryDao extends SQLiteDao<History> {

	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		return new HistoryTable();
	}

	public HistoryDao(Context ctx) {
		super(ctx);
	}

}
