/*
 * Maps log entries between the sync_logging SQLite table and LoggingEntry objects. It supplies the
 * table's DDL, its column list and the two conversions the generic base class calls. toObject
 * reads a cursor row by fixed column position, so the cursor must have been queried with COLUMNS
 * in that order. toContentValues goes the other way and fills a ContentValues keyed by the same
 * column names. The date is stored as TEXT and rebuilt into a MyDateTimeMilliseconds only when the
 * column holds a value.
 */
package de.peltevia.vivendimobil.datasource.logging;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.LoggingEntry;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoLogging extends AbstractGenericDao<LoggingEntry> {

    public static final String TABLE_NAME = "sync_logging";

    public static final String COL_DATE = "date";
    public static final String COL_REQ_METHOD = "req_method";
    public static final String COL_NETWORK_TYPE = "network_type";
    public static final String COL_LOG_LEVEL = "log_level";
    public static final String COL_LOG_TRIGGER = "log_trigger";
    public static final String COL_REQUEST_ID = "request_id";
    public static final String COL_REQUEST_ACTION = "request_action";
    public static final String COL_CONTROLLER = "controller";
    public static final String COL_MESSAGE = "message";

    // Column order matches the cursor indices read in toObject
    public static final String[] COLUMNS = {"_id", "ext_id", COL_DATE, COL_REQ_METHOD, COL_NETWORK_TYPE, COL_LOG_LEVEL, COL_LOG_TRIGGER
            , COL_REQUEST_ID, COL_REQUEST_ACTION, COL_CONTROLLER, COL_MESSAGE};

    /**
     * Unlike the other DAOs here, this constructor also forwards a mainJoiner class to the base
     * class, along with the entity class, table name and columns.
     */
    public DaoLogging(Class loggingEntryClass, String tableName, String[] columns, Class mainJoiner) {
        super(loggingEntryClass, tableName, columns, mainJoiner);
    }

    /**
     * _id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it aliases the
     * rowid, and numbers freed by deleted rows may be handed out again.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE sync_logging (" +
                    "_id INTEGER PRIMARY KEY, " +
                    "ext_id INTEGER, " +
                    COL_DATE + " TEXT, " +
                    COL_REQ_METHOD + " TEXT, " +
                    COL_NETWORK_TYPE + " TEXT, " +
                    COL_LOG_LEVEL + " TEXT, " +
                    COL_LOG_TRIGGER + " TEXT, " +
                    COL_REQUEST_ID + " TEXT, " +
                    COL_REQUEST_ACTION + " TEXT, " +
                    COL_CONTROLLER + " TEXT, " +
                    COL_MESSAGE + " TEXT )";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    @Override
    public final Object toObject(Cursor cursor) {
        LoggingEntry logObject = new LoggingEntry();

        // Every index from 0 to 10 equals the column's position in COLUMNS, so reordering that
        // array would shift each getter below.
        logObject.externalId = cursor.getInt(0);
        logObject.ext_id = DaoHelper.getLong(cursor, 1);
        // The null check keeps parseDateTime from being called on a NULL column; such rows get a
        // null Date instead of a parsed value.
        MyDateTimeMilliseconds date = null;
        if (!cursor.isNull(2)) {
            date = new MyDateTimeMilliseconds();
            date.parseDateTime(cursor.getString(2));
        }
        logObject.Date = date;
        logObject.RequestMethod = cursor.getString(3);
        logObject.NetworkType = cursor.getString(4);
        logObject.LogLevel = cursor.getString(5);
        logObject.LogTrigger = cursor.getString(6);
        logObject.RequestId = cursor.getString(7);
        logObject.RequestAction = cursor.getString(8);
        logObject.Controller = cursor.getString(9);
        logObject.Message = cursor.getString(10);

        return logObject;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        LoggingEntry log = (LoggingEntry) object;

        ContentValues cv = new ContentValues();
        // The row key is written from externalId, the same field toObject fills from column 0, so
        // an entry read and written back targets the same _id.
        DaoHelper.putValue(cv, "_id", log.externalId);
        DaoHelper.putValue(cv, "ext_id", log.ext_id);
        DaoHelper.putValue(cv, COL_DATE, log.Date);
        // All eight text columns go through putStringOrEmpty, while the ids and the date use
        // putValue; the call order does not matter because ContentValues is keyed by column name.
        DaoHelper.putStringOrEmpty(COL_REQ_METHOD, log.RequestMethod, cv);
        DaoHelper.putStringOrEmpty(COL_NETWORK_TYPE, log.NetworkType, cv);
        DaoHelper.putStringOrEmpty(COL_LOG_LEVEL, log.LogLevel, cv);
        DaoHelper.putStringOrEmpty(COL_LOG_TRIGGER, log.LogTrigger, cv);
        DaoHelper.putStringOrEmpty(COL_REQUEST_ID, log.RequestId, cv);
        DaoHelper.putStringOrEmpty(COL_REQUEST_ACTION, log.RequestAction, cv);
        DaoHelper.putStringOrEmpty(COL_CONTROLLER, log.Controller, cv);
        DaoHelper.putStringOrEmpty(COL_MESSAGE, log.Message, cv);

        return cv;
    }
}
