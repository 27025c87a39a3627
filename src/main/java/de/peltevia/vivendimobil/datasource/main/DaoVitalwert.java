/*
 * Maps rows of the vitalwert SQLite table to Vitalwert objects and back, and supplies the SQL that
 * creates and drops that table. toObject reads the cursor's current row column by position and
 * fills each field. toContentValues does the reverse, keyed by column name, so its puts do not
 * depend on any ordering. The class extends AbstractGenericDao, whose constructor receives the
 * entity class, table name and column list.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Vitalwert;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVitalwert extends AbstractGenericDao<Vitalwert> {

    public static final String COL_KLIENT_ID = "klient_ref";
    public static final String COL_TYP = "typ";
    public static final String COL_MESSART = "messart";
    public static final String COL_DATUM = "datum";
    public static final String COL_SYSTEMZEIT = "systemzeit";
    public static final String COL_WERT = "wert";
    public static final String COL_HDZ = "hdz";
    public static final String COL_ZUSATZ = "zusatz";
    public static final String COL_EINHEIT = "einheit";
    public static final String COL_KENNZ = "kennz";
    public static final String COL_BEMERKUNG = "bemerkung";
    public static final String COL_MEDI_MENGE = "medi_menge";
    public static final String COL_MEDI_NAME = "medi_name";

    public static final String TABLE_NAME = "vitalwert";

    /**
     * Order matters here: toObject reads indices 0 to 15 in exactly this order, so inserting or
     * moving a name means shifting every index there. mod_status sits at index 13, between
     * bemerkung and medi_menge, not at the end.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_KLIENT_ID, COL_TYP, COL_MESSART, COL_DATUM, COL_SYSTEMZEIT, COL_WERT, COL_HDZ, COL_ZUSATZ, COL_EINHEIT,
            COL_KENNZ, COL_BEMERKUNG, "mod_status", COL_MEDI_MENGE, COL_MEDI_NAME };

    /**
     * Column types must match how toObject reads them: typ, messart and kennz are INTEGER and read
     * with getInt, while the dates, wert and the other strings are TEXT. Running SQL_DROP and then
     * SQL_CREATE discards all stored rows.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER"
            + ", " + COL_KLIENT_ID + " INTEGER" + ", " + COL_TYP + " INTEGER" + ", " + COL_MESSART + " INTEGER" + ", " + COL_DATUM
            + " TEXT" + ", " + COL_SYSTEMZEIT + " TEXT" + ", " + COL_WERT + " TEXT" + ", " + COL_HDZ + " TEXT" + ", "
            + COL_ZUSATZ + " TEXT" + ", " + COL_EINHEIT + " TEXT" + ", " + COL_KENNZ + " INTEGER" + ", " + COL_BEMERKUNG
            + " TEXT" + ", mod_status TEXT" + ", " + COL_MEDI_MENGE + " TEXT" + ", " + COL_MEDI_NAME
            + " TEXT" + ")";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoVitalwert(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    /**
     * Builds one Vitalwert from the cursor's current row, so the caller must position the cursor
     * first. Column 0 (_id) fills externalId and column 1 (ext_id) fills ext_id, which puts the
     * two keys in differently named fields.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        Vitalwert vitalwert = new Vitalwert();

        vitalwert.externalId = cursor.getInt(0);
        vitalwert.ext_id = cursor.getLong(1);
        // klient_ref goes through DaoHelper.getInteger, unlike typ and messart on the next lines,
        // which use plain getInt.
        vitalwert.KlientId = DaoHelper.getInteger(cursor, 2);
        vitalwert.Typ = cursor.getInt(3);
        vitalwert.Messart = cursor.getInt(4);
        vitalwert.Datum = DaoHelper.getMyDateTime(cursor, 5);
        // systemzeit is read with getMyDateTimeSeconds, while datum above uses getMyDateTime, so
        // the two timestamps pass through different helpers even though both are TEXT columns.
        vitalwert.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor, 6);
        vitalwert.Wert = cursor.getString(7);
        vitalwert.HDZ = cursor.getString(8);
        vitalwert.Zusatz = cursor.getString(9);
        vitalwert.Einheit = cursor.getString(10);
        vitalwert.Kennz = cursor.getInt(11);
        vitalwert.Bemerkung = cursor.getString(12);
        vitalwert.ModFlag = cursor.getInt(13);
        vitalwert.MediMenge = cursor.getString(14);
        vitalwert.MediName = cursor.getString(15);
        return vitalwert;

    }

    /**
     * Inverse of toObject, keyed by column name, so the order of the puts has no effect. The cast
     * assumes a Vitalwert; any other ObjectDB raises ClassCastException.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        Vitalwert vitalwert = (Vitalwert) objectDB;

        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", vitalwert.externalId);
        DaoHelper.putValue(cv, "ext_id", vitalwert.ext_id);

        DaoHelper.putValue(cv, COL_KLIENT_ID, vitalwert.KlientId);
        // typ, messart and kennz are put directly as ints. Text fields go through
        // putStringOrEmpty, and the ids, dates and ModFlag go through putValue.
        cv.put(COL_TYP, vitalwert.Typ);
        cv.put(COL_MESSART, vitalwert.Messart);
        DaoHelper.putValue(cv, COL_DATUM, vitalwert.Datum);
        DaoHelper.putValue(cv, COL_SYSTEMZEIT, vitalwert.Systemzeit);
        DaoHelper.putStringOrEmpty(COL_WERT, vitalwert.Wert, cv);
        DaoHelper.putStringOrEmpty(COL_HDZ, vitalwert.HDZ, cv);
        DaoHelper.putStringOrEmpty(COL_ZUSATZ, vitalwert.Zusatz, cv);
        DaoHelper.putStringOrEmpty(COL_EINHEIT, vitalwert.Einheit, cv);
        cv.put(COL_KENNZ, vitalwert.Kennz);
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, vitalwert.Bemerkung, cv);
        DaoHelper.putValue(cv, "mod_status", vitalwert.ModFlag);
        DaoHelper.putStringOrEmpty(COL_MEDI_MENGE, vitalwert.MediMenge, cv);
        DaoHelper.putStringOrEmpty(COL_MEDI_NAME, vitalwert.MediName, cv);
        return cv;
    }

}
