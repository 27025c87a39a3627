/*
 * Maps rows of the apotheke table to Apotheke objects and back. SQL_CREATE, the columns array,
 * toObject and toContentValues all describe the same three columns in the same order. Reads and
 * writes go through the caching base class, which gets its table name and column list from whoever
 * builds this DAO.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Apotheke;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoApotheke extends AbstractGenericCachingDao<Apotheke> {

    // local field names
    public static final String COL_Bezeichnung = "Bezeichnung";

    // Table name
    public static final String TABLE_NAME = "apotheke";

    // SQL CREATE
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id"           + " INTEGER PRIMARY KEY, " +
                    "ext_id" 		+ " INTEGER, " +
                    COL_Bezeichnung + " TEXT" +
                    ")";

    // SQL DROP
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Query column order. toObject reads by index, so moving an entry here means moving its read
     * there too.
     */
    public static final String[] columns = {
            "_id",
            "ext_id",
            COL_Bezeichnung,
    };

    public DaoApotheke(Class<Apotheke> claz, String tableName, String[] columnList) {
        super(claz, tableName, columnList);
    }

    /**
     * Builds an Apotheke from a row whose columns follow the columns array: index 0 is _id, 1 is
     * ext_id and 2 is Bezeichnung.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        Apotheke apotheke = new Apotheke();
        int pos = 0;
        // The row key _id is read into externalId, and toContentValues writes externalId back to
        // _id, so the local key is the external id.
        apotheke.externalId = cursor.getInt(pos++);
        apotheke.ext_id = DaoHelper.getLong(cursor, pos++);
        apotheke.Bezeichnung = cursor.getString(pos++);
        return apotheke;    }

    @Override
    public final ContentValues toContentValues(ObjectDB entity) {
        Apotheke apotheke = (Apotheke) entity;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", apotheke.externalId);
        DaoHelper.putValue(cv, "ext_id", apotheke.ext_id);
        // Bezeichnung is written with putStringOrEmpty, while toObject reads it back with the raw
        // cursor getter.
        DaoHelper.putStringOrEmpty(COL_Bezeichnung, apotheke.Bezeichnung, cv);
        return cv;    }
}
