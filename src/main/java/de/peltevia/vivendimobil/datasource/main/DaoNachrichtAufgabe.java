/*
 * Stores task messages in the nachricht_aufgabe table and converts its rows to NachrichtAufgabe
 * objects and back. toObject reads columns by position in columns40 order. For each row it also
 * loads the related list through DaoHolderMain.nachrichtVivendiDao, so that static DAO must be set
 * before any task row is read. toContentValues writes only the scalar columns; the Bezug list is
 * not part of the written values.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;

import java.util.ArrayList;


public class DaoNachrichtAufgabe extends AbstractGenericDao<NachrichtAufgabe>
{

	public static final String TABLE_NAME = "nachricht_aufgabe";

	public static final String COL_BETREFF = "betreff";
	public static final String COL_INHALT = "inhalt";
	public static final String COL_GESENDET_VON = "gesendet_von";
	public static final String COL_ORDNER_ID = "ordner_id";
	public static final String COL_DATUM = "datum";
	public static final String COL_ENDE = "ende";
	public static final String COL_ERINNERUNG = "erinnerung";
	public static final String COL_ERLEDIGT = "erledigt";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id" + " INTEGER, " + COL_BETREFF + " TEXT, " + COL_INHALT + " TEXT, " + COL_GESENDET_VON + " TEXT, " + COL_ORDNER_ID
		+ " INTEGER, " + COL_DATUM + " TEXT, " + COL_ENDE + " TEXT, " + COL_ERINNERUNG + " TEXT, " + COL_ERLEDIGT + " INTEGER, " + "mod_status" + " TEXT)";

	/**
	 * Composite index on ordner_id, then ext_id. It is a separate statement and can only run after
	 * SQL_CREATE has created the table.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index" + " ON " + TABLE_NAME + " (" + COL_ORDNER_ID + "," + "ext_id" + ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columns40 = { "_id", "ext_id", COL_BETREFF, COL_INHALT, COL_GESENDET_VON, COL_ORDNER_ID, COL_DATUM, COL_ENDE,
			COL_ERINNERUNG, COL_ERLEDIGT, "mod_status" };

	public DaoNachrichtAufgabe(Class entityClass, String tableName, String[] myselection)
	{
		super(entityClass, tableName, myselection);
	}
	
	@Override
	public final Object toObject(Cursor c)
	{
		
		NachrichtAufgabe result = new NachrichtAufgabe();
		result.externalId = c.getInt(0);
		result.ext_id = c.getLong(1);
		result.Betreff = DaoHelper.getString(c, 2);
		result.Inhalt = DaoHelper.getString(c, 3);
		result.GesendetVon = DaoHelper.getString(c, 4);
		result.OrdnerId = DaoHelper.getInteger(c, 5);
		// Datum, Ende and Erinnerung are all read through DaoHelper.getMyDateTimeSeconds.
		result.Datum = DaoHelper.getMyDateTimeSeconds(c, 6);
		
		// related entries of this message, selected by its id
		AbstractGenericDao nachrichtVivendiDao = DaoHolderMain.nachrichtVivendiDao;
		// The lookup key is this row's local _id, turned into a string for the selection argument;
		// for example, _id 42 gives the argument "42".
		int nachrichtId = result.externalId;
		// Each row read runs one extra findList query.
		result.Bezug = nachrichtVivendiDao.findList("nachricht_id=?", null,
				new String[] {nachrichtId + ""});

		result.Ende = DaoHelper.getMyDateTimeSeconds(c, 7);
		result.Erinnerung = DaoHelper.getMyDateTimeSeconds(c, 8);
		// erledigt is an INTEGER column, read as a boolean by DaoHelper.getBoolean.
		result.Erledigt = DaoHelper.getBoolean(c, 9);
		result.ModFlag = c.getInt(10);

		return result;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		NachrichtAufgabe result = (NachrichtAufgabe)obj;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", result.externalId);
		DaoHelper.putValue(values, "ext_id", result.ext_id);
		DaoHelper.putValue(values, COL_BETREFF, result.Betreff);
		DaoHelper.putValue(values, COL_INHALT, result.Inhalt);
		DaoHelper.putValue(values, COL_GESENDET_VON, result.GesendetVon);
		DaoHelper.putValue(values, COL_ORDNER_ID, result.OrdnerId);
		DaoHelper.putValue(values, COL_DATUM, result.Datum);
		// An empty Ende or Erinnerung string is replaced by null before writing, so "" and null
		// end up stored the same way.
		DaoHelper.putValue(values, COL_ENDE, result.Ende == null || result.Ende.isEmpty() ? null : result.Ende);
		DaoHelper.putValue(values, COL_ERINNERUNG, result.Erinnerung == null || result.Erinnerung.isEmpty() ? null : result.Erinnerung);
		DaoHelper.putValue(values, COL_ERLEDIGT, result.Erledigt);
		DaoHelper.putValue(values, "mod_status", result.ModFlag);

		return values;
	}
}
