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
     * The stored column name is the literal "COL_EigenschaftZuordId", prefix included. Tables
     * created from SQL_CREATE carry that name, so changing the string needs a schema change.
     */
    public static final String COL_EigenschaftZuordId = "COL_EigenschaftZuordId";
    public static final String COL_Nummer = "Nummer";
    public static final String COL_INT = "IntValue";
    public static final String COL_DATE = "DateValue";
    public static final String COL_MONEY = "MoneyValue";
    public static final String COL_WAEHRUNG = "Waehrung";
    public static final String COL_TEXT = "TextValue";

    /**
     * This order fixes the indices 0 to 8 that toObject reads.
     */
    public static final String[]  COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_EigenschaftZuordId, COL_Nummer, COL_INT, COL_DATE, COL_MONEY, COL_WAEHRUNG, COL_TEXT};

    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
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
        StandardParameter p = new StandardParameter();
        // The fixed indices follow COLUMN_NAMES: 0 is _ID, 1 is ext_id and 8 is TextValue.
        p.externalId = cursor.getInt(0);
        p.ext_id = cursor.getLong(1);
        p.EigenschaftZuordId = DaoHelper.getInteger(cursor, 2);
        p.Nummer = DaoHelper.getInteger(cursor, 3);
        p.IntValue = DaoHelper.getInteger(cursor, 4);
        // DateValue lives in a TEXT column and is parsed by DaoHelper.getMyDateTime. MoneyValue
        // sits in a REAL column.
        p.DateValue = DaoHelper.getMyDateTime(cursor, 5);
        p.MoneyValue = DaoHelper.getDouble(cursor, 6);
        p.Waehrung = DaoHelper.getInteger(cursor, 7);
        p.TextValue = DaoHelper.getString(cursor, 8);
        return p;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        StandardParameter s = (StandardParameter) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, s.externalId);
        DaoHelper.putValue(values, "ext_id", s.ext_id);

        DaoHelper.putValue(values, COL_EigenschaftZuordId, s.EigenschaftZuordId);
        DaoHelper.putValue(values, COL_Nummer, s.Nummer);
        DaoHelper.putValue(values, COL_INT, s.IntValue);
        DaoHelper.putValue(values, COL_DATE, s.DateValue);
        DaoHelper.putValue(values, COL_MONEY, s.MoneyValue);
        DaoHelper.putValue(values, COL_WAEHRUNG, s.Waehrung);
        DaoHelper.putValue(values, COL_TEXT, s.TextValue);

        return values;
    }
}
