/*
 * Maps rows of the wund_foto_info table to WundFoto objects and back, and defines that table's
 * create and drop SQL. Column names are mixed-case, for example Hdz and WunddatenId. The same
 * constants feed the SQL, COLUMN_NAMES and the keys used on write. toObject reads by position, and
 * toContentValues writes by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWundFotoInfo extends AbstractGenericDao<WundFoto> {

    public static final String COL_Hdz = "Hdz";
    public static final String COL_Systemzeit = "Systemzeit";
    public static final String COL_WunddatenId = "WunddatenId";
    public static final String COL_BildPruefSumme = "BildPruefSumme";
    public static final String COL_WundFotoId = "WundFotoId";

    public static final String TABLE_NAME = "wund_foto_info";

    /**
     * mod_status sits last, at index 7, where toObject reads it with getInt into ModFlag. The
     * other indices follow this array's order as well.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_Hdz, COL_Systemzeit, COL_WunddatenId, COL_BildPruefSumme, COL_WundFotoId, "mod_status" };

    /**
     * The column order mirrors COLUMN_NAMES. BildPruefSumme and Systemzeit are TEXT, and the two
     * reference ids are INTEGER.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id "
            + "INTEGER"
            + ", " + COL_Hdz + " TEXT"
            + ", " + COL_Systemzeit + " TEXT"
            + ", " + COL_WunddatenId + " INTEGER"
            + ", " + COL_BildPruefSumme + " TEXT"
            + ", " + COL_WundFotoId + " INTEGER"
            + ", mod_status TEXT" + " )";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoWundFotoInfo(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    /**
     * Reads the cursor's current row into a new WundFoto. Systemzeit goes through getMyDateTime,
     * and both ids go through DaoHelper.getInteger.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        WundFoto wundFoto = new WundFoto();
        wundFoto.externalId = cursor.getInt(0);
        wundFoto.ext_id = cursor.getLong(1);
        wundFoto.Hdz = cursor.getString(2);
        wundFoto.Systemzeit = DaoHelper.getMyDateTime(cursor, 3);
        wundFoto.WunddatenId = DaoHelper.getInteger(cursor, 4);
        wundFoto.BildPruefSumme = cursor.getString(5);
        wundFoto.WundFotoId = DaoHelper.getInteger(cursor, 6);
        wundFoto.ModFlag = cursor.getInt(7);
        return wundFoto;
    }

    /**
     * Hdz and BildPruefSumme are written with putStringOrEmpty, and all other fields with
     * putValue. An argument that is not a WundFoto fails at the cast with ClassCastException.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        ContentValues cv = new ContentValues();
        
        DaoHelper.putValue(cv, "_id", wundFoto.externalId);
        DaoHelper.putValue(cv, "ext_id", wundFoto.ext_id);
        DaoHelper.putStringOrEmpty(COL_Hdz,wundFoto.Hdz,cv);
        DaoHelper.putValue(cv, COL_Systemzeit, wundFoto.Systemzeit);
        DaoHelper.putValue(cv, COL_WunddatenId, wundFoto.WunddatenId);
        DaoHelper.putStringOrEmpty(COL_BildPruefSumme,wundFoto.BildPruefSumme,cv);
        DaoHelper.putValue(cv, COL_WundFotoId, wundFoto.WundFotoId);
        DaoHelper.putValue(cv, "mod_status", wundFoto.ModFlag);
        return cv;
    }
}
