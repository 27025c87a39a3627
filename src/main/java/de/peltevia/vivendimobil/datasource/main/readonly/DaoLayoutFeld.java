/*
 * Converts rows of the layoutfeld table to LayoutFeld objects and back, on top of a caching
 * generic DAO. Every column is read through a DaoHelper getter, including the numeric ones, and
 * writes use the column constants, so the order in COLUMNS must match the indices used in
 * toObject.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLayoutFeld extends AbstractGenericCachingDao<LayoutFeld> {

    public final static String TABLE_NAME = "layoutfeld";
    public final static String COL_ClientLayoutId = "ClientLayoutId";
    public final static String COL_Pflichtfeld = "Pflichtfeld";
    public final static String COL_Feldstil = "Feldstil";
    public final static String COL_Bezeichnung = "Bezeichnung";
    public final static String COL_ToolTip = "ToolTip";
    public final static String COL_Param0 = "Param0";

    /**
     * The last entry is the literal "Param0", which equals COL_Param0; index 7 in toObject depends
     * on it staying last.
     */
    public final static String[] COLUMNS = {"_id", "ext_id", COL_ClientLayoutId, COL_Pflichtfeld, COL_Feldstil,
            COL_Bezeichnung, COL_ToolTip, "Param0"};
    /**
     * _id has no AUTOINCREMENT here, so rows take their _id from the externalId that
     * toContentValues supplies.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY, ext_id INTEGER, "
            + COL_ClientLayoutId + " INTEGER, " + COL_Pflichtfeld + " INTEGER, " + COL_Feldstil + " INTEGER, "
            + COL_Bezeichnung + " TEXT, " + COL_ToolTip + " TEXT,Param0 INTEGER)";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoLayoutFeld(Class c, String tableName, String[] columns) {
        super(c, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor c) {
        LayoutFeld feld = new LayoutFeld();
        // Unlike the DAOs here that call c.getInt directly, every column in this method goes
        // through a DaoHelper getter.
        feld.externalId = DaoHelper.getInteger(c, 0);
        feld.ext_id = DaoHelper.getLong(c, 1);
        feld.ClientLayoutId = DaoHelper.getInteger(c, 2);
        feld.Pflichtfeld = DaoHelper.getInteger(c, 3);
        feld.Feldstil = DaoHelper.getInteger(c, 4);
        feld.Bezeichnung = DaoHelper.getString(c, 5);
        feld.ToolTip = DaoHelper.getString(c, 6);
        feld.Param0 = DaoHelper.getInteger(c, 7);
        return feld;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        LayoutFeld feld = (LayoutFeld) object;
        ContentValues cv = new ContentValues();

        DaoHelper.putValue(cv, "_id", feld.externalId);
        DaoHelper.putValue(cv, "ext_id", feld.ext_id);
        DaoHelper.putValue(cv, COL_ClientLayoutId, feld.ClientLayoutId);
        DaoHelper.putValue(cv, COL_Pflichtfeld, feld.Pflichtfeld);
        DaoHelper.putValue(cv, COL_Feldstil, feld.Feldstil);

        // The two text columns use putStringOrEmpty instead of putValue, and that helper takes the
        // key first and the ContentValues last.
        DaoHelper.putStringOrEmpty(COL_Bezeichnung, feld.Bezeichnung, cv);
        DaoHelper.putStringOrEmpty(COL_ToolTip, feld.ToolTip, cv);

        // Param0 is written under the same literal used in COLUMNS and SQL_CREATE.
        DaoHelper.putValue(cv, "Param0", feld.Param0);
        return cv;
    }
}
