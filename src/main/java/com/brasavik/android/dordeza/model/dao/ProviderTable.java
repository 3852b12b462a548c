/*
 * Maps Provider objects to and from a 24-column SQLite table for the Storm table-helper framework.
 * The Columns enum is the single source of column order. Its ordinals serve as array slots in the
 * String[] row form, as cursor positions in newInstance, and, plus one, as bind positions for the
 * insert helper. getDefaultValues fills in columns that a cursor lacks when getRowValues reads a
 * row, and bindRowValues writes that same String[] form back. The column list in createSql must
 * stay in the same order as the enum, or every ordinal-based read and bind will hit the wrong
 * column.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.Provider;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.DoubleConverter;
import com.turbomanage.storm.types.FloatConverter;
import com.turbomanage.storm.types.LongConverter;
import com.turbomanage.storm.types.StringConverter;

/**
 * Every per-column method repeats one block per enum constant. Adding a column means editing
 * createSql, the enum, getRowValues, bindRowValues, getDefaultValues, newInstance,
 * getEditableValues and buildFilter together.
 */
public class ProviderTable extends TableHelper<Provider> {

	@Override
	public String getTableName() {
		// Returned name is spliced directly into the CREATE and DROP statements below, so it must
		// be a valid unquoted SQL identifier.
		return "Provider";
	}

	@Override
	public Column[] getColumns() {
		// Array order equals declaration order, which is what the ordinal-indexed arrays in this
		// class rely on; the length is 24.
		return Columns.values();
	}

	@Override
	public long getId(Provider obj) {
		return obj.getId();
	}

	@Override
	public void setId(Provider obj, long id) {
		obj.setId(id);
	}

	@Override
	public Column getIdCol() {
		// _id is declared INTEGER PRIMARY KEY AUTOINCREMENT in createSql, so SQLite assigns it
		// when a row is inserted.
		return Columns._id;
	}

	@Override
	public String createSql() {
		// Column order here matches the Columns enum exactly; for example _id is fifth here and
		// has ordinal 4. Only LATITUDE, LONGITUDE and DISTANCE are NOT NULL, so binding null to
		// any of those three makes an insert fail. The text columns may hold null. IF NOT EXISTS
		// makes the statement a no-op when the table is already present.
		return "CREATE TABLE IF NOT EXISTS " + getTableName() + "(LATITUDE REAL NOT NULL,LONGITUDE REAL NOT NULL,DISTANCE REAL NOT NULL,NAME TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,ADDRESS TEXT,SERVICEVALUE TEXT,SERVICELABEL TEXT,PHONEVALUE TEXT,PHONEACTION TEXT,PHONEIMAGE TEXT,PHONELABEL TEXT,MOBILEVALUE TEXT,MOBILEACTION TEXT,MOBILEIMAGE TEXT,MOBILELABEL TEXT,SCHEDULEVALUE TEXT,SCHEDULELABEL TEXT,EMAILVALUE TEXT,EMAILLABEL TEXT,EMAIELACTION TEXT,EMAILIMAGE TEXT,DIRECTORVALUE TEXT,DIRECTORLABEL TEXT)";
	}

	@Override
	public String dropSql() {
		// IF EXISTS lets the drop run on a database where the table was never created.
		return "DROP TABLE IF EXISTS " + getTableName();
	}

	@Override
	public String upgradeSql(int oldVersion, int newVersion) {
		// Produces no upgrade statement for any pair of versions; the arguments are ignored.
		return null;
	}

