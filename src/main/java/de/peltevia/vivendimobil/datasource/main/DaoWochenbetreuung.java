/*
 * Converts between rows of the wochenbetreuung table and Wochenbetreuung objects, and holds the
 * SQL that creates and drops that table. toObject reads the cursor's columns by position, in the
 * order of COLUMN_NAMES. toContentValues writes the same fields back, keyed by column name. The
 * entity class, table name and column list reach AbstractGenericDao through the constructor.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWochenbetreuung extends AbstractGenericDao<Wochenbetreuung> {

    public static String COL_KLIENT_ID = "klient_id";
    public static String COL_BEREICH_ID = "bereich_id";
    public static String COL_VORLAGE_ID = "vorlage_id";
    public static String COL_VERPFLEGUNG_ID = "verpflegung_id";
    public static String COL_REIHENFOLGE = "reihenfolge";
    public static String COL_BEZEICHNUNG = "bezeichnung";
    public static String COL_ABDATUM = "abdatum";
    public static String COL_BISDATUM = "bisdatum";

    public static String TABLE_NAME = "wochenbetreuung";

    /**
     * reihenfolge comes before verpflegung_id here, and toObject matches this by reading index 5
     * as Reihenfolge and index 6 as VerpflegungId. Changing this order means changing those
     * indices too.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_KLIENT_ID, COL_BEREICH_ID, COL_VORLAGE_ID, COL_REIHENFOLGE, COL_VERPFLEGUNG_ID, COL_BEZEICHNUNG,
            COL_ABDATUM, COL_BISDATUM };

    /**
     * The column order in the SQL mirrors COLUMN_NAMES. abdatum and bisdatum are stored as TEXT,
     * and the ids and reihenfolge as INTEGER.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id "
            + "INTEGER" + ", " + COL_KLIENT_ID + " INTEGER" + ", " + COL_BEREICH_ID + " INTEGER" + ", " + COL_VORLAGE_ID + " "
            + "INTEGER" + ", " + COL_REIHENFOLGE + " INTEGER" + ", " + COL_VERPFLEGUNG_ID + " INTEGER" + ", " + COL_BEZEICHNUNG + " "
            + "TEXT" + ", " + COL_ABDATUM + " TEXT" + ", " + COL_BISDATUM + " TEXT"
            + ")";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoWochenbetreuung(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    /**
     * Reads the cursor's current row into a new Wochenbetreuung. _id at index 0 fills externalId,
     * and ext_id at index 1 fills ext_id.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        Wochenbetreuung wochenbetreuung = new Wochenbetreuung();
        wochenbetreuung.externalId = cursor.getInt(0);
        wochenbetreuung.ext_id = cursor.getLong(1);
        wochenbetreuung.KlientId = DaoHelper.getInteger(cursor, 2);
        wochenbetreuung.BereichId = DaoHelper.getInteger(cursor, 3);
        wochenbetreuung.VorlageId = DaoHelper.getInteger(cursor, 4);
        wochenbetreuung.Reihenfolge = DaoHelper.getInteger(cursor, 5);
        // VerpflegungId is read with plain getInt, unlike the three ids and Reihenfolge above,
        // which go through DaoHelper.getInteger.
        wochenbetreuung.VerpflegungId = cursor.getInt(6);
        wochenbetreuung.Bezeichnung = cursor.getString(7);
        wochenbetreuung.AbDatum = DaoHelper.getMyDateTime(cursor, 8);
        wochenbetreuung.BisDatum = DaoHelper.getMyDateTime(cursor, 9);
        return wochenbetreuung;
    }

    /**
     * Builds the ContentValues for this entity. Every field except Bezeichnung is written through
     * DaoHelper.putValue; Bezeichnung uses putStringOrEmpty. The cast raises ClassCastException
     * for any ObjectDB that is not a Wochenbetreuung.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        Wochenbetreuung wochenbetreuung = (Wochenbetreuung) objectDB;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", wochenbetreuung.externalId);
        DaoHelper.putValue(cv, "ext_id", wochenbetreuung.ext_id);
        DaoHelper.putValue(cv, COL_KLIENT_ID, wochenbetreuung.KlientId);
        DaoHelper.putValue(cv, COL_BEREICH_ID, wochenbetreuung.BereichId);
        DaoHelper.putValue(cv, COL_VORLAGE_ID, wochenbetreuung.VorlageId);
        DaoHelper.putValue(cv, COL_REIHENFOLGE, wochenbetreuung.Reihenfolge);
        DaoHelper.putValue(cv, COL_VERPFLEGUNG_ID, wochenbetreuung.VerpflegungId);
        DaoHelper.putStringOrEmpty(COL_BEZEICHNUNG, wochenbetreuung.Bezeichnung, cv);
        DaoHelper.putValue(cv, COL_ABDATUM, wochenbetreuung.AbDatum);
        DaoHelper.putValue(cv, COL_BISDATUM, wochenbetreuung.BisDatum);
        return cv;
    }
}
