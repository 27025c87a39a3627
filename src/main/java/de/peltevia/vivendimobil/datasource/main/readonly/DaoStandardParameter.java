/*
 * Converts between StandardParameter objects and rows of the standard_parameter table for
 * AbstractGenericDao. Each row holds a local _ID, an ext_id, an assignment reference, a number,
 * and typed value slots for an integer, a date stored as text, a money amount, a currency code and
 * a text. toObject reads the nine columns at fixed indexes 0 to 8 in COLUMN_NAMES order, and
 * toContentValues writes the same keys back, so both methods and COLUMN_NAMES must change
 * together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StandardParameter;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoStandardParameter extends AbstractGenericDao<StandardParameter> {
    public static final String TABLE_NAME = "standard_parameter";

    /**
     * The column is stored under the literal name "COL_EigenschaftZuordId", prefix included, so
     * raw SQL must use this constant rather than the bare name.
     */
    public static final String COL_EigenschaftZuordId = "COL_EigenschaftZuordId";
    public static final String COL_Nummer = "Nummer";
    public static final String COL_INT = "IntValue";
    public static final String COL_DATE = "DateValue";
    public static final String COL_MONEY = "MoneyValue";
    public static final String COL_WAEHRUNG = "Waehrung";
    public static final String COL_TEXT = "TextValue";

    public static final String[]  COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_EigenschaftZuordId, COL_Nummer, COL_INT, COL_DATE, COL_MONEY, COL_WAEHRUNG, COL_TEXT};

    /**
     * With AUTOINCREMENT NOT NULL, a row inserted without _ID gets an id larger than any id the
     * table has used before.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "ext_id INTEGER, " +
            COL_EigenschaftZuordId + " INTEGER, " +
            COL_Nummer + " INTEGER, " +
            COL_INT + " INTEGER, " +
            COL_DATE + " TEXT, " +
            COL_MONEY + " REAL, " +
            COL_WAEHRUNG + " INTEGER, " +
            COL_TEXT + " TEXT )";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoStandardParameter() {
        super(StandardParameter.class, TABLE_NAME, COLUMN_NAMES);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        StandardParameter parameter = new StandardParameter();
        // Index 0 is _ID and goes into externalId, while index 1 is the separate ext_id column;
        // the two keys must not be swapped.
        parameter.externalId = cursor.getInt(0);
        // ext_id is read with cursor.getLong directly, whereas the other DAOs here read it through
        // DaoHelper.getLong.
        parameter.ext_id = cursor.getLong(1);
        parameter.EigenschaftZuordId = DaoHelper.getInteger(cursor, 2);
        parameter.Nummer = DaoHelper.getInteger(cursor, 3);
        parameter.IntValue = DaoHelper.getInteger(cursor, 4);
        // DateValue is kept as TEXT and parsed by DaoHelper.getMyDateTime, and toContentValues
        // writes the same field through DaoHelper.putValue, so the text written must be in a form
        // getMyDateTime can read.
        parameter.DateValue = DaoHelper.getMyDateTime(cursor, 5);
        parameter.MoneyValue = DaoHelper.getDouble(cursor, 6);
        parameter.Waehrung = DaoHelper.getInteger(cursor, 7);
        parameter.TextValue = DaoHelper.getString(cursor, 8);
        return parameter;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        StandardParameter parameter = (StandardParameter) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, parameter.externalId);
        DaoHelper.putValue(values, "ext_id", parameter.ext_id);

        DaoHelper.putValue(values, COL_EigenschaftZuordId, parameter.EigenschaftZuordId);
        DaoHelper.putValue(values, COL_Nummer, parameter.Nummer);
        DaoHelper.putValue(values, COL_INT, parameter.IntValue);
        DaoHelper.putValue(values, COL_DATE, parameter.DateValue);
        DaoHelper.putValue(values, COL_MONEY, parameter.MoneyValue);
        DaoHelper.putValue(values, COL_WAEHRUNG, parameter.Waehrung);
        DaoHelper.putValue(values, COL_TEXT, parameter.TextValue);

        return values;
    }
}
