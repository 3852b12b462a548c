/*
 * Maps Office objects to and from a SQLite table named Office for the Storm TableHelper base
 * class. The Columns enum fixes the column order, and the CREATE statement, the string arrays of
 * getRowValues and getDefaultValues, the 1-based bind positions in bindRowValues and the 0-based
 * cursor reads in newInstance all share that order. getRowValues turns a cursor row into strings
 * and falls back to a freshly built Office's values for absent columns. bindRowValues converts
 * those strings back into typed values for an insert. getEditableValues and buildFilter go from an
 * Office to column values or to equality conditions.
 */
package com.brasavik.android.dordeza.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.brasavik.android.dordeza.model.Office;
import com.turbomanage.storm.TableHelper;
import com.turbomanage.storm.query.Query;
import com.turbomanage.storm.types.DoubleConverter;
import com.turbomanage.storm.types.FloatConverter;
import com.turbomanage.storm.types.IntegerConverter;
import com.turbomanage.storm.types.LongConverter;
import com.turbomanage.storm.types.StringConverter;

public class OfficeTable extends TableHelper<Office> {

    public enum Columns implements Column {
        /**
         * Declaration order is the column order: ordinal 0 is LATITUDE, 4 is _id and 9 is
         * SCHEDULELABEL, so adding, removing or reordering a constant must be mirrored in
         * createSql and in every indexed method below.
         */
        LATITUDE, LONGITUDE, DISTANCE, NAME, _id, OFFICEID, ADDRESS, SERVICELABEL, PHONENUMBERLABEL, SCHEDULELABEL;
        /**
         * Builds an ORDER BY term from the constant name, so LATITUDE.asc() gives "LATITUDE ASC";
         * desc appends " DESC" the same way.
         */
        public String asc() {
            return name() + " ASC";
        }
        public String desc() {
            return name() + " DESC";
        }
    }
    public String getTableName() {
        return "Office";
    }

    /**
     * The length of this array, ten, sizes the value arrays in getRowValues and getDefaultValues.
     */
    public Column[] getColumns() {
        return Columns.values();
    }

    public long getId(Office obj) {
        return obj.getId();
    }

    public void setId(Office obj, long id) {
        obj.setId(id);
    }

    public Column getIdCol() {
        return Columns._id;
    }

    /**
     * Column order here matches Columns; LATITUDE, LONGITUDE, DISTANCE and OFFICEID are NOT NULL,
     * so SQLite rejects a row that binds null to any of them, and _id is an auto-incrementing
     * integer key.
     */
    public String createSql() {
        return "CREATE TABLE IF NOT EXISTS Office(LATITUDE REAL NOT NULL,LONGITUDE REAL NOT NULL,DISTANCE REAL NOT NULL,NAME TEXT,_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,OFFICEID INTEGER NOT NULL,ADDRESS TEXT,SERVICELABEL TEXT,PHONENUMBERLABEL TEXT,SCHEDULELABEL TEXT)";
    }

    public String dropSql() {
        return "DROP TABLE IF EXISTS Office";
    }

    public String upgradeSql(int oldVersion, int newVersion) {
        return null;
    }

