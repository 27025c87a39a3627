/*
 * Maps rows of the hnrdevicezusatz SQLite table to HNRDeviceZusatz objects and back. SQL_CREATE
 * and SQL_DROP build and remove the table, and columns lists its fifteen columns in the order
 * toObject reads them by index. toContentValues writes the same fields under the same column
 * names, so the two methods cover the same data. Querying and storing are left to
 * AbstractGenericDao, which receives the class, table name and column list through the
 * constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZusatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoHNRDeviceZusatz extends AbstractGenericDao<HNRDeviceZusatz>
{

    public static final String TABLE_NAME = "hnrdevicezusatz";

    public static final String COL_HilfsmittelPoolId = "HilfsmittelPoolId";
    public static final String COL_HilfsmittelVerwId = "HilfsmittelVerwId";
    public static final String COL_Geraetetyp = "Geraetetyp";
    public static final String COL_Seriennr = "Seriennr";
    public static final String COL_CENummer = "CENummer";
    public static final String COL_Ausstattung = "Ausstattung";
    public static final String COL_ModellNr = "ModellNr";
    public static final String COL_IMEI = "IMEI";
    public static final String COL_FuFiNummer = "FuFiNummer";
    public static final String COL_FristWartung = "FristWartung";
    public static final String COL_FristSTK = "FristSTK";
    /**
     * This column is filled from, and read into, the field FristMesskontrolle, not a field named
     * FristMess.
     */
    public static final String COL_FristMess = "FristMess";
    public static final String COL_FristInstand = "FristInstand";

    /**
     * _id is a plain INTEGER PRIMARY KEY, so SQLite uses the value supplied for it as the row key.
     * Because toContentValues writes externalId there, rows are keyed by external id, and two
     * objects with the same externalId cannot be kept as separate rows.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY, "
            + "ext_id" + " INTEGER, "
            + COL_HilfsmittelPoolId + " INTEGER, "
            + COL_HilfsmittelVerwId + " INTEGER, "
            + COL_Geraetetyp + " TEXT, "
            + COL_Seriennr + " TEXT, "
            + COL_CENummer + " TEXT, "
            + COL_Ausstattung + " TEXT, "
            + COL_ModellNr + " TEXT, "
            + COL_IMEI + " TEXT, "
            + COL_FuFiNummer + " TEXT, "
            + COL_FristWartung + " INTEGER, "
            + COL_FristSTK + " INTEGER, "
            + COL_FristMess + " INTEGER, "
            + COL_FristInstand + " INTEGER )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Order matters here. toObject reads index 0 as _id through index 14 as FristInstand, so
     * adding, removing or reordering an entry without changing those indices puts values into the
     * wrong fields.
     */
    public static final String[] columns = new String[]{
            "_id",
            "ext_id",
            COL_HilfsmittelPoolId,
            COL_HilfsmittelVerwId,
            COL_Geraetetyp,
            COL_Seriennr,
            COL_CENummer,
            COL_Ausstattung,
            COL_ModellNr,
            COL_IMEI,
            COL_FuFiNummer,
            COL_FristWartung,
            COL_FristSTK,
            COL_FristMess,
            COL_FristInstand};


    /**
     * Passes the entity class, table name and column list through unchanged. toObject's fixed
     * indices only line up with a column list ordered like columns.
     */
    public DaoHNRDeviceZusatz(Class zClass, String tblName, String[] cols) {
        super(zClass, tblName, cols);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        HNRDeviceZusatz hz = new HNRDeviceZusatz();
        // Column 0, _id, goes into externalId, mirroring toContentValues, which writes externalId
        // back into _id.
        hz.externalId = cursor.getInt(0);
        hz.ext_id = DaoHelper.getLong(cursor, 1);
        hz.HilfsmittelPoolId = DaoHelper.getInteger(cursor, 2);
        hz.HilfsmittelVerwId = DaoHelper.getInteger(cursor, 3);
        hz.Geraetetyp = DaoHelper.getString(cursor, 4);
        hz.Seriennr = DaoHelper.getString(cursor, 5);
        hz.CENummer = DaoHelper.getString(cursor, 6);
        hz.Ausstattung = DaoHelper.getString(cursor, 7);
        hz.ModellNr = DaoHelper.getString(cursor, 8);
        hz.IMEI = DaoHelper.getString(cursor, 9);
        hz.FuFiNummer = DaoHelper.getString(cursor, 10);
        hz.FristWartung = DaoHelper.getInteger(cursor, 11);
        hz.FristSTK = DaoHelper.getInteger(cursor, 12);
        hz.FristMesskontrolle = DaoHelper.getInteger(cursor, 13);
        hz.FristInstand = DaoHelper.getInteger(cursor, 14);

        return hz;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB obj)
    {
        // The cast throws ClassCastException for any ObjectDB that is not a HNRDeviceZusatz.
        HNRDeviceZusatz hz = (HNRDeviceZusatz)obj;
        ContentValues retVal = new ContentValues();
        // The key column is written as well, so the stored row keeps the object's externalId as
        // its _id instead of getting a row id assigned by SQLite.
        DaoHelper.putValue(retVal, "_id", hz.externalId);
        DaoHelper.putValue(retVal, "ext_id", hz.ext_id);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_HilfsmittelPoolId, hz.HilfsmittelPoolId);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_HilfsmittelVerwId, hz.HilfsmittelVerwId);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_Geraetetyp, hz.Geraetetyp);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_Seriennr, hz.Seriennr);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_CENummer, hz.CENummer);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_Ausstattung, hz.Ausstattung);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_ModellNr, hz.ModellNr);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_IMEI, hz.IMEI);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_FuFiNummer, hz.FuFiNummer);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_FristWartung, hz.FristWartung);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_FristSTK, hz.FristSTK);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_FristMess, hz.FristMesskontrolle);
        DaoHelper.putValue(retVal, DaoHNRDeviceZusatz.COL_FristInstand, hz.FristInstand);

        return retVal;
    }
}
