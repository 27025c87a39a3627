/*
 * Maps rows of the EasyViewData table to EasyViewData objects and back, and supplies the SQL to
 * create, index and drop it. Besides its two ids, the table holds only typ, mandant_id and datum.
 * toObject reads by position in the order of the columns array, and toContentValues writes by
 * column name, so both must follow the same five columns.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyViewData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyViewData Data Access Object
 */
public class DaoEasyViewData extends AbstractGenericDao<EasyViewData> {

    // Tabellen-Konstanten
    public static final String TABLE_NAME = "EasyViewData";

    public static final String COL_TYP = "typ";
    public static final String COL_MANDANT = "mandant_id";
    public static final String COL_DATUM = "datum";


    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_TYP,
            COL_MANDANT,
            COL_DATUM
    };


    /**
     * Same layout as the first five columns of EasyViewCalcData, with the same names for typ,
     * mandant_id and datum.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id INTEGER, "
            + COL_TYP + " INTEGER, "
            + COL_MANDANT + " INTEGER, "
            + COL_DATUM + " TEXT "
            + ")";

    /**
     * The index uses the same column order as the EasyViewCalcData index. It serves filters on
     * typ, on typ and mandant_id, or on all three including datum.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX "
            + TABLE_NAME + "_index"
            + " ON "
            + TABLE_NAME
            + " ("
            + COL_TYP
            + ","
            + COL_MANDANT
            + ","
            + COL_DATUM
            + ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoEasyViewData(Class dataClass, String tablename, String[] columns) {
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
        // Positions 0 to 4 follow the columns array: _id, ext_id, typ, mandant_id, datum.
        EasyViewData data = new EasyViewData();
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);

        data.Typ = cursor.getInt(2);
        data.MandantId = cursor.getInt(3);
        // datum is the only column read through a DaoHelper reader. It is written back through
        // DaoHelper.putValue in toContentValues.
        data.Datum = DaoHelper.getMyDateTime(cursor, 4);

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

        EasyViewData data = (EasyViewData)objectDB;
        ContentValues values = new ContentValues();
        // _id comes from externalId, which toObject filled from column 0, so a row read and
        // written back keeps its key.
        DaoHelper.putValue(values, "_id", data.externalId);

        DaoHelper.putValue(values, "ext_id", data.ext_id);

        // typ and mandant_id are put directly as ints, with no DaoHelper conversion.
        values.put(COL_TYP, data.Typ);
        values.put(COL_MANDANT, data.MandantId);
        DaoHelper.putValue(values, COL_DATUM, data.Datum);

        return values;
    }

}