    /**
     * Looks each column up by name rather than by position, so a cursor holding only some columns,
     * or holding them in another order, still fills the array; a missing column (index -1) takes
     * the string for a new Office's value instead.
     */
    public String[] getRowValues(Cursor c) {
        String[] values = new String[getColumns().length];
        // Computed once per call, building a new Office even when every column is present.
        String[] defaultValues = getDefaultValues();

        int colIdx;
        colIdx = c.getColumnIndex("LATITUDE");
        // Reads through the base class's OrNull helper and the converter's toString, so values[i]
        // holds a text form of column i.
        values[0] = (colIdx < 0) ? defaultValues[0] : DoubleConverter.GET.toString(getDoubleOrNull(c, colIdx));
        colIdx = c.getColumnIndex("LONGITUDE");
        values[1] = (colIdx < 0) ? defaultValues[1] : DoubleConverter.GET.toString(getDoubleOrNull(c, colIdx));
        colIdx = c.getColumnIndex("DISTANCE");
        // DISTANCE is read as a float, not a double, matching the float type that newInstance and
        // getDefaultValues use.
        values[2] = (colIdx < 0) ? defaultValues[2] : FloatConverter.GET.toString(getFloatOrNull(c, colIdx));
        colIdx = c.getColumnIndex("NAME");
        values[3] = (colIdx < 0) ? defaultValues[3] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("_id");
        values[4] = (colIdx < 0) ? defaultValues[4] : LongConverter.GET.toString(getLongOrNull(c, colIdx));
        colIdx = c.getColumnIndex("OFFICEID");
        values[5] = (colIdx < 0) ? defaultValues[5] : IntegerConverter.GET.toString(getIntOrNull(c, colIdx));
        colIdx = c.getColumnIndex("ADDRESS");
        values[6] = (colIdx < 0) ? defaultValues[6] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("SERVICELABEL");
        values[7] = (colIdx < 0) ? defaultValues[7] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("PHONENUMBERLABEL");
        values[8] = (colIdx < 0) ? defaultValues[8] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        colIdx = c.getColumnIndex("SCHEDULELABEL");
        values[9] = (colIdx < 0) ? defaultValues[9] : StringConverter.GET.toString(getStringOrNull(c, colIdx));
        return values;
    }

    /**
     * Reverses getRowValues: rowValues[i] is bound to insert parameter i+1, so rowValues[5]
     * (OFFICEID) goes to position 6. A null entry binds SQL NULL; otherwise the converter's
     * fromString gives the typed value. The array must hold ten entries in Columns order.
     */
    public void bindRowValues(DatabaseUtils.InsertHelper insHelper, String[] rowValues) {

        if (rowValues[0] == null) insHelper.bindNull(1);
        else insHelper.bind(1, DoubleConverter.GET.fromString(rowValues[0]));

        if (rowValues[1] == null) insHelper.bindNull(2);
        else insHelper.bind(2, DoubleConverter.GET.fromString(rowValues[1]));

        if (rowValues[2] == null) insHelper.bindNull(3);
        else insHelper.bind(3, FloatConverter.GET.fromString(rowValues[2]));

        if (rowValues[3] == null) insHelper.bindNull(4);
        else insHelper.bind(4, StringConverter.GET.fromString(rowValues[3]));

        if (rowValues[4] == null) insHelper.bindNull(5);
        else insHelper.bind(5, LongConverter.GET.fromString(rowValues[4]));

        if (rowValues[5] == null) insHelper.bindNull(6);
        else insHelper.bind(6, IntegerConverter.GET.fromString(rowValues[5]));

        if (rowValues[6] == null) insHelper.bindNull(7);
        else insHelper.bind(7, StringConverter.GET.fromString(rowValues[6]));

        if (rowValues[7] == null) insHelper.bindNull(8);
        else insHelper.bind(8, StringConverter.GET.fromString(rowValues[7]));

        if (rowValues[8] == null) insHelper.bindNull(9);
        else insHelper.bind(9, StringConverter.GET.fromString(rowValues[8]));

        if (rowValues[9] == null) insHelper.bindNull(10);
        else insHelper.bind(10, StringConverter.GET.fromString(rowValues[9]));

    }

