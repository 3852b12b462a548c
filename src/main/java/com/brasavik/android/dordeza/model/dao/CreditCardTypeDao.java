/*
 * Binds the generic SQLite DAO to CreditCardType rows, taking the database helper from
 * DordezaFactory and the table schema and row mapping from CreditCardTypeTable.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.CreditCardType;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

public class CreditCardTypeDao extends SQLiteDao<CreditCardType> {

	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		// Each call builds a new CreditCardTypeTable, which has no fields.
		return new CreditCardTypeTable();
	}

	public CreditCardTypeDao(Context ctx) {
		super(ctx);
	}

}
