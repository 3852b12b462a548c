/*
 * Maps ReimbursementType objects onto a SQLite table of the same name for the storm TableHelper
 * base class; the table's only column is the autoincrement _id. Each positional values array these
 * methods build or read has a single slot, index 0, for that column. getRowValues and
 * getDefaultValues turn a cursor row or a fresh object into strings, bindRowValues parses those
 * strings back into an insert, and newInstance, getEditableValues and buildFilter convert objects
 * to and from cursors, ContentValues and queries.
 */
package com.brasavik.android.dordeza.model.dao;

public class ReimbursementTypeTable extends com.turbomanage.storm.TableHelper<com.brasavik.android.dordeza.model.ReimbursementType> {

  public enum Columns implements com.turbomanage.storm.TableHelper.Column {
    /**
     * Declaration order fixes both getColumns() and the slot index each values array uses for a
     * column.
     */
    _id,;

    public String asc() {
      return name() + " ASC";
    }

    public String desc() {
      return name() + " DESC";
    }
  }

  @Override
  public String getTableName() {
    return "ReimbursementType";
  }

  @Override
  public com.turbomanage.storm.TableHelper.Column[] getColumns() {
    return Columns.values();
  }

  @Override
  public long getId(final com.brasavik.android.dordeza.model.ReimbursementType obj) {
    return obj.getId();
  }

  @Override
  public void setId(final com.brasavik.android.dordeza.model.ReimbursementType obj, final long id) {
    obj.setId(id);
  }

  @Override
  public com.turbomanage.storm.TableHelper.Column getIdCol() {
    return Columns._id;
  }

  @Override
  public String createSql() {
    // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out ids that are not reused after
    // rows are deleted.
    return "CREATE TABLE IF NOT EXISTS ReimbursementType(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";
  }

  @Override
  public String dropSql() {
    return "DROP TABLE IF EXISTS ReimbursementType";
  }

  @Override
  public String upgradeSql(int oldVersion, int newVersion) {
    // Returns no upgrade statement for any pair of versions.
    return null;
  }

  @Override
  public String[] getRowValues(final android.database.Cursor c) {
    final String[] stringValues = new String[getColumns().length];
    final String[] defaultValues = getDefaultValues();
    int colIdx = 0;
    // Looking _id up by name copes with projections that reorder or omit it; a missing column
    // gives -1, and the default value is used instead.
    colIdx = c.getColumnIndex("_id");
    stringValues[0] =
        colIdx < 0 ? defaultValues[0] : com.turbomanage.storm.types.LongConverter.GET.toString(this.getLongOrNull(c, colIdx));
    return stringValues;
  }

  @Override
  public void bindRowValues(final android.database.DatabaseUtils.InsertHelper insHelper, final String[] values) {
    if (values[0] == null) {
      // InsertHelper parameters are numbered from 1, so parameter 1 is the _id slot.
      insHelper.bindNull(1);
    } else {
      insHelper.bind(1, com.turbomanage.storm.types.LongConverter.GET.fromString(values[0]).longValue());
    }
  }

  @Override
  public String[] getDefaultValues() {
    final String[] stringValues = new String[getColumns().length];
    // For defaults from Java objects, get defaults by instantiating an object----------------------------------------------------------------
    final com.brasavik.android.dordeza.model.ReimbursementType defaultObj = new com.brasavik.android.dordeza.model.ReimbursementType();
    final Long defaultId = defaultObj.getId();
    final String defaultLongObjId =
        com.turbomanage.storm.types.LongConverter.GET.toString(com.turbomanage.storm.types.LongConverter.GET.toSql(defaultId));
    stringValues[0] = defaultLongObjId;

    return stringValues;
  }

  @Override
  public com.brasavik.android.dordeza.model.ReimbursementType newInstance(final android.database.Cursor c) {
    final com.brasavik.android.dordeza.model.ReimbursementType obj = new com.brasavik.android.dordeza.model.ReimbursementType();
    // Set Java primitive field from long-----------------------------------------------------------------------------------------------------
    obj.setId(c.getLong(0));
    return obj;
  }

  @Override
  public android.content.ContentValues getEditableValues(final com.brasavik.android.dordeza.model.ReimbursementType obj) {
    final android.content.ContentValues cv = new android.content.ContentValues();
    // Put Java primitive field-----------------------------------------------------------------------------------------------------------
    cv.put(Columns._id.name(), obj.getId());
    return cv;
  }

  @Override
  public com.turbomanage.storm.query.Query buildFilter(final com.turbomanage.storm.query.Query predicate, final com.brasavik.android.dordeza.model.ReimbursementType filterObj) {
    com.turbomanage.storm.query.Query q2 = predicate;
    // build filter predicate from long objects
    final com.brasavik.android.dordeza.model.ReimbursementType defaultObj = new com.brasavik.android.dordeza.model.ReimbursementType();
    // if field differs from default, add to query
    if (filterObj.getId() != defaultObj.getId()) {
      q2 = predicate.eq(Columns._id, com.turbomanage.storm.types.LongConverter.GET.toSql(filterObj.getId()));
    }

    return q2;
  }

}
