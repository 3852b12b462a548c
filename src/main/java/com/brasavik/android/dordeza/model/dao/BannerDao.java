package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.Banner;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

/**
 * Data access object for Banner rows, backed by the database helper from DordezaFactory and
 * the schema defined in BannerTable.
 */
public class BannerDao extends SQLiteDao<Banner> {

	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		return new BannerTable();
	}

	public BannerDao(Context ctx) {
		super(ctx);
	}

}
