/*
 * Maps rows of the sitzung_planwert_value SQLite table to SitzungPlanwertValue objects and back,
 * on top of AbstractGenericDao, which receives the class, table name and COLUMN_NAMES through the
 * constructor. SQL_CREATE and SQL_DROP hold the schema statements, and COLUMN_NAMES fixes the
 * column order. toObject reads a cursor row position by position in that order, and
 * toContentValues builds the matching key-value set under the same COL_ constants. Adding or
 * moving a column therefore means changing the schema, COLUMN_NAMES, both mapping methods and the
 * constants together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Unlike the other DAOs in this package, this table has no ext_id column, so the only id kept is
 * the one in _ID.
 */
public class DaoSitzungPlanwertValue extends AbstractGenericDao<SitzungPlanwertValue> {
    public static final String TABLE_NAME = "sitzung_planwert_value";
    /**
     * toObject reads index 0 as _ID, index 1 as PlanwertId and so on up to index 15 as
     * FeldSperren, so inserting a name here shifts every following read.
     */
    public static final String[] COLUMN_NAMES = new String[]{BaseColumns._ID,"PlanwertId","Rang","Decimal0","Text0","Num0","Num1","Num2","Num3","Num4","Num5","Num6","Num7","Num8","Num9","FeldSperren"};

    public static final String COL_PlanwertId = "PlanwertId";
    public static final String COL_Rang = "Rang";
    public static final String COL_Decimal0 = "Decimal0";
    public static final String COL_Text0 = "Text0";
    public static final String COL_Num0 = "Num0";
    public static final String COL_Num1 = "Num1";
    public static final String COL_Num2 = "Num2";
    public static final String COL_Num3 = "Num3";
    public static final String COL_Num4 = "Num4";
    public static final String COL_Num5 = "Num5";
    public static final String COL_Num6 = "Num6";
    public static final String COL_Num7 = "Num7";
    public static final String COL_Num8 = "Num8";
    public static final String COL_Num9 = "Num9";
    public static final String COL_FeldSperren = "FeldSperren";

    /**
     * Decimal0 is declared INTEGER but read as a double; under SQLite's integer affinity a value
     * such as 2.5 stays REAL and 3.0 is stored as the integer 3, so fractional values are kept.
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row when it assigns a new one.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COL_PlanwertId + " INTEGER, " +
            COL_Rang + " INTEGER, " +
            COL_Decimal0 + " INTEGER, " +
            COL_Text0 + " TEXT, " +
            COL_Num0 + " INTEGER, " +
            COL_Num1 + " INTEGER, " +
            COL_Num2 + " INTEGER, " +
            COL_Num3 + " INTEGER, " +
            COL_Num4 + " INTEGER, " +
            COL_Num5 + " INTEGER, " +
            COL_Num6 + " INTEGER, " +
            COL_Num7 + " INTEGER, " +
            COL_Num8 + " INTEGER, " +
            COL_Num9 + " INTEGER, " +
            COL_FeldSperren + " INTEGER " +")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSitzungPlanwertValue() {
        super(SitzungPlanwertValue.class, TABLE_NAME, COLUMN_NAMES);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        SitzungPlanwertValue planwertValue = new SitzungPlanwertValue();
        // columnIndex grows by one after each read, so the order of the statements below is the
        // column mapping itself: the first read takes index 0 and the last takes index 15.
        int columnIndex = 0;
        planwertValue.externalId = cursor.getInt(columnIndex++); // Auto
        planwertValue.PlanwertId = cursor.getInt(columnIndex++);
        planwertValue.Rang = cursor.getInt(columnIndex++);
        // Decimal0 and Num0 to Num9 go through DaoHelper, while PlanwertId, Rang and FeldSperren
        // are read with cursor.getInt directly and so bypass whatever handling DaoHelper applies.
        planwertValue.Decimal0 = DaoHelper.getDouble(cursor, columnIndex++);
        planwertValue.Text0 = cursor.getString(columnIndex++);
        planwertValue.Num0 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num1 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num2 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num3 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num4 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num5 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num6 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num7 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num8 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.Num9 = DaoHelper.getInteger(cursor, columnIndex++);
        planwertValue.FeldSperren = cursor.getInt(columnIndex++);
        return planwertValue;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        // The cast requires o to be a SitzungPlanwertValue; any other ObjectDB raises a
        // ClassCastException here.
        SitzungPlanwertValue planwertValue = (SitzungPlanwertValue) o;
        ContentValues values = new ContentValues();
        // externalId goes under the _ID key, the same column toObject reads back into externalId
        // at index 0.
        DaoHelper.putValue(values, BaseColumns._ID, planwertValue.externalId);

        DaoHelper.putValue(values, COL_PlanwertId, planwertValue.PlanwertId);
        DaoHelper.putValue(values, COL_Rang, planwertValue.Rang);
        DaoHelper.putValue(values, COL_Decimal0, planwertValue.Decimal0);
        DaoHelper.putValue(values, COL_Text0, planwertValue.Text0);
        DaoHelper.putValue(values, COL_Num0, planwertValue.Num0);
        DaoHelper.putValue(values, COL_Num1, planwertValue.Num1);
        DaoHelper.putValue(values, COL_Num2, planwertValue.Num2);
        DaoHelper.putValue(values, COL_Num3, planwertValue.Num3);
        DaoHelper.putValue(values, COL_Num4, planwertValue.Num4);
        DaoHelper.putValue(values, COL_Num5, planwertValue.Num5);
        DaoHelper.putValue(values, COL_Num6, planwertValue.Num6);
        DaoHelper.putValue(values, COL_Num7, planwertValue.Num7);
        DaoHelper.putValue(values, COL_Num8, planwertValue.Num8);
        DaoHelper.putValue(values, COL_Num9, planwertValue.Num9);
        DaoHelper.putValue(values, COL_FeldSperren, planwertValue.FeldSperren);

        return values;
    }
}