	@Override
	public String[] getRowValues(Cursor c) {
		// Array is sized from the enum, so slot i always belongs to the column whose ordinal is i.
		String[] values = new String[getColumns().length];
		// Computed once per call, which builds a fresh Provider for every row read; the defaults
		// are only used for columns the cursor does not contain.
		String[] defaultValues = getDefaultValues();
		// Columns are looked up by name, not by position, so a cursor with a partial projection or
		// another column order still maps correctly; getColumnIndex returns -1 for an absent
		// column.
		int colIdx = c.getColumnIndex(Columns.LATITUDE.name());
		// An absent column takes its default string, while a present one is read as a nullable
		// value and turned into text by the type's converter. The null-aware getters keep SQL NULL
		// distinct from a default.
		values[Columns.LATITUDE.ordinal()] = colIdx < 0 ? defaultValues[Columns.LATITUDE.ordinal()] : DoubleConverter.GET.toString(getDoubleOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.LONGITUDE.name());
		values[Columns.LONGITUDE.ordinal()] = colIdx < 0 ? defaultValues[Columns.LONGITUDE.ordinal()] : DoubleConverter.GET.toString(getDoubleOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.DISTANCE.name());
		// DISTANCE is stored as REAL, but it is read and written through the float converter, so
		// values pass through float precision on this path.
		values[Columns.DISTANCE.ordinal()] = colIdx < 0 ? defaultValues[Columns.DISTANCE.ordinal()] : FloatConverter.GET.toString(getFloatOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.NAME.name());
		values[Columns.NAME.ordinal()] = colIdx < 0 ? defaultValues[Columns.NAME.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns._id.name());
		// _id passes through the same fallback, so a cursor without _id yields the id of a default
		// Provider rather than failing.
		values[Columns._id.ordinal()] = colIdx < 0 ? defaultValues[Columns._id.ordinal()] : LongConverter.GET.toString(getLongOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.ADDRESS.name());
		values[Columns.ADDRESS.ordinal()] = colIdx < 0 ? defaultValues[Columns.ADDRESS.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.SERVICEVALUE.name());
		values[Columns.SERVICEVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.SERVICEVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.SERVICELABEL.name());
		values[Columns.SERVICELABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.SERVICELABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.PHONEVALUE.name());
		values[Columns.PHONEVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.PHONEVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.PHONEACTION.name());
		values[Columns.PHONEACTION.ordinal()] = colIdx < 0 ? defaultValues[Columns.PHONEACTION.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.PHONEIMAGE.name());
		values[Columns.PHONEIMAGE.ordinal()] = colIdx < 0 ? defaultValues[Columns.PHONEIMAGE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.PHONELABEL.name());
		values[Columns.PHONELABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.PHONELABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.MOBILEVALUE.name());
		values[Columns.MOBILEVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.MOBILEVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.MOBILEACTION.name());
		values[Columns.MOBILEACTION.ordinal()] = colIdx < 0 ? defaultValues[Columns.MOBILEACTION.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.MOBILEIMAGE.name());
		values[Columns.MOBILEIMAGE.ordinal()] = colIdx < 0 ? defaultValues[Columns.MOBILEIMAGE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.MOBILELABEL.name());
		values[Columns.MOBILELABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.MOBILELABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.SCHEDULEVALUE.name());
		values[Columns.SCHEDULEVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.SCHEDULEVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.SCHEDULELABEL.name());
		values[Columns.SCHEDULELABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.SCHEDULELABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.EMAILVALUE.name());
		values[Columns.EMAILVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.EMAILVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.EMAILLABEL.name());
		values[Columns.EMAILLABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.EMAILLABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.EMAIELACTION.name());
		values[Columns.EMAIELACTION.ordinal()] = colIdx < 0 ? defaultValues[Columns.EMAIELACTION.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.EMAILIMAGE.name());
		values[Columns.EMAILIMAGE.ordinal()] = colIdx < 0 ? defaultValues[Columns.EMAILIMAGE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.DIRECTORVALUE.name());
		values[Columns.DIRECTORVALUE.ordinal()] = colIdx < 0 ? defaultValues[Columns.DIRECTORVALUE.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		colIdx = c.getColumnIndex(Columns.DIRECTORLABEL.name());
		values[Columns.DIRECTORLABEL.ordinal()] = colIdx < 0 ? defaultValues[Columns.DIRECTORLABEL.ordinal()] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
		// Result is a flat String[] in enum order, the same layout that bindRowValues expects.
		return values;
	}

	@Override
	public void bindRowValues(DatabaseUtils.InsertHelper insHelper, String[] rowValues) {
		// A null slot means SQL NULL and is bound explicitly with bindNull. For LATITUDE,
		// LONGITUDE and DISTANCE this only succeeds if the table rejects nothing, which the NOT
		// NULL constraints prevent.
		if (rowValues[Columns.LATITUDE.ordinal()] == null) {
			// InsertHelper positions are 1-based, while ordinals start at 0, so each column binds
			// at ordinal + 1; LATITUDE binds at 1.
			insHelper.bindNull(Columns.LATITUDE.ordinal() + 1);
		} else {
			// Text is parsed back with the same converter that produced it in getRowValues, so
			// that method and this one must use matching converters per column.
			insHelper.bind(Columns.LATITUDE.ordinal() + 1, DoubleConverter.GET.fromString(rowValues[Columns.LATITUDE.ordinal()]));
		}
		if (rowValues[Columns.LONGITUDE.ordinal()] == null) {
			insHelper.bindNull(Columns.LONGITUDE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.LONGITUDE.ordinal() + 1, DoubleConverter.GET.fromString(rowValues[Columns.LONGITUDE.ordinal()]));
		}
		if (rowValues[Columns.DISTANCE.ordinal()] == null) {
			insHelper.bindNull(Columns.DISTANCE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.DISTANCE.ordinal() + 1, FloatConverter.GET.fromString(rowValues[Columns.DISTANCE.ordinal()]));
		}
		if (rowValues[Columns.NAME.ordinal()] == null) {
			insHelper.bindNull(Columns.NAME.ordinal() + 1);
		} else {
			insHelper.bind(Columns.NAME.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.NAME.ordinal()]));
		}
		if (rowValues[Columns._id.ordinal()] == null) {
			// _id has ordinal 4, so it binds at position 5. A null here lets the AUTOINCREMENT key
			// assign the id.
			insHelper.bindNull(Columns._id.ordinal() + 1);
		} else {
			insHelper.bind(Columns._id.ordinal() + 1, LongConverter.GET.fromString(rowValues[Columns._id.ordinal()]));
		}
		if (rowValues[Columns.ADDRESS.ordinal()] == null) {
			insHelper.bindNull(Columns.ADDRESS.ordinal() + 1);
		} else {
			insHelper.bind(Columns.ADDRESS.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.ADDRESS.ordinal()]));
		}
		if (rowValues[Columns.SERVICEVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.SERVICEVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.SERVICEVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.SERVICEVALUE.ordinal()]));
		}
		if (rowValues[Columns.SERVICELABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.SERVICELABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.SERVICELABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.SERVICELABEL.ordinal()]));
		}
		if (rowValues[Columns.PHONEVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.PHONEVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.PHONEVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.PHONEVALUE.ordinal()]));
		}
		if (rowValues[Columns.PHONEACTION.ordinal()] == null) {
			insHelper.bindNull(Columns.PHONEACTION.ordinal() + 1);
		} else {
			insHelper.bind(Columns.PHONEACTION.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.PHONEACTION.ordinal()]));
		}
		if (rowValues[Columns.PHONEIMAGE.ordinal()] == null) {
			insHelper.bindNull(Columns.PHONEIMAGE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.PHONEIMAGE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.PHONEIMAGE.ordinal()]));
		}
		if (rowValues[Columns.PHONELABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.PHONELABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.PHONELABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.PHONELABEL.ordinal()]));
		}
		if (rowValues[Columns.MOBILEVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.MOBILEVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.MOBILEVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.MOBILEVALUE.ordinal()]));
		}
		if (rowValues[Columns.MOBILEACTION.ordinal()] == null) {
			insHelper.bindNull(Columns.MOBILEACTION.ordinal() + 1);
		} else {
			insHelper.bind(Columns.MOBILEACTION.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.MOBILEACTION.ordinal()]));
		}
		if (rowValues[Columns.MOBILEIMAGE.ordinal()] == null) {
			insHelper.bindNull(Columns.MOBILEIMAGE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.MOBILEIMAGE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.MOBILEIMAGE.ordinal()]));
		}
		if (rowValues[Columns.MOBILELABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.MOBILELABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.MOBILELABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.MOBILELABEL.ordinal()]));
		}
		if (rowValues[Columns.SCHEDULEVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.SCHEDULEVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.SCHEDULEVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.SCHEDULEVALUE.ordinal()]));
		}
		if (rowValues[Columns.SCHEDULELABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.SCHEDULELABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.SCHEDULELABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.SCHEDULELABEL.ordinal()]));
		}
		if (rowValues[Columns.EMAILVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.EMAILVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.EMAILVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.EMAILVALUE.ordinal()]));
		}
		if (rowValues[Columns.EMAILLABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.EMAILLABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.EMAILLABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.EMAILLABEL.ordinal()]));
		}
		if (rowValues[Columns.EMAIELACTION.ordinal()] == null) {
			insHelper.bindNull(Columns.EMAIELACTION.ordinal() + 1);
		} else {
			insHelper.bind(Columns.EMAIELACTION.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.EMAIELACTION.ordinal()]));
		}
		if (rowValues[Columns.EMAILIMAGE.ordinal()] == null) {
			insHelper.bindNull(Columns.EMAILIMAGE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.EMAILIMAGE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.EMAILIMAGE.ordinal()]));
		}
		if (rowValues[Columns.DIRECTORVALUE.ordinal()] == null) {
			insHelper.bindNull(Columns.DIRECTORVALUE.ordinal() + 1);
		} else {
			insHelper.bind(Columns.DIRECTORVALUE.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.DIRECTORVALUE.ordinal()]));
		}
		if (rowValues[Columns.DIRECTORLABEL.ordinal()] == null) {
			insHelper.bindNull(Columns.DIRECTORLABEL.ordinal() + 1);
		} else {
			insHelper.bind(Columns.DIRECTORLABEL.ordinal() + 1, StringConverter.GET.fromString(rowValues[Columns.DIRECTORLABEL.ordinal()]));
		}
	}

	@Override
	public String[] getDefaultValues() {
		// Same slot layout as getRowValues, so a default can be copied into any slot without
		// remapping.
		String[] values = new String[getColumns().length];
		// Defaults come from whatever a no-argument Provider holds, so they change if the model's
		// field initialisers change.
		Provider defaultObj = new Provider();
		// Each getter value goes through toSql and then toString, giving the same text form that
		// getRowValues produces from a cursor.
		values[Columns.LATITUDE.ordinal()] = DoubleConverter.GET.toString(DoubleConverter.GET.toSql(defaultObj.getLatitude()));
		values[Columns.LONGITUDE.ordinal()] = DoubleConverter.GET.toString(DoubleConverter.GET.toSql(defaultObj.getLongitude()));
		values[Columns.DISTANCE.ordinal()] = FloatConverter.GET.toString(FloatConverter.GET.toSql(defaultObj.getDistance()));
		values[Columns.NAME.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getName()));
		// A default Provider's id becomes the fallback _id string whenever a cursor lacks that
		// column.
		values[Columns._id.ordinal()] = LongConverter.GET.toString(LongConverter.GET.toSql(defaultObj.getId()));
		values[Columns.ADDRESS.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getAddress()));
		values[Columns.SERVICEVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getServiceValue()));
		values[Columns.SERVICELABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getServiceLabel()));
		values[Columns.PHONEVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getPhoneValue()));
		values[Columns.PHONEACTION.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getPhoneAction()));
		values[Columns.PHONEIMAGE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getPhoneImage()));
		values[Columns.PHONELABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getPhoneLabel()));
		values[Columns.MOBILEVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getMobileValue()));
		values[Columns.MOBILEACTION.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getMobileAction()));
		values[Columns.MOBILEIMAGE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getMobileImage()));
		values[Columns.MOBILELABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getMobileLabel()));
		values[Columns.SCHEDULEVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getScheduleValue()));
		values[Columns.SCHEDULELABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getScheduleLabel()));
		values[Columns.EMAILVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getEmailValue()));
		values[Columns.EMAILLABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getEmailLabel()));
		values[Columns.EMAIELACTION.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getEmaielAction()));
		values[Columns.EMAILIMAGE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getEmailImage()));
		values[Columns.DIRECTORVALUE.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getDirectorValue()));
		values[Columns.DIRECTORLABEL.ordinal()] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getDirectorLabel()));
		return values;
	}

	@Override
	public Provider newInstance(Cursor c) {
		// Unlike getRowValues, this reads by position. It requires a cursor whose columns appear
		// in exactly the table's order, such as a full-row query; a reordered or partial
		// projection would put values into the wrong fields.
		Provider obj = new Provider();
		// Reads the primitive getters directly, with no null check; NOT NULL in the schema keeps
		// the first three columns from holding NULL.
		obj.setLatitude(c.getDouble(Columns.LATITUDE.ordinal()));
		obj.setLongitude(c.getDouble(Columns.LONGITUDE.ordinal()));
		obj.setDistance(c.getFloat(Columns.DISTANCE.ordinal()));
		// Cursor.getString returns null for a SQL NULL, so nullable text columns come back as null
		// fields.
		obj.setName(c.getString(Columns.NAME.ordinal()));
		obj.setId(c.getLong(Columns._id.ordinal()));
		obj.setAddress(c.getString(Columns.ADDRESS.ordinal()));
		obj.setServiceValue(c.getString(Columns.SERVICEVALUE.ordinal()));
		obj.setServiceLabel(c.getString(Columns.SERVICELABEL.ordinal()));
		obj.setPhoneValue(c.getString(Columns.PHONEVALUE.ordinal()));
		obj.setPhoneAction(c.getString(Columns.PHONEACTION.ordinal()));
		obj.setPhoneImage(c.getString(Columns.PHONEIMAGE.ordinal()));
		obj.setPhoneLabel(c.getString(Columns.PHONELABEL.ordinal()));
		obj.setMobileValue(c.getString(Columns.MOBILEVALUE.ordinal()));
		obj.setMobileAction(c.getString(Columns.MOBILEACTION.ordinal()));
		obj.setMobileImage(c.getString(Columns.MOBILEIMAGE.ordinal()));
		obj.setMobileLabel(c.getString(Columns.MOBILELABEL.ordinal()));
		obj.setScheduleValue(c.getString(Columns.SCHEDULEVALUE.ordinal()));
		obj.setScheduleLabel(c.getString(Columns.SCHEDULELABEL.ordinal()));
		obj.setEmailValue(c.getString(Columns.EMAILVALUE.ordinal()));
		obj.setEmailLabel(c.getString(Columns.EMAILLABEL.ordinal()));
		obj.setEmaielAction(c.getString(Columns.EMAIELACTION.ordinal()));
		obj.setEmailImage(c.getString(Columns.EMAILIMAGE.ordinal()));
		obj.setDirectorValue(c.getString(Columns.DIRECTORVALUE.ordinal()));
		obj.setDirectorLabel(c.getString(Columns.DIRECTORLABEL.ordinal()));
		return obj;
	}

	@Override
	public ContentValues getEditableValues(Provider obj) {
		// Keys are enum names, which match the SQL column names in createSql, so a renamed
		// constant silently stops matching its column.
		ContentValues cv = new ContentValues();
		cv.put(Columns.LATITUDE.name(), obj.getLatitude());
		cv.put(Columns.LONGITUDE.name(), obj.getLongitude());
		cv.put(Columns.DISTANCE.name(), obj.getDistance());
		cv.put(Columns.NAME.name(), obj.getName());
		// _id is included along with the other columns, so an update built from these values also
		// writes the object's own id.
		cv.put(Columns._id.name(), obj.getId());
		cv.put(Columns.ADDRESS.name(), obj.getAddress());
		cv.put(Columns.SERVICEVALUE.name(), obj.getServiceValue());
		cv.put(Columns.SERVICELABEL.name(), obj.getServiceLabel());
		cv.put(Columns.PHONEVALUE.name(), obj.getPhoneValue());
		cv.put(Columns.PHONEACTION.name(), obj.getPhoneAction());
		cv.put(Columns.PHONEIMAGE.name(), obj.getPhoneImage());
		cv.put(Columns.PHONELABEL.name(), obj.getPhoneLabel());
		cv.put(Columns.MOBILEVALUE.name(), obj.getMobileValue());
		cv.put(Columns.MOBILEACTION.name(), obj.getMobileAction());
		cv.put(Columns.MOBILEIMAGE.name(), obj.getMobileImage());
		cv.put(Columns.MOBILELABEL.name(), obj.getMobileLabel());
		cv.put(Columns.SCHEDULEVALUE.name(), obj.getScheduleValue());
		cv.put(Columns.SCHEDULELABEL.name(), obj.getScheduleLabel());
		cv.put(Columns.EMAILVALUE.name(), obj.getEmailValue());
		cv.put(Columns.EMAILLABEL.name(), obj.getEmailLabel());
		cv.put(Columns.EMAIELACTION.name(), obj.getEmaielAction());
		cv.put(Columns.EMAILIMAGE.name(), obj.getEmailImage());
		cv.put(Columns.DIRECTORVALUE.name(), obj.getDirectorValue());
		cv.put(Columns.DIRECTORLABEL.name(), obj.getDirectorLabel());
		return cv;
	}

	@Override
	public Query buildFilter(Query filter, Provider obj) {
		// If field value not equal to default value, add to query filter
		Provider defaultObj = new Provider();
		// Each condition added returns a Query that is reassigned to filter, so conditions
		// accumulate. Only fields that differ from a new Provider are filtered, which means a
		// field left at its default value adds no condition and cannot be searched for through
		// this method.
		if (obj.getLatitude() != defaultObj.getLatitude()) {
			filter = filter.eq(Columns.LATITUDE, DoubleConverter.GET.toSql(obj.getLatitude()));
		}
		if (obj.getLongitude() != defaultObj.getLongitude()) {
			filter = filter.eq(Columns.LONGITUDE, DoubleConverter.GET.toSql(obj.getLongitude()));
		}
		// Compared as float in Java but stored as REAL, so the equality test in SQL depends on the
		// float value converting back to the same stored number.
		if (obj.getDistance() != defaultObj.getDistance()) {
			filter = filter.eq(Columns.DISTANCE, FloatConverter.GET.toSql(obj.getDistance()));
		}
		// For this String field and the others below, != compares references, so a field counts as
		// changed whenever it is not the very same object that a new Provider holds.
		if (obj.getName() != defaultObj.getName()) {
			filter = filter.eq(Columns.NAME, StringConverter.GET.toSql(obj.getName()));
		}
		// An object with an id set adds an _id condition alongside the other differing fields.
		if (obj.getId() != defaultObj.getId()) {
			filter = filter.eq(Columns._id, LongConverter.GET.toSql(obj.getId()));
		}
		if (obj.getAddress() != defaultObj.getAddress()) {
			filter = filter.eq(Columns.ADDRESS, StringConverter.GET.toSql(obj.getAddress()));
		}
		if (obj.getServiceValue() != defaultObj.getServiceValue()) {
			filter = filter.eq(Columns.SERVICEVALUE, StringConverter.GET.toSql(obj.getServiceValue()));
		}
		if (obj.getServiceLabel() != defaultObj.getServiceLabel()) {
			filter = filter.eq(Columns.SERVICELABEL, StringConverter.GET.toSql(obj.getServiceLabel()));
		}
		if (obj.getPhoneValue() != defaultObj.getPhoneValue()) {
			filter = filter.eq(Columns.PHONEVALUE, StringConverter.GET.toSql(obj.getPhoneValue()));
		}
		if (obj.getPhoneAction() != defaultObj.getPhoneAction()) {
			filter = filter.eq(Columns.PHONEACTION, StringConverter.GET.toSql(obj.getPhoneAction()));
		}
		if (obj.getPhoneImage() != defaultObj.getPhoneImage()) {
			filter = filter.eq(Columns.PHONEIMAGE, StringConverter.GET.toSql(obj.getPhoneImage()));
		}
		if (obj.getPhoneLabel() != defaultObj.getPhoneLabel()) {
			filter = filter.eq(Columns.PHONELABEL, StringConverter.GET.toSql(obj.getPhoneLabel()));
		}
		if (obj.getMobileValue() != defaultObj.getMobileValue()) {
			filter = filter.eq(Columns.MOBILEVALUE, StringConverter.GET.toSql(obj.getMobileValue()));
		}
		if (obj.getMobileAction() != defaultObj.getMobileAction()) {
			filter = filter.eq(Columns.MOBILEACTION, StringConverter.GET.toSql(obj.getMobileAction()));
		}
		if (obj.getMobileImage() != defaultObj.getMobileImage()) {
			filter = filter.eq(Columns.MOBILEIMAGE, StringConverter.GET.toSql(obj.getMobileImage()));
		}
		if (obj.getMobileLabel() != defaultObj.getMobileLabel()) {
			filter = filter.eq(Columns.MOBILELABEL, StringConverter.GET.toSql(obj.getMobileLabel()));
		}
		if (obj.getScheduleValue() != defaultObj.getScheduleValue()) {
			filter = filter.eq(Columns.SCHEDULEVALUE, StringConverter.GET.toSql(obj.getScheduleValue()));
		}
		if (obj.getScheduleLabel() != defaultObj.getScheduleLabel()) {
			filter = filter.eq(Columns.SCHEDULELABEL, StringConverter.GET.toSql(obj.getScheduleLabel()));
		}
		if (obj.getEmailValue() != defaultObj.getEmailValue()) {
			filter = filter.eq(Columns.EMAILVALUE, StringConverter.GET.toSql(obj.getEmailValue()));
		}
		if (obj.getEmailLabel() != defaultObj.getEmailLabel()) {
			filter = filter.eq(Columns.EMAILLABEL, StringConverter.GET.toSql(obj.getEmailLabel()));
		}
		if (obj.getEmaielAction() != defaultObj.getEmaielAction()) {
			filter = filter.eq(Columns.EMAIELACTION, StringConverter.GET.toSql(obj.getEmaielAction()));
		}
		if (obj.getEmailImage() != defaultObj.getEmailImage()) {
			filter = filter.eq(Columns.EMAILIMAGE, StringConverter.GET.toSql(obj.getEmailImage()));
		}
		if (obj.getDirectorValue() != defaultObj.getDirectorValue()) {
			filter = filter.eq(Columns.DIRECTORVALUE, StringConverter.GET.toSql(obj.getDirectorValue()));
		}
		if (obj.getDirectorLabel() != defaultObj.getDirectorLabel()) {
			filter = filter.eq(Columns.DIRECTORLABEL, StringConverter.GET.toSql(obj.getDirectorLabel()));
		}
		// If nothing differs from the defaults, the Query passed in comes back with no added
		// conditions.
		return filter;
	}

	/**
	 * Declaration order is the table's column order, and name() is the SQL column name. Reordering
	 * constants shifts every ordinal-based index in this class, and renaming one breaks name-based
	 * lookups.
	 */
	public enum Columns implements Column {

		LATITUDE,
		LONGITUDE,
		DISTANCE,
		NAME,
		/**
		 * _id is fifth, ordinal 4, matching its place in createSql.
		 */
		_id,
		ADDRESS,
		SERVICEVALUE,
		SERVICELABEL,
		PHONEVALUE,
		PHONEACTION,
		PHONEIMAGE,
		PHONELABEL,
		MOBILEVALUE,
		MOBILEACTION,
		MOBILEIMAGE,
		MOBILELABEL,
		SCHEDULEVALUE,
		SCHEDULELABEL,
		EMAILVALUE,
		EMAILLABEL,
		/**
		 * Constant, SQL column and the model getter and setter all share this spelling, so all of
		 * them must change together.
		 */
		EMAIELACTION,
		EMAILIMAGE,
		DIRECTORVALUE,
		DIRECTORLABEL;

		@Override
		public String asc() {
			// Builds an ORDER BY term from the column name, such as "DISTANCE ASC".
			return this.name() + " ASC";
		}

		@Override
		public String desc() {
			// Same construction with a descending suffix, giving "NAME DESC" for NAME.
			return this.name() + " DESC";
		}
	}
}
