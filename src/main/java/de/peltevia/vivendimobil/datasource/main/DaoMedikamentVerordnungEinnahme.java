/*
 * Maps rows of the medikament_verordnung_einnahme SQLite table to MedikamentVerordnungEinnahme
 * objects and back, through the generic DAO base class. The schema strings include an index on
 * MedikamentVerordId; projection fixes the column order that toObject reads by position, and
 * toContentValues writes the same ten columns by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentVerordnungEinnahme extends AbstractGenericDao<MedikamentVerordnungEinnahme> {

    public static final String TABLE_NAME = "medikament_verordnung_einnahme";
    /**
     * Indexes MedikamentVerordId so SQLite can find rows by that column without scanning the whole
     * table; the table has to exist first, so this runs after SQL_CREATE.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX einahme_mediverord_index ON medikament_verordnung_einnahme (MedikamentVerordId)";


    public static final String SQL_CREATE = "CREATE TABLE medikament_verordnung_einnahme (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, MedikamentVerordId INTEGER, TourId INTEGER, Wochentage INTEGER, Zeitraeume INTEGER, AnzahlJeZeitraum INTEGER, Uhrzeit TEXT, EndZeit TEXT, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME ;

    public static final String COL_MedikamentVerordId = "MedikamentVerordId";
    public static final String COL_TourId = "TourId";
    public static final String COL_Wochentage = "Wochentage";
    public static final String COL_Zeitraeume = "Zeitraeume";
    public static final String COL_AnzahlJeZeitraum = "AnzahlJeZeitraum";
    public static final String COL_Uhrzeit = "Uhrzeit";
    public static final String COL_EndZeit = "EndZeit";

    /**
     * 10 entries read as positions 0 to 9 in toObject; for example index 7 is COL_Uhrzeit, so
     * moving a column here shifts the later indices.
     */
    public static final String[] projection = {"_id", "ext_id", COL_MedikamentVerordId, COL_TourId,
                    COL_Wochentage, COL_Zeitraeume, COL_AnzahlJeZeitraum, COL_Uhrzeit, COL_EndZeit, "mod_status"};

    @Override
    public final Object toObject(Cursor cursor){
        MedikamentVerordnungEinnahme vo = new MedikamentVerordnungEinnahme();

        vo.externalId = cursor.getInt(0);
        vo.ext_id = cursor.getLong(1);
        vo.MedikamentVerordId = DaoHelper.getInteger(cursor, 2);
        vo.TourId = DaoHelper.getInteger(cursor, 3);
        vo.Wochentage = cursor.getInt(4);
        vo.Zeitraeume = cursor.getInt(5);
        vo.AnzahlJeZeitraum = cursor.getInt(6);
        // Uhrzeit and EndZeit are TEXT columns read through DaoHelper.getMyDateTime and written
        // through DaoHelper.putValue, so that helper pair decides their stored form.
        vo.Uhrzeit = DaoHelper.getMyDateTime(cursor, 7);
        vo.EndZeit = DaoHelper.getMyDateTime(cursor, 8);
        vo.ModFlag = cursor.getInt(9);

        return vo;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        // Any ObjectDB that is not a MedikamentVerordnungEinnahme fails here with a
        // ClassCastException.
        MedikamentVerordnungEinnahme m = (MedikamentVerordnungEinnahme) o;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", m.externalId);
        DaoHelper.putValue(values, "ext_id", m.ext_id);
        DaoHelper.putValue(values, COL_MedikamentVerordId, m.MedikamentVerordId);
        DaoHelper.putValue(values, COL_TourId, m.TourId);
        values.put(COL_Wochentage, m.Wochentage);
        values.put(COL_Zeitraeume, m.Zeitraeume);
        values.put(COL_AnzahlJeZeitraum, m.AnzahlJeZeitraum);
        DaoHelper.putValue(values, COL_Uhrzeit, m.Uhrzeit);
        DaoHelper.putValue(values, COL_EndZeit, m.EndZeit);
        DaoHelper.putValue(values, "mod_status", m.ModFlag);

        return values;
    }

    /**
     * The base class gets the projection passed here, so that array must keep the static
     * projection's order for toObject's positions to match.
     */
    public DaoMedikamentVerordnungEinnahme(Class type_of_object, String table_name, String[] projection) {
        super(type_of_object, table_name, projection);
    }
}
