/*
 * Maps VitalwertArt objects to rows of the vitalwert_art table and back. Each row holds a name, a
 * short code, a unit, a sort position and a deactivation value next to _ID and ext_id. toObject
 * reads indexes 0 to 6 in COLUMN_NAMES order; toContentValues writes the three texts through
 * DaoHelper.putStringOrEmpty and the two integers with ContentValues.put.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVitalwertArt extends AbstractGenericCachingDao<VitalwertArt> {
    public static final String TABLE_NAME = "vitalwert_art";

    /**
     * Both the column name and the VitalwertArt field are spelled "Bezeichung", so queries and
     * mappings must use that exact spelling.
     */
    public static final String COL_Bezeichung = "Bezeichung";
    public static final String COL_Kuerzel = "Kuerzel";
    public static final String COL_Einheit = "Einheit";
    public static final String COL_Reihenfolge = "Reihenfolge";
    public static final String COL_Deaktiviert = "Deaktiviert";

    public static final String[]  COLUMN_NAMES = new String[] {BaseColumns._ID, "ext_id", COL_Bezeichung, COL_Kuerzel, COL_Einheit, COL_Reihenfolge, COL_Deaktiviert};

    /**
     * Without AUTOINCREMENT, _ID aliases the rowid, so a row inserted with an explicit _ID keeps
     * that value.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY, " +
            "ext_id INTEGER, " +
            COL_Bezeichung + " TEXT, " +
            COL_Kuerzel + " TEXT, " +
            COL_Einheit + " TEXT, " +
            COL_Reihenfolge + " INTEGER, " +
            COL_Deaktiviert + " INTEGER)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoVitalwertArt() {
        super(VitalwertArt.class, TABLE_NAME, COLUMN_NAMES);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        VitalwertArt vitalwertArt = new VitalwertArt();
        vitalwertArt.externalId = DaoHelper.getInteger(cursor, 0);
        vitalwertArt.ext_id = DaoHelper.getLong(cursor, 1);
        vitalwertArt.Bezeichung = cursor.getString(2);
        vitalwertArt.Kuerzel = cursor.getString(3);
        vitalwertArt.Einheit = cursor.getString(4);
        // Reihenfolge and Deaktiviert are read as plain ints with cursor.getInt; Deaktiviert stays
        // an int here instead of being turned into a flag with DaoHelper.getBoolean as DaoTour
        // does.
        vitalwertArt.Reihenfolge = cursor.getInt(5);
        vitalwertArt.Deaktiviert = cursor.getInt(6);
        return vitalwertArt;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB o) {
        VitalwertArt vitalwertArt = (VitalwertArt) o;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, vitalwertArt.externalId);
        DaoHelper.putValue(values, "ext_id", vitalwertArt.ext_id);

        // The three text columns share putStringOrEmpty, whose arguments come in key, value,
        // target order.
        DaoHelper.putStringOrEmpty(COL_Bezeichung, vitalwertArt.Bezeichung, values);
        DaoHelper.putStringOrEmpty(COL_Kuerzel, vitalwertArt.Kuerzel, values);
        DaoHelper.putStringOrEmpty(COL_Einheit, vitalwertArt.Einheit, values);
        // The two integer columns are written directly, so their keys are always present in the
        // result.
        values.put(COL_Reihenfolge, vitalwertArt.Reihenfolge);
        values.put(COL_Deaktiviert, vitalwertArt.Deaktiviert);

        return values;
    }
}
