/*
 * Maps History objects to and from a SQLite table named History for the Storm library. The Columns
 * enum fixes a sixteen-column order that the positional methods all share: the arrays from
 * getRowValues and getDefaultValues, the 1-based bind slots in bindRowValues and the cursor
 * positions read by newInstance. Row values travel as strings. Each integer, long or text column
 * is turned into a string and parsed back with its matching Storm converter. A fresh History
 * instance supplies both the defaults for columns missing from a cursor and the baseline that
 * buildFilter compares against.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.History;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.IntegerConverter;
import com.turbomanage.storm.types.LongConverter;
import com.turbomanage.storm.types.StringConverter;

/**
 * Implements the Storm TableHelper contract for History and keeps no fields, so each call builds
 * its own arrays, ContentValues or default instance.
 */
public class HistoryTable extends TableHelper<History> {

    // Table name
    @Override
    public String getTableName() {
        return "History";
    }

    // Column names as enums
    public enum Columns implements TableHelper.Column {
        _id,
		BRANCHID,
		BRANCHNAME,
		LISTDETAIL,
		ADDRESS,
		STATUS,
		DATESTRING,
		TIMEZONE,
		TIMEZONETIPE,
		MONEYCHANGE,
		USERID,
        ORDERID,
        STATUSDETAIL,
        ORDENDETAIL,
        PAYMENTTYPE,
        DELIVERYTYPE;

        @Override
        public String asc() {
            return name() + " ASC";
        }

        @Override
        public String desc() {
            return name() + " DESC";
        }
    }

    @Override
    public Column[] getColumns() {
        // The array length of 16 is what getRowValues and getDefaultValues use to size their
        // results.
        return Columns.values();
    }

    @Override
    public long getId(History obj) {
        return obj.getId();
    }

    @Override
    public void setId(History obj, long id) {
        obj.setId(id);
    }

    @Override
    public Column getIdCol() {
        // Names _id as the key column, matching its INTEGER PRIMARY KEY AUTOINCREMENT declaration
        // in createSql.
        return Columns._id;
    }

    @Override
    public String createSql() {
        // Integer and long fields map to NOT NULL INTEGER columns, while string fields map to
        // nullable TEXT. The column order here follows the Columns enum, which newInstance relies
        // on when a cursor selects every column. IF NOT EXISTS lets this run against a database
        // that already has the table without failing.
        return "CREATE TABLE IF NOT EXISTS History("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "BRANCHID INTEGER NOT NULL,"
                + "BRANCHNAME TEXT,"
                + "LISTDETAIL TEXT,"
                + "ADDRESS TEXT,"
                + "STATUS INTEGER NOT NULL,"
                + "DATESTRING TEXT,"
                + "TIMEZONE TEXT,"
                + "TIMEZONETIPE INTEGER NOT NULL,"
                + "MONEYCHANGE TEXT,"
                + "USERID TEXT,"
                + "ORDERID INTEGER NOT NULL,"
                + "STATUSDETAIL TEXT,"
                + "ORDENDETAIL TEXT,"
                + "PAYMENTTYPE INTEGER NOT NULL,"
                + "DELIVERYTYPE INTEGER NOT NULL)";
    }

    @Override
    public String dropSql() {
        // IF EXISTS keeps the drop from failing when the table was never created.
        return "DROP TABLE IF EXISTS History";
    }

    @Override
    public String upgradeSql(int oldVersion, int newVersion) {
        return null;
    }

