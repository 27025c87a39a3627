/*
 * Maps rows of the chat_member table to ChatMember objects and back, and holds its create and drop
 * SQL; no index is defined. Each row records one user in a chat: name, admin flag, entry and exit
 * times, and a show-chat flag. toObject reads the ten columns by position in columnNames order,
 * and toContentValues writes them by name, so both must track the same column set.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoChatMember extends AbstractGenericDao<ChatMember> {
    public static final String TABLE_NAME = "chat_member";
    public static final String COL_CHAT_ID = "chat_id";
    public static final String COL_BENUTZER_ID = "benutzer_id";
    public static final String COL_BENUTZER_NAME = "benutzer_name";
    public static final String COL_ADMIN = "admin";
    public static final String COL_EINTRITT = "eintritt";
    public static final String COL_AUSTRITT = "austritt";
    public static final String COL_SHOW_CHAT = "show_chat";
    /**
     * Ten names give positions 0 to 9, which toObject reads by index; changing the order here
     * shifts those reads.
     */
    public static final String[] columnNames = new String[] {"_id", "ext_id", COL_CHAT_ID, COL_BENUTZER_ID, COL_BENUTZER_NAME,
            COL_ADMIN, COL_EINTRITT, COL_AUSTRITT, COL_SHOW_CHAT, "mod_status"};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id INTEGER, "
            + COL_CHAT_ID + " INTEGER, "
            + COL_BENUTZER_ID + " INTEGER, "
            + COL_BENUTZER_NAME + " TEXT, "
            + COL_ADMIN + " INTEGER, "
            + COL_EINTRITT + " TEXT, "
            + COL_AUSTRITT + " TEXT, "
            + COL_SHOW_CHAT + " INTEGER, "
            + "mod_status TEXT"
            + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The arguments go unchanged to AbstractGenericDao; nothing here checks them against
     * TABLE_NAME or columnNames.
     */
    public DaoChatMember(Class objectClass, String tableName, String[] columnNames) {
        super(objectClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        ChatMember chatMember = new ChatMember();
        chatMember.externalId = cursor.getInt(0);
        chatMember.ext_id = cursor.getLong(1);
        // ChatId and BenutzerId are read through DaoHelper.getInteger, while DaoChat reads its
        // OrdnerId with cursor.getInt.
        chatMember.ChatId = DaoHelper.getInteger(cursor, 2);
        chatMember.BenutzerId = DaoHelper.getInteger(cursor, 3);
        chatMember.BenutzerName = DaoHelper.getString(cursor, 4);
        chatMember.bAdmin = DaoHelper.getBoolean(cursor, 5);
        // Eintritt and Austritt at positions 6 and 7 use getMyDateTimeSeconds, the same helper
        // DaoChat uses for Erstellt and Geandert.
        chatMember.Eintritt = DaoHelper.getMyDateTimeSeconds(cursor, 6);
        chatMember.Austritt = DaoHelper.getMyDateTimeSeconds(cursor, 7);
        chatMember.ShowChat = DaoHelper.getBoolean(cursor,8);
        // mod_status is declared TEXT but read with getInt at position 9 into ModFlag, which
        // toContentValues writes back under the same name.
        chatMember.ModFlag = cursor.getInt(9);
        return chatMember;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        ChatMember chatMember = (ChatMember) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", chatMember.externalId);
        DaoHelper.putValue(cv, "ext_id", chatMember.ext_id);
        DaoHelper.putValue(cv, COL_CHAT_ID, chatMember.ChatId);
        DaoHelper.putValue(cv, COL_BENUTZER_ID, chatMember.BenutzerId);
        DaoHelper.putValue(cv, COL_BENUTZER_NAME, chatMember.BenutzerName);
        DaoHelper.putValue(cv, COL_ADMIN, chatMember.bAdmin);
        DaoHelper.putValue(cv, COL_EINTRITT, chatMember.Eintritt);
        DaoHelper.putValue(cv, COL_AUSTRITT, chatMember.Austritt);
        DaoHelper.putValue(cv, COL_SHOW_CHAT, chatMember.ShowChat);
        DaoHelper.putValue(cv, "mod_status", chatMember.ModFlag);
        return cv;
    }
}
