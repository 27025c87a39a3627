/*
 * Converts rows of the hygiene table to Hygiene objects and back for the generic DAO base class.
 * columnNames sets the positional order that toObject reads, while toContentValues keys each value
 * by column name. SQL_CREATE lists the same 14 columns in that order, with mod_status third rather
 * than last.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Binds the generic DAO to Hygiene; the constructor's caller chooses the type, table and columns
 * handed to the base class.
 */
public class DaoHygiene extends AbstractGenericDao<Hygiene>
{
    public static final String TABLE_NAME = "hygiene";
    public static final String COL_TERMINPB_ID = "TerminPBId";
    public static final String COL_KLIENT_ID = "KlientId";
    public static final String COL_DATUM = "Datum";
    public static final String COL_SYSTEMZEIT = "Systemzeit";
    public static final String COL_HDZ = "Hdz";
    public static final String COL_TYP = "Typ";
    public static final String COL_ART = "Art";
    public static final String COL_DETAIL_TABELLEN = "DetailTabellen";
    public static final String COL_ZEITRAUM = "Zeitraum";
    public static final String COL_BERICHT_ID = "BerichtId";
    public static final String COL_BEMERKUNG = "Bemerkung";

    /**
     * mod_status sits directly after ext_id, so the data columns start at index 3, matching
     * columnNames and toObject.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ", ext_id INTEGER" +
            ", mod_status TEXT" +
            "," + COL_TYP + " INTEGER" +
            ", " + COL_ART + " INTEGER" +
            ", " + COL_BEMERKUNG + " TEXT" +
            ", " + COL_TERMINPB_ID + " INTEGER" +
            ", " + COL_KLIENT_ID + " INTEGER" +
            ", " + COL_DETAIL_TABELLEN + " INTEGER" +
            ", " + COL_ZEITRAUM + " INTEGER" +
            ", " + COL_DATUM + " TEXT" +
            ", " + COL_SYSTEMZEIT + " TEXT" +
            ", " + COL_HDZ + " TEXT" +
            ", " + COL_BERICHT_ID + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The array has 14 entries, indices 0 to 13, and the trailing comma adds none. Any reordering
     * here must be mirrored in the indices in toObject.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            "mod_status",
            COL_TYP,
            COL_ART,
            COL_BEMERKUNG,
            COL_TERMINPB_ID,
            COL_KLIENT_ID,
            COL_DETAIL_TABELLEN,
            COL_ZEITRAUM,
            COL_DATUM,
            COL_SYSTEMZEIT,
            COL_HDZ,
            COL_BERICHT_ID,
    };

    /**
     * Reads the current row by fixed index. Typ, Art, Bemerkung, the ids and Hdz go through
     * DaoHelper readers, while DetailTabellen and Zeitraum at 8 and 9 use cursor.getInt directly.
     */
    @Override
    public final Object toObject(Cursor cursor)
    {
        Hygiene rc = new Hygiene();
        rc.externalId = cursor.getInt(0);
        rc.ext_id = cursor.getLong(1);
        rc.ModFlag = cursor.getInt(2);
        rc.Typ = DaoHelper.getInteger(cursor, 3);
        rc.Art = DaoHelper.getInteger(cursor, 4);
        rc.Bemerkung = DaoHelper.getString(cursor, 5);
        rc.TerminPBId = DaoHelper.getInteger(cursor, 6);
        rc.KlientId = DaoHelper.getInteger(cursor, 7);
        rc.DetailTabellen = cursor.getInt(8);
        rc.Zeitraum = cursor.getInt(9);
        // Both Datum and Systemzeit are read with getMyDateTimeSeconds, whereas DaoInkontinenz
        // uses that reader only for Systemzeit.
        rc.Datum = DaoHelper.getMyDateTimeSeconds(cursor, 10);
        rc.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor, 11);
        rc.Hdz = DaoHelper.getString(cursor, 12);
        rc.BerichtId = DaoHelper.getInteger(cursor, 13);

        return rc;
    }

    /**
     * The cast throws ClassCastException for any ObjectDB that is not a Hygiene. Keys are column
     * names, so the put order does not need to track columnNames.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDb)
    {
        Hygiene ww = (Hygiene) objectDb;
        ContentValues rc = new ContentValues();

        DaoHelper.putValue(rc, "_id", ww.externalId);
        DaoHelper.putValue(rc, "ext_id", ww.ext_id);
        DaoHelper.putValue(rc, "mod_status", ww.ModFlag);
        DaoHelper.putValue(rc, COL_TYP, ww.Typ);
        DaoHelper.putValue(rc, COL_ART, ww.Art);
        DaoHelper.putValue(rc, COL_BEMERKUNG, ww.Bemerkung);
        DaoHelper.putValue(rc, COL_TERMINPB_ID, ww.TerminPBId);
        DaoHelper.putValue(rc, COL_KLIENT_ID, ww.KlientId);
        DaoHelper.putValue(rc, COL_DETAIL_TABELLEN, ww.DetailTabellen);
        DaoHelper.putValue(rc, COL_ZEITRAUM, ww.Zeitraum);
        DaoHelper.putValue(rc, COL_DATUM, ww.Datum);
        DaoHelper.putValue(rc, COL_SYSTEMZEIT, ww.Systemzeit);
        DaoHelper.putValue(rc, COL_HDZ, ww.Hdz);
        DaoHelper.putValue(rc, COL_BERICHT_ID, ww.BerichtId);

        return rc;
    }

    /**
     * Forwards the arguments unchanged to the base class. toObject always returns a Hygiene
     * regardless of the type passed.
     */
    public DaoHygiene(Class type, String tableName, String[] columns)
    {
        super(type, tableName, columns);
    }
}
