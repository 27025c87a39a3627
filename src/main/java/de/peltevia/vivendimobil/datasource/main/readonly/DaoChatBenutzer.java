/*
 * Maps ChatBenutzer user records to and from the chat_benutzer table through a caching generic DAO
 * base class. The columns cover name fields, a login name, the pinhash and pwdhash text columns,
 * an employee link and four flag columns. toObject reads by fixed column index and toContentValues
 * writes by column name, so the two stay correct only while COLUMN_NAMES keeps its order. Text
 * fields are read with plain getString but written through putStringOrEmpty, while the four flags
 * go through DaoHelper in both directions.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoChatBenutzer extends AbstractGenericCachingDao<ChatBenutzer>
{
	public final static String COL_NAME = "name";
	public final static String COL_VORNAME = "vorname";
	public final static String COL_MITARTBEITER_ID = "mitarbeiter_id";
	public final static String COL_ANREDE = "anrede";
	public final static String COL_PINHASH = "pinhash";
	public final static String COL_HDZ = "hdz";
	public final static String COL_USERNAME = "username";
	public final static String COL_PWDHASH = "pwdhash";
	public final static String COL_ADMIN = "admin";
	public final static String COL_ANMELDUNG = "anmeldung";
	public final static String COL_READ_CHAT = "can_read_chat";
	public final static String COL_READ_NACHRICHTEN = "can_read_nachrichten";

	public static final String TABLE_NAME = "chat_benutzer";

	/**
	 * Unlike the AUTOINCREMENT tables, _id here is a plain INTEGER PRIMARY KEY, and
	 * toContentValues fills it from externalId.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
														 + "_id" + " INTEGER PRIMARY KEY"
														 + ", " + "ext_id" + " INTEGER"
														 + ", " + COL_NAME + " TEXT"
														 + ", " + COL_VORNAME + " TEXT"
														 + ", " + COL_ANREDE + " TEXT"
														 + ", " + COL_PINHASH + " TEXT"
														 + ", " + COL_HDZ + " TEXT"
														 + ", " + COL_MITARTBEITER_ID + " INTEGER"
														 + ", " + COL_USERNAME + " TEXT"
														 + ", " + COL_PWDHASH + " TEXT"
														 + ", " + COL_ADMIN + " INTEGER"
														 + ", " + COL_ANMELDUNG + " INTEGER"
														 + ", " + COL_READ_CHAT + " INTEGER"
														 + ", " + COL_READ_NACHRICHTEN + " INTEGER"
														 + " )";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] COLUMN_NAMES = new String[]{
		"_id",
		"ext_id",
		COL_NAME,
		COL_VORNAME,
		COL_ANREDE,
		COL_PINHASH,
		COL_HDZ,
		COL_MITARTBEITER_ID,
		COL_USERNAME,
		COL_PWDHASH,
		COL_ADMIN,
		COL_ANMELDUNG,
		COL_READ_CHAT,
		COL_READ_NACHRICHTEN
	};

	public DaoChatBenutzer(Class clazz, String tableName, String[] columnNames)
	{
		super(clazz, tableName, columnNames);
	}

	@Override
	public final ChatBenutzer toObject(final Cursor cr)
	{
		final ChatBenutzer result = new ChatBenutzer();
		// Column 1 goes through DaoHelper.getLong rather than a plain cr.getLong as in the other
		// DAOs here. The remaining indices follow COLUMN_NAMES, for example 5 is pinhash and 9 is
		// pwdhash.
		result.externalId = cr.getInt(0);
		result.ext_id = DaoHelper.getLong(cr, 1);

		result.Name = cr.getString(2);
		result.Vorname = cr.getString(3);
		result.Anrede = cr.getString(4);
		// Field and column names diverge here: Pin is stored in pinhash, Handzeichen in hdz,
		// Benutzer in username and Kennwort in pwdhash. A rename on one side must be mirrored in
		// toContentValues.
		result.Pin = cr.getString(5);
		result.Handzeichen = cr.getString(6);
		// iMitarbeiter is read with a plain getInt from the mitarbeiter_id column, whose constant
		// is COL_MITARTBEITER_ID.
		result.iMitarbeiter = cr.getInt(7);
		result.Benutzer = cr.getString(8);
		result.Kennwort = cr.getString(9);
		result.AdminGroup = DaoHelper.getBoolean(cr, 10);
		result.Anmeldung = DaoHelper.getBoolean(cr, 11);
		result.CanReadChatNachrichten = DaoHelper.getBoolean(cr, 12);
		result.CanReadNachrichten = DaoHelper.getBoolean(cr, 13);


		return result;
	}

	@Override
	public final ContentValues toContentValues(final ObjectDB object)
	{
		// The cast throws ClassCastException for anything other than a ChatBenutzer.
		final ChatBenutzer item = (ChatBenutzer)object;
		final ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", item.externalId);
		DaoHelper.putValue(values, "ext_id", item.ext_id);

		DaoHelper.putStringOrEmpty(COL_NAME, item.Name, values);
		DaoHelper.putStringOrEmpty(COL_VORNAME, item.Vorname, values);
		DaoHelper.putStringOrEmpty(COL_ANREDE, item.Anrede, values);
		DaoHelper.putStringOrEmpty(COL_PINHASH, item.Pin, values);
		DaoHelper.putStringOrEmpty(COL_HDZ, item.Handzeichen, values);
		DaoHelper.putValue(values, COL_MITARTBEITER_ID, item.iMitarbeiter);
		DaoHelper.putStringOrEmpty(COL_USERNAME, item.Benutzer, values);
		DaoHelper.putStringOrEmpty(COL_PWDHASH, item.Kennwort, values);
		// The four flags written here are read back from columns 10 to 13 with
		// DaoHelper.getBoolean, and they sit in INTEGER columns.
		DaoHelper.putValue(values, COL_ADMIN, item.AdminGroup);
		DaoHelper.putValue(values, COL_ANMELDUNG, item.Anmeldung);
		DaoHelper.putValue(values, COL_READ_CHAT, item.CanReadChatNachrichten);
		DaoHelper.putValue(values, COL_READ_NACHRICHTEN, item.CanReadNachrichten);

		return values;

	}
}
