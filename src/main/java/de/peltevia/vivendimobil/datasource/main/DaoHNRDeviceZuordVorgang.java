/*
 * Maps rows of the SQLite table HNRDeviceZuordVorgang to HNRDeviceZuordVorgang objects and back
 * through AbstractGenericDao. columnNames lists the nine columns in table order. toObject reads a
 * cursor row by those positions, and toContentValues writes every column, _id included, keyed by
 * name. Changing a column means editing SQL_CREATE, columnNames, toObject and toContentValues
 * together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoHNRDeviceZuordVorgang extends AbstractGenericDao<HNRDeviceZuordVorgang> {

    public static final String TABLE_NAME = "HNRDeviceZuordVorgang";

    public static final String COL_HilfsmittelVerwId = "HilfsmittelVerwId";
    public static final String COL_Typ = "Typ";
    public static final String COL_MitarbeiterId = "MitarbeiterId";
    public static final String COL_Beschreibung = "Beschreibung";
    public static final String COL_Datum = "Datum";
    public static final String COL_AUSMUSTERN = "Ausmustern";

    /**
     * mod_status comes before Ausmustern here, so Ausmustern is the last column, at index 8.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "ext_id" + " INTEGER, "
                    + COL_HilfsmittelVerwId + " INTEGER, "
                    + COL_Typ + " INTEGER, "
                    + COL_MitarbeiterId + " INTEGER, "
                    + COL_Beschreibung + " TEXT, "
                    + COL_Datum + " TEXT, "
                    + "mod_status" + " TEXT,"
                    + COL_AUSMUSTERN  + " INTEGER" + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


    /**
     * Array position is the cursor index that toObject reads: _id is 0, HilfsmittelVerwId 2, Datum
     * 6, mod_status 7 and Ausmustern 8.
     */
    public static final String[] columnNames = {
            "_id",
            "ext_id",
            COL_HilfsmittelVerwId,
            COL_Typ,
            COL_MitarbeiterId,
            COL_Beschreibung,
            COL_Datum,
            "mod_status",
            COL_AUSMUSTERN
    };

    /**
     * The arguments are handed on unchecked; toObject assumes the column list equals columnNames.
     */
    public DaoHNRDeviceZuordVorgang(Class aClass, String tableName, String[] columnNames) {
        super(aClass, tableName, columnNames);
    }

    /**
     * Builds one HNRDeviceZuordVorgang from the current cursor row. Typ and mod_status use the
     * cursor's getInt, HilfsmittelVerwId and MitarbeiterId use DaoHelper.getInteger, and Datum
     * uses DaoHelper.getMyDateTime on its TEXT column.
     */
    @Override
    public final Object toObject(final Cursor aCursor) {
        HNRDeviceZuordVorgang aHNRDeviceZuord = new HNRDeviceZuordVorgang();

        int index = 0;
        aHNRDeviceZuord.externalId = aCursor.getInt(index++);
        aHNRDeviceZuord.ext_id = aCursor.getLong(index++);
        aHNRDeviceZuord.HilfsmittelVerwId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.Typ = aCursor.getInt(index++);
        aHNRDeviceZuord.MitarbeiterId = DaoHelper.getInteger(aCursor, index++);
        aHNRDeviceZuord.Beschreibung = DaoHelper.getString(aCursor, index++);
        aHNRDeviceZuord.Datum = DaoHelper.getMyDateTime(aCursor, index++);
        aHNRDeviceZuord.ModFlag = aCursor.getInt(index++);
        // Ausmustern is stored as INTEGER and read with DaoHelper.getBoolean; as the final column,
        // its index is not advanced.
        aHNRDeviceZuord.Ausmustern = DaoHelper.getBoolean(aCursor, index);
        return aHNRDeviceZuord;
    }

    /**
     * The cast makes any other ObjectDB subtype throw a ClassCastException, and null fails on the
     * first field read. All nine values, _id included, go through DaoHelper.putValue keyed by
     * column name.
     */
    @Override
    public final ContentValues toContentValues(final ObjectDB aObject) {
        HNRDeviceZuordVorgang aHNRDeviceZuord = (HNRDeviceZuordVorgang) aObject;

        ContentValues contentValues = new ContentValues();
        DaoHelper.putValue(contentValues, "_id", aHNRDeviceZuord.externalId);
        DaoHelper.putValue(contentValues, "ext_id", aHNRDeviceZuord.ext_id);
        DaoHelper.putValue(contentValues, COL_HilfsmittelVerwId, aHNRDeviceZuord.HilfsmittelVerwId);
        DaoHelper.putValue(contentValues, COL_Typ, aHNRDeviceZuord.Typ);
        DaoHelper.putValue(contentValues, COL_MitarbeiterId, aHNRDeviceZuord.MitarbeiterId);
        DaoHelper.putValue(contentValues, COL_Beschreibung, aHNRDeviceZuord.Beschreibung);
        DaoHelper.putValue(contentValues, COL_Datum, aHNRDeviceZuord.Datum);
        DaoHelper.putValue(contentValues, "mod_status", aHNRDeviceZuord.ModFlag);
        DaoHelper.putValue(contentValues, COL_AUSMUSTERN, aHNRDeviceZuord.Ausmustern);
        return contentValues;
    }
}
