/*
 * Persists ExportData records in the export_data table through AbstractGenericDao and adds one
 * extra query, loadExportKeys. toObject reads twelve columns with a running index, and
 * toContentValues writes them by name, both in COLUMN_NAMES order. Type and State are stored as
 * the text of their enum constants. When read, DaoHelper.getEnum turns that text back into
 * SyncType and ExportData.SyncState.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SyncType;

public class DaoExportData extends AbstractGenericDao<ExportData> {

    public final static String TABLE_NAME = "export_data";
    public final static String COL_ExportKey = "ExportKey";
    public final static String COL_Type = "Type";
    public final static String COL_GRUPPE_ID = "GruppeId";
    public final static String COL_Date = "Date";
    public final static String COL_ExportModState = "ExportModState";
    public final static String COL_State = "State";
    public final static String COL_Priority = "Priority";
    public final static String COL_ErrorCode = "ErrorCode";
    public final static String COL_ErrorString = "ErrorString";

    /**
     * Type and State are NOT NULL, which fits toContentValues always writing their toString
     * values. The column order here matches COLUMN_NAMES.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", " + "ext_id" + " INTEGER" +
                    ", " + COL_ExportKey + " INTEGER" +
                    ", " + COL_Type + " TEXT NOT NULL" +
                    ", " + COL_State + " TEXT NOT NULL" +
                    ", " + COL_Priority + " INTEGER" +
                    ", " + COL_Date + " TEXT" +
                    ", " + COL_ExportModState + " TEXT" +
                    ",  " + COL_ErrorCode + " INTEGER" +
                    ", " + COL_ErrorString + " TEXT" +
                    ",  " + "mod_status" + " TEXT" +
                    ", " + COL_GRUPPE_ID + " INTEGER " +
                    ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * This is the read order of toObject: _id at 0, Type at 3, State at 4, mod_status at 10 and
     * GruppeId at 11.
     */
    public static final String[] COLUMN_NAMES = {
            "_id",
            "ext_id",
            COL_ExportKey,
            COL_Type,
            COL_State,
            COL_Priority,
            COL_Date,
            COL_ExportModState,
            COL_ErrorCode,
            COL_ErrorString,
            "mod_status",
            COL_GRUPPE_ID
    };

    public DaoExportData(final Class entityClass, final String table, final String[] colQueryNames) {
        super(entityClass, table, colQueryNames);
    }

    /** Loads the export keys of all PostMenueBestellung entries, each mapped to itself. */
    public final HashMap loadExportKeys() {

        final SyncType type = SyncType.Alle;
        Cursor cursor = null;
        final HashMap results = new HashMap();
        try {
            // The filter compares against the Type column's stored text, so only rows whose Type
            // was saved as PostMenueBestellung match. The query selects only ExportKey, which is
            // why the loop reads column 0.
            final ArrayList selectArgs = new ArrayList();
            selectArgs.add("PostMenueBestellung");

            final String where = COL_Type + "=?";

            cursor = getDatabase().query(tableName, new String[]{COL_ExportKey}, where,
                    (String[]) selectArgs.toArray(new String[selectArgs.size()]), null, null, null);

            // A null or empty cursor leaves the map empty, and the finally block still closes any
            // cursor that was opened.
            if (cursor != null && cursor.getCount() != 0) {

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    try {
                        // Key and value are the same ExportKey, so duplicates collapse into one
                        // entry; for example, three rows with key 42 give the single entry 42 to
                        // 42. A row that fails to convert is logged and skipped, and the loop
                        // still advances past it.
                        results.put(cursor.getInt(0), cursor.getInt(0));
                    } catch (final Exception e) {
                        Log.e(AbstractGenericDao.class.getSimpleName(),
                                "Exception beim Konvertieren des Cursors zur Entity für " + entityClass.getSimpleName(), e);
                    }
                    cursor.moveToNext();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }
    @Override
    public final Object toObject(final Cursor cursor) {

        final ExportData exportData = new ExportData();
      // The running index i must advance exactly once per column, in COLUMN_NAMES order. A read
      // inserted in the wrong place shifts every later field onto the wrong column.
      int i = 0;
        exportData.externalId = cursor.getInt(i++);
        exportData.ext_id = cursor.getLong(i++);
        exportData.ExportKey = cursor.getInt(i++);
        // Type and State are rebuilt from their stored text by DaoHelper.getEnum, which is given
        // the target enum class.
        exportData.Type = (SyncType) DaoHelper.getEnum(cursor, i++, SyncType.class);
        exportData.State = (ExportData.SyncState) DaoHelper.getEnum(cursor, i++, ExportData.SyncState.class);
        exportData.Priority = cursor.getInt(i++);
        exportData.Date = DaoHelper.getMyDateTime(cursor, i++);
        exportData.ExportModState = cursor.getInt(i++);
        exportData.ErrorCode = DaoHelper.getInteger(cursor, i++);
        exportData.ErrorString = cursor.getString(i++);
        exportData.ModFlag = cursor.getInt(i++);

        exportData.GruppeId = cursor.getInt(i++);
        return exportData;
    }

    @Override
    public final ContentValues toContentValues(final ObjectDB item) {

        // The cast throws ClassCastException for any other ObjectDB. Type and State are
        // dereferenced with toString, so null values throw NullPointerException before anything is
        // written, consistent with their NOT NULL columns.
        final ExportData exportData = (ExportData) item;
        final ContentValues values = new ContentValues();

        DaoHelper.putValue(values, "_id", exportData.externalId);
        DaoHelper.putValue(values, "ext_id", exportData.ext_id);

        DaoHelper.putValue(values, COL_ExportKey, exportData.ExportKey);
        DaoHelper.putValue(values, COL_Type, exportData.Type.toString());
        DaoHelper.putValue(values, COL_State, exportData.State.toString());
        values.put(COL_Priority, exportData.Priority);
        DaoHelper.putValue(values, COL_Date, exportData.Date);
        DaoHelper.putValue(values, COL_ExportModState, exportData.ExportModState);
        DaoHelper.putValue(values, COL_ErrorCode, exportData.ErrorCode);
        DaoHelper.putValue(values, COL_ErrorString, exportData.ErrorString);
        DaoHelper.putValue(values, "mod_status", exportData.ModFlag);

        DaoHelper.putValue(values, COL_GRUPPE_ID, exportData.GruppeId);

        return values;
    }

}
