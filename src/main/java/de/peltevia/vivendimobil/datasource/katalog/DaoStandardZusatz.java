/*
 * Maps rows of standard_zusatz to StandardZusatz objects and back. Each row holds a StandardId, a
 * Typ, two integer values and two string values. toObject reads the eight columns by their
 * position in COLUMNS. toContentValues writes them back, using putStringOrEmpty for both string
 * fields and ContentValues.put directly for Typ.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StandardZusatz;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoStandardZusatz extends AbstractGenericDao<StandardZusatz> {
    public static final String TABLE_NAME = "standard_zusatz";

    /**
     * The stored column name is the string COL_StandardId itself. SQL_CREATE, COLUMNS and
     * toContentValues all share it, so changing it changes the table layout.
     */
    public static final String COL_StandardId = "COL_StandardId";
    public static final String COL_Typ        = "Typ";
    public static final String COL_IntValue1  = "IntValue1";
    public static final String COL_IntValue2  = "IntValue2";
    public static final String COL_StringValue1 = "StringValue1";
    public static final String COL_StringValue2 = "StringValue2";
    
    // Columns array
    public static final String[] COLUMNS = {BaseColumns._ID, "ext_id",
            COL_StandardId, COL_Typ, COL_IntValue1,
            COL_IntValue2, COL_StringValue1, COL_StringValue2
    };

    /**
     * _ID is NOT NULL with AUTOINCREMENT, so SQLite never hands out a used id again.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "ext_id" + " INTEGER" + ", " +
                    COL_StandardId + " INTEGER" + ", " +
                    COL_Typ + " INTEGER" + ", " +
                    COL_IntValue1 + " INTEGER" + ", " +
                    COL_IntValue2 + " INTEGER" + ", " +
                    COL_StringValue1 + " TEXT" + ", " +
                    COL_StringValue2 + " TEXT )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoStandardZusatz(Class entityClass, String tableName, String[] columns, Class primaryKeyClass) {
        super(entityClass, tableName, columns, primaryKeyClass);
    }

    @Override
    public final Object toObject(Cursor c) {
        StandardZusatz standardZusatz = new StandardZusatz();

        // Indices 0 to 7 follow COLUMNS: _ID into externalId, then ext_id, StandardId, Typ,
        // IntValue1, IntValue2 and the two string values.
        standardZusatz.externalId = c.getInt(0); // FIXME Hardcoded index
        standardZusatz.ext_id = c.getLong(1); // FIXME Hardcoded index
        standardZusatz.StandardId  = DaoHelper.getInteger(c, 2); // FIXME Hardcoded index
        // Typ is read with getInt into a plain number. Its writer also skips DaoHelper.
        standardZusatz.Typ         = c.getInt(3); // FIXME Hardcoded index
        standardZusatz.IntValue1   = DaoHelper.getInteger(c, 4);
        standardZusatz.IntValue2   = DaoHelper.getInteger(c, 5);
        // Both string values are read with Cursor.getString, but are written through
        // putStringOrEmpty.
        standardZusatz.StringValue1 = c.getString(6);
        standardZusatz.StringValue2 = c.getString(7);

        return standardZusatz;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj) {
        StandardZusatz stdZusatz = (StandardZusatz) obj;
        ContentValues values = new ContentValues();

        DaoHelper.putValue(values, BaseColumns._ID, stdZusatz.externalId);
        DaoHelper.putValue(values, "ext_id", stdZusatz.ext_id);
        DaoHelper.putValue(values, COL_StandardId, stdZusatz.StandardId);
        // Typ is put into ContentValues directly rather than through DaoHelper.putValue, as the
        // only field handled this way here.
        values.put(COL_Typ, stdZusatz.Typ);
        DaoHelper.putValue(values, COL_IntValue1, stdZusatz.IntValue1);
        DaoHelper.putValue(values, COL_IntValue2, stdZusatz.IntValue2);
        DaoHelper.putStringOrEmpty(COL_StringValue1, stdZusatz.StringValue1, values);
        DaoHelper.putStringOrEmpty(COL_StringValue2, stdZusatz.StringValue2, values);

        return values;
    }
}
