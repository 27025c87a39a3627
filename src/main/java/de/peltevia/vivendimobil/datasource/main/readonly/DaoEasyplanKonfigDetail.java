/*
 * Maps rows of the easyplanKonfigDetail table to EasyplanKonfigDetail objects and back, and
 * supplies its create and drop SQL; this table defines no index. Each row carries a
 * konfigelement_ref, a detailtype and two integers, num1 and num2. toObject reads columns by
 * position in the order of the columns array. toContentValues writes every field through
 * DaoHelper.putValue by name.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyplanKonfigDetail Data Access Object
 */
public class DaoEasyplanKonfigDetail extends AbstractGenericDao<EasyplanKonfigDetail> {

    // Spaltenname, DB-Tabelle, SQL-Create und -Drop
    public static final String TABLE_NAME = "easyplanKonfigDetail";
    /**
     * The constant is spelled KONIFG, but the column it names is konfigelement_ref; other code
     * must use the constant exactly as spelled.
     */
    public static final String COL_KONIFGELEMENT_REF = "konfigelement_ref";
    public static final String COL_DETAILTYPE = "detailtype";
    public static final String COL_NUM1 = "num1";
    public static final String COL_NUM2 = "num2";

    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_KONIFGELEMENT_REF,
            COL_DETAILTYPE,
            COL_NUM1,
            COL_NUM2
    };


    /**
     * Without AUTOINCREMENT, _id INTEGER PRIMARY KEY is the SQLite rowid alias. A row inserted
     * with an explicit _id keeps that value.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY, "
            + "ext_id INTEGER, "
            + COL_KONIFGELEMENT_REF + " INTEGER, "
            + COL_DETAILTYPE + " INTEGER, "
            + COL_NUM1 + " INTEGER, "
            + COL_NUM2 + " INTEGER "
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    public DaoEasyplanKonfigDetail(Class dataClass, String tablename, String[] columns) {
        super(dataClass, tablename, columns);
    }

    /**
     * Erstelle eine Datenbank-Zeile aus dem Cursor
     *
     * @param cursor : DB Cursor
     * @return fertiges Datenobjekt
     */
    @Override
    public final Object toObject(Cursor cursor) {
        // Positions 0 to 5 follow the columns array: _id, ext_id, konfigelement_ref, detailtype,
        // num1, num2.
        EasyplanKonfigDetail data = new EasyplanKonfigDetail();
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);
        data.KonfigElementId = cursor.getInt(2);
        data.DetailType = cursor.getInt(3);
        // num1 and num2 are read through DaoHelper.getInteger, while the reference and detailtype
        // above use cursor.getInt.
        data.Num1 = DaoHelper.getInteger(cursor, 4);
        data.Num2 = DaoHelper.getInteger(cursor, 5);
        return data;
    }

    /**
     * Erstelle aus dem Dataobjekt eine ContentValue-Struktur
     *
     * @param objectDB : DB Daten
     * @return fertige ContentValues
     */
    @Override
    public final ContentValues toContentValues(ObjectDB objectDB) {

        EasyplanKonfigDetail data = (EasyplanKonfigDetail)objectDB;
        ContentValues values = new ContentValues();
        // _id is written from externalId, which toObject filled from column 0, so a row read and
        // written back keeps its key.
        DaoHelper.putValue(values, "_id", data.externalId);
        DaoHelper.putValue(values, "ext_id", data.ext_id);
        // Even the int fields go through DaoHelper.putValue here, unlike the EasyView DAOs, which
        // put them straight into ContentValues.
        DaoHelper.putValue(values, COL_KONIFGELEMENT_REF, data.KonfigElementId);
        DaoHelper.putValue(values, COL_DETAILTYPE, data.DetailType);
        DaoHelper.putValue(values, COL_NUM1, data.Num1);
        DaoHelper.putValue(values, COL_NUM2, data.Num2);

        return values;
    }

}
