package com.brasavik.android.dordeza.model.dao;

import android.content.Context;

/**
 * DAO for ReimbursementTypeTable
 */
public class ReimbursementTypeTableDao extends com.turbomanage.storm.SQLiteDao<com.brasavik.android.dordeza.model.ReimbursementTypeTable> {

  @Override
  public com.turbomanage.storm.DatabaseHelper getDbHelper(final Context ctx) {
    return com.brasavik.android.dordeza.dao.DordezaFactory.getDatabaseHelper(ctx);
  }

  @Override
  public com.turbomanage.storm.TableHelper getTableHelper() {
    return new ReimbursementTypeTableTable();
  }

  /**
   * Constructs a new DAO instance.
   *
   * @param ctx an Android application Context
   */
  public ReimbursementTypeTableDao(final Context ctx) {
    super(ctx);
  }

}