    public String[] getDefaultValues() {
        String[] values = new String[getColumns().length];
        // The no-argument constructor supplies the fallback for every column, so changing Office's
        // field initialisers changes what getRowValues substitutes and what buildFilter ignores.
        Office defaultObj = new Office();

        values[0] = DoubleConverter.GET.toString(DoubleConverter.GET.toSql(defaultObj.getLatitude()));
        values[1] = DoubleConverter.GET.toString(DoubleConverter.GET.toSql(defaultObj.getLongitude()));
        values[2] = FloatConverter.GET.toString(FloatConverter.GET.toSql(defaultObj.getDistance()));
        values[3] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getName()));
        values[4] = LongConverter.GET.toString(LongConverter.GET.toSql(defaultObj.getId()));
        values[5] = IntegerConverter.GET.toString(IntegerConverter.GET.toSql(defaultObj.getOfficeID()));
        values[6] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getAddress()));
        values[7] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getServiceLabel()));
        values[8] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getPhoneNumberLabel()));
        values[9] = StringConverter.GET.toString(StringConverter.GET.toSql(defaultObj.getScheduleLabel()));

        return values;
    }

    /**
     * Reads by fixed position, so the cursor must list all ten columns in Columns order, as a
     * SELECT * on the table made by createSql does; a projection with fewer or reordered columns
     * gives wrong fields or an error.
     */
    public Office newInstance(Cursor c) {
        Office obj = new Office();

        obj.setLatitude(c.getDouble(0));
        obj.setLongitude(c.getDouble(1));
        obj.setDistance(c.getFloat(2));
        obj.setName(c.getString(3));
        obj.setId(c.getLong(4));
        obj.setOfficeID(c.getInt(5));
        obj.setAddress(c.getString(6));
        obj.setServiceLabel(c.getString(7));
        obj.setPhoneNumberLabel(c.getString(8));
        obj.setScheduleLabel(c.getString(9));

        return obj;
    }

    /**
     * Puts every field, _id included, so the result names the row's key as well as its data.
     */
    public ContentValues getEditableValues(Office obj) {
        ContentValues cv = new ContentValues();

        cv.put("LATITUDE", obj.getLatitude());
        cv.put("LONGITUDE", obj.getLongitude());
        cv.put("DISTANCE", obj.getDistance());
        cv.put("NAME", obj.getName());
        cv.put("_id", obj.getId());
        cv.put("OFFICEID", obj.getOfficeID());
        cv.put("ADDRESS", obj.getAddress());
        cv.put("SERVICELABEL", obj.getServiceLabel());
        cv.put("PHONENUMBERLABEL", obj.getPhoneNumberLabel());
        cv.put("SCHEDULELABEL", obj.getScheduleLabel());

        return cv;
    }

    /**
     * Builds a query by example: each field that differs from a new Office's value adds an
     * equality term. An Office whose only changed field is OFFICEID yields a single OFFICEID
     * condition, and a field left at its default can't be filtered on.
     */
    public Query buildFilter(Query filter, Office obj) {
        Office defaultObj = new Office();

        if (obj.getLatitude() != defaultObj.getLatitude()) filter = filter.eq(Columns.LATITUDE, DoubleConverter.GET.toSql(obj.getLatitude()));
        if (obj.getLongitude() != defaultObj.getLongitude()) filter = filter.eq(Columns.LONGITUDE, DoubleConverter.GET.toSql(obj.getLongitude()));
        if (obj.getDistance() != defaultObj.getDistance()) filter = filter.eq(Columns.DISTANCE, FloatConverter.GET.toSql(obj.getDistance()));
        if (obj.getName() != defaultObj.getName()) filter = filter.eq(Columns.NAME, StringConverter.GET.toSql(obj.getName()));
        if (obj.getId() != defaultObj.getId()) filter = filter.eq(Columns._id, LongConverter.GET.toSql(obj.getId()));
        if (obj.getOfficeID() != defaultObj.getOfficeID()) filter = filter.eq(Columns.OFFICEID, IntegerConverter.GET.toSql(obj.getOfficeID()));
        if (obj.getAddress() != defaultObj.getAddress()) filter = filter.eq(Columns.ADDRESS, StringConverter.GET.toSql(obj.getAddress()));
        if (obj.getServiceLabel() != defaultObj.getServiceLabel()) filter = filter.eq(Columns.SERVICELABEL, StringConverter.GET.toSql(obj.getServiceLabel()));
        if (obj.getPhoneNumberLabel() != defaultObj.getPhoneNumberLabel()) filter = filter.eq(Columns.PHONENUMBERLABEL, StringConverter.GET.toSql(obj.getPhoneNumberLabel()));
        if (obj.getScheduleLabel() != defaultObj.getScheduleLabel()) filter = filter.eq(Columns.SCHEDULELABEL, StringConverter.GET.toSql(obj.getScheduleLabel()));

        return filter;
    }

}
