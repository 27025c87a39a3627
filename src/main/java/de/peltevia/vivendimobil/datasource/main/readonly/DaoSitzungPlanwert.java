/*
 * Maps rows of the sitzung_planwert table to SitzungPlanwert objects and back via the generic DAO
 * base. Each row holds a Typ, a Modus, a Bezeichnung, a Rang and ten numbered integer slots, Num0
 * to Num9. toObject reads them by position, and toContentValues writes them by name. Unlike
 * DaoSchmerzProtokoll and the DaoSchmerzProfil DAOs, this table has no ext_id column, so every
 * position after _id is one lower than it would be with it.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSitzungPlanwert extends AbstractGenericDao<SitzungPlanwert> {

    // Table properties
    public static final String TABLE_NAME = "sitzung_planwert";
    /**
     * There are 15 entries: _id, then four fixed columns at positions 1 to 4, then Num0 to Num9 at
     * positions 5 to 14. Slot Numn therefore sits at position n + 5, so Num7 is at 12.
     */
    public static final String[] columns101 = {"_id", "Typ", "Modus", "Bezeichnung", "Rang", "Num0", "Num1",
            "Num2", "Num3", "Num4", "Num5", "Num6", "Num7", "Num8", "Num9"};

    // Column names
    public final static String COL_Typ = "Typ";
    public final static String COL_Modus = "Modus";
    public final static String COL_Bezeichnung = "Bezeichnung";
    public final static String COL_Rang = "Rang";
    public final static String COL_Num0 = "Num0";
    public final static String COL_Num1 = "Num1";
    public final static String COL_Num2 = "Num2";
    public final static String COL_Num3 = "Num3";
    public final static String COL_Num4 = "Num4";
    public final static String COL_Num5 = "Num5";
    public final static String COL_Num6 = "Num6";
    public final static String COL_Num7 = "Num7";
    public final static String COL_Num8 = "Num8";
    public final static String COL_Num9 = "Num9";


    /**
     * AUTOINCREMENT makes SQLite hand out ids that are never reused for this table. Under the
     * plain INTEGER PRIMARY KEY of the other tables, an id freed by deleting the highest row can
     * come back.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COL_Typ + " INTEGER, " +
                    COL_Modus + " INTEGER, " +
                    COL_Bezeichnung + " TEXT, " +
                    COL_Rang + " INTEGER, " +
                    COL_Num0 + " INTEGER, " +
                    COL_Num1 + " INTEGER, " +
                    COL_Num2 + " INTEGER, " +
                    COL_Num3 + " INTEGER, " +
                    COL_Num4 + " INTEGER, " +
                    COL_Num5 + " INTEGER, " +
                    COL_Num6 + " INTEGER, " +
                    COL_Num7 + " INTEGER, " +
                    COL_Num8 + " INTEGER, " +
                    COL_Num9 + " INTEGER " +
                    ")";

    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoSitzungPlanwert() {
        super(SitzungPlanwert.class, TABLE_NAME, columns101);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object toObject(Cursor crs) {
        SitzungPlanwert sitzungPlanwert = new SitzungPlanwert();
        sitzungPlanwert.externalId = crs.getInt(0);
        // Typ, Modus and Rang use the raw int getter, while the Num slots below go through the
        // helper.
        sitzungPlanwert.Typ = crs.getInt(1);
        sitzungPlanwert.Modus = crs.getInt(2);
        // Bezeichnung at position 3 is read as a raw string.
        sitzungPlanwert.Bezeichnung = crs.getString(3);
        sitzungPlanwert.Rang = crs.getInt(4);
        // From position 5 onward come the ten slots; keep each Num index equal to its column
        // position minus 5 when editing.
        sitzungPlanwert.Num0 = DaoHelper.getInteger(crs, 5);
        sitzungPlanwert.Num1 = DaoHelper.getInteger(crs, 6);
        sitzungPlanwert.Num2 = DaoHelper.getInteger(crs, 7);
        sitzungPlanwert.Num3 = DaoHelper.getInteger(crs, 8);
        sitzungPlanwert.Num4 = DaoHelper.getInteger(crs, 9);
        sitzungPlanwert.Num5 = DaoHelper.getInteger(crs, 10);
        sitzungPlanwert.Num6 = DaoHelper.getInteger(crs, 11);
        sitzungPlanwert.Num7 = DaoHelper.getInteger(crs, 12);
        sitzungPlanwert.Num8 = DaoHelper.getInteger(crs, 13);
        sitzungPlanwert.Num9 = DaoHelper.getInteger(crs, 14);
        return sitzungPlanwert;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        // The cast throws a ClassCastException if an ObjectDB of another type is passed.
        SitzungPlanwert sitzungPlanwert = (SitzungPlanwert) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", sitzungPlanwert.externalId);
        DaoHelper.putValue(cv, COL_Typ, sitzungPlanwert.Typ);
        DaoHelper.putValue(cv, COL_Modus, sitzungPlanwert.Modus);
        // This helper takes the column name first and the ContentValues last, the reverse of
        // putValue's order, so check the argument order when copying lines between the two.
        DaoHelper.putStringOrEmpty(COL_Bezeichnung, sitzungPlanwert.Bezeichnung, cv);
        DaoHelper.putValue(cv, COL_Rang, sitzungPlanwert.Rang);
        DaoHelper.putValue(cv, COL_Num0, sitzungPlanwert.Num0);
        DaoHelper.putValue(cv, COL_Num1, sitzungPlanwert.Num1);
        DaoHelper.putValue(cv, COL_Num2, sitzungPlanwert.Num2);
        DaoHelper.putValue(cv, COL_Num3, sitzungPlanwert.Num3);
        DaoHelper.putValue(cv, COL_Num4, sitzungPlanwert.Num4);
        DaoHelper.putValue(cv, COL_Num5, sitzungPlanwert.Num5);
        DaoHelper.putValue(cv, COL_Num6, sitzungPlanwert.Num6);
        DaoHelper.putValue(cv, COL_Num7, sitzungPlanwert.Num7);
        DaoHelper.putValue(cv, COL_Num8, sitzungPlanwert.Num8);
        DaoHelper.putValue(cv, COL_Num9, sitzungPlanwert.Num9);
        return cv;
    }

}
