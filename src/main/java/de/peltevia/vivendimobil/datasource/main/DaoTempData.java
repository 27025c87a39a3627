/*
 * Stores TempData key/value pairs in the app_state table. Each value is encoded with
 * TextFormatUtils.serializeToBase64 on write and decoded with deserializeFromBase64 on read, while
 * keys are stored as plain text. Reads go by position in the order of TEMP_DATA_PROJECTION.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.TempData;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.TextFormatUtils;

public class DaoTempData extends AbstractGenericDao<TempData> {

    public static final String TABLE_NAME = "app_state";

    // Table columns
    public static final String COL_KEY = "key";
    public static final String COL_VALUE = "value";

    /**
     * key has no UNIQUE constraint, so the schema allows several rows with the same key; any
     * uniqueness has to come from the callers.
     */
    public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + COL_KEY + " TEXT, "
            + COL_VALUE + " TEXT"
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String[] TEMP_DATA_PROJECTION = { "_id",
            "ext_id",
            COL_KEY,
            COL_VALUE
    };

    @Override
    public final Object toObject(Cursor cursor) {
        TempData tempData = new TempData();
        tempData.externalId = cursor.getInt(0);
        tempData.ext_id = DaoHelper.getLong(cursor, 1);

        tempData.Key = cursor.getString(2);
        // The value column holds Base64 text; a row must have been encoded with serializeToBase64
        // for this read to restore the original value.
        tempData.Value = TextFormatUtils.deserializeFromBase64(cursor.getString(3));

        return tempData;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        TempData tempData = (TempData)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", tempData.externalId);
        DaoHelper.putValue(values, "ext_id", tempData.ext_id);

        DaoHelper.putValue(values, COL_KEY, tempData.Key);
        // The value is encoded before putValue, so the stored column holds the Base64 text rather
        // than the raw value.
        DaoHelper.putValue(values, COL_VALUE, TextFormatUtils.serializeToBase64(tempData.Value));

        return values;
    }

    /**
     * Pass TEMP_DATA_PROJECTION, because toObject reads column 2 as the key and column 3 as the
     * value.
     */
    public DaoTempData(final Class objectClass,
                      final String tableName,
                      final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