    @Override
    public String[] getRowValues(Cursor c) {
        // There is one slot per enum constant. Each slot is filled by looking its column up by
        // name, so the cursor may hold the columns in any order, or only some of them.
        String[] values = new String[getColumns().length];
        // getColumnIndex returns -1 for a name the cursor lacks, which takes the colIdx < 0 branch
        // and uses the default string instead.
        String[] defaultValues = getDefaultValues();
        int colIdx;
        colIdx = c.getColumnIndex("_id");
        // For example, a cursor holding only _id and STATUS gives read values in slots 0 and 5 and
        // default values in the other fourteen slots.
        values[0] = colIdx < 0 ? defaultValues[0] : LongConverter.GET.toString(getLongOrNull(c, colIdx));
        colIdx = c.getColumnIndex("BRANCHID");
        values[1] = colIdx < 0 ? defaultValues[1] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        colIdx = c.getColumnIndex("BRANCHNAME");
        values[2] = colIdx < 0 ? defaultValues[2] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("LISTDETAIL");
        values[3] = colIdx < 0 ? defaultValues[3] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("ADDRESS");
        values[4] = colIdx < 0 ? defaultValues[4] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("STATUS");
        values[5] = colIdx < 0 ? defaultValues[5] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        colIdx = c.getColumnIndex("DATESTRING");
        values[6] = colIdx < 0 ? defaultValues[6] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("TIMEZONE");
        values[7] = colIdx < 0 ? defaultValues[7] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("TIMEZONETIPE");
        values[8] = colIdx < 0 ? defaultValues[8] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        colIdx = c.getColumnIndex("MONEYCHANGE");
        values[9] = colIdx < 0 ? defaultValues[9] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("USERID");
        values[10] = colIdx < 0 ? defaultValues[10] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("ORDERID");
        // ORDERID goes through the long converter like _id, matching the getLong read at position
        // 11 in newInstance.
        values[11] = colIdx < 0 ? defaultValues[11] : LongConverter.GET.toString(getLongOrNull(c, colIdx));
        colIdx = c.getColumnIndex("STATUSDETAIL");
        values[12] = colIdx < 0 ? defaultValues[12] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("ORDENDETAIL");
        values[13] = colIdx < 0 ? defaultValues[13] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("PAYMENTTYPE");
        values[14] = colIdx < 0 ? defaultValues[14] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        colIdx = c.getColumnIndex("DELIVERYTYPE");
        values[15] = colIdx < 0 ? defaultValues[15] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        return values;
	}

    @Override
    public void bindRowValues(DatabaseUtils.InsertHelper ih, String[] rowValues) {
        // InsertHelper bind indexes start at 1 while rowValues starts at 0, so slot i binds to
        // index i + 1; for example, rowValues[5] (STATUS) goes to index 6. A null string binds SQL
        // NULL instead of being handed to a converter.
        if (rowValues[0] == null) {
            ih.bindNull(1);
        } else {
            // A non-null string is parsed with the same converter type that getRowValues and
            // getDefaultValues used for this slot.
            ih.bind(1, LongConverter.GET.fromString(rowValues[0]));
        }
        if (rowValues[1] == null) {
            ih.bindNull(2);
        } else {
            ih.bind(2, IntegerConverter.GET.fromString(rowValues[1]));
        }
        if (rowValues[2] == null) {
            ih.bindNull(3);
        } else {
            ih.bind(3, StringConverter.GET.fromString(rowValues[2]));
        }
        if (rowValues[3] == null) {
            ih.bindNull(4);
        } else {
            ih.bind(4, StringConverter.GET.fromString(rowValues[3]));
        }
        if (rowValues[4] == null) {
            ih.bindNull(5);
        } else {
            ih.bind(5, StringConverter.GET.fromString(rowValues[4]));
        }
        if (rowValues[5] == null) {
            ih.bindNull(6);
        } else {
            ih.bind(6, IntegerConverter.GET.fromString(rowValues[5]));
        }
        if (rowValues[6] == null) {
            ih.bindNull(7);
        } else {
            ih.bind(7, StringConverter.GET.fromString(rowValues[6]));
        }
        if (rowValues[7] == null) {
            ih.bindNull(8);
        } else {
            ih.bind(8, StringConverter.GET.fromString(rowValues[7]));
        }
        if (rowValues[8] == null) {
            ih.bindNull(9);
        } else {
            ih.bind(9, IntegerConverter.GET.fromString(rowValues[8]));
        }
        if (rowValues[9] == null) {
            ih.bindNull(10);
        } else {
            ih.bind(10, StringConverter.GET.fromString(rowValues[9]));
        }
        if (rowValues[10] == null) {
            ih.bindNull(11);
        } else {
            ih.bind(11, StringConverter.GET.fromString(rowValues[10]));
        }
        if (rowValues[11] == null) {
            ih.bindNull(12);
        } else {
            ih.bind(12, LongConverter.GET.fromString(rowValues[11]));
        }
        if (rowValues[12] == null) {
            ih.bindNull(13);
        } else {
            ih.bind(13, StringConverter.GET.fromString(rowValues[12]));
        }
        if (rowValues[13] == null) {
            ih.bindNull(14);
        } else {
            ih.bind(14, StringConverter.GET.fromString(rowValues[13]));
        }
        if (rowValues[14] == null) {
            ih.bindNull(15);
        } else {
            ih.bind(15, IntegerConverter.GET.fromString(rowValues[14]));
        }
        // The last slot, 15, binds to index 16, the DELIVERYTYPE column.
        if (rowValues[15] == null) {
            ih.bindNull(16);
        } else {
            ih.bind(16, IntegerConverter.GET.fromString(rowValues[15]));
        }

    }

