package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.CreditCardBank;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.LongConverter;

public class CreditCardBankTable extends TableHelper<CreditCardBank> {

	@Override
	public String getTableName() {
		return "CreditCardBank";
	}
	
	public enum Columns implements Column {
		_id;
		
		public String asc() {
			return name()+" ASC";
		}
		public String desc() {
			return name()+" DESC";
		}
	}
	
	@Override
	public Column[] getColumns() {
		return Columns.values();
	}

	@Override
	public long getId(CreditCardBank obj) {
		return obj.getId();
	}

	@Override
	public void setId(CreditCardBank obj, long id) {
		obj.setId(id);
	}

	@Override
	public Column getIdCol() {
		return Columns._id;
	}

	@Override
	public String createSql() {
		// The table holds only the autoincrement key, matching the single entry in Columns.
		return "CREATE TABLE IF NOT EXISTS CreditCardBank(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";
	}

	@Override
	public String dropSql() {
		return "DROP TABLE IF EXISTS CreditCardBank";
	}
	
	@Override
	public String upgradeSql(int oldVersion, int newVersion) {
		return null;
	}

	/**
	 * Returns an array of string values corresponding to columns in a particular row. 
	 * Used by {@link TableHelper} to perform updates, inserts, and replaces. 
	 * Indexes match the order of values in {@link Columns}.
	 * Index 0 holds the primary key.
	 * 
	 * @param c		a cursor, with current row not null
	 */
	@Override
	public String[] getRowValues(Cursor c) {
		String[] rowValues = new String[getColumns().length];
		String[] defaults = getDefaultValues();
		int idx;
		idx = c.getColumnIndex("_id");
		// If the cursor has no _id column, the id a new CreditCardBank carries is used instead.
		rowValues[0] = idx < 0 ? defaults[0] : LongConverter.GET.toString(getLongOrNull(c, idx));
		return rowValues;
	}
	
	/**
	 * Binds strings to an InsertHelper when saving or replacing a row.
	 */
	@Override
	public void bindRowValues(DatabaseUtils.InsertHelper insHelper, String[] rowValues) {
		// Parameter 1 of the InsertHelper corresponds to array slot 0; a null string binds SQL
		// NULL.
		if (rowValues[0] == null) {
			insHelper.bindNull(1);
		} else {
			insHelper.bind(1, LongConverter.GET.fromString(rowValues[0]));
		}
	}

	/**
	 * Returns default values for sql serialization, same member ordering as
	 * columns, taken from a default object.
	 */
	@Override
	public String[] getDefaultValues() {
		String[] defaults = new String[getColumns().length];
		// Defaults come from a newly constructed CreditCardBank, so its initial id decides what
		// counts as unset.
		CreditCardBank d = new CreditCardBank();
		defaults[0] = LongConverter.GET.toString(LongConverter.GET.toSql(d.getId())); // _id
		return defaults;
	}

	@Override
	public CreditCardBank newInstance(Cursor c) {
		CreditCardBank obj = new CreditCardBank();
		// Reads column 0 by position, which holds only while _id is the first and only column.
		obj.setId(c.getLong(0)); // _id
		return obj;
	}

	@Override
	public ContentValues getEditableValues(CreditCardBank obj) {
		ContentValues cv = new ContentValues();
		cv.put("_id", obj.getId()); // long _id
		return cv;
	}

	@Override
	public Query buildFilter(Query q, CreditCardBank obj) {
		CreditCardBank defaultObj = new CreditCardBank();
		// The id becomes a filter only when it differs from a new object's id; an object left at
		// its default matches every row.
		if (obj.getId() != defaultObj.getId()) {
			q = q.eq(Columns._id, LongConverter.GET
					.toSql(obj.getId()));
		}
		return q;
	}

}
