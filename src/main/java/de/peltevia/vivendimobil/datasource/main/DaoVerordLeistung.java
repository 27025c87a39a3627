/*
 * Maps VerordLeist objects to and from rows of the SQLite table verord_leistung, and provides the
 * CREATE and DROP statements for it. The constructor passes class, table and columns to
 * AbstractGenericDao. toObject reads a cursor row by fixed positions 0 to 20, and toContentValues
 * builds the matching key/value map. Unlike the other tables here, this table puts mod_status at
 * position 19 and a TEXT list of ids, einsatz_ids, last at 20. Column list, CREATE statement and
 * the indexes in toObject therefore have to be changed together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVerordLeistung extends AbstractGenericDao<VerordLeist> {

    public static final String TABLE_NAME = "verord_leistung";

    // columns
    public static final String COL_DATUM_AB = "datum_ab";

    public static final String COL_DATUM_BIS = "datum_bis";

    public static final String COL_VERORDNUNG_ID = "verordnung_id";

    public static final String COL_LEISTUNG_ID = "leistung_id";

    public static final String COL_PERIODE = "periode";

    public static final String COL_ANZAHL = "anzahl";

    public static final String COL_ALLEXPERIODEN = "alle_x_perioden";

    public static final String COL_WOCHENTAGE = "wochentage";

    public static final String COL_EINSAETZE = "einsaetze";

    public static final String COL_DAUER = "dauer";

    /**
     * The column name is stored in upper case as ZEITBASIERT. toObject reads it at position 12
     * into bZeitbasiert.
     */
    public static final String COL_ZEITBASIERT = "ZEITBASIERT";

    public static final String COL_GenAlleXPerioden = "GenAlleXPerioden";

    public static final String COL_GenAnzahl = "GenAnzahl";

    public static final String COL_GenPeriode = "GenPeriode";

    public static final String COL_Bemerkung = "Bemerkung";

    public static final String COL_AnzahlJeEinsatz = "AnzahlJeEinsatz";

    public static final String COL_MitarbeiterId = "MitarbeiterId";

    /**
     * Holds a list of ids as a single TEXT value. It is written with DaoHelper.joinIntList and
     * read back with DaoHelper.parseIntList.
     */
    public static final String COL_EINSATZ_IDS = "einsatz_ids";

    /**
     * The sequence defines the cursor positions used by toObject: _id is 0, mod_status is 19 and
     * einsatz_ids is 20. Reordering entries without updating those indexes would shift every later
     * field onto the wrong column.
     */
    public static final String[] verordLeistungColumns = {
            "_id",
            "ext_id",
            COL_DATUM_AB,
            COL_DATUM_BIS,
            COL_VERORDNUNG_ID,
            COL_LEISTUNG_ID,
            COL_PERIODE,
            COL_ANZAHL,
            COL_ALLEXPERIODEN,
            COL_WOCHENTAGE,
            COL_EINSAETZE,
            COL_DAUER,
            COL_ZEITBASIERT,
            COL_GenAlleXPerioden,
            COL_GenAnzahl,
            COL_GenPeriode,
            COL_Bemerkung,
            COL_AnzahlJeEinsatz,
            COL_MitarbeiterId,
            "mod_status",
            COL_EINSATZ_IDS
    };

    // create table
    public static final String SQL_CREATE =
            "CREATE TABLE "+ TABLE_NAME +" (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id INTEGER, "
                    + COL_DATUM_AB + " INTEGER, "
                    + COL_DATUM_BIS + " TEXT, "
                    + COL_VERORDNUNG_ID + " INTEGER, "
                    + COL_LEISTUNG_ID + " INTEGER, "
                    + COL_PERIODE + " INTEGER, "
                    + COL_ANZAHL + " INTEGER, "
                    + COL_ALLEXPERIODEN + " INTEGER, "
                    + COL_WOCHENTAGE + " INTEGER, "
                    + COL_EINSAETZE + " INTEGER,"
                    + COL_DAUER + " INTEGER, "
                    + COL_ZEITBASIERT + " INTEGER, "
                    + COL_GenAlleXPerioden + " INTEGER, "
                    + COL_GenAnzahl + " INTEGER, "
                    + COL_GenPeriode + " INTEGER, "
                    + COL_Bemerkung + " TEXT, "
                    + COL_AnzahlJeEinsatz + " INTEGER, "
                    + COL_MitarbeiterId + " INTEGER, "
                    + "mod_status TEXT,"
                    + COL_EINSATZ_IDS + " TEXT"
                    + ")";

    // delete statement
    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS "+ TABLE_NAME;

    /**
     * The arguments are forwarded to the base DAO. toObject only reads correctly when tableColumns
     * keeps the order of verordLeistungColumns.
     */
    public DaoVerordLeistung(Class classType, String tableName, String[] tableColumns) {
        super(classType, tableName, tableColumns);
    }

    /**
     * Fills a new VerordLeist from the current row. The nullable references and the Gen* values go
     * through DaoHelper.getInteger, and the two dates through getMyDateTime. The count, period,
     * weekday and duration fields use getInt directly, and Bemerkung uses a plain getString.
     */
    @Override
    public Object toObject(Cursor cursor) {
        VerordLeist verordLeist = new VerordLeist();
        verordLeist.externalId = cursor.getInt(0);
        verordLeist.setExtId(cursor.getLong(1));
        verordLeist.AbDatum = DaoHelper.getMyDateTime(cursor, 2);
        verordLeist.BisDatum = DaoHelper.getMyDateTime(cursor, 3);
        verordLeist.VerordnungId = DaoHelper.getInteger(cursor, 4);
        verordLeist.LeistungId = DaoHelper.getInteger(cursor, 5);
        verordLeist.Periode = cursor.getInt(6);
        verordLeist.Anzahl = cursor.getInt(7);
        verordLeist.AlleXPerioden = cursor.getInt(8);
        verordLeist.Wochentage = cursor.getInt(9);
        verordLeist.Einsaetze = cursor.getInt(10);
        verordLeist.Dauer = cursor.getInt(11);
        verordLeist.bZeitbasiert = cursor.getInt(12);
        verordLeist.GenAlleXPerioden = DaoHelper.getInteger(cursor, 13);
        verordLeist.GenAnzahl = DaoHelper.getInteger(cursor, 14);
        verordLeist.GenPeriode = DaoHelper.getInteger(cursor, 15);
        verordLeist.Bemerkung = cursor.getString(16);
        verordLeist.AnzahlJeEinsatz = cursor.getInt(17);
        verordLeist.MitarbeiterId = DaoHelper.getInteger(cursor, 18);
        verordLeist.ModFlag = cursor.getInt(19);
        // Appends to the EinsatzIds list the new object already holds instead of assigning a new
        // one, so that list must exist after construction. The stored TEXT is parsed back into
        // integers first.
        verordLeist.EinsatzIds.addAll(
                DaoHelper.parseIntList(cursor.getString(20))
        );
        return verordLeist;
    }

    /**
     * Casts the ObjectDB to VerordLeist, so any other subtype throws a ClassCastException. Every
     * column from _id to einsatz_ids gets a key.
     */
    @Override
    public ContentValues toContentValues(ObjectDB obj) {
        VerordLeist verordLeist = (VerordLeist) obj;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", verordLeist.externalId);
        DaoHelper.putValue(values, "ext_id", verordLeist.getExtId());
        DaoHelper.putValue(values, COL_DATUM_AB, verordLeist.AbDatum);
        DaoHelper.putValue(values, COL_DATUM_BIS, verordLeist.BisDatum);
        DaoHelper.putValue(values, COL_VERORDNUNG_ID, verordLeist.VerordnungId);
        DaoHelper.putValue(values, COL_LEISTUNG_ID, verordLeist.LeistungId);
        values.put(COL_PERIODE, verordLeist.Periode);
        values.put(COL_ANZAHL, verordLeist.Anzahl);
        values.put(COL_ALLEXPERIODEN, verordLeist.AlleXPerioden);
        values.put(COL_WOCHENTAGE, verordLeist.Wochentage);
        values.put(COL_EINSAETZE, verordLeist.Einsaetze);
        // Dauer is written through getDauer(), while toObject fills the field directly, so the
        // stored value is whatever that getter returns.
        values.put(COL_DAUER, verordLeist.getDauer());
        values.put(COL_ZEITBASIERT, verordLeist.bZeitbasiert);
        DaoHelper.putValue(values, COL_GenAlleXPerioden, verordLeist.GenAlleXPerioden);
        DaoHelper.putValue(values, COL_GenAnzahl, verordLeist.GenAnzahl);
        DaoHelper.putValue(values, COL_GenPeriode, verordLeist.GenPeriode);
        // putStringOrEmpty takes the key and value first and the ContentValues last, the reverse
        // argument order of putValue.
        DaoHelper.putStringOrEmpty(COL_Bemerkung, verordLeist.Bemerkung, values);
        values.put(COL_AnzahlJeEinsatz, verordLeist.AnzahlJeEinsatz);
        DaoHelper.putValue(values, COL_MitarbeiterId, verordLeist.MitarbeiterId);
        DaoHelper.putValue(values, "mod_status", verordLeist.ModFlag);
        // joinIntList has to produce the format parseIntList reads in toObject, or the ids will
        // not survive a write and read.
        DaoHelper.putValue(values, COL_EINSATZ_IDS,  DaoHelper.joinIntList(verordLeist.EinsatzIds));
        return values;
    }
}