    @Override
    public String[] getDefaultValues() {
        // A new History supplies the defaults. Each getter value goes through toSql and then
        // toString, so the defaults use the same per-column converter form as the strings
        // getRowValues builds.
        String[] values = new String[getColumns().length];
        History defaultObj = new History();
        values[0] = LongConverter.GET.toString(LongConverter.GET.toSql(defaultObj.getId()));
        values[1] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getBranchID()));
        values[2] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getBranchName()));
        values[3] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getListDetail()));
        values[4] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getAddress()));
        values[5] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getStatus()));
        values[6] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getDateString()));
        values[7] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getTimezone()));
        values[8] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getTimezoneTipe()));
        values[9] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getMoneyChange()));
        values[10] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getUserID()));
        values[11] = LongConverter.GET.toString(LongConverter.GET.toSql(defaultObj.getOrderID()));
        values[12] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getStatusDetail()));
        values[13] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getOrdenDetail()));
        values[14] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getPaymentType()));
        values[15] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getDeliveryType()));
        return values;
    }

    @Override
    public History newInstance(Cursor c) {
        // Reads by position, not by name, so the cursor must list the sixteen columns in enum
        // order, as a select of every column from the table built by createSql does. Unlike
        // getRowValues, there is no fallback for a missing column.
        History obj = new History();
        obj.setId(c.getLong(0));
        obj.setBranchID(c.getInt(1));
        obj.setBranchName(c.getString(2));
        obj.setListDetail(c.getString(3));
        obj.setAddress(c.getString(4));
        obj.setStatus(c.getInt(5));
        obj.setDateString(c.getString(6));
        obj.setTimezone(c.getString(7));
        obj.setTimezoneTipe(c.getInt(8));
        obj.setMoneyChange(c.getString(9));
        obj.setUserID(c.getString(10));
        obj.setOrderID(c.getLong(11));
        obj.setStatusDetail(c.getString(12));
        obj.setOrdenDetail(c.getString(13));
        obj.setPaymentType(c.getInt(14));
        obj.setDeliveryType(c.getInt(15));
		return obj;
    }

    @Override
    public ContentValues getEditableValues(History obj) {
        // Keys are literal column names, so they must stay in step with the enum and createSql,
        // but the order of the puts does not matter. _id is included too, so the object's current
        // id is written along with the other fields.
        ContentValues cv = new ContentValues();
        cv.put("_id", obj.getId());
        cv.put("BRANCHID", obj.getBranchID());
        cv.put("BRANCHNAME", obj.getBranchName());
        cv.put("LISTDETAIL", obj.getListDetail());
        cv.put("ADDRESS", obj.getAddress());
        cv.put("STATUS", obj.getStatus());
        cv.put("DATESTRING", obj.getDateString());
        cv.put("TIMEZONE", obj.getTimezone());
        cv.put("TIMEZONETIPE", obj.getTimezoneTipe());
        cv.put("MONEYCHANGE", obj.getMoneyChange());
        cv.put("USERID", obj.getUserID());
        cv.put("ORDERID", obj.getOrderID());
        cv.put("STATUSDETAIL", obj.getStatusDetail());
        cv.put("ORDENDETAIL", obj.getOrdenDetail());
        cv.put("PAYMENTTYPE", obj.getPaymentType());
        cv.put("DELIVERYTYPE", obj.getDeliveryType());
		return cv;
    }

    /**
     * Builds a filter to restrict the query based on the non-default
     * values of the supplied object. Columns whose values differ from
     * those of a default instance are included via <code>eq</code>.
     * If all values are default, no filter is applied.
     */
    @Override
    public Query buildFilter(Query filter, History obj) {
        // The default instance is the baseline: only fields whose getter differs from it add a
        // condition. eq returns a Query that is assigned back to filter, so the conditions build
        // up in column order. For example, an object whose only non-default field is the payment
        // type gives the incoming filter plus a single PAYMENTTYPE condition.
        History defaultObj = new History();
        if (obj.getId() != defaultObj.getId()) {
            filter = filter.eq(Columns._id, LongConverter.GET.toSql(obj.getId()));
        }
        if (obj.getBranchID() != defaultObj.getBranchID()) {
            filter = filter.eq(Columns.BRANCHID, IntegerConverter.GET.toSql(obj.getBranchID()));
        }
        if (obj.getBranchName() != defaultObj.getBranchName()) {
            filter = filter.eq(Columns.BRANCHNAME, StringConverter.GET.toSql(obj.getBranchName()));
        }
        if (obj.getListDetail() != defaultObj.getListDetail()) {
            filter = filter.eq(Columns.LISTDETAIL, StringConverter.GET.toSql(obj.getListDetail()));
        }
        if (obj.getAddress() != defaultObj.getAddress()) {
            filter = filter.eq(Columns.ADDRESS, StringConverter.GET.toSql(obj.getAddress()));
        }
        if (obj.getStatus() != defaultObj.getStatus()) {
            filter = filter.eq(Columns.STATUS, IntegerConverter.GET.toSql(obj.getStatus()));
        }
        if (obj.getDateString() != defaultObj.getDateString()) {
            filter = filter.eq(Columns.DATESTRING, StringConverter.GET.toSql(obj.getDateString()));
        }
        if (obj.getTimezone() != defaultObj.getTimezone()) {
            filter = filter.eq(Columns.TIMEZONE, StringConverter.GET.toSql(obj.getTimezone()));
        }
        if (obj.getTimezoneTipe() != defaultObj.getTimezoneTipe()) {
            filter = filter.eq(Columns.TIMEZONETIPE, IntegerConverter.GET.toSql(obj.getTimezoneTipe()));
        }
        if (obj.getMoneyChange() != defaultObj.getMoneyChange()) {
            filter = filter.eq(Columns.MONEYCHANGE, StringConverter.GET.toSql(obj.getMoneyChange()));
        }
        if (obj.getUserID() != defaultObj.getUserID()) {
            filter = filter.eq(Columns.USERID, StringConverter.GET.toSql(obj.getUserID()));
        }
        if (obj.getOrderID() != defaultObj.getOrderID()) {
            filter = filter.eq(Columns.ORDERID, LongConverter.GET.toSql(obj.getOrderID()));
        }
        if (obj.getStatusDetail() != defaultObj.getStatusDetail()) {
            filter = filter.eq(Columns.STATUSDETAIL, StringConverter.GET.toSql(obj.getStatusDetail()));
        }
        if (obj.getOrdenDetail() != defaultObj.getOrdenDetail()) {
            filter = filter.eq(Columns.ORDENDETAIL, StringConverter.GET.toSql(obj.getOrdenDetail()));
        }
        if (obj.getPaymentType() != defaultObj.getPaymentType()) {
            filter = filter.eq(Columns.PAYMENTTYPE, IntegerConverter.GET.toSql(obj.getPaymentType()));
        }
        if (obj.getDeliveryType() != defaultObj.getDeliveryType()) {
            filter = filter.eq(Columns.DELIVERYTYPE, IntegerConverter.GET.toSql(obj.getDeliveryType()));
        }

		return filter;
	}
}
