/*
 * Converts rows of the nachricht_mail table to NachrichtMail objects and back. toObject reads by
 * position in columns41 order, and toContentValues writes the same thirteen columns by name, so
 * both methods and the schema must be edited together. SQL_CREATE_INDEX adds an index on ordner_id
 * and ext_id and needs the table to exist first.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoNachrichtMail extends AbstractGenericDao<NachrichtMail>
{

	public static final String TABLE_NAME = "nachricht_mail";

	public static final String COL_BETREFF = "betreff";
	public static final String COL_INHALT = "inhalt";
	public static final String COL_GESENDET_VON = "gesendet_von";
	public static final String COL_GESENDET_AN = "gesendet_an";
	public static final String COL_GESENDET = "gesendet";
	public static final String COL_ORDNER_ID = "ordner_id";
	public static final String COL_EMPFANGEN_STATUS = "empfangen_status";
	public static final String COL_DATUM = "datum";
	public static final String COL_CHAT_ID = "chat_id";
	public static final String COL_ANZEIGE = "anzeige";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id" + " INTEGER, " + COL_BETREFF + " TEXT, " + COL_INHALT + " TEXT, " + COL_GESENDET_VON + " TEXT, " + COL_GESENDET_AN
		+ " TEXT, " + COL_GESENDET + " INTEGER, " + COL_ORDNER_ID + " INTEGER, " + COL_EMPFANGEN_STATUS + " INTEGER, " + COL_DATUM + " TEXT, " + COL_CHAT_ID
		+ " INTEGER, " + COL_ANZEIGE + " INTEGER, " + "mod_status" + " TEXT)";

	public static final String SQL_CREATE_INDEX = "CREATE INDEX " + TABLE_NAME + "_index" + " ON " + TABLE_NAME + " (" + COL_ORDNER_ID + "," + "ext_id" + ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Index map for toObject: 6 is gesendet, 7 ordner_id, 9 datum, 10 chat_id, 11 anzeige and 12
	 * mod_status.
	 */
	public static final String[] columns41 = { "_id", "ext_id", COL_BETREFF, COL_INHALT, COL_GESENDET_VON, COL_GESENDET_AN,
			COL_GESENDET, COL_ORDNER_ID, COL_EMPFANGEN_STATUS, COL_DATUM, COL_CHAT_ID, COL_ANZEIGE, "mod_status" };

	public DaoNachrichtMail(Class entityClass, String tableName, String[] myselection)
	{
		super(entityClass, tableName, myselection);
	}
	
	@Override
	public final Object toObject(Cursor c)
	{
		
		NachrichtMail result = new NachrichtMail();
		result.externalId = c.getInt(0);
		result.ext_id = c.getLong(1);
		result.Betreff = DaoHelper.getString(c, 2);
		result.Inhalt = DaoHelper.getString(c, 3);
		result.GesendetVon = DaoHelper.getString(c, 4);
		result.GesendetAn = DaoHelper.getString(c, 5);
		// gesendet is an INTEGER column, turned into a boolean by DaoHelper.getBoolean.
		result.Gesendet = DaoHelper.getBoolean(c, 6);
		result.OrdnerId = DaoHelper.getInteger(c, 7);
		result.EmpfangenStatus = DaoHelper.getInteger(c, 8);
		result.Datum = DaoHelper.getMyDateTimeSeconds(c, 9);
		// chat_id and anzeige are stored in the fields iChat and iAnzeige, whose names differ from
		// the column constants.
		result.iChat = DaoHelper.getInteger(c, 10);
		result.iAnzeige = DaoHelper.getInteger(c, 11);
		// Only mod_status and the two key columns bypass DaoHelper and use the raw cursor getters.
		result.ModFlag = c.getInt(12);

		return result;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		NachrichtMail result = (NachrichtMail)obj;
		final ContentValues values = new ContentValues();

		// The write side mirrors toObject field for field, including the local _id.
		DaoHelper.putValue(values, "_id", result.externalId);
		DaoHelper.putValue(values, "ext_id", result.ext_id);
		DaoHelper.putValue(values, COL_BETREFF, result.Betreff);
		DaoHelper.putValue(values, COL_INHALT, result.Inhalt);
		DaoHelper.putValue(values, COL_GESENDET_VON, result.GesendetVon);
		DaoHelper.putValue(values, COL_GESENDET_AN, result.GesendetAn);
		DaoHelper.putValue(values, COL_GESENDET, result.Gesendet);
		DaoHelper.putValue(values, COL_ORDNER_ID, result.OrdnerId);
		DaoHelper.putValue(values, COL_EMPFANGEN_STATUS, result.EmpfangenStatus);
		DaoHelper.putValue(values, COL_DATUM, result.Datum);
		DaoHelper.putValue(values, COL_CHAT_ID, result.iChat);
		DaoHelper.putValue(values, COL_ANZEIGE, result.iAnzeige);
		DaoHelper.putValue(values, "mod_status", result.ModFlag);

		return values;
	}
}
