/*
 * Maps rows of the medikament_verordnung_vitalwert_menge SQLite table to
 * MedikamentVerordnungVitalwertMenge objects and back, through the generic DAO base class.
 * projection fixes the nine-column order that toObject reads by position, and toContentValues
 * writes the same columns by name, with string fields going through DaoHelper.putStringOrEmpty.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMedikamentVerordnungVitalwertMenge extends AbstractGenericDao<MedikamentVerordnungVitalwertMenge> {

    public static final String TABLE_NAME = "medikament_verordnung_vitalwert_menge";
    public static final String SQL_CREATE =
                "CREATE TABLE medikament_verordnung_vitalwert_menge (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, MedikamentVerordId INTEGER, VitalwertTyp INTEGER, Wert1 TEXT, Wert2 TEXT, Zeitraum TEXT, MedikamentMengeAsDecimal REAL, mod_status TEXT)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME ;

    public static final String COL_MedikamentVerordId = "MedikamentVerordId";
    public static final String COL_VitalwertTyp = "VitalwertTyp";
    public static final String COL_Wert1 = "Wert1";
    public static final String COL_Wert2 = "Wert2";
    public static final String COL_Zeitraum = "Zeitraum";
    /**
     * The constant name differs from its value: the column is MedikamentMengeAsDecimal, a REAL
     * column read at projection index 7.
     */
    public static final String COL_Menge = "MedikamentMengeAsDecimal";

    /**
     * 9 entries read as positions 0 to 8 in toObject; for example index 7 is COL_Menge and index 8
     * is mod_status.
     */
    public static final String[] projection = {"_id", "ext_id", COL_MedikamentVerordId, COL_VitalwertTyp,
            COL_Wert1, COL_Wert2, COL_Zeitraum, COL_Menge, "mod_status"};

    @Override
    public final Object toObject(Cursor cursor){
        MedikamentVerordnungVitalwertMenge vo = new MedikamentVerordnungVitalwertMenge();

        // Position 0 is the local _id, held in externalId, and position 1 is ext_id;
        // toContentValues writes both back to the same columns.
        vo.externalId = cursor.getInt(0);
        vo.ext_id = cursor.getLong(1);
        vo.MedikamentVerordId = DaoHelper.getInteger(cursor, 2);
        vo.VitalwertTyp = cursor.getInt(3);
        vo.Wert1 = cursor.getString(4);
        vo.Wert2 = cursor.getString(5);
        vo.Zeitraum = DaoHelper.getInteger(cursor, 6);
        // The REAL column is read through DaoHelper.getDouble and written back through
        // DaoHelper.putValue.
        vo.Menge = DaoHelper.getDouble(cursor, 7);
        vo.ModFlag = cursor.getInt(8);

        return vo;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        // Any ObjectDB that is not a MedikamentVerordnungVitalwertMenge fails here with a
        // ClassCastException.
        MedikamentVerordnungVitalwertMenge m = (MedikamentVerordnungVitalwertMenge) o;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", m.externalId);
        DaoHelper.putValue(values, "ext_id", m.ext_id);
        DaoHelper.putValue(values, COL_MedikamentVerordId, m.MedikamentVerordId);
        values.put(COL_VitalwertTyp, m.VitalwertTyp);
        DaoHelper.putStringOrEmpty(COL_Wert1, m.Wert1, values);
        DaoHelper.putStringOrEmpty(COL_Wert2, m.Wert2, values);
        DaoHelper.putValue(values, COL_Zeitraum, m.Zeitraum);
        DaoHelper.putValue(values, COL_Menge, m.Menge);
        DaoHelper.putValue(values, "mod_status", m.ModFlag);

        return values;
    }

    /**
     * The base class gets the projection passed here, so that array must keep the static
     * projection's order for toObject's positions to match.
     */
    public DaoMedikamentVerordnungVitalwertMenge(Class type_of_object, String table_name, String[] projection) {
        super(type_of_object, table_name, projection);
    }
}
