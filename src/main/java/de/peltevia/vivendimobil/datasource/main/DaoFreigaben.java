/*
 * Maps rows of the SQLite table freigaben to Freigabe objects, a nested type of Medikament, and
 * back. columnNames repeats the eight columns of SQL_CREATE in table order. toObject reads a
 * cursor row by those positions, and toContentValues writes every column, _id included, keyed by
 * name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.Freigabe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFreigaben extends AbstractGenericDao<Freigabe> {

    public static final String TABLE_NAME = "freigaben";

    public static final String COL_Datum = "Datum";
    public static final String COL_HdzFreigabe = "HdzFreigabe";
    public static final String COL_TabelleIndex = "TabelleIndex";
    public static final String COL_Tabelle = "Tabelle";
    public static final String COL_Status = "Status";

    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER, " +
                    COL_Datum + " TEXT, " +
                    COL_HdzFreigabe + " TEXT, " +
                    COL_TabelleIndex + " INTEGER, " +
                    COL_Tabelle + " INTEGER, " +
                    COL_Status + " INTEGER, " +
                    "mod_status" + " TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Index in this array is the cursor position read in toObject: _id is 0, Datum 2 and
     * mod_status 7.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            COL_Datum,
            COL_HdzFreigabe,
            COL_TabelleIndex,
            COL_Tabelle,
            COL_Status,
            "mod_status"
    };


    /**
     * The arguments go unchecked to AbstractGenericDao; toObject relies on the column list
     * matching columnNames.
     */
    public DaoFreigaben(Class aClass, String tableName, String[] columnNames) {
        super(aClass, tableName, columnNames);
    }

    /**
     * Reads the current cursor row into a new Freigabe. Datum goes through DaoHelper.getMyDateTime
     * from its TEXT column, and the other values are read directly from the cursor.
     */
    @Override
    public final Object toObject(final Cursor aCursor) {
        Freigabe aFreigabe = new Freigabe();

        int index = 0;
        aFreigabe.externalId = aCursor.getInt(index++);
        aFreigabe.ext_id = aCursor.getLong(index++);
        aFreigabe.Datum = DaoHelper.getMyDateTime(aCursor, index++);
        aFreigabe.HdzFreigabe = aCursor.getString(index++);
        aFreigabe.TabelleIndex = aCursor.getInt(index++);
        aFreigabe.Tabelle = aCursor.getInt(index++);
        aFreigabe.Status = aCursor.getInt(index++);
        // mod_status is the eighth column, index 7; it is declared TEXT in SQL_CREATE and read
        // here with getInt into ModFlag. index is not advanced after this final read.
        aFreigabe.ModFlag = aCursor.getInt(index);

        return aFreigabe;
    }

    /**
     * The cast rejects any ObjectDB that is not a Freigabe with a ClassCastException. All eight
     * columns are filled through DaoHelper.putValue, HdzFreigabe included.
     */
    @Override
    public final ContentValues toContentValues(final ObjectDB aObject) {
        Freigabe aFreigabe = (Freigabe) aObject;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", aFreigabe.externalId);
        DaoHelper.putValue(contentValues, "ext_id", aFreigabe.ext_id);
        DaoHelper.putValue(contentValues, COL_Datum, aFreigabe.Datum);
        DaoHelper.putValue(contentValues, COL_HdzFreigabe, aFreigabe.HdzFreigabe);
        DaoHelper.putValue(contentValues, COL_TabelleIndex, aFreigabe.TabelleIndex);
        DaoHelper.putValue(contentValues, COL_Tabelle, aFreigabe.Tabelle);
        DaoHelper.putValue(contentValues, COL_Status, aFreigabe.Status);
        DaoHelper.putValue(contentValues, "mod_status", aFreigabe.ModFlag);

        return contentValues;
    }
}
