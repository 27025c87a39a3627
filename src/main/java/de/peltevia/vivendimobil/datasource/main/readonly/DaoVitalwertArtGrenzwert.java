/*
 * Maps rows of the SQLite table vitalwert_art_grenzwert to VitalwertArtGrenzwert objects and back,
 * on top of the caching base DAO. The static SQL strings create and drop the table, and
 * ALL_COLUMNS fixes the column order. The constructor hands the table name and column list to the
 * base class. toContentValues turns an object into a row for writing, and toObject rebuilds an
 * object from a cursor by position, so both depend on that same column order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VitalwertArtGrenzwert;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVitalwertArtGrenzwert extends AbstractGenericCachingDao<VitalwertArtGrenzwert> {

    public static final String TABLE_NAME = "vitalwert_art_grenzwert";

    public static final String COL_VitalwertArtId = "VitalwertArtId";
    public static final String COL_KlientId = "KlientId";
    public static final String COL_WarnMin = "WarnMin";
    public static final String COL_WarnMax = "WarnMax";
    public static final String COL_Min = "Min";
    public static final String COL_Max = "Max";
    public static final String COL_AlterMin = "AlterMin";
    public static final String COL_AlterMax = "AlterMax";
    public static final String COL_Geschlecht = "Geschlecht";
    public static final String COL_Text = "Text";
    public static final String COL_Einheit = "Einheit";

    /**
     * WarnMin, WarnMax, Min and Max are REAL columns, matching the direct cv.put writes and
     * cursor.getFloat reads below; the Text column's type is spelled "Text", which SQLite reads as
     * TEXT because type names are case-insensitive.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "ext_id INTEGER, " +
                    COL_VitalwertArtId + " INTEGER, " +
                    COL_KlientId + " INTEGER, " +
                    COL_WarnMin + " REAL, " +
                    COL_WarnMax + " REAL, " +
                    COL_Min + " REAL, " +
                    COL_Max + " REAL, " +
                    COL_AlterMin + " INTEGER, " +
                    COL_AlterMax + " INTEGER, " +
                    COL_Geschlecht + " INTEGER, " +
                    COL_Text + " Text, " +
                    COL_Einheit + " TEXT)";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject reads columns by index 0 to 12 in exactly this order, so adding or reordering an
     * entry here shifts every field read there.
     */
    public static final String[] ALL_COLUMNS = {
            "_id",
            "ext_id",
            COL_VitalwertArtId,
            COL_KlientId,
            COL_WarnMin,
            COL_WarnMax,
            COL_Min,
            COL_Max,
            COL_AlterMin,
            COL_AlterMax,
            COL_Geschlecht,
            COL_Text,
            COL_Einheit
    };

    public DaoVitalwertArtGrenzwert(){
        // Table name and column list are fixed here rather than passed in by the caller.
        super(VitalwertArtGrenzwert.class, TABLE_NAME, ALL_COLUMNS);
    }

    @Override
    public final ContentValues toContentValues(ObjectDB databaseObject) {
        VitalwertArtGrenzwert vitalwertArtGrenzwert = (VitalwertArtGrenzwert)databaseObject;
        ContentValues cv = new ContentValues();
        // The object's externalId is written into the local _id primary key and read back from
        // column 0 in toObject, so the row id survives the round trip.
        DaoHelper.putValue(cv, "_id", vitalwertArtGrenzwert.externalId);
        DaoHelper.putValue(cv, "ext_id", vitalwertArtGrenzwert.ext_id);
        DaoHelper.putValue(cv, COL_VitalwertArtId, vitalwertArtGrenzwert.VitalwertArtId);
        DaoHelper.putValue(cv, COL_KlientId, vitalwertArtGrenzwert.KlientId);
        // The four limit values go straight into ContentValues rather than through DaoHelper, and
        // come back through cursor.getFloat.
        cv.put(COL_WarnMin, vitalwertArtGrenzwert.WarnMin);
        cv.put(COL_WarnMax, vitalwertArtGrenzwert.WarnMax);
        cv.put(COL_Min, vitalwertArtGrenzwert.Min);
        cv.put(COL_Max, vitalwertArtGrenzwert.Max);
        DaoHelper.putValue(cv, COL_AlterMin, vitalwertArtGrenzwert.AlterMin);
        DaoHelper.putValue(cv, COL_AlterMax, vitalwertArtGrenzwert.AlterMax);
        DaoHelper.putValue(cv, COL_Geschlecht, vitalwertArtGrenzwert.Geschlecht);
        // putStringOrEmpty takes its arguments as (key, value, cv), unlike putValue's (cv, key,
        // value).
        DaoHelper.putStringOrEmpty(COL_Text, vitalwertArtGrenzwert.Text, cv);
        DaoHelper.putStringOrEmpty(COL_Einheit, vitalwertArtGrenzwert.Einheit, cv);
        return cv;
    }

    @Override
    public final Object toObject(final Cursor cursor) {
        VitalwertArtGrenzwert vitalwertArtGrenzwert = new VitalwertArtGrenzwert();
        // Each index is the position in ALL_COLUMNS, so 4 is WarnMin and 12 is Einheit; the cursor
        // must have been queried with that projection.
        vitalwertArtGrenzwert.externalId = DaoHelper.getInteger(cursor, 0);
        vitalwertArtGrenzwert.ext_id = DaoHelper.getLong(cursor, 1);
        vitalwertArtGrenzwert.VitalwertArtId = DaoHelper.getInteger(cursor, 2);
        vitalwertArtGrenzwert.KlientId = DaoHelper.getInteger(cursor, 3);
        vitalwertArtGrenzwert.WarnMin = cursor.getFloat(4);
        vitalwertArtGrenzwert.WarnMax = cursor.getFloat(5);
        vitalwertArtGrenzwert.Min = cursor.getFloat(6);
        vitalwertArtGrenzwert.Max = cursor.getFloat(7);
        vitalwertArtGrenzwert.AlterMin = DaoHelper.getInteger(cursor,8);
        vitalwertArtGrenzwert.AlterMax = DaoHelper.getInteger(cursor,9);
        vitalwertArtGrenzwert.Geschlecht = DaoHelper.getInteger(cursor, 10);
        // Text and Einheit are read with plain cursor.getString rather than a DaoHelper call.
        vitalwertArtGrenzwert.Text = cursor.getString(11);
        vitalwertArtGrenzwert.Einheit = cursor.getString(12);
        return vitalwertArtGrenzwert;
    }
}
