/*
 * Gives Storm's generic SQLite DAO its Office wiring. The database helper comes from
 * DordezaFactory for the given context, and the column mapping comes from an OfficeTable created
 * anew on each getTableHelper call.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

import com.brasavik.android.dordeza.dao.DordezaFactory;
import com.brasavik.android.dordeza.model.Office;
import com.turbomanage.storm.DatabaseHelper;
import com.turbomanage.storm.SQLiteDao;
import com.turbomanage.storm.TableHelper;

public class OfficeDao extends SQLiteDao<Office> {

    @Override
    public DatabaseHelper getDbHelper(Context ctx) {
        return DordezaFactory.getDatabaseHelper(ctx);
    }

    @Override
    public TableHelper getTableHelper() {
        return new OfficeTable();
    }

    public OfficeDao(Context ctx) {
        super(ctx);
    }
}
