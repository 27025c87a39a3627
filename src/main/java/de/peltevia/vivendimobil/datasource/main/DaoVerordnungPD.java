/*
 * Maps VerordnungPD objects to and from rows of the SQLite table verordnungen_pd, and provides the
 * CREATE and DROP statements for it. The constructor passes class, table name and columns to
 * AbstractGenericDao. toObject reads a cursor row by positions 0 to 13, and toContentValues writes
 * the same columns as a key/value map. The column array and CREATE statement list columns in a
 * different order from the constant declarations. toObject follows the array, so the array order
 * is the one that counts.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VerordnungPD;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoVerordnungPD extends AbstractGenericDao<VerordnungPD> {

    public static final String TABLE_NAME = "verordnungen_pd";

    // columns
    public static final String COL_AbDatum = "AbDatum";

    public static final String COL_ArztId = "ArztId";

    public static final String COL_BestellenBeiId = "BestellenBeiId";

    public static final String COL_Bemerkung = "Bemerkung";

    public static final String COL_BisDatum = "BisDatum";

    public static final String COL_Grund = "Grund";

    public static final String COL_HDZ = "HDZ";

    public static final String COL_KlientId = "KlientId";

    public static final String COL_Status = "Status";

    public static final String COL_VerordnetAm = "VerordnetAm";

    public static final String COL_VerordnungsArt = "VerordnungsArt";

    /**
     * toObject reads these positions in this order, from _id at 0 to mod_status at 13. The
     * constant declarations above are in another order and do not affect this.
     */
    public static final String[] verordnungPdColumns = {
            "_id",
            "ext_id",
            COL_KlientId,
            COL_VerordnungsArt,
            COL_Status,
            COL_ArztId,
            COL_Bemerkung,
            COL_Grund,
            COL_HDZ,
            COL_VerordnetAm,
            COL_AbDatum,
            COL_BisDatum,
            COL_BestellenBeiId,
            "mod_status"
    };

    // create table
    public static final String SQL_CREATE =
            "CREATE TABLE "+ TABLE_NAME +" (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id INTEGER, "
                    + COL_KlientId + " INTEGER, "
                    + COL_VerordnungsArt + " INTEGER, "
                    + COL_Status + " INTEGER, "
                    + COL_ArztId + " INTEGER, "
                    + COL_Bemerkung + " TEXT, "
                    + COL_Grund + " TEXT, "
                    + COL_HDZ + " TEXT, "
                    + COL_VerordnetAm + " TEXT, "
                    + COL_AbDatum + " TEXT, "
                    + COL_BisDatum + " TEXT, "
                    + COL_BestellenBeiId + " INTEGER, "
                    + "mod_status TEXT"
                    + ")";

    // delete table
    public static final String SQL_DROP =
            "DROP TABLE IF EXISTS "+ TABLE_NAME;


    /**
     * Forwarded to the base DAO. The positional reads in toObject rely on tableColumns keeping the
     * order of verordnungPdColumns.
     */
    public DaoVerordnungPD(Class classType, String tableName, String[] tableColumns) {
        super(classType, tableName, tableColumns);
    }

    /**
     * Fills a new VerordnungPD from the current row. KlientId, ArztId and BestellenBeiId use
     * DaoHelper.getInteger, and the three dates use getMyDateTime. VerordnungsArt and Status are
     * read with getInt, and the three text fields with plain getString.
     */
    @Override
    public Object toObject(Cursor cursor) {
        VerordnungPD verordnungPD = new VerordnungPD();
        verordnungPD.externalId = cursor.getInt(0);
        verordnungPD.setExtId(cursor.getLong(1));
        verordnungPD.KlientId = DaoHelper.getInteger(cursor, 2);
        verordnungPD.VerordnungsArt = cursor.getInt(3);
        verordnungPD.Status = cursor.getInt(4);
        verordnungPD.ArztId = DaoHelper.getInteger(cursor, 5);
        verordnungPD.Bemerkung = cursor.getString(6);
        verordnungPD.Grund = cursor.getString(7);
        verordnungPD.HDZ = cursor.getString(8);
        verordnungPD.VerordnetAm = DaoHelper.getMyDateTime(cursor, 9);
        verordnungPD.AbDatum = DaoHelper.getMyDateTime(cursor, 10);
        verordnungPD.BisDatum = DaoHelper.getMyDateTime(cursor, 11);
        verordnungPD.BestellenBeiId = DaoHelper.getInteger(cursor, 12);
        verordnungPD.ModFlag = cursor.getInt(13);
        return verordnungPD;
    }

    /**
     * Casts the ObjectDB to VerordnungPD, so other subtypes throw a ClassCastException. Bemerkung,
     * Grund and HDZ go through putStringOrEmpty, ids and dates through putValue, and
     * VerordnungsArt and Status through plain put.
     */
    @Override
    public ContentValues toContentValues(ObjectDB obj) {
        VerordnungPD verordnungPD = (VerordnungPD) obj;
        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", verordnungPD.externalId);
        DaoHelper.putValue(values, "ext_id", verordnungPD.getExtId());
        DaoHelper.putValue(values, COL_KlientId, verordnungPD.KlientId);
        values.put(COL_VerordnungsArt, verordnungPD.VerordnungsArt);
        values.put(COL_Status, verordnungPD.Status);
        DaoHelper.putValue(values, COL_ArztId, verordnungPD.ArztId);
        DaoHelper.putStringOrEmpty(COL_Bemerkung, verordnungPD.Bemerkung, values);
        DaoHelper.putStringOrEmpty(COL_Grund, verordnungPD.Grund, values);
        DaoHelper.putStringOrEmpty(COL_HDZ, verordnungPD.HDZ, values);
        DaoHelper.putValue(values, COL_VerordnetAm, verordnungPD.VerordnetAm);
        DaoHelper.putValue(values, COL_AbDatum, verordnungPD.AbDatum);
        DaoHelper.putValue(values, COL_BisDatum, verordnungPD.BisDatum);
        DaoHelper.putValue(values, COL_BestellenBeiId, verordnungPD.BestellenBeiId);
        DaoHelper.putValue(values, "mod_status", verordnungPD.ModFlag);
        return values;
    }
}
