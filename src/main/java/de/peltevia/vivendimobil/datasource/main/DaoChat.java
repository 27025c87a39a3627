/*
 * Maps rows of the chat table to Chat objects and back, and holds the create, index and drop SQL.
 * toObject reads the sixteen columns by position in columnNames order, using DaoHelper for
 * strings, booleans and two date formats. As part of loading, it then calls refreshTimeRange on
 * the Chat when getDiffDays exceeds 45, so the object a caller gets can already have been
 * adjusted. toContentValues writes every field by column name, ending with mod_status.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoChat extends AbstractGenericDao<Chat> {
    public static final String TABLE_NAME = "chat";
    public static final String COL_ORDNER_ID = "ordner_id";
    public static final String COL_GUID = "guid";
    public static final String COL_BEZEICHNUNG = "bezeichnung";
    public static final String COL_BENUTZER_ID = "benutzer_id";
    public static final String COL_TEILNEHMER = "teilnehmer";
    public static final String COL_GRUPPEN_CHAT = "gruppen_chat";
    public static final String COL_ERSTELLT = "erstellt";
    public static final String COL_GEANDERT = "geandert";
    public static final String COL_LAST_MESSAGE = "last_message";
    public static final String COL_LAST_SENDER = "last_sender";
    public static final String COL_DATUM_AB = "datum_ab";
    public static final String COL_DATUM_BIS = "datum_bis";
    public static final String COL_LETZER_SYNC = "letzter_sync";
    /**
     * Sixteen names give positions 0 to 15; toObject reads each by index, so the order here and in
     * SQL_CREATE must match.
     */
    public static final String[] columnNames = new String[] {"_id", "ext_id", COL_ORDNER_ID, COL_GUID, COL_BEZEICHNUNG,
            COL_BENUTZER_ID, COL_TEILNEHMER, COL_GRUPPEN_CHAT, COL_ERSTELLT, COL_GEANDERT, COL_LAST_MESSAGE, COL_LAST_SENDER, COL_DATUM_AB, COL_DATUM_BIS, COL_LETZER_SYNC, "mod_status"};

    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ext_id INTEGER, "
            + COL_ORDNER_ID + " INTEGER, "
            + COL_GUID + " TEXT, "
            + COL_BEZEICHNUNG + " TEXT, "
            + COL_BENUTZER_ID + " INTEGER, "
            + COL_TEILNEHMER + " INTEGER, "
            + COL_GRUPPEN_CHAT + " INTEGER, "
            + COL_ERSTELLT + " TEXT, "
            + COL_GEANDERT + " TEXT, "
            + COL_LAST_MESSAGE + " TEXT, "
            + COL_LAST_SENDER + " TEXT, "
            + COL_DATUM_AB + " TEXT, "
            + COL_DATUM_BIS + " TEXT, "
            + COL_LETZER_SYNC + " TEXT, "
            + "mod_status TEXT"
            + ")";

    /**
     * Indexes ordner_id so that chats can be looked up by that column.
     */
    public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index ON " + TABLE_NAME + " (" + COL_ORDNER_ID + ")";

    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * The arguments go unchanged to AbstractGenericDao; nothing here ties them to TABLE_NAME or
     * columnNames.
     */
    public DaoChat(Class objectClass, String tableName, String[] columnNames) {
        super(objectClass, tableName, columnNames);
    }

    @Override
    public final Object toObject(Cursor cursor) {
        Chat chat = new Chat();
        chat.externalId = cursor.getInt(0);
        chat.ext_id = cursor.getLong(1);
        chat.OrdnerId = cursor.getInt(2);
        chat.Guid = DaoHelper.getString(cursor, 3);
        chat.Bezeichnung = DaoHelper.getString(cursor, 4);
        chat.BenutzerId = DaoHelper.getInteger(cursor, 5);
        chat.Teilnehmer = DaoHelper.getInteger(cursor, 6);
        chat.GruppenChat = DaoHelper.getBoolean(cursor, 7);
        // Erstellt, Geandert and LetzterSync go through getMyDateTimeSeconds, while AbDatum and
        // BisDatum at positions 12 and 13 use getMyDateTime. Keep each column with its helper when
        // reordering.
        chat.Erstellt = DaoHelper.getMyDateTimeSeconds(cursor, 8);
        chat.Geandert = DaoHelper.getMyDateTimeSeconds(cursor, 9);
        chat.LastMessage = DaoHelper.getString(cursor, 10);
        chat.LastSender = DaoHelper.getString(cursor, 11);
        chat.AbDatum = DaoHelper.getMyDateTime(cursor, 12);
        chat.BisDatum = DaoHelper.getMyDateTime(cursor, 13);
        chat.LetzterSync = DaoHelper.getMyDateTimeSeconds(cursor, 14);
        // mod_status is declared TEXT but read with getInt at position 15.
        chat.ModFlag = cursor.getInt(15);
        // renew the time range once its day difference exceeds the limit
        if(chat.getDiffDays() > Math.abs(-45)){
            chat.refreshTimeRange();
        }
        return chat;
    }

    @Override
    public final ContentValues toContentValues(ObjectDB object) {
        Chat chat = (Chat) object;
        ContentValues cv = new ContentValues();
        DaoHelper.putValue(cv, "_id", chat.externalId);
        DaoHelper.putValue(cv, "ext_id", chat.ext_id);
        DaoHelper.putValue(cv, COL_ORDNER_ID, chat.OrdnerId);
        DaoHelper.putValue(cv, COL_GUID, chat.Guid);
        DaoHelper.putValue(cv, COL_BEZEICHNUNG, chat.Bezeichnung);
        DaoHelper.putValue(cv, COL_BENUTZER_ID, chat.BenutzerId);
        DaoHelper.putValue(cv, COL_TEILNEHMER, chat.Teilnehmer);
        DaoHelper.putValue(cv, COL_GRUPPEN_CHAT, chat.GruppenChat);
        DaoHelper.putValue(cv, COL_ERSTELLT, chat.Erstellt);
        DaoHelper.putValue(cv, COL_GEANDERT, chat.Geandert);
        DaoHelper.putValue(cv, COL_LAST_MESSAGE, chat.LastMessage);
        DaoHelper.putValue(cv, COL_LAST_SENDER, chat.LastSender);
        DaoHelper.putValue(cv, COL_DATUM_AB, chat.AbDatum);
        DaoHelper.putValue(cv, COL_DATUM_BIS, chat.BisDatum);
        DaoHelper.putValue(cv, COL_LETZER_SYNC, chat.LetzterSync);
        // ModFlag is written under "mod_status", the last column, which toObject reads back at
        // position 15.
        DaoHelper.putValue(cv, "mod_status", chat.ModFlag);
        return cv;
    }
}
