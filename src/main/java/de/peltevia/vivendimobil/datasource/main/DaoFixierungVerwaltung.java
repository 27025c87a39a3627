/*
 * Maps rows of the SQLite table fixierung_verwaltung to FixierungVerwaltung objects and back, on
 * top of AbstractGenericDao. SQL_CREATE and SQL_DROP hold the schema statements, and columnNames
 * lists the 22 columns in the same order as SQL_CREATE. toObject reads a cursor row purely by
 * position in that order. toContentValues goes the other way and keys each value by column name,
 * so it does not depend on order. Adding, removing or moving a column means changing SQL_CREATE,
 * columnNames, toObject and toContentValues together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFixierungVerwaltung extends AbstractGenericDao<FixierungVerwaltung> {

    public static final String TABLE_NAME = "fixierung_verwaltung";

    /**
     * The column constants are declared alphabetically, but the table layout and the cursor
     * positions follow the order in SQL_CREATE and columnNames, not this one.
     */
    public static final String COL_ABDATUM = "abdatum";
    public static final String COL_ABWEHR_GEEIGNET = "abwehr_geeignet";
    public static final String COL_ARZT_ID = "arzt_id";
    public static final String COL_BEMERKUNG = "bemerkung";
    public static final String COL_BISDATUM = "bisdatum";
    public static final String COL_ERSTELLUNGSDATUM = "erstellungsdatum";
    public static final String COL_GEFAEHRDUNG = "gefaehrdung";
    public static final String COL_GRUND_ID = "grund_id";
    public static final String COL_HDZ = "hdz";
    public static final String COL_ICD10 = "icd10";
    public static final String COL_KLIENT_ID = "klient_id";
    public static final String COL_MASSNAHME_AM = "massnahme_am";
    public static final String COL_MASSNAHME_ID = "massnahme_id";
    public static final String COL_MASSNAHME_VON = "massnahme_von";
    public static final String COL_MEDIKATION = "medikation";
    public static final String COL_MEDI_DIAGNOSE = "medi_diagnose";
    public static final String COL_MELDUNG_ART = "meldung_art";
    public static final String COL_TYP_ID = "typ_id";
    public static final String COL_VERSUCHT = "versucht";
    public static final String COL_AKTENZEICHEN = "aktenzeichen";

    /**
     * _id is the local autoincrement key and ext_id is a separate integer column. Dates such as
     * massnahme_am and abdatum are stored as TEXT, and abwehr_geeignet is stored as INTEGER
     * although it is read back as a boolean. Unlike freigaben, HNRDeviceZuord and
     * HNRDeviceZuordVorgang, this table has no mod_status column.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER, " +
                    COL_KLIENT_ID + " INTEGER, " +
                    COL_MASSNAHME_ID + " INTEGER, " +
                    COL_TYP_ID + " INTEGER, " +
                    COL_HDZ + " TEXT, " +
                    COL_MASSNAHME_VON + " TEXT, " +
                    COL_MASSNAHME_AM + " TEXT, " +
                    COL_AKTENZEICHEN + " TEXT, " +
                    COL_GRUND_ID + " INTEGER, " +
                    COL_ICD10 + " TEXT, " +
                    COL_ARZT_ID + " INTEGER, " +
                    COL_MELDUNG_ART + " INTEGER, " +
                    COL_ERSTELLUNGSDATUM + " TEXT, " +
                    COL_ABWEHR_GEEIGNET + " INTEGER, " +
                    COL_VERSUCHT + " TEXT, " +
                    COL_GEFAEHRDUNG + " TEXT, " +
                    COL_MEDI_DIAGNOSE + " TEXT, " +
                    COL_BEMERKUNG + " TEXT, " +
                    COL_MEDIKATION + " TEXT, " +
                    COL_ABDATUM + " TEXT, " +
                    COL_BISDATUM + " TEXT" + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Position in this array is the cursor index that toObject uses: _id is 0, ext_id 1, klient_id
     * 2 and bisdatum 21.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            COL_KLIENT_ID,
            COL_MASSNAHME_ID,
            COL_TYP_ID,
            COL_HDZ,
            COL_MASSNAHME_VON,
            COL_MASSNAHME_AM,
            COL_AKTENZEICHEN,
            COL_GRUND_ID,
            COL_ICD10,
            COL_ARZT_ID,
            COL_MELDUNG_ART,
            COL_ERSTELLUNGSDATUM,
            COL_ABWEHR_GEEIGNET,
            COL_VERSUCHT,
            COL_GEFAEHRDUNG,
            COL_MEDI_DIAGNOSE,
            COL_BEMERKUNG,
            COL_MEDIKATION,
            COL_ABDATUM,
            COL_BISDATUM
    };


    /**
     * Table name and column list come in as arguments and are only handed to the superclass;
     * nothing here checks that they equal TABLE_NAME and columnNames, which toObject's fixed
     * positions assume.
     */
    public DaoFixierungVerwaltung(Class aClass, String tableName, String[] columnNames) {
        super(aClass, tableName, columnNames);
    }

    /**
     * Builds one FixierungVerwaltung from the cursor's current row and expects exactly the columns
     * of columnNames, in that order; the cursor must already be positioned on a row.
     */
    @Override
    public final Object toObject(final Cursor aCursor) {
        FixierungVerwaltung aFv = new FixierungVerwaltung();

        // index advances after every read, so the field order below must match columnNames one for
        // one; for example, MassnahmeAm is read at position 7 and AbDatum at 20.
        int index = 0;
        // Column 0 is _id, so externalId receives the local row key, while ext_id comes from
        // column 1 as a long.
        aFv.externalId = aCursor.getInt(index++);
        aFv.ext_id = aCursor.getLong(index++);
        // KlientId and ArztId go through DaoHelper.getInteger, while MassnahmeId, TypId, GrundId
        // and MeldungsArt are read with the cursor's plain getInt.
        aFv.KlientId = DaoHelper.getInteger(aCursor, index++);
        aFv.MassnahmeId = aCursor.getInt(index++);
        aFv.TypId = aCursor.getInt(index++);
        aFv.Hdz = aCursor.getString(index++);
        aFv.MassnahmeVon = aCursor.getString(index++);
        aFv.MassnahmeAm = DaoHelper.getMyDateTime(aCursor, index++);
        aFv.Aktenzeichen = aCursor.getString(index++);
        aFv.GrundId = aCursor.getInt(index++);
        aFv.ICD10 = aCursor.getString(index++);
        aFv.ArztId = DaoHelper.getInteger(aCursor, index++);
        aFv.MeldungsArt = aCursor.getInt(index++);
        aFv.ErstellungsDatum = DaoHelper.getMyDateTime(aCursor, index++);
        // The INTEGER column abwehr_geeignet becomes MassZurAbwehrGeeignet through
        // DaoHelper.getBoolean.
        aFv.MassZurAbwehrGeeignet = DaoHelper.getBoolean(aCursor, index++);
        aFv.VersuchtMassnahme = aCursor.getString(index++);
        aFv.Gefaehrdung = aCursor.getString(index++);
        aFv.MediDiagnose = aCursor.getString(index++);
        aFv.Bemerkung = aCursor.getString(index++);
        aFv.Medikation = aCursor.getString(index++);
        aFv.AbDatum = DaoHelper.getMyDateTime(aCursor, index++);
        // This is the last column, index 21, so index is not incremented.
        aFv.BisDatum = DaoHelper.getMyDateTime(aCursor, index);
        return aFv;
    }

    /**
     * The cast rejects any other ObjectDB subtype with a ClassCastException; null passes the cast
     * and then fails on the first field access.
     */
    @Override
    public final ContentValues toContentValues(final ObjectDB aObject) {
        FixierungVerwaltung aFv = (FixierungVerwaltung) aObject;

        ContentValues contentValues = new ContentValues();
        // _id is written from externalId too, so the values carry the row key back to the table;
        // each key is a name from SQL_CREATE, so the order of these calls does not matter.
        DaoHelper.putValue(contentValues, "_id", aFv.externalId);
        DaoHelper.putValue(contentValues, "ext_id", aFv.ext_id);
        DaoHelper.putValue(contentValues, COL_KLIENT_ID, aFv.KlientId);
        DaoHelper.putValue(contentValues, COL_MASSNAHME_ID, aFv.MassnahmeId);
        DaoHelper.putValue(contentValues, COL_TYP_ID, aFv.TypId);
        // Free-text columns go through DaoHelper.putStringOrEmpty, which takes the column name
        // first and the ContentValues last, the reverse of putValue.
        DaoHelper.putStringOrEmpty(COL_HDZ, aFv.Hdz, contentValues);
        DaoHelper.putStringOrEmpty(COL_MASSNAHME_VON, aFv.MassnahmeVon, contentValues);
        DaoHelper.putValue(contentValues, COL_MASSNAHME_AM, aFv.MassnahmeAm);
        DaoHelper.putStringOrEmpty(COL_AKTENZEICHEN, aFv.Aktenzeichen, contentValues);
        DaoHelper.putValue(contentValues, COL_GRUND_ID, aFv.GrundId);
        DaoHelper.putStringOrEmpty(COL_ICD10, aFv.ICD10, contentValues);
        DaoHelper.putValue(contentValues, COL_ARZT_ID, aFv.ArztId);
        DaoHelper.putValue(contentValues, COL_MELDUNG_ART, aFv.MeldungsArt);
        DaoHelper.putValue(contentValues, COL_ERSTELLUNGSDATUM, aFv.ErstellungsDatum);
        DaoHelper.putValue(contentValues, COL_ABWEHR_GEEIGNET, aFv.MassZurAbwehrGeeignet);
        DaoHelper.putStringOrEmpty(COL_VERSUCHT, aFv.VersuchtMassnahme, contentValues);
        DaoHelper.putStringOrEmpty(COL_GEFAEHRDUNG, aFv.Gefaehrdung, contentValues);
        DaoHelper.putStringOrEmpty(COL_MEDI_DIAGNOSE, aFv.MediDiagnose, contentValues);
        DaoHelper.putStringOrEmpty(COL_BEMERKUNG, aFv.Bemerkung, contentValues);
        DaoHelper.putStringOrEmpty(COL_MEDIKATION, aFv.Medikation, contentValues);
        DaoHelper.putValue(contentValues, COL_ABDATUM, aFv.AbDatum);
        DaoHelper.putValue(contentValues, COL_BISDATUM, aFv.BisDatum);

        return contentValues;
    }
}
