/*
 * Maps WundFoto objects to rows of wund_foto, a table with no mod_status column, and keeps its
 * create and drop SQL. toObject reads the five columns by position and toContentValues writes them
 * back by name. The Picture blob is part of every row read, at index 4.
 */
package de.peltevia.vivendimobil.datasource.foto;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWundFoto extends AbstractGenericDao<WundFoto> {
    public static final String COL_BildPruefSumme = "BildPruefSumme";
    public static final String COL_Picture = "Picture";
    public static final String COL_Systemzeit = "Systemzeit";
    public static final String SQL_CREATE = "CREATE TABLE wund_foto (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, Systemzeit TEXT, BildPruefSumme TEXT, Picture BLOB)";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS wund_foto";
    public static final String TABLE_NAME = "wund_foto";
    /**
     * Lists all five table columns in SQL_CREATE order, including Picture, which toObject reads
     * from index 4.
     */
    public static final String[] columnsWithoutPicture = {"_id", "ext_id", "Systemzeit", "BildPruefSumme", "Picture"};
    public String[] columns;

    public DaoWundFoto(Class entityClass, String tableName, String[] columns, Class databaseClass) {
        super(entityClass, tableName, columns, databaseClass);
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final Object toObject(Cursor cursor) {
        // Reads by fixed index without checking the column count, so the cursor needs Picture at
        // 4. Systemzeit at 2 goes through DaoHelper.getMyDateTime rather than a plain getter.
        WundFoto wundFoto = new WundFoto();
        wundFoto.externalId = cursor.getInt(0);
        wundFoto.ext_id = cursor.getLong(1);
        wundFoto.Systemzeit = DaoHelper.getMyDateTime(cursor, 2);
        wundFoto.BildPruefSumme = cursor.getString(3);
        wundFoto.Picture = DaoHelper.getBlob(cursor, 4);
        return wundFoto;
    }

    @Override // de.peltevia.vivendimobil.datasource.AbstractGenericDao
    public final ContentValues toContentValues(ObjectDB objectDB) {
        WundFoto wundFoto = (WundFoto) objectDB;
        ContentValues contentValues = new ContentValues();
        // _id comes from externalId, the field toObject fills from column 0, so a read object
        // written back keeps its row id.
        DaoHelper.putValue(contentValues, "_id", wundFoto.externalId);
        DaoHelper.putValue(contentValues, "ext_id", wundFoto.ext_id);
        DaoHelper.putValue(contentValues, "Systemzeit", wundFoto.Systemzeit);
        // BildPruefSumme goes through putStringOrEmpty, while Picture is put directly; no
        // mod_status is written, since this table has no such column.
        DaoHelper.putStringOrEmpty("BildPruefSumme", wundFoto.BildPruefSumme, contentValues);
        contentValues.put("Picture", wundFoto.Picture);
        return contentValues;
    }
}
