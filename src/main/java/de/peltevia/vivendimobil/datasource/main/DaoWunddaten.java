/*
 * Converts between rows of the wunddaten table and Wunddaten objects, and supplies the table's
 * create and drop SQL. Each row references another record through wunde_ref. It also holds a
 * datum, four TEXT columns (flaeche, tiefe, breite, laenge), a bemerkung, an hdz and an integer
 * einheit. toObject reads these by cursor position, and toContentValues writes them by column
 * name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWunddaten extends AbstractGenericDao<Wunddaten> {

    public static final String COL_WUNDE_ID = "wunde_ref";
    public static final String COL_DATUM = "datum";
    public static final String COL_FLAECHE = "flaeche";
    public static final String COL_TIEFE = "tiefe";
    public static final String COL_BREITE = "breite";
    public static final String COL_LAENGE = "laenge";
    public static final String COL_BEMERKUNG = "bemerkung";
    public static final String COL_HDZ = "hdz";
    public static final String COL_EIHEIT = "einheit";

    public static final String TABLE_NAME = "wunddaten";

    /**
     * Positions 0 to 11 here are the indices toObject reads, with mod_status last at 11.
     * Reordering this array requires updating those indices.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_WUNDE_ID, COL_DATUM, COL_FLAECHE, COL_TIEFE, COL_BREITE, COL_LAENGE, COL_BEMERKUNG, COL_HDZ, COL_EIHEIT,
            "mod_status" };

    /**
     * flaeche, tiefe, breite and laenge are TEXT and read back with getString, while the einheit
     * column is INTEGER and read with getInt.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id "
            + "INTEGER" + ", " + COL_WUNDE_ID + " INTEGER" + ", " + COL_DATUM + " TEXT" + ", " + COL_FLAECHE + " TEXT"
            + ", " + COL_TIEFE + " TEXT" + ", " + COL_BREITE + " TEXT" + ", " + COL_LAENGE + " TEXT" + ", " + COL_BEMERKUNG + " "
            + "TEXT" + ", " + COL_HDZ + " TEXT" + ", " + COL_EIHEIT + " INTEGER" + ", mod_status TEXT"
            + ")";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoWunddaten(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    /**
     * Builds a Wunddaten from the cursor's current row. _id fills externalId, ext_id fills ext_id,
     * and WundeId goes through DaoHelper.getInteger, while Datum goes through getMyDateTime.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        Wunddaten wunddaten = new Wunddaten();
        wunddaten.externalId = cursor.getInt(0);
        wunddaten.ext_id = cursor.getLong(1);
        wunddaten.WundeId = DaoHelper.getInteger(cursor, 2);
        wunddaten.Datum = DaoHelper.getMyDateTime(cursor, 3);
        wunddaten.Flaeche = cursor.getString(4);
        wunddaten.Tiefe = cursor.getString(5);
        wunddaten.Breite = cursor.getString(6);
        wunddaten.Laenge = cursor.getString(7);
        wunddaten.Bemerkung = cursor.getString(8);
        wunddaten.Hdz = cursor.getString(9);
        // einheit and mod_status are both read with plain getInt.
        wunddaten.Einheit = cursor.getInt(10);
        wunddaten.ModFlag = cursor.getInt(11);
        return wunddaten;
    }

    /**
     * The four TEXT fields, Bemerkung and Hdz use putStringOrEmpty. Einheit is put directly as an
     * int, and the ids, Datum and ModFlag go through putValue. The cast requires a Wunddaten
     * argument, or it raises ClassCastException.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        Wunddaten wunddaten = (Wunddaten) objectDB;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", wunddaten.externalId);
        DaoHelper.putValue(cv, "ext_id", wunddaten.ext_id);
        DaoHelper.putValue(cv, COL_WUNDE_ID, wunddaten.WundeId);
        DaoHelper.putValue(cv, COL_DATUM, wunddaten.Datum);
        DaoHelper.putStringOrEmpty(COL_FLAECHE, wunddaten.Flaeche, cv);
        DaoHelper.putStringOrEmpty(COL_TIEFE, wunddaten.Tiefe, cv);
        DaoHelper.putStringOrEmpty(COL_BREITE, wunddaten.Breite, cv);
        DaoHelper.putStringOrEmpty(COL_LAENGE, wunddaten.Laenge, cv);
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, wunddaten.Bemerkung, cv);
        DaoHelper.putStringOrEmpty(COL_HDZ, wunddaten.Hdz, cv);
        cv.put(COL_EIHEIT, wunddaten.Einheit);
        DaoHelper.putValue(cv, "mod_status", wunddaten.ModFlag);
        return cv;
    }
}
