/*
 * Maps rows of the SQLite table HNRDeviceZuord to HNRDeviceZuord objects and back, on top of
 * AbstractGenericDao. SQL_CREATE defines 35 columns, SQL_CREATE_KLIENT_INDEX adds an index on
 * KlientId, and SQL_DROP removes the table. columnNames repeats the table's column order, and
 * toObject relies on that order when it reads each cursor column by position. toContentValues
 * instead keys every value by column name. A change to the column set must be made in SQL_CREATE,
 * columnNames, toObject and toContentValues at once.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoHNRDeviceZuord extends AbstractGenericDao<HNRDeviceZuord> {

    public static final String TABLE_NAME = "HNRDeviceZuord";

    /**
     * These constants follow the table order, except that mod_status has no constant; it sits
     * between RufNrUeber and DummyAlarmId in both SQL_CREATE and columnNames.
     */
    public static final String COL_AbDatum = "AbDatum";
    public static final String COL_BisDatum = "BisDatum";
    public static final String COL_KlientId = "KlientId";
    public static final String COL_HilfsmittelId = "HilfsmittelId";
    public static final String COL_VerordnungId = "VerordnungId";
    public static final String COL_AdresseId = "AdresseId";
    public static final String COL_ArtId = "ArtId";
    public static final String COL_HDZ = "HDZ";
    public static final String COL_ModellId = "ModellId";
    public static final String COL_InvNr = "InvNr";
    public static final String COL_AlarmID = "AlarmID";
    public static final String COL_Rufnummer = "Rufnummer";
    public static final String COL_Tagestaste = "Tagestaste";
    public static final String COL_TagestasteBem = "TagestasteBem";
    public static final String COL_TagestasteRhyt = "TagestasteRhyt";
    public static final String COL_GrueneTaste = "GrueneTaste";
    public static final String COL_Ausstattung = "Ausstattung";
    /**
     * The Dummy column is read into and written from the field DummyTausch, not a field named
     * Dummy.
     */
    public static final String COL_Dummy = "Dummy";
    public static final String COL_PNCUpdateTyp = "PNCUpdateTyp";
    public static final String COL_Eigentuemer = "Eigentuemer";
    public static final String COL_AlarmPlanId = "AlarmPlanId";
    public static final String COL_VorBisDatum = "VorBisDatum";
    public static final String COL_Beschreibung = "Beschreibung";
    public static final String COL_TeilnehmerNr = "TeilnehmerNr";
    public static final String COL_Intervall = "Intervall";
    public static final String COL_RufNrUeber = "RufNrUeber";
    /**
     * DummyAlarmId is an INTEGER column, but it maps to DummyIdWechsel, which toObject reads as a
     * boolean.
     */
    public static final String COL_DummyAlarmId = "DummyAlarmId";
    public static final String COL_SIMKartennummer = "SIMKartennummer";
    public static final String COL_RaumzuordnungId = "RaumzuordnungId";
    public static final String COL_GSMSignal = "GSMSignal";
    public static final String COL_Bemerkung1 = "Bemerkung1";
    public static final String COL_Bemerkung2 = "Bemerkung2";


    /**
     * The dates AbDatum, BisDatum and VorBisDatum are TEXT. Flags such as Tagestaste, GrueneTaste,
     * Dummy, RufNrUeber and DummyAlarmId are INTEGER and are read as booleans. mod_status is TEXT.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id" + " INTEGER, "
                    + COL_AbDatum + " TEXT, "
                    + COL_BisDatum + " TEXT, "
                    + COL_KlientId + " INTEGER, "
                    + COL_HilfsmittelId + " INTEGER, "
                    + COL_VerordnungId + " INTEGER, "
                    + COL_AdresseId + " INTEGER, "
                    + COL_ArtId + " INTEGER, "
                    + COL_HDZ + " TEXT, "
                    + COL_ModellId + " INTEGER, "
                    + COL_InvNr + " TEXT, "
                    + COL_AlarmID + " TEXT, "
                    + COL_Rufnummer + " TEXT, "
                    + COL_Tagestaste + " INTEGER, "
                    + COL_TagestasteBem + " TEXT, "
                    + COL_TagestasteRhyt + " INTEGER, "
                    + COL_GrueneTaste + " INTEGER, "
                    + COL_Ausstattung + " TEXT, "
                    + COL_Dummy + " INTEGER, "
                    + COL_PNCUpdateTyp + " INTEGER, "
                    + COL_Eigentuemer + " INTEGER, "
                    + COL_AlarmPlanId + " INTEGER, "
                    + COL_VorBisDatum + " TEXT, "
                    + COL_Beschreibung + " TEXT, "
                    + COL_TeilnehmerNr + " INTEGER, "
                    + COL_Intervall + " INTEGER, "
                    + COL_RufNrUeber + " INTEGER, "
                    + "mod_status" + " TEXT,"
                    + COL_DummyAlarmId + " INTEGER, "
                    + COL_SIMKartennummer + " TEXT, "
                    + COL_RaumzuordnungId + " INTEGER, "
                    + COL_GSMSignal + " INTEGER, "
                    + COL_Bemerkung1 + " TEXT, "
                    + COL_Bemerkung2
                    + " TEXT " + ")";

    /**
     * Indexes KlientId so that queries filtering on it can use an index. There is no IF NOT
     * EXISTS, so it must run once, after SQL_CREATE, on a database where the index is absent. In
     * SQLite, dropping the table with SQL_DROP removes the index with it.
     */
    public static final String SQL_CREATE_KLIENT_INDEX = "CREATE INDEX "
            + "HNRDeviceZuord_klientFk_index ON " + TABLE_NAME + " ("
            + COL_KlientId + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Array position equals the cursor index in toObject: _id is 0, KlientId 4, Tagestaste 14,
     * mod_status 28 and Bemerkung2 34.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            COL_AbDatum,
            COL_BisDatum,
            COL_KlientId,
            COL_HilfsmittelId,
            COL_VerordnungId,
            COL_AdresseId,
            COL_ArtId,
            COL_HDZ,
            COL_ModellId,
            COL_InvNr,
            COL_AlarmID,
            COL_Rufnummer,
            COL_Tagestaste,
            COL_TagestasteBem,
            COL_TagestasteRhyt,
            COL_GrueneTaste,
            COL_Ausstattung,
            COL_Dummy,
            COL_PNCUpdateTyp,
            COL_Eigentuemer,
            COL_AlarmPlanId,
            COL_VorBisDatum,
            COL_Beschreibung,
            COL_TeilnehmerNr,
            COL_Intervall,
            COL_RufNrUeber,
            "mod_status",
            COL_DummyAlarmId,
            COL_SIMKartennummer,
            COL_RaumzuordnungId,
            COL_GSMSignal,
            COL_Bemerkung1,
            COL_Bemerkung2
    };

    /**
     * The arguments are passed through unchanged; toObject's fixed positions assume the column
     * list equals columnNames.
     */
    public DaoHNRDeviceZuord(Class aClass, String tableName, String[] columnNames) {
        super(aClass, tableName, columnNames);
    }

    /**
     * Builds one HNRDeviceZuord from the current cursor row. Apart from _id, ext_id and
     * mod_status, every column goes through a DaoHelper getter: getMyDateTime for the TEXT dates,
     * getInteger for the ids, getBoolean for the INTEGER flags, getString for text and getLong for
     * TeilnehmerNr.
     */
    @Override
    public final Object toObject(final Cursor aCursor) {
        HNRDeviceZuord aHNRDeviceZuord = new HNRDeviceZuord();

        int index = 0;
        // Column 0 is _id, so externalId holds the local row key; ext_id is column 1, read as a
        // long.
        aHNRDeviceZuord.externalId = aCursor.getInt(index++);
        aHNRDeviceZuord.ext_id = aCursor.getLong(index++);
        aHNRDeviceZuord.AbDatum = DaoHelper.getMyDateTime(aCursor, index++);
        aHNRDeviceZuord.BisDatum = DaoHelper.getMyDateTime(aCursor, index++);
        aHNRDeviceZuord.KlientId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.HilfsmittelId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.VerordnungId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.AdresseId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.ArtId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.HDZ = DaoHelper.getString(aCursor, index++);

        aHNRDeviceZuord.ModellId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.InvNr = DaoHelper.getString(aCursor, index++);
        aHNRDeviceZuord.AlarmID = DaoHelper.getString(aCursor, index++);
        aHNRDeviceZuord.Rufnummer = DaoHelper.getString(aCursor, index++);

        // Tagestaste, at index 14, is stored as INTEGER and read as a boolean, while
        // TagestasteRhyt two columns later stays an Integer.
        aHNRDeviceZuord.Tagestaste = DaoHelper.getBoolean(aCursor, index++);
        aHNRDeviceZuord.TagestasteBem = DaoHelper.getString(aCursor, index++);
        aHNRDeviceZuord.TagestasteRhyt = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.GrueneTaste = DaoHelper.getBoolean(aCursor, index++);

        aHNRDeviceZuord.Ausstattung = DaoHelper.getString(aCursor, index++);
        // Index 19 is the Dummy column.
        aHNRDeviceZuord.DummyTausch = DaoHelper.getBoolean(aCursor, index++);
        aHNRDeviceZuord.PNCUpdateTyp = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.Eigentuemer = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.AlarmPlanId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.VorBisDatum = DaoHelper.getMyDateTime(aCursor, index++);

        aHNRDeviceZuord.Beschreibung = DaoHelper.getString(aCursor, index++);
        // TeilnehmerNr is the only column read as a long, through DaoHelper.getLong; the table
        // declares it INTEGER, which in SQLite holds up to 64 bits.
        aHNRDeviceZuord.TeilnehmerNr = DaoHelper.getLong(aCursor, index++);
        aHNRDeviceZuord.Intervall = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.RufNrUeber = DaoHelper.getBoolean(aCursor, index++);
        // mod_status, at index 28, is read into ModFlag with the cursor's own getInt rather than a
        // DaoHelper getter.
        aHNRDeviceZuord.ModFlag = aCursor.getInt(index++);
        // Index 29 is the DummyAlarmId column, read into DummyIdWechsel.
        aHNRDeviceZuord.DummyIdWechsel = DaoHelper.getBoolean(aCursor, index++);
        aHNRDeviceZuord.SIMKartennummer = DaoHelper.getString(aCursor, index++);
        aHNRDeviceZuord.RaumzuordnungId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.GSMSignal = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.Bemerkung1 = DaoHelper.getString(aCursor, index++);
        // Bemerkung2 is the last column, index 34, so index is not advanced.
        aHNRDeviceZuord.Bemerkung2 = DaoHelper.getString(aCursor, index);

        return aHNRDeviceZuord;
    }

    /**
     * The cast rejects any other ObjectDB subtype with a ClassCastException. All 35 columns, _id
     * included, are written with DaoHelper.putValue under their table names, so the order of these
     * calls does not matter.
     */
    @Override
    public final ContentValues toContentValues(final ObjectDB aObject) {
        HNRDeviceZuord aHNRDeviceZuord = (HNRDeviceZuord) aObject;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", aHNRDeviceZuord.externalId);
        DaoHelper.putValue(contentValues, "ext_id", aHNRDeviceZuord.ext_id);
        DaoHelper.putValue(contentValues, COL_AbDatum, aHNRDeviceZuord.AbDatum);
        DaoHelper.putValue(contentValues, COL_BisDatum, aHNRDeviceZuord.BisDatum);
        DaoHelper.putValue(contentValues, COL_KlientId, aHNRDeviceZuord.KlientId);
        DaoHelper.putValue(contentValues, COL_HilfsmittelId, aHNRDeviceZuord.HilfsmittelId);
        DaoHelper.putValue(contentValues, COL_VerordnungId, aHNRDeviceZuord.VerordnungId);

        DaoHelper.putValue(contentValues, COL_AdresseId, aHNRDeviceZuord.AdresseId);
        DaoHelper.putValue(contentValues, COL_ArtId, aHNRDeviceZuord.ArtId);
        DaoHelper.putValue(contentValues, COL_HDZ, aHNRDeviceZuord.HDZ);
        DaoHelper.putValue(contentValues, COL_ModellId, aHNRDeviceZuord.ModellId);

        DaoHelper.putValue(contentValues, COL_InvNr, aHNRDeviceZuord.InvNr);
        DaoHelper.putValue(contentValues, COL_AlarmID, aHNRDeviceZuord.AlarmID);
        DaoHelper.putValue(contentValues, COL_Rufnummer, aHNRDeviceZuord.Rufnummer);
        DaoHelper.putValue(contentValues, COL_Tagestaste, aHNRDeviceZuord.Tagestaste);

        DaoHelper.putValue(contentValues, COL_TagestasteBem, aHNRDeviceZuord.TagestasteBem);
        DaoHelper.putValue(contentValues, COL_TagestasteRhyt, aHNRDeviceZuord.TagestasteRhyt);
        DaoHelper.putValue(contentValues, COL_GrueneTaste, aHNRDeviceZuord.GrueneTaste);

        DaoHelper.putValue(contentValues, COL_Ausstattung, aHNRDeviceZuord.Ausstattung);
        // The field DummyTausch is written to the Dummy column.
        DaoHelper.putValue(contentValues, COL_Dummy, aHNRDeviceZuord.DummyTausch);

        DaoHelper.putValue(contentValues, COL_PNCUpdateTyp, aHNRDeviceZuord.PNCUpdateTyp);
        DaoHelper.putValue(contentValues, COL_Eigentuemer, aHNRDeviceZuord.Eigentuemer);
        DaoHelper.putValue(contentValues, COL_AlarmPlanId, aHNRDeviceZuord.AlarmPlanId);
        DaoHelper.putValue(contentValues, COL_VorBisDatum, aHNRDeviceZuord.VorBisDatum);

        DaoHelper.putValue(contentValues, COL_Beschreibung, aHNRDeviceZuord.Beschreibung);
        DaoHelper.putValue(contentValues, COL_TeilnehmerNr, aHNRDeviceZuord.TeilnehmerNr);
        DaoHelper.putValue(contentValues, COL_Intervall, aHNRDeviceZuord.Intervall);
        DaoHelper.putValue(contentValues, COL_RufNrUeber, aHNRDeviceZuord.RufNrUeber);
        // ModFlag goes to mod_status, which is declared TEXT in SQL_CREATE.
        DaoHelper.putValue(contentValues, "mod_status", aHNRDeviceZuord.ModFlag);
        // DummyIdWechsel is written to the DummyAlarmId column, mirroring the read at index 29.
        DaoHelper.putValue(contentValues, COL_DummyAlarmId, aHNRDeviceZuord.DummyIdWechsel);
        DaoHelper.putValue(contentValues, COL_SIMKartennummer, aHNRDeviceZuord.SIMKartennummer);
        DaoHelper.putValue(contentValues, COL_RaumzuordnungId, aHNRDeviceZuord.RaumzuordnungId);
        DaoHelper.putValue(contentValues, COL_GSMSignal, aHNRDeviceZuord.GSMSignal);
        DaoHelper.putValue(contentValues, COL_Bemerkung1, aHNRDeviceZuord.Bemerkung1);
        DaoHelper.putValue(contentValues, COL_Bemerkung2, aHNRDeviceZuord.Bemerkung2);

        return contentValues;
    }
}
