/*
 * Converts rows of the inkontinenz table to Inkontinenz objects and back for the generic DAO base
 * class. columnNames fixes the positional order that toObject reads, while toContentValues keys
 * each value by column name. The layout matches DaoHygiene, with _id, ext_id and mod_status first,
 * so the data columns start at index 3. Adding a column means updating SQL_CREATE, columnNames,
 * toObject and toContentValues together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Inkontinenz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Binds the generic DAO to Inkontinenz; the constructor's caller decides the type, table and
 * columns handed to the base class.
 */
public class DaoInkontinenz extends AbstractGenericDao<Inkontinenz>
{
    public static final String TABLE_NAME = "inkontinenz";
    public static final String COL_TERMIN_ID = "TerminId";
    public static final String COL_KLIENT_ID = "KlientId";
    public static final String COL_ARTIKEL_ID = "ArtikelId";
    public static final String COL_MENGE = "Menge";
    public static final String COL_DATUM = "Datum";
    public static final String COL_SYSTEMZEIT = "Systemzeit";
    public static final String COL_HDZ = "Hdz";
    public static final String COL_DETAIL_TABELLEN = "DetailTabellen";
    public static final String COL_ZEITRAUM = "Zeitraum";
    public static final String COL_BERICHT_ID = "BerichtId";

    /**
     * Declares 13 columns with mod_status third; the order here matches columnNames.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT" +
            ", ext_id INTEGER" +
            ", mod_status TEXT" +
            "," + COL_ARTIKEL_ID + " INTEGER" +
            ", " + COL_TERMIN_ID + " INTEGER" +
            ", " + COL_MENGE + " INTEGER" +
            ", " + COL_KLIENT_ID + " INTEGER" +
            ", " + COL_DETAIL_TABELLEN + " INTEGER" +
            ", " + COL_ZEITRAUM + " TEXT" +
            ", " + COL_DATUM + " TEXT" +
            ", " + COL_SYSTEMZEIT + " TEXT" +
            ", " + COL_HDZ + " INTEGER" +
            ", " + COL_BERICHT_ID + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The array has 13 entries, indices 0 to 12, and the trailing comma adds none. toObject's
     * indices depend on this order.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            "mod_status",
            COL_ARTIKEL_ID,
            COL_TERMIN_ID,
            COL_MENGE,
            COL_KLIENT_ID,
            COL_DETAIL_TABELLEN,
            COL_ZEITRAUM,
            COL_DATUM,
            COL_SYSTEMZEIT,
            COL_HDZ,
            COL_BERICHT_ID,
    };

    /**
     * Reads the current row by fixed index, so the cursor's columns must follow columnNames.
     * DetailTabellen and Zeitraum at 7 and 8 are read with cursor.getInt directly, while the other
     * data fields go through DaoHelper.
     */
    @Override
    public final Object toObject(Cursor cursor)
    {
        Inkontinenz rc = new Inkontinenz();
        rc.externalId = cursor.getInt(0);
        rc.ext_id = cursor.getLong(1);
        rc.ModFlag = cursor.getInt(2);
        rc.ArtikelId = DaoHelper.getInteger(cursor, 3);
        rc.TerminId = DaoHelper.getInteger(cursor, 4);
        rc.Menge = DaoHelper.getInteger(cursor, 5);
        rc.KlientId = DaoHelper.getInteger(cursor, 6);
        rc.DetailTabellen = cursor.getInt(7);
        rc.Zeitraum = cursor.getInt(8);
        // The two date columns use different DaoHelper readers: getMyDateTime for Datum and
        // getMyDateTimeSeconds for Systemzeit.
        rc.Datum = DaoHelper.getMyDateTime(cursor, 9);
        rc.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor, 10);
        // Hdz at index 11 is read as a string through DaoHelper.getString.
        rc.Hdz = DaoHelper.getString(cursor, 11);
        rc.BerichtId = DaoHelper.getInteger(cursor, 12);

        return rc;
    }

    /**
     * The cast throws ClassCastException for any ObjectDB that is not an Inkontinenz. Values are
     * keyed by column name, so the put order has no effect on the result.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDb)
    {
        Inkontinenz ww = (Inkontinenz) objectDb;
        ContentValues rc = new ContentValues();

        // _id, ext_id and mod_status come from externalId, ext_id and ModFlag, mirroring the first
        // three reads in toObject.
        DaoHelper.putValue(rc, "_id", ww.externalId);
        DaoHelper.putValue(rc, "ext_id", ww.ext_id);
        DaoHelper.putValue(rc, "mod_status", ww.ModFlag);

        DaoHelper.putValue(rc, COL_ARTIKEL_ID, ww.ArtikelId);
        DaoHelper.putValue(rc, COL_TERMIN_ID, ww.TerminId);
        DaoHelper.putValue(rc, COL_MENGE, ww.Menge);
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
     * Forwards the arguments unchanged to the base class. toObject always returns an Inkontinenz
     * regardless of the type passed.
     */
    public DaoInkontinenz(Class type, String tableName, String[] columns)
    {
        super(type, tableName, columns);
    }
}
