/*
 * Stores barcode actions in barcode_aktion. Each action has a description, an action type, a type
 * index and an order value. toObject turns the stored type id back into a BarcodeActionEnum via
 * getById, and toContentValues stores the enum's getId(). The enum therefore crosses the table as
 * its integer id, and the columns array fixes the positions toObject reads.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBarcodeAktion extends AbstractGenericDao<BarcodeAktion> {

    // TableName
    public static final String	TABLE_NAME = "barcode_aktion";

    // Local Columns
    public static final String	COL_Bezeichnung  = "Bezeichnung";
    public static final String	COL_Typ  = "Typ";
    public static final String	COL_TypIndex  = "TypIndex";
    public static final String	COL_Reihenfolge  = "Reihenfolge";

    // Create statement
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"            + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id"		 + " INTEGER, " +
                    COL_Bezeichnung  + " TEXT, " +
                    COL_Typ          + " INTEGER, " +
                    COL_TypIndex     + " TEXT, " +
                    COL_Reihenfolge  + " TEXT" +
                    ")";

    //Drop statement
    public static final String	SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    // All Columns
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_Bezeichnung,
            COL_Typ,
            COL_TypIndex,
            COL_Reihenfolge,
    };

    public DaoBarcodeAktion(Class<BarcodeAktion> claz, String tableName, String[] columns) {
        super(claz, tableName, columns);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        BarcodeAktion a = new BarcodeAktion();
        int pos = 0;
        // _id is declared AUTOINCREMENT, but toContentValues always sets it from externalId, so
        // rows keep the external id as their key.
        a.externalId = cursor.getInt(pos++);
        a.ext_id = cursor.getLong(pos++);
        a.Bezeichnung = cursor.getString(pos++);
        // The type is read as a nullable Integer and handed to getById. What comes back for an id
        // it does not know is up to that method.
        a.Typ = BarcodeAktion.BarcodeActionEnum.getById(DaoHelper.getInteger(cursor, pos++));
        // TypIndex and Reihenfolge are declared TEXT. Under that affinity SQLite stores the
        // numbers written here as text and converts them back when they are read as integers.
        a.TypIndex = DaoHelper.getInteger(cursor, pos++);
        a.Reihenfolge = cursor.getInt(pos++);
        return a;    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        BarcodeAktion a = (BarcodeAktion) entity;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", a.externalId);
        DaoHelper.putValue(cv, "ext_id", a.ext_id);
        DaoHelper.putStringOrEmpty(COL_Bezeichnung, a.Bezeichnung, cv);
        // Typ must be set before saving, because getId() is called on it directly.
        DaoHelper.putValue(cv, COL_Typ, a.Typ.getId());
        DaoHelper.putValue(cv, COL_TypIndex, a.TypIndex);
        DaoHelper.putValue(cv, COL_Reihenfolge, a.Reihenfolge);
        return cv;
    }
}
