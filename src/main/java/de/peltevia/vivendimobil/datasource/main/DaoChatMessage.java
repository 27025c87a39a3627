/*
 * Stores chat messages in the local SQLite table chat_message and converts between its rows and
 * ChatMessage objects. The class supplies the statements that create, index and drop the table as
 * constants. Its constructor passes the class, the table name and the column list up to
 * AbstractGenericDao. toObject reads one cursor row by column position, in the order of
 * chatMessageColumns, and toContentValues writes the same fields back keyed by column name. Both
 * go through DaoHelper for type conversion, so they must stay in step with each other and with
 * SQL_CREATE.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoChatMessage extends AbstractGenericDao<ChatMessage> {

    public static final String TABLE_NAME = "chat_message";

    /**
     * Column names shared by the schema, the projection and toContentValues; ext_id and mod_status
     * are instead written as plain literals in each of those places.
     */
    public static final String COL_CHAT_ID = "chat_id";
    public static final String COL_BENUTZER_ID = "benutzer_id";
    public static final String COL_BENUTZER = "benutzer";
    public static final String COL_GUID = "guid";
    public static final String COL_NACHRICHT = "nachricht";
    public static final String COL_ERSTELLT = "erstellt";
    public static final String COL_GEANDERT = "geandert";
    public static final String COL_STATUS = "status";
    public static final String COL_TYP = "typ";
    public static final String COL_ACTIVE_MEMBERSHIP = "active_membership";
    public static final String COL_EIGENERSTATUS = "eigener_status";

    /**
     * This order fixes the cursor positions toObject reads: _id is 0, ext_id 1, chat_id 2 and so
     * on up to mod_status at 13. Inserting a column here shifts every later index in toObject.
     */
    public static final String[] chatMessageColumns = {
            BaseColumns._ID,
            "ext_id",
            COL_CHAT_ID,
            COL_BENUTZER_ID,
            COL_BENUTZER,
            COL_GUID,
            COL_NACHRICHT,
            COL_ERSTELLT,
            COL_GEANDERT,
            COL_STATUS,
            COL_TYP,
            COL_ACTIVE_MEMBERSHIP,
            COL_EIGENERSTATUS,
            "mod_status"
    };

    /**
     * Two-column projection of local id and GUID, the same columns as ID_GUID_COLUMNS below, for
     * queries that need only these.
     */
    public static final String[] chatMessageIdGuidColumns = {
            BaseColumns._ID,
            COL_GUID,
    };

    /**
     * _id uses AUTOINCREMENT, so SQLite never hands out the id of a deleted message row again.
     */
    public static final String SQL_CREATE =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ext_id" + " INTEGER, " +
                    COL_CHAT_ID + " INTEGER, " +
                    COL_BENUTZER_ID + " INTEGER, " +
                    COL_BENUTZER + " TEXT, " +
                    COL_GUID + " TEXT, " +
                    COL_NACHRICHT + " TEXT, " +
                    COL_ERSTELLT + " TEXT, " +
                    COL_GEANDERT + " TEXT, " +
                    COL_STATUS + " INTEGER, " +
                    COL_TYP + " INTEGER, " +
                    COL_ACTIVE_MEMBERSHIP + " INTEGER, " +
                    COL_EIGENERSTATUS + " INTEGER, " +
                    "mod_status" + " TEXT" +
                    ")";

    /**
     * Composite index on benutzer_id then chat_id; by SQLite's leftmost-prefix rule it serves
     * filters on benutzer_id alone or on both together, but not on chat_id alone.
     */
    public static final String SQL_CREATE_INDEX =
            "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME +
                    " (" + COL_BENUTZER_ID + "," + COL_CHAT_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public DaoChatMessage(Class clazz, String table, String[] columns) {
        super(clazz, table, columns);
    }

    /**
     * Builds a ChatMessage from the current cursor row; the row's _id lands in externalId.
     * Nullable columns go through DaoHelper getters, while _id, ext_id and mod_status are read
     * with the raw Cursor getters. The two dates use the seconds variant getMyDateTimeSeconds.
     */
    @Override
    public final Object toObject(Cursor cursor) {
        ChatMessage chatMessage = new ChatMessage();

        chatMessage.externalId = cursor.getInt(0);
        chatMessage.ext_id = cursor.getLong(1);
        chatMessage.ChatId = DaoHelper.getInteger(cursor, 2);
        chatMessage.BenutzerId = DaoHelper.getInteger(cursor, 3);
        chatMessage.Benutzer = DaoHelper.getString(cursor, 4);
        chatMessage.Guid = DaoHelper.getString(cursor, 5);
        chatMessage.Nachricht = DaoHelper.getString(cursor, 6);
        chatMessage.Erstellt = DaoHelper.getMyDateTimeSeconds(cursor, 7);
        chatMessage.Geandert = DaoHelper.getMyDateTimeSeconds(cursor, 8);
        chatMessage.Status = DaoHelper.getInteger(cursor, 9);
        chatMessage.Typ = DaoHelper.getInteger(cursor, 10);
        chatMessage.ActiveMembership = DaoHelper.getBoolean(cursor, 11);
        chatMessage.EigenerStatus = DaoHelper.getInteger(cursor, 12);
        chatMessage.ModFlag = cursor.getInt(13);

        return chatMessage;
    }

    /**
     * Reverse of toObject: every field, including externalId under _id, is put into ContentValues
     * under its column name, so the object's own id travels with the values.
     */
    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        ChatMessage chatMessage = (ChatMessage) object;

        ContentValues values = new ContentValues();
        DaoHelper.putValue(values, BaseColumns._ID, chatMessage.externalId);
        DaoHelper.putValue(values, "ext_id", chatMessage.ext_id);
        DaoHelper.putValue(values, DaoChatMessage.COL_CHAT_ID, chatMessage.ChatId);
        DaoHelper.putValue(values, DaoChatMessage.COL_BENUTZER_ID, chatMessage.BenutzerId);
        DaoHelper.putValue(values, DaoChatMessage.COL_BENUTZER, chatMessage.Benutzer);
        DaoHelper.putValue(values, DaoChatMessage.COL_GUID, chatMessage.Guid);
        DaoHelper.putValue(values, DaoChatMessage.COL_NACHRICHT, chatMessage.Nachricht);
        DaoHelper.putValue(values, DaoChatMessage.COL_ERSTELLT, chatMessage.Erstellt);
        DaoHelper.putValue(values, DaoChatMessage.COL_GEANDERT, chatMessage.Geandert);
        DaoHelper.putValue(values, DaoChatMessage.COL_STATUS, chatMessage.Status);
        DaoHelper.putValue(values, DaoChatMessage.COL_TYP, chatMessage.Typ);
        DaoHelper.putValue(values, DaoChatMessage.COL_ACTIVE_MEMBERSHIP, chatMessage.ActiveMembership);
        DaoHelper.putValue(values, DaoChatMessage.COL_EIGENERSTATUS, chatMessage.EigenerStatus);
        DaoHelper.putValue(values, "mod_status", chatMessage.ModFlag);
        return values;
    }

    /** The local id and the GUID of a message, in this order. */
    public static final String[] ID_GUID_COLUMNS = {BaseColumns._ID, COL_GUID};
}
