/*
 * Maps POIType objects to a SQLite table named POIType for the Storm TableHelper base class, where
 * the only stored column is the auto-incrementing _id. Every method follows that one-column
 * layout: getRowValues and getDefaultValues fill a one-element string array, bindRowValues binds
 * it to insert parameter 1, and newInstance reads cursor position 0.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.POIType;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.LongConverter;

public class POITypeTable extends TableHelper<POIType> {

	/**
	 * The single constant _id is ordinal 0, the index that every array access and cursor read
	 * below uses.
	 */
	public enum Columns implements Column {
		_id;
		public String asc() {
			return name() + " ASC";
		}
		public String desc() {
			return name() + " DESC";
		}
	}
	public String getTableName() {
		return "POIType";
	}

	public Column[] getColumns() {
		return Columns.values();
	}

	public long getId(POIType obj) {
		return obj.getId();
	}

	public void setId(POIType obj, long id) {
		obj.setId(id);
	}

	public Column getIdCol() {
		return Columns._id;
	}

	public String createSql() {
		return "CREATE TABLE IF NOT EXISTS POIType(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";
	}

	public String dropSql() {
		return "DROP TABLE IF EXISTS POIType";
	}

	public String upgradeSql(int oldVersion, int newVersion) {
		return null;
	}

	/**
	 * A cursor without an _id column (index -1) yields the string form of a new POIType's id
	 * instead.
	 */
	public String[] getRowValues(Cursor c) {
		String[] values = new String[getColumns().length];
		String[] defaultValues = getDefaultValues();

		int colIdx;
		colIdx = c.getColumnIndex("_id");
		values[0] = (colIdx < 0) ? defaultValues[0] : LongConverter.GET.toString(getLongOrNull(c, colIdx));
		return values;
	}

	public void bindRowValues(DatabaseUtils.InsertHelper insHelper, String[] rowValues) {

		// A null entry binds SQL NULL to parameter 1; otherwise the text is converted back to a
		// long.
		if (rowValues[0] == null) insHelper.bindNull(1);
		else insHelper.bind(1, LongConverter.GET.fromString(rowValues[0]));

	}

	public String[] getDefaultValues() {
		String[] values = new String[getColumns().length];
		POIType defaultObj = new POIType();

		values[0] = LongConverter.GET.toString(LongConverter.GET.toSql(defaultObj.getId()));

		return values;
	}

	public POIType newInstance(Cursor c) {
		POIType obj = new POIType();

		obj.setId(c.getLong(0));

		return obj;
	}

	public ContentValues getEditableValues(POIType obj) {
		ContentValues cv = new ContentValues();

		cv.put("_id", obj.getId());

		return cv;
	}

	/**
	 * Adds an _id equality term only when the id differs from a new POIType's id, so an object
	 * left at the default id returns the filter unchanged.
	 */
	public Query buildFilter(Query filter, POIType obj) {
		POIType defaultObj = new POIType();

		if (obj.getId() != defaultObj.getId()) filter = filter.eq(Columns._id, LongConverter.GET.toSql(obj.getId()));

		return filter;
	}

}
