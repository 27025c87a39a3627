/*
 * Maps rows of the EasyViewDataDetail table to EasyViewDataDetail objects and back, and holds the
 * table's create, index and drop SQL. Each row carries an easyviewdata_ref, read into
 * EasyViewDataId, plus a type, a decimal value and two further references. toObject reads by
 * column position in the order of the columns array, while toContentValues writes by name.
 * Changing a column therefore means editing the array, SQL_CREATE and both methods together.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyViewDataDetail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für EasyViewDataDetail Data Access Object
 */
public class DaoEasyViewDataDetail extends AbstractGenericDao<EasyViewDataDetail> {

    // Tabellen-Konstanten
    public static final String TABLE_NAME = "EasyViewDataDetail";

    /**
     * easyviewdata_ref is the only indexed column of this table, see SQL_CREATE_INDEX.
     */
    public static final String COL_EASYVIEWDATA_REF = "easyviewdata_ref";
    public static final String COL_TYP = "typ";
    public static final String COL_VALUE = "value";
    public static final String COL_REFERENZ = "referenz";
    public static final String COL_REFERENZ2 = "referenz2";

    // Spaltenliste für SQL Query
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_EASYVIEWDATA_REF,
            COL_TYP,
            COL_VALUE,
            COL_REFERENZ,
            COL_REFERENZ2
    };


    /**
     * value is declared TEXT but travels as a BigDecimal. It is read with DaoHelper.getBigDecimal
     * and written with DaoHelper.putDecimal.
     */
    public static final String SQL_CREATE = "CREATE TABLE "
            + TABLE_NAME
            + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id INTEGER, "
            + COL_EASYVIEWDATA_REF + " INTEGER, "
            + COL_TYP + " INTEGER, "
            + COL_VALUE + " TEXT, "
            + COL_REFERENZ + " INTEGER, "
            + COL_REFERENZ2 + " INTEGER "
            + ")";


    /**
     * An index on easyviewdata_ref alone lets a query for all rows with one given reference avoid
     * a full table scan.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX "
            + TABLE_NAME + "_index"
            + " ON "
            + TABLE_NAME
            + " ("
            + COL_EASYVIEWDATA_REF
            + ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoEasyViewDataDetail(Class dataClass, String tablename, String[] columns) {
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
        // Positions follow the columns array: 2 is easyviewdata_ref, 3 typ, 4 value, 5 referenz
        // and 6 referenz2.
        EasyViewDataDetail data = new EasyViewDataDetail();
        data.externalId = cursor.getInt(0);
        data.ext_id = cursor.getLong(1);
        data.EasyViewDataId = cursor.getInt(2);
        data.Typ = cursor.getInt(3);
        // Columns 4 to 6 go through DaoHelper readers, whereas the ids, reference and type above
        // use cursor getters directly.
        data.dValue = DaoHelper.getBigDecimal(cursor, 4);
        data.ReferenzId = DaoHelper.getInteger(cursor, 5);
        // referenz2 fills ReferenzId2, and referenz fills ReferenzId. toContentValues writes the
        // same pairs back.
        data.ReferenzId2 = DaoHelper.getInteger(cursor, 6);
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

        EasyViewDataDetail data = (EasyViewDataDetail)objectDB;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", data.externalId);

        DaoHelper.putValue(values, "ext_id", data.ext_id);

        // The reference and type are put directly as ints, so they always have a value in the
        // written row.
        values.put(COL_EASYVIEWDATA_REF, data.EasyViewDataId);
        values.put(COL_TYP, data.Typ);
        // value uses putDecimal, the writer paired with getBigDecimal in toObject, while both
        // references use putValue.
        DaoHelper.putDecimal(values, COL_VALUE, data.dValue);
        DaoHelper.putValue(values, COL_REFERENZ, data.ReferenzId);
        DaoHelper.putValue(values, COL_REFERENZ2, data.ReferenzId2);

        return values;
    }

}
