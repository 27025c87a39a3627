/*
 * Maps rows of the medikament_verordnung SQLite table to MedikamentVerordnung objects and back,
 * through the generic DAO base class. The schema string, the COL_ constants and projection
 * describe the same 37 columns; toObject turns a cursor row into an object by column position, and
 * toContentValues turns an object into name-keyed values for writing. Reference, date and boolean
 * fields go through DaoHelper in both directions, while plain counters use the Cursor and
 * ContentValues methods directly, so a field's read and write paths have to be changed together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentVerordnung extends AbstractGenericDao<MedikamentVerordnung> {

    public static final String TABLE_NAME = "medikament_verordnung";

    /**
     * toObject relies on the order of projection, not on the column order in this statement, so
     * columns can be reordered here without shifting any cursor index.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE medikament_verordnung (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, VerordnungId INTEGER, MedikamentId INTEGER, ApothekeId INTEGER, Type INTEGER, Attribute INTEGER, StatusFreigabe INTEGER, AbDatum INTEGER, BisDatum INTEGER, Periode INTEGER, AlleXPerioden INTEGER, Menge INTEGER, HDZ TEXT, EinheitId INTEGER, Bestand INTEGER, BestandUnter INTEGER, ApplikationsFormId INTEGER, StandardId INTEGER, EinnahmeZeitpunkt INTEGER, EinnahmeBedarf TEXT, Massnahme TEXT, IDVerlauf INTEGER, AenderungType INTEGER, StatusFreigabeAbgesetzt INTEGER, Beobachten INTEGER, VerordnungUndGenehmigt INTEGER, KlientId INTEGER, AktionHDZ TEXT, AktionDatum TEXT, AktionVorgaenerBisDatum TEXT, AktionVorgaengerId INTEGER, AktionAenderungType INTEGER, AktionRefId INTEGER, mod_status TEXT, BestandskontoId INTEGER, OhneBestandsverwaltung TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME ;

    public static final String COL_VerordnungId = "VerordnungId";
    public static final String COL_MedikamentId = "MedikamentId";
    public static final String COL_ApothekeId = "ApothekeId";
    public static final String COL_Type = "Type";
    public static final String COL_Attribute = "Attribute";
    public static final String COL_StatusFreigabe = "StatusFreigabe";
    public static final String COL_AbDatum = "AbDatum";
    public static final String COL_BisDatum = "BisDatum";
    public static final String COL_Periode = "Periode";
    public static final String COL_AlleXPerioden = "AlleXPerioden";
    public static final String COL_Menge = "Menge";
    public static final String COL_HDZ = "HDZ";
    public static final String COL_EinheitId = "EinheitId";
    public static final String COL_Bestand = "Bestand";
    public static final String COL_BestandUnter = "BestandUnter";
    public static final String COL_ApplikationsFormId = "ApplikationsFormId";
    public static final String COL_StandardId = "StandardId";
    public static final String COL_EinnahmeZeitpunkt = "EinnahmeZeitpunkt";
    public static final String COL_EinnahmeBedarf = "EinnahmeBedarf";
    public static final String COL_Massnahme = "Massnahme";
    public static final String COL_IDVerlauf = "IDVerlauf";
    public static final String COL_AenderungType = "AenderungType";
    public static final String COL_StatusFreigabeAbgesetzt = "StatusFreigabeAbgesetzt";
    public static final String COL_Beobachten = "Beobachten";
    public static final String COL_VerordnungUndGenehmigt = "VerordnungUndGenehmigt";
    public static final String COL_KlientId = "KlientId";
    public static final String COL_AktionHDZ = "AktionHDZ";
    public static final String COL_AktionDatum = "AktionDatum";
    public static final String COL_AktionVorgaenerBisDatum = "AktionVorgaenerBisDatum";
    public static final String COL_AktionVorgaengerId = "AktionVorgaengerId";
    public static final String COL_AktionAenderungType = "AktionAenderungType";
    public static final String COL_AktionRefId = "AktionRefId";
    public static final String COL_BestandskontoId = "BestandskontoId";
    public static final String COL_OhneBestandsverwaltung = "OhneBestandsverwaltung";

    /**
     * 37 entries read as positions 0 to 36; for example index 26 is COL_VerordnungUndGenehmigt and
     * index 34 is mod_status, so adding a column anywhere but the end shifts every later index in
     * toObject.
     */
    public static final String[] projection = {"_id", "ext_id", COL_VerordnungId, COL_MedikamentId, COL_ApothekeId, COL_Type, COL_Attribute,
            COL_StatusFreigabe, COL_AbDatum, COL_BisDatum, COL_Periode, COL_AlleXPerioden, COL_Menge, COL_HDZ, COL_EinheitId,
            COL_Bestand, COL_BestandUnter, COL_ApplikationsFormId, COL_StandardId, COL_EinnahmeZeitpunkt, COL_EinnahmeBedarf, COL_Massnahme, COL_IDVerlauf,
            COL_AenderungType, COL_StatusFreigabeAbgesetzt, COL_Beobachten, COL_VerordnungUndGenehmigt, COL_KlientId, COL_AktionHDZ,
            COL_AktionDatum, COL_AktionVorgaenerBisDatum, COL_AktionVorgaengerId, COL_AktionAenderungType,
            COL_AktionRefId, "mod_status", COL_BestandskontoId, COL_OhneBestandsverwaltung};

    /**
     * The base class gets the projection passed here, so that array must list columns in the
     * static projection's order for toObject's positions to match.
     */
    public DaoMedikamentVerordnung(Class type_of_object, String table_name, String[] projection) {
        super(type_of_object, table_name, projection);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        MedikamentVerordnung vo = new MedikamentVerordnung();

        // Position 0 is the local _id, held in externalId, and position 1 is ext_id;
        // toContentValues writes both back to the same two columns.
        vo.externalId = cursor.getInt(0);
        vo.ext_id = cursor.getLong(1);
        // Reference columns such as VerordnungId are read through DaoHelper.getInteger and written
        // back through DaoHelper.putValue, while plain int fields such as Type below use
        // cursor.getInt and values.put.
        vo.VerordnungId = DaoHelper.getInteger(cursor, 2);
        vo.MedikamentId = DaoHelper.getInteger(cursor, 3);
        vo.ApothekeId = DaoHelper.getInteger(cursor, 4);
        vo.Type = cursor.getInt(5);
        vo.Attribute = cursor.getInt(6);
        vo.StatusFreigabe = cursor.getInt(7);
        // AbDatum and BisDatum are INTEGER columns read through DaoHelper.getMyDateTime, so the
        // stored date form is whatever that helper and DaoHelper.putValue use together.
        vo.AbDatum = DaoHelper.getMyDateTime(cursor, 8);
        vo.BisDatum = DaoHelper.getMyDateTime(cursor, 9);
        vo.Periode = cursor.getInt(10);
        vo.AlleXPerioden = cursor.getInt(11);
        vo.Menge = cursor.getInt(12);
        vo.HDZ = cursor.getString(13);
        vo.EinheitId = DaoHelper.getInteger(cursor, 14);
        vo.Bestand = cursor.getInt(15);
        vo.BestandUnter = cursor.getInt(16);
        vo.ApplikationsFormId = DaoHelper.getInteger(cursor, 17);
        vo.StandardId = DaoHelper.getInteger(cursor, 18);
        vo.EinnahmeZeitpunkt = cursor.getInt(19);
        vo.EinnahmeBedarf = cursor.getString(20);
        vo.Massnahme = cursor.getString(21);
        vo.IDVerlauf = DaoHelper.getInteger(cursor, 22);
        vo.AenderungType = cursor.getInt(23);
        vo.StatusFreigabeAbgesetzt = cursor.getInt(24);
        // Beobachten, VerordnungUndGenehmigt and OhneBestandsverwaltung are all read through
        // DaoHelper.getBoolean; the first two are INTEGER columns and the last is a TEXT column.
        vo.Beobachten = DaoHelper.getBoolean(cursor, 25);
        // Column VerordnungUndGenehmigt at position 26 fills the field VorgelesenUndGenehmigt, and
        // toContentValues writes that field back to the same column, so renaming either side means
        // updating both methods.
        vo.VorgelesenUndGenehmigt = DaoHelper.getBoolean(cursor, 26);
        vo.KlientId = DaoHelper.getInteger(cursor, 27);
        vo.AktionHDZ = cursor.getString(28);
        vo.AktionDatum = DaoHelper.getMyDateTime(cursor, 29);
        vo.AktionVorgaenerBisDatum = DaoHelper.getMyDateTime(cursor, 30);
        vo.AktionVorgaengerId = DaoHelper.getInteger(cursor, 31);
        vo.AktionAenderungType = DaoHelper.getInteger(cursor, 32);
        // AktionRefId is the only reference here read as a long, through DaoHelper.getLong.
        vo.AktionRefId = DaoHelper.getLong(cursor, 33);
        // mod_status is declared TEXT, so SQLite stores the flag as text and getInt converts it
        // back to a number.
        vo.ModFlag = cursor.getInt(34);
        vo.BestandskontoId = DaoHelper.getInteger(cursor, 35);
        vo.OhneBestandsverwaltung = DaoHelper.getBoolean(cursor, 36);

        return vo;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        // Any ObjectDB that is not a MedikamentVerordnung fails here with a ClassCastException.
        MedikamentVerordnung m = (MedikamentVerordnung) o;

        ContentValues values = new ContentValues();
        // Unlike in toObject, order does not matter here because ContentValues is keyed by column
        // name; each key must equal a column in SQL_CREATE.
        DaoHelper.putValue(values, "_id", m.externalId);
        DaoHelper.putValue(values, "ext_id", m.ext_id);
        DaoHelper.putValue(values, COL_VerordnungId, m.VerordnungId);
        DaoHelper.putValue(values, COL_MedikamentId, m.MedikamentId);
        DaoHelper.putValue(values, COL_ApothekeId, m.ApothekeId);
        values.put(COL_Type, m.Type);
        values.put(COL_Attribute, m.Attribute);
        values.put(COL_StatusFreigabe, m.StatusFreigabe);
        DaoHelper.putValue(values, COL_AbDatum, m.AbDatum);
        DaoHelper.putValue(values, COL_BisDatum, m.BisDatum);
        values.put(COL_Periode, m.Periode);
        values.put(COL_AlleXPerioden, m.AlleXPerioden);
        values.put(COL_Menge, m.Menge);
        DaoHelper.putStringOrEmpty(COL_HDZ, m.HDZ, values);
        DaoHelper.putValue(values, COL_EinheitId, m.EinheitId);
        values.put(COL_Bestand, m.Bestand);
        values.put(COL_BestandUnter, m.BestandUnter);
        DaoHelper.putValue(values, COL_ApplikationsFormId, m.ApplikationsFormId);
        DaoHelper.putValue(values, COL_StandardId, m.StandardId);
        values.put(COL_EinnahmeZeitpunkt, m.EinnahmeZeitpunkt);
        DaoHelper.putStringOrEmpty(COL_EinnahmeBedarf, m.EinnahmeBedarf, values);
        DaoHelper.putStringOrEmpty(COL_Massnahme, m.Massnahme, values);
        DaoHelper.putValue(values, COL_IDVerlauf, m.IDVerlauf);
        DaoHelper.putValue(values, COL_AenderungType, m.AenderungType);
        values.put(COL_StatusFreigabeAbgesetzt, m.StatusFreigabeAbgesetzt);
        DaoHelper.putValue(values, COL_Beobachten, m.Beobachten);
        DaoHelper.putValue(values, COL_VerordnungUndGenehmigt, m.VorgelesenUndGenehmigt);
        DaoHelper.putValue(values, COL_KlientId, m.KlientId);

        DaoHelper.putStringOrEmpty(COL_AktionHDZ, m.AktionHDZ, values);
        DaoHelper.putValue(values, COL_AktionDatum, m.AktionDatum);
        DaoHelper.putValue(values, COL_AktionVorgaenerBisDatum, m.AktionVorgaenerBisDatum);
        DaoHelper.putValue(values, COL_AktionVorgaengerId, m.AktionVorgaengerId);
        DaoHelper.putValue(values, COL_AktionAenderungType, m.AktionAenderungType);
        DaoHelper.putValue(values, COL_AktionRefId, m.AktionRefId);
        DaoHelper.putValue(values, "mod_status", m.ModFlag);
        DaoHelper.putValue(values, COL_BestandskontoId, m.BestandskontoId);
        DaoHelper.putValue(values, COL_OhneBestandsverwaltung, m.OhneBestandsverwaltung);

        return values;
    }
}
