/*
 * Binds the generic SQLite DAO to CreditCardBank rows, taking the database helper from
 * DordezaFactory and the table schema and row mapping from CreditCardBankTable.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.CreditCardBank;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

public class CreditCardBankDao extends SQLiteDao<CreditCardBank> {

	@Override
	public DatabaseHelper getDbHelper(Context ctx) {
		return DordezaFactory.getDatabaseHelper(ctx);
	}

	@Override
	public TableHelper getTableHelper() {
		// Each call builds a new CreditCardBankTable, which has no fields.
		return new CreditCardBankTable();
	}

	public CreditCardBankDao(Context ctx) {
		super(ctx);
	}

}
