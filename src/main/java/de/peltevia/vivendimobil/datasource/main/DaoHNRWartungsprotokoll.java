/*
 * Maps rows of the HNRWartungsprotokoll table to HNRDeviceWartungsprotokoll objects and back for
 * the generic DAO base class. SQL_CREATE and SQL_DROP create and remove the table, and columnNames
 * fixes the column order. toObject reads a cursor row by position in that order, while
 * toContentValues writes an object's fields keyed by column name. Because reading is positional
 * and writing is by name, columnNames and toObject must agree on order. SQL_CREATE, columnNames
 * and toContentValues must all name the same columns.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Binds the generic DAO to HNRDeviceWartungsprotokoll and supplies the row conversions the base
 * class calls.
 */
public class DaoHNRWartungsprotokoll extends AbstractGenericDao<HNRDeviceWartungsprotokoll>
{
    public static final String TABLE_NAME = "HNRWartungsprotokoll";
    public static final String COL_HilfsmittelId = "HilfsmittelId";
    public static final String COL_Kontrollart = "Kontrollart";
    public static final String COL_Messgeraet = "Messgeraet";
    public static final String COL_Ergebnis = "Ergebnis";
    public static final String COL_VonArt = "VonArt";
    public static final String COL_FirmaId = "FirmaId";
    public static final String COL_Firma = "Firma";
    public static final String COL_MitarbeiterId = "MitarbeiterId";
    public static final String COL_Mitarbeiter = "Mitarbeiter";
    public static final String COL_Pruefplakette = "Pruefplakette";
    public static final String COL_Hdz = "HDZ";
    public static final String COL_Bemerkung = "Bemerkung";
    public static final String COL_Pruefergebnis = "Pruefergebnis";
    public static final String COL_Maengel = "Maengel";
    public static final String COL_NaechsterTerminBetreff = "NaechsterTerminBetreff";
    public static final String COL_NaechsterTerminInhalt = "NaechsterTerminInhalt";
    public static final String COL_Datum = "Datum";
    public static final String COL_Systemzeit = "Systemzeit";
    public static final String COL_NaechsterTermin = "NaechsterTermin";

    /**
     * _id is an autoincrementing SQLite primary key and ext_id a separate integer; the 19 data
     * columns and mod_status follow in the same order as columnNames.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER" +
            ", " + COL_HilfsmittelId + " INTEGER" +
            ", " + COL_Kontrollart + " INTEGER" +
            ", " + COL_Messgeraet + " INTEGER" +
            ", " + COL_Ergebnis + " INTEGER" +
            ", " + COL_VonArt + " TEXT" +
            ", " + COL_FirmaId + " INTEGER" +
            ", " + COL_Firma + " TEXT" +
            ", " + COL_MitarbeiterId + " INTEGER" +
            ", " + COL_Mitarbeiter + " TEXT" +
            ", " + COL_Pruefplakette + " INTEGER" +
            ", " + COL_Hdz + " TEXT" +
            ", " + COL_Bemerkung + " TEXT" +
            ", " + COL_Pruefergebnis + " TEXT" +
            ", " + COL_Maengel + " TEXT" +
            ", " + COL_NaechsterTerminBetreff + " TEXT" +
            "," + COL_NaechsterTerminInhalt + " TEXT" +
            "," + COL_Datum + " TEXT" +
            ", " + COL_Systemzeit + " TEXT" +
            ", " + COL_NaechsterTermin + " TEXT" +
            ", mod_status TEXT)";
    /**
     * IF EXISTS lets the drop succeed even when the table was never created.
     */
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Sets the projection order that toObject reads by index: position 0 is _id and 21 is
     * mod_status. The trailing comma after mod_status adds no element, so there are 22 entries.
     * Inserting a column anywhere but the end shifts every later index in toObject.
     */
    public static final String[] columnNames = new String[]{
            "_id",
            "ext_id",
            COL_HilfsmittelId,
            COL_Kontrollart,
            COL_Messgeraet,
            COL_Ergebnis,
            COL_VonArt,
            COL_FirmaId,
            COL_Firma,
            COL_MitarbeiterId,
            COL_Mitarbeiter,
            COL_Pruefplakette,
            COL_Hdz,
            COL_Bemerkung,
            COL_Pruefergebnis,
            COL_Maengel,
            COL_NaechsterTerminBetreff,
            COL_NaechsterTerminInhalt,
            COL_Datum,
            COL_Systemzeit,
            COL_NaechsterTermin,
            "mod_status",
    };

