/*
 * Maps SyncLog entries to and from the sync_state table, and turns the type, state and direction
 * columns into enum values on read. toObject reads by position in the order of
 * SYNC_LOG_PROJECTION, and toContentValues writes by name. The class extends
 * AbstractGenericCachingDao rather than the AbstractGenericDao used by DaoSurvey or DaoTankbuch.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import unnamed.SyncType;

public class DaoSyncLog extends AbstractGenericCachingDao<SyncLog> {

    /**
     * The table is named sync_state, so SQL uses that name rather than one that matches SyncLog.
     */
    public static final String TABLE_NAME = "sync_state";

    // Table columns
    public static final String COL_TYPE = "type";
    public static final String COL_DATETIME = "datetime";
    public static final String COL_STATE = "state";
    public static final String COL_COUNT = "count";
    public static final String COL_MESSAGE = "message";
    public static final String COL_DIRECTION = "direction";

    /**
     * IF NOT EXISTS makes this statement repeatable on a database that already has the table.
     * AUTOINCREMENT keeps SQLite from reusing row ids of deleted rows. type is NOT NULL, so every
     * stored entry needs a type.
     */
    public final static String SQL_CREATE = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME + " ("
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id" + " INTEGER, "
            + COL_TYPE + " TEXT NOT NULL, "
            + COL_DATETIME + " TEXT, "
            + COL_STATE + " TEXT, "
            + COL_COUNT + " INTEGER, "
            + COL_MESSAGE + " TEXT, "
            + COL_DIRECTION + " TEXT "
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * toObject's indices: _id 0, ext_id 1, type 2, datetime 3, state 4, count 5, message 6,
     * direction 7.
     */
    public static final String[] SYNC_LOG_PROJECTION = { "_id",
            "ext_id",
            COL_TYPE,
            COL_DATETIME,
            COL_STATE,
            COL_COUNT,
            COL_MESSAGE,
            COL_DIRECTION
    };

    @Override
    public final Object toObject(Cursor cursor) {
        SyncLog syncLog = new SyncLog();
        syncLog.externalId = cursor.getInt(0);
        syncLog.ext_id = DaoHelper.getLong(cursor, 1);

        // Columns 2, 4 and 7 hold the three enums; each getEnum result is cast to its own enum
        // class.
        syncLog.Type = (SyncType) DaoHelper.getEnum(cursor, 2, SyncType.class);
        syncLog.DateTime = DaoHelper.getMyDateTime(cursor, 3);
        syncLog.State = (ExportData.SyncState) DaoHelper.getEnum(cursor, 4, ExportData.SyncState.class);
        // count and message are read directly from the cursor, not through DaoHelper.
        syncLog.Count = cursor.getInt(5);
        syncLog.Message = cursor.getString(6);
        syncLog.Direction = (SyncLog.SyncDirection) DaoHelper.getEnum(cursor, 7, SyncLog.SyncDirection.class);

        return syncLog;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB item) {
        SyncLog syncLog = (SyncLog)item;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, "_id", syncLog.externalId);
        DaoHelper.putValue(values, "ext_id", syncLog.ext_id);

        // Type is converted with toString() before the put, so a SyncLog with a null Type throws
        // NullPointerException here. The column is also NOT NULL in the schema.
        DaoHelper.putValue(values, COL_TYPE, syncLog.Type.toString());
        DaoHelper.putValue(values, COL_DATETIME, syncLog.DateTime);
        DaoHelper.putValue(values, COL_STATE, syncLog.State);
        DaoHelper.putValue(values, COL_COUNT, syncLog.Count);
        // putStringOrEmpty takes its arguments in a different order from putValue: the key, then
        // the value, then the ContentValues.
        DaoHelper.putStringOrEmpty(COL_MESSAGE, syncLog.Message, values);
        DaoHelper.putValue(values, COL_DIRECTION, syncLog.Direction);

        return values;
    }

    /**
     * Pass SYNC_LOG_PROJECTION, since toObject reads by position.
     */
    public DaoSyncLog(final Class objectClass,
                      final String tableName,
                      final String[] projection) {
        super(objectClass, tableName, projection);
    }

}
