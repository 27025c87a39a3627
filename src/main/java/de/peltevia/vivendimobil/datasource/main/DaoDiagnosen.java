/*
 * Keeps diagnoses in the local SQLite table diagnosen and converts between its rows and Diagnosen
 * objects. Constants give the column names, the projection and the create and drop statements. The
 * constructor passes class, table and columns to AbstractGenericDao. toObject reads a row by
 * position in diagnosenColumns order, and toContentValues writes the fields back by name through
 * DaoHelper; the free-text fields go through putStringOrEmpty instead. A new column must be added
 * to the constants, the projection, SQL_CREATE and both mapping methods at matching positions.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDiagnosen extends AbstractGenericDao<Diagnosen> {

    public static final String TABLE_NAME = "diagnosen";

    public static final String COL_KLIENTID = "klientid";
    public static final String COL_TYP = "typ";
    public static final String COL_HDZ = "hdz";
    public static final String COL_ABDATUM = "abdatum";
    public static final String COL_BISDATUM = "bisdatum";
    public static final String COL_KATALOGID = "katalogid";
    public static final String COL_CODE = "code";
    public static final String COL_SYSTEMZEIT = "systemzeit";
    public static final String COL_ISTUNGUELTIG = "istungueltig";
    public static final String COL_FORMID = "formid";
    public static final String COL_ARZTID = "arztid";
    public static final String COL_STATUS = "status";
    public static final String COL_DIAGNOSE = "diagnose";
    public static final String COL_VERDACHT = "verdacht";
    public static final String COL_BEMERKUNG = "bemerkung";
    public static final String COL_LOKALISATION = "lokalisation";
    public static final String COL_ISTSTATISTIK = "iststatistik";
    public static final String COL_ISTDATENAUSTAUSCH = "istdatenaustausch";
    public static final String COL_REIHENFOLGE = "reihenfolge";
    public static final String COL_IstHauptDiagnose = "IstHauptDiagnose";
    public static final String COL_Versionsnummer = "Versionsnummer";

    /**
     * Positions here drive toObject: _id 0, ext_id 1, klientid 2 … Versionsnummer 22, mod_status
     * 23. This array and the indices in toObject must stay aligned.
     */
    public static final String[] diagnosenColumns = {
            BaseColumns._ID,
            "ext_id",
            COL_KLIENTID,
            COL_TYP,
            COL_HDZ,
            COL_ABDATUM,
            COL_BISDATUM,
            COL_KATALOGID,
            COL_CODE,
            COL_SYSTEMZEIT,
            COL_ISTUNGUELTIG,
            COL_FORMID,
            COL_ARZTID,
            COL_STATUS,
            COL_DIAGNOSE,
            COL_VERDACHT,
            COL_BEMERKUNG,
            COL_LOKALISATION,
            COL_ISTSTATISTIK,
            COL_ISTDATENAUSTAUSCH,
            COL_REIHENFOLGE,
            COL_IstHauptDiagnose,
            COL_Versionsnummer,
            "mod_status"
    };

    /**
     * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it SQLite's rowid alias. When
     * no id is supplied, SQLite picks one above the current maximum, so the id of a deleted
     * highest row can be handed out again.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY, " +
                    "ext_id" + " INTEGER, " +
                    COL_KLIENTID + " INTEGER, " +
                    COL_TYP + " INTEGER, " +
                    COL_HDZ + " INTEGER, " +
                    COL_ABDATUM + " TEXT, " +
                    COL_BISDATUM + " TEXT, " +
                    COL_KATALOGID + " INTEGER, " +
                    COL_CODE + " TEXT, " +
                    COL_SYSTEMZEIT + " TEXT, " +
                    COL_ISTUNGUELTIG + " INTEGER, " +
                    COL_FORMID + " INTEGER, " +
                    COL_ARZTID + " INTEGER, " +
                    COL_STATUS + " INTEGER, " +
                    COL_DIAGNOSE + " TEXT, " +
                    COL_VERDACHT + " TEXT, " +
                    COL_BEMERKUNG + " TEXT, " +
                    COL_LOKALISATION + " INTEGER, " +
                    COL_ISTSTATISTIK + " INTEGER, " +
                    COL_ISTDATENAUSTAUSCH + " INTEGER, " +
                    COL_REIHENFOLGE + " INTEGER, " +
                    COL_IstHauptDiagnose + " INTEGER, " +
                    COL_Versionsnummer + " INTEGER, " +
                    "mod_status" + " TEXT" +
                    ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoDiagnosen(Class clazz, String table, String[] columns) {
        super(clazz, table, columns);
    }

    /**
     * Fills a Diagnosen from the current row. abdatum and bisdatum use getMyDateTime, but
     * systemzeit uses getMyDateTimeSeconds. The flags at positions 10, 18, 19 and 21 go through
     * getBoolean. Hdz, Code, Diagnose, Verdacht and Bemerkung are read with plain
     * Cursor.getString.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        Diagnosen diagnosen = new Diagnosen();

        diagnosen.externalId = cursor.getInt(0);
        diagnosen.ext_id = DaoHelper.getLong(cursor, 1);
        diagnosen.KlientId = DaoHelper.getInteger(cursor, 2);
        diagnosen.Typ = DaoHelper.getInteger(cursor, 3);
        diagnosen.Hdz = cursor.getString(4);
        diagnosen.AbDatum = DaoHelper.getMyDateTime(cursor, 5);
        diagnosen.BisDatum = DaoHelper.getMyDateTime(cursor, 6);
        diagnosen.KatalogId = DaoHelper.getInteger(cursor, 7);
        diagnosen.Code =cursor.getString(8);
        diagnosen.Systemzeit = DaoHelper.getMyDateTimeSeconds(cursor, 9);
        diagnosen.IstUnguelitg = DaoHelper.getBoolean(cursor, 10);
        diagnosen.FormId = DaoHelper.getInteger(cursor, 11);
        diagnosen.ArztId = DaoHelper.getInteger(cursor, 12);
        diagnosen.Status = DaoHelper.getInteger(cursor, 13);
        diagnosen.Diagnose =cursor.getString(14);
        diagnosen.Verdacht =cursor.getString(15);
        diagnosen.Bemerkung =cursor.getString(16);
        diagnosen.Lokalisation = DaoHelper.getInteger(cursor, 17);
        diagnosen.IstStatistik = DaoHelper.getBoolean(cursor, 18);
        diagnosen.IstDatenaustausch = DaoHelper.getBoolean(cursor, 19);
        diagnosen.Reihenfolge = DaoHelper.getInteger(cursor, 20);
        diagnosen.IstHauptDiagnose = DaoHelper.getBoolean(cursor, 21);
        // Versionsnummer bypasses DaoHelper.getInteger and is read as a plain int, unlike the
        // other integer columns.
        diagnosen.Versionsnummer = cursor.getInt(22);
        diagnosen.ModFlag = cursor.getInt(23);

        return diagnosen;
    }

    /**
     * Mirror of toObject keyed by column name. The five free-text fields use putStringOrEmpty,
     * whose arguments come in the order key, value, ContentValues. putValue instead takes
     * ContentValues, key, value.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        Diagnosen diagnosen = (Diagnosen) object;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, diagnosen.externalId);
        DaoHelper.putValue(values, "ext_id", diagnosen.ext_id);
        DaoHelper.putValue(values, DaoDiagnosen.COL_KLIENTID, diagnosen.KlientId);
        DaoHelper.putValue(values, DaoDiagnosen.COL_TYP, diagnosen.Typ);
        DaoHelper.putStringOrEmpty(DaoDiagnosen.COL_HDZ, diagnosen.Hdz, values);
        DaoHelper.putValue(values, DaoDiagnosen.COL_ABDATUM, diagnosen.AbDatum);
        DaoHelper.putValue(values, DaoDiagnosen.COL_BISDATUM, diagnosen.BisDatum);
        DaoHelper.putValue(values, DaoDiagnosen.COL_KATALOGID, diagnosen.KatalogId);
        DaoHelper.putStringOrEmpty(DaoDiagnosen.COL_CODE, diagnosen.Code, values);
        DaoHelper.putValue(values, DaoDiagnosen.COL_SYSTEMZEIT, diagnosen.Systemzeit);
        DaoHelper.putValue(values, DaoDiagnosen.COL_ISTUNGUELTIG, diagnosen.IstUnguelitg);
        DaoHelper.putValue(values, DaoDiagnosen.COL_FORMID, diagnosen.FormId);
        DaoHelper.putValue(values, DaoDiagnosen.COL_ARZTID, diagnosen.ArztId);
        DaoHelper.putValue(values, DaoDiagnosen.COL_STATUS, diagnosen.Status);
        DaoHelper.putStringOrEmpty(DaoDiagnosen.COL_DIAGNOSE, diagnosen.Diagnose, values);
        DaoHelper.putStringOrEmpty(DaoDiagnosen.COL_VERDACHT, diagnosen.Verdacht, values);
        DaoHelper.putStringOrEmpty(DaoDiagnosen.COL_BEMERKUNG, diagnosen.Bemerkung, values);
        DaoHelper.putValue(values, DaoDiagnosen.COL_LOKALISATION, diagnosen.Lokalisation);
        DaoHelper.putValue(values, DaoDiagnosen.COL_ISTSTATISTIK, diagnosen.IstStatistik);
        DaoHelper.putValue(values, DaoDiagnosen.COL_ISTDATENAUSTAUSCH, diagnosen.IstDatenaustausch);
        DaoHelper.putValue(values, DaoDiagnosen.COL_REIHENFOLGE, diagnosen.Reihenfolge);
        DaoHelper.putValue(values, DaoDiagnosen.COL_IstHauptDiagnose, diagnosen.IstHauptDiagnose);
        DaoHelper.putValue(values, DaoDiagnosen.COL_Versionsnummer, diagnosen.Versionsnummer);
        DaoHelper.putValue(values, "mod_status", diagnosen.ModFlag);
        return values;
    }

}
