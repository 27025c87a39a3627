/*
 * Maps rows of wochenbetreuung_detail to WochenbetreuungDetail objects and back, and defines that
 * table's create and drop SQL. Each row holds a wochenbetreuung_id, an integer wochentage and an
 * abdatum/bisdatum pair. toObject reads these by cursor position, and toContentValues writes them
 * by column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWochenbetreuungDetail extends AbstractGenericDao<WochenbetreuungDetail> {

    public static String COL_WOCHENBETREUUNG_ID = "wochenbetreuung_id";
    public static String COL_WOCHENTAGE = "wochentage";
    public static String COL_ABDATUM = "abdatum";
    public static String COL_BISDATUM = "bisdatum";

    public static String TABLE_NAME = "wochenbetreuung_detail";

    /**
     * toObject reads indices 0 to 5 in this order. The trailing comma in the initializer adds no
     * element, so the array has six entries.
     */
    public static final String[] COLUMN_NAMES = { "_id", "ext_id", COL_WOCHENBETREUUNG_ID, COL_WOCHENTAGE,
            COL_ABDATUM, COL_BISDATUM, };

    /**
     * wochentage is INTEGER and read back with getInt, while the two dates are TEXT and handled by
     * DaoHelper.getMyDateTime.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id "
            + "INTEGER" + ", " + COL_WOCHENBETREUUNG_ID + " INTEGER" + ", " + COL_WOCHENTAGE + " INTEGER" + ", " + COL_ABDATUM + " "
            + "TEXT" + ", " + COL_BISDATUM + " TEXT" + ")";
    public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoWochenbetreuungDetail(Class entityClass, String tableName, String[] columnNames) {
        super(entityClass, tableName, columnNames);
    }

    /**
     * Fills a new object from the cursor's current row. Index 0 (_id) goes to externalId and index
     * 1 (ext_id) to ext_id.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        WochenbetreuungDetail wochenbetreuungDetail = new WochenbetreuungDetail();
        wochenbetreuungDetail.externalId = cursor.getInt(0);
        wochenbetreuungDetail.ext_id = cursor.getLong(1);
        wochenbetreuungDetail.WochenbetreuungId = DaoHelper.getInteger(cursor, 2);
        wochenbetreuungDetail.Wochentage = cursor.getInt(3);
        wochenbetreuungDetail.AbDatum = DaoHelper.getMyDateTime(cursor, 4);
        wochenbetreuungDetail.BisDatum = DaoHelper.getMyDateTime(cursor, 5);
        return wochenbetreuungDetail;
    }

    /**
     * Writes every field through DaoHelper.putValue under its column name. Passing any ObjectDB
     * other than a WochenbetreuungDetail raises ClassCastException at the cast.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {
        WochenbetreuungDetail wochenbetreuungDetail = (WochenbetreuungDetail) objectDB;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", wochenbetreuungDetail.externalId);
        DaoHelper.putValue(cv, "ext_id", wochenbetreuungDetail.ext_id);
        DaoHelper.putValue(cv, COL_WOCHENBETREUUNG_ID, wochenbetreuungDetail.WochenbetreuungId);
        DaoHelper.putValue(cv, COL_WOCHENTAGE, wochenbetreuungDetail.Wochentage);
        DaoHelper.putValue(cv, COL_ABDATUM, wochenbetreuungDetail.AbDatum);
        DaoHelper.putValue(cv, COL_BISDATUM, wochenbetreuungDetail.BisDatum);
        return cv;
    }
}
