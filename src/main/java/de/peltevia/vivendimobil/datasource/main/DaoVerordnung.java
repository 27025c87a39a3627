/*
 * Maps Verordnung objects to and from rows of the SQLite table verordnungen, and provides the
 * CREATE and DROP statements for it. The constructor forwards class, table name and columns to
 * AbstractGenericDao. toObject converts a cursor row read by positions 0 to 21, and
 * toContentValues produces the map with the same keys. Seven columns hold dates, all handled
 * through DaoHelper.getMyDateTime and putValue. Four id references may be absent and use
 * getInteger. The column list, CREATE order and indexes must change together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVerordnung extends AbstractGenericDao<Verordnung> {

    public static final String TABLE_NAME = "verordnungen";

    // columns
    public static final String COL_KLIENT_ID = "klient_ref";

    public static final String COL_DATUM_AB = "datum_ab";

    public static final String COL_DATUM_BIS = "datum_bis";

    public static final String COL_VERORDNET_AM = "verordnet_am";

    public static final String COL_BEMERKUNG = "bemerkung";

    public static final String COL_HDZ = "hdz";

    public static final String COL_VERORDNUNGSART = "verordnungsart";

    public static final String COL_ARZT_NAME = "arzt_name";

    public static final String COL_FEIRRTAGE = "feiertage";

    public static final String COL_VERLAENGERBAR_BIS = "verlaengerbar_bis";

    public static final String COL_GENEHMIGT = "genehmigt";

    public static final String COL_GENEHMIGUNGS_NUMMER = "genehmigungsnummer";

    public static final String COL_GenehmigtAm = "GenehmigtAm";

    public static final String COL_GenehmigtAb = "GenehmigtAb";

    public static final String COL_GenehmigtBis = "GenehmigtBis";

    public static final String COL_LetzteVerordnungId = "LetzteVerordnungId";

    public static final String COL_KostentraegerId = "KostentraegerId";

    public static final String COL_ArztId = "ArztId";

    public static final String COL_Verlaengerbar = "Verlaengerbar";

    /**
     * Gives the positions toObject depends on: _id at 0, Verlaengerbar at 20 and mod_status at 21.
     * Inserting a name here without adjusting toObject moves every later field onto the wrong
     * column.
     */
    public static final String[] verordnungColumns = {
        "_id",
        "ext_id",
        COL_KLIENT_ID,
        COL_DATUM_AB,
        COL_DATUM_BIS,
        COL_VERORDNET_AM,
        COL_BEMERKUNG,
        COL_HDZ,
        COL_VERORDNUNGSART,
        COL_ARZT_NAME,
        COL_FEIRRTAGE,
        COL_VERLAENGERBAR_BIS,
        COL_GENEHMIGT,
        COL_GENEHMIGUNGS_NUMMER,
        COL_GenehmigtAm,
        COL_GenehmigtAb,
        COL_GenehmigtBis,
        COL_LetzteVerordnungId,
        COL_KostentraegerId,
        COL_ArztId,
        COL_Verlaengerbar,
        "mod_status"
    };

    // create table
    public static final String SQL_CREATE =
            "CREATE TABLE "+ TABLE_NAME +" (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id INTEGER, "
                    + COL_KLIENT_ID + " INTEGER, "
                    + COL_DATUM_AB + " TEXT, "
                    + COL_DATUM_BIS + " TEXT, "
                    + COL_VERORDNET_AM + " TEXT, "
                    + COL_BEMERKUNG + " TEXT, "
                    + COL_HDZ + " TEXT, "
                    + COL_VERORDNUNGSART + " INTEGER, "
                    + COL_ARZT_NAME + " TEXT, "
                    + COL_FEIRRTAGE + " INTEGER, "
                    + COL_VERLAENGERBAR_BIS + " TEXT, "
                    + COL_GENEHMIGT + " INTEGER, "
                    + COL_GENEHMIGUNGS_NUMMER + " TEXT, "
                    + COL_GenehmigtAm + " TEXT, "
                    + COL_GenehmigtAb + " TEXT, "
                    + COL_GenehmigtBis + " TEXT, "
                    + COL_LetzteVerordnungId + " INTEGER, "
                    + COL_KostentraegerId + " INTEGER, "
                    + COL_ArztId + " INTEGER, "
                    + COL_Verlaengerbar + " INTEGER, "
                    + "mod_status TEXT"
                    + ")";

    // delete query
    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS "+ TABLE_NAME;


    /**
     * The arguments go straight to the base DAO. Positional reads in toObject only work when
     * tableColumns keeps the order of verordnungColumns.
     */
    public DaoVerordnung(Class classType, String tableName, String[] tableColumns) {
        super(classType, tableName, tableColumns);
    }

    /**
     * Builds a new Verordnung from the current row. KlientId, LetzteVerordnungId, KostentraegerId
     * and ArztId go through DaoHelper.getInteger, and the seven date columns through
     * getMyDateTime. Bemerkung, HDZ, ArztName and GenehmigungsNummer are read with plain
     * getString. VerordnungsArt, Feiertage and Genehmigt use getInt directly.
     */
    @Override
    public Object toObject(Cursor cursor) {
        Verordnung verordnung = new Verordnung();
        verordnung.externalId = cursor.getInt(0);
        verordnung.setExtId(cursor.getLong(1));
        verordnung.KlientId = DaoHelper.getInteger(cursor, 2);
        verordnung.AbDatum = DaoHelper.getMyDateTime(cursor, 3);
        verordnung.BisDatum = DaoHelper.getMyDateTime(cursor, 4);
        verordnung.VerordnetAm = DaoHelper.getMyDateTime(cursor, 5);
        verordnung.Bemerkung = cursor.getString(6);
        verordnung.HDZ = cursor.getString(7);
        verordnung.VerordnungsArt = cursor.getInt(8);
        verordnung.ArztName = cursor.getString(9);
        verordnung.Feiertage = cursor.getInt(10);
        verordnung.VerlaengerbarBis = DaoHelper.getMyDateTime(cursor, 11);
        verordnung.Genehmigt = cursor.getInt(12);
        verordnung.GenehmigungsNummer = (cursor.getString(13));
        verordnung.GenehmigtAm = DaoHelper.getMyDateTime(cursor, 14);
        verordnung.GenehmigtAb = DaoHelper.getMyDateTime(cursor, 15);
        verordnung.GenehmigtBis = DaoHelper.getMyDateTime(cursor, 16);
        verordnung.LetzteVerordnungId = DaoHelper.getInteger(cursor, 17);
        verordnung.KostentraegerId = DaoHelper.getInteger(cursor, 18);
        verordnung.ArztId = DaoHelper.getInteger(cursor, 19);
        // Verlaengerbar is the only column read through DaoHelper.getBoolean. toContentValues
        // writes it back with a plain values.put.
        verordnung.bVerlaengerbar = DaoHelper.getBoolean(cursor, 20);
        verordnung.ModFlag = cursor.getInt(21);
        return verordnung;
    }

    /**
     * Casts the ObjectDB to Verordnung, so other subtypes throw a ClassCastException. The four
     * free-text fields go through putStringOrEmpty (key and value first, map last). Ids, dates,
     * Feiertage and Genehmigt go through putValue, and VerordnungsArt and Verlaengerbar through
     * plain put.
     */
    @Override
    public ContentValues toContentValues(ObjectDB obj) {
        Verordnung verordnung = (Verordnung) obj;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", verordnung.externalId);
        DaoHelper.putValue(values, "ext_id", verordnung.getExtId());
        DaoHelper.putValue(values, COL_KLIENT_ID, verordnung.KlientId);
        DaoHelper.putValue(values, COL_DATUM_AB, verordnung.AbDatum);
        DaoHelper.putValue(values, COL_DATUM_BIS, verordnung.BisDatum);
        DaoHelper.putValue(values, COL_VERORDNET_AM, verordnung.VerordnetAm);
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, verordnung.Bemerkung, values);
        DaoHelper.putStringOrEmpty(COL_HDZ, verordnung.HDZ, values);
        values.put(COL_VERORDNUNGSART, verordnung.VerordnungsArt);
        DaoHelper.putStringOrEmpty(COL_ARZT_NAME, verordnung.ArztName, values);
        DaoHelper.putValue(values, COL_FEIRRTAGE, verordnung.Feiertage);
        // VerlaengerbarBis is one of the seven date columns and is stored the same way as AbDatum
        // and BisDatum.
        DaoHelper.putValue(values, COL_VERLAENGERBAR_BIS, verordnung.VerlaengerbarBis);
        DaoHelper.putValue(values, COL_GENEHMIGT, verordnung.Genehmigt);
        DaoHelper.putStringOrEmpty(COL_GENEHMIGUNGS_NUMMER, verordnung.GenehmigungsNummer, values);
        DaoHelper.putValue(values, COL_GenehmigtAm, verordnung.GenehmigtAm);
        DaoHelper.putValue(values, COL_GenehmigtAb, verordnung.GenehmigtAb);
        DaoHelper.putValue(values, COL_GenehmigtBis, verordnung.GenehmigtBis);
        DaoHelper.putValue(values, COL_LetzteVerordnungId, verordnung.LetzteVerordnungId);
        DaoHelper.putValue(values, COL_KostentraegerId, verordnung.KostentraegerId);
        DaoHelper.putValue(values, COL_ArztId, verordnung.ArztId);
        values.put(COL_Verlaengerbar, verordnung.bVerlaengerbar);
        DaoHelper.putValue(values, "mod_status", verordnung.ModFlag);
        return values;
    }
}
