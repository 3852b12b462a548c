package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.Banner;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.LongConverter;
import com.turbomanage.storm.types.StringConverter;

public class BannerTable extends TableHelper<Banner> {

	@Override
	public String getTableName() {
		return "Banner";
	}
	
	public enum Columns implements Column {
		_id,
		BANNER_URL,
		URL;
		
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
	public long getId(Banner obj) {
		return obj.getId();
	}

	@Override
	public void setId(Banner obj, long id) {
		obj.setId(id);
	}

	@Override
	public Column getIdCol() {
		return Columns._id;
	}

	@Override
	public String createSql() {
		// Column order here must match Columns, since newInstance reads by position.
		return "CREATE TABLE IF NOT EXISTS Banner(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,BANNER_URL TEXT,URL TEXT)";
	}

	@Override
	public String dropSql() {
		return "DROP TABLE IF EXISTS Banner";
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
		// Column lookup is by name, so a cursor over a projection without _id falls back to the
		// value a new Banner carries.
		rowValues[0] = idx < 0 ? defaults[0] : LongConverter.GET.toString(getLongOrNull(c, idx));
		idx = c.getColumnIndex("BANNER_URL");
		rowValues[1] = idx < 0 ? defaults[1] : StringConverter.GET.toString(getStringOrNull(c, idx));
		idx = c.getColumnIndex("URL");
		rowValues[2] = idx < 0 ? defaults[2] : StringConverter.GET.toString(getStringOrNull(c, idx));
		return rowValues;
	}
	
	/**
	 * Binds strings to an InsertHelper when saving or replacing a row.
	 */
	@Override
	public void bindRowValues(DatabaseUtils.InsertHelper insHelper, String[] rowValues) {
		// InsertHelper bind indexes are 1-based, so array slot 0 goes to parameter 1, slot 1 to 2
		// and slot 2 to 3.
		if (rowValues[0] == null) {
			insHelper.bindNull(1);
		} else {
			insHelper.bind(1, LongConverter.GET.fromString(rowValues[0]));
		}
		if (rowValues[1] == null) {
			insHelper.bindNull(2);
		} else {
			insHelper.bind(2, StringConverter.GET.fromString(rowValues[1]));
		}
		if (rowValues[2] == null) {
			insHelper.bindNull(3);
		} else {
			insHelper.bind(3, StringConverter.GET.fromString(rowValues[2]));
		}
	}

	/**
	 * Returns default values for sql serialization, same member ordering as
	 * columns, taken from a default object.
	 */
	@Override
	public String[] getDefaultValues() {
		String[] defaults = new String[getColumns().length];
		// Defaults come from a freshly constructed Banner, so changing Banner's field initializers
		// changes what missing columns and filters treat as unset.
		Banner d = new Banner();
		defaults[0] = LongConverter.GET.toString(LongConverter.GET.toSql(d.getId())); // _id
		defaults[1] = StringConverter.GET.toString(StringConverter.GET.toSql(d.getBanner_url())); // BANNER_URL
		defaults[2] = StringConverter.GET.toString(StringConverter.GET.toSql(d.getUrl())); // URL
		return defaults;
	}

	@Override
	public Banner newInstance(Cursor c) {
		Banner obj = new Banner();
		// Reads by fixed position, so the cursor must list _id, BANNER_URL and URL in the order of
		// Columns and createSql.
		obj.setId(c.getLong(0)); // _id
		obj.setBanner_url(c.getString(1)); // BANNER_URL
		obj.setUrl(c.getString(2)); // URL
		return obj;
	}

	@Override
	public ContentValues getEditableValues(Banner obj) {
		ContentValues cv = new ContentValues();
		cv.put("_id", obj.getId()); // long _id
		cv.put("BANNER_URL", obj.getBanner_url()); // String BANNER_URL
		cv.put("URL", obj.getUrl()); // String URL
		return cv;
	}

	@Override
	public Query buildFilter(Query q, Banner obj) {
		Banner defaultObj = new Banner();
		// Only fields that differ from a new Banner become equality conditions, so a field left at
		// its default never narrows the query.
		if (obj.getId() != defaultObj.getId()) {
			q = q.eq(Columns._id, LongConverter.GET
					.toSql(obj.getId()));
		}
		// Strings are compared by reference, not with equals, so a value equal in content to the
		// default but a different instance still becomes a condition.
		if (obj.getBanner_url() != defaultObj.getBanner_url()) {
			q = q.eq(Columns.BANNER_URL, StringConverter.GET
			.toSql(obj.getBanner_url()));
		}
		if (obj.getUrl() != defaultObj.getUrl()) {
			q = q.eq(Columns.URL, StringConverter.GET
			.toSql(obj.getUrl()));
		}
		return q;
	}

}