    /**
     * Builds one object from the cursor's current row. Every field is read by fixed index, so the
     * cursor's columns must follow columnNames order exactly.
     */
    @Override
    public final Object toObject(Cursor cursor)
    {
        HNRDeviceWartungsprotokoll rc = new HNRDeviceWartungsprotokoll();
        // The _id column goes into externalId and ext_id into its own field; toContentValues
        // writes them back under the same two keys.
        rc.externalId = cursor.getInt(0);
        rc.ext_id = cursor.getLong(1);
        rc.HilfsmittelId = cursor.getInt(2);
        rc.Kontrollart = cursor.getInt(3);
        rc.Messgeraet = cursor.getInt(4);
        rc.Ergebnis = cursor.getInt(5);
        rc.VonArt = cursor.getString(6);
        rc.FirmaId = cursor.getInt(7);
        rc.Firma = cursor.getString(8);
        rc.MitarbeiterId = cursor.getInt(9);
        rc.Mitarbeiter = cursor.getString(10);
        // Pruefplakette is an INTEGER column turned into a boolean by DaoHelper.getBoolean, and
        // toContentValues writes that boolean back with putValue.
        rc.Pruefplakette = DaoHelper.getBoolean(cursor, 11);
        rc.Hdz = cursor.getString(12);
        rc.Bemerkung = cursor.getString(13);
        rc.PruefErgebnis = cursor.getString(14);
        rc.Maengel = cursor.getString(15);
        rc.NaechsterTerminBetreff = cursor.getString(16);
        rc.NaechsterTerminInhalt = cursor.getString(17);
        // The three TEXT date columns at 18, 19 and 20 all go through DaoHelper.getMyDateTime, not
        // the getMyDateTimeSeconds reader used in DaoHygiene.
        rc.Datum = DaoHelper.getMyDateTime(cursor, 18);
        rc.Systemzeit = DaoHelper.getMyDateTime(cursor, 19);
        rc.NaechsterTermin = DaoHelper.getMyDateTime(cursor, 20);
        // ModFlag comes from the last column, index 21, read as an int.
        rc.ModFlag = cursor.getInt(21);

        return rc;
    }

    /**
     * Casts to HNRDeviceWartungsprotokoll, so passing any other ObjectDB subtype throws
     * ClassCastException. Values are keyed by column name, so the put order has no effect on the
     * result, even though Systemzeit and Datum are put in a different order than in columnNames.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB)
    {
        HNRDeviceWartungsprotokoll ww = (HNRDeviceWartungsprotokoll) objectDB;
        ContentValues rc = new ContentValues();

        // _id is filled from externalId, mirroring toObject. ext_id comes from getExtId() rather
        // than straight from the field.
        DaoHelper.putValue(rc, "_id", ww.externalId);
        DaoHelper.putValue(rc, "ext_id", ww.getExtId());
        DaoHelper.putValue(rc, COL_HilfsmittelId, ww.HilfsmittelId);
        DaoHelper.putValue(rc, COL_Kontrollart, ww.Kontrollart);
        DaoHelper.putValue(rc, COL_Messgeraet, ww.Messgeraet);
        DaoHelper.putValue(rc, COL_Ergebnis, ww.Ergebnis);
        DaoHelper.putValue(rc, COL_VonArt, ww.VonArt);
        DaoHelper.putValue(rc, COL_FirmaId, ww.FirmaId);
        DaoHelper.putValue(rc, COL_Firma, ww.Firma);
        DaoHelper.putValue(rc, COL_MitarbeiterId, ww.MitarbeiterId);
        DaoHelper.putValue(rc, COL_Mitarbeiter, ww.Mitarbeiter);
        DaoHelper.putValue(rc, COL_Pruefplakette, ww.Pruefplakette);
        DaoHelper.putValue(rc, COL_Hdz, ww.Hdz);
        DaoHelper.putValue(rc, COL_Bemerkung, ww.Bemerkung);
        DaoHelper.putValue(rc, COL_Pruefergebnis, ww.PruefErgebnis);
        DaoHelper.putValue(rc, COL_Maengel, ww.Maengel);
        DaoHelper.putValue(rc, COL_Systemzeit, ww.Systemzeit);
        DaoHelper.putValue(rc, COL_Datum, ww.Datum);
        DaoHelper.putValue(rc, COL_NaechsterTermin, ww.NaechsterTermin);
        DaoHelper.putValue(rc, COL_NaechsterTerminBetreff, ww.NaechsterTerminBetreff);
        DaoHelper.putValue(rc, COL_NaechsterTerminInhalt, ww.NaechsterTerminInhalt);
        DaoHelper.putValue(rc, "mod_status", ww.ModFlag);

        return rc;
    }

    /**
     * Passes type, table name and columns to the base class unchanged. toObject still always
     * builds an HNRDeviceWartungsprotokoll, whatever type is passed here.
     */
    public DaoHNRWartungsprotokoll(Class type, String tableName, String[] columns)
    {
        super(type, tableName, columns);
    }
}
