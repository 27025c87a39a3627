/*
 * Converts rows of the menue_bestellung table to MenueBestellung objects and back. toObject reads
 * a row by position following columns39, and toContentValues writes the same twelve columns by
 * name. SQL_CREATE, SQL_DROP and columns39 share one column order. Unlike the other DAOs shown
 * here, the constructor also passes an id class to AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoMenueBestellung extends AbstractGenericDao<MenueBestellung>
{

	public static final String TABLE_NAME = "menue_bestellung";

	public static final String COL_ANZAHL = "anzahl";
	public static final String COL_ARTIKEL_ID = "artikel_id";
	public static final String COL_LEISTUNG_ID = "leistung_id";
	public static final String COL_KLIENT_ID = "klient_id";
	public static final String COL_BEMERKUNG = "bemerkung";
	public static final String COL_DATUM = "datum";
	public static final String COL_ERFASST_DATUM = "erfasst_datum";
	public static final String COL_STATUS = "status";
	public static final String COL_QUELLE = "quelle";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
		+ "ext_id" + " INTEGER, " + COL_ANZAHL + " INTEGER, " + COL_ARTIKEL_ID + " INTEGER, " + COL_LEISTUNG_ID + " INTEGER, "
		+ COL_KLIENT_ID + " INTEGER, " + COL_BEMERKUNG + " TEXT, " + COL_DATUM + " TEXT, " + COL_ERFASST_DATUM + " TEXT, " + COL_STATUS + " INTEGER, "
		+ COL_QUELLE + " INTEGER, " + "mod_status" + " TEXT)";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * This order fixes the cursor indices in toObject: 2 is anzahl, 7 datum, 8 erfasst_datum and
	 * 11 mod_status.
	 */
	public static final String[] columns39 = { "_id", "ext_id", COL_ANZAHL, COL_ARTIKEL_ID, COL_LEISTUNG_ID, COL_KLIENT_ID,
			COL_BEMERKUNG, COL_DATUM, COL_ERFASST_DATUM, COL_STATUS, COL_QUELLE, "mod_status" };

	public DaoMenueBestellung(Class entityClass, String tableName, String[] myselection, Class idClass)
	{
		super(entityClass, tableName, myselection, idClass);
	}
	
	@Override
	public final Object toObject(Cursor c)
	{
		
		// Anzahl, Status and Quelle are read with plain getInt, and Bemerkung with plain
		// getString. The three id columns use DaoHelper.getInteger, and both dates use
		// DaoHelper.getMyDateTime.
		MenueBestellung result = new MenueBestellung();
		result.externalId = c.getInt(0);
		result.ext_id = c.getLong(1);
		result.Anzahl = c.getInt(2);
		result.ArtikelId = DaoHelper.getInteger(c,  3);
		result.LeistungId = DaoHelper.getInteger(c,  4);
		result.KlientId = DaoHelper.getInteger(c,  5);
		result.Bemerkung = c.getString(6);
		result.Datum = DaoHelper.getMyDateTime(c,  7);
		result.ErfasstDatum = DaoHelper.getMyDateTime(c,  8);
		result.Status = c.getInt(9);
		result.Quelle = c.getInt(10);
		result.ModFlag = c.getInt(11);

		return result;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj)
	{
		MenueBestellung result = (MenueBestellung)obj;
		final ContentValues values = new ContentValues();
		
		DaoHelper.putValue(values, "_id", result.externalId);
		DaoHelper.putValue(values, "ext_id", result.ext_id);
		// Anzahl, Status and Quelle go straight into the ContentValues, while every other field
		// passes through DaoHelper.
		values.put(COL_ANZAHL, result.Anzahl);
		DaoHelper.putValue(values, COL_ARTIKEL_ID, result.ArtikelId);
		DaoHelper.putValue(values, COL_LEISTUNG_ID, result.LeistungId);
		DaoHelper.putValue(values, COL_KLIENT_ID, result.KlientId);
		// putStringOrEmpty takes the key first and the ContentValues last, which is the reverse of
		// putValue's argument order.
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG, result.Bemerkung, values);
		DaoHelper.putValue(values, COL_DATUM, result.Datum);
		DaoHelper.putValue(values, COL_ERFASST_DATUM, result.ErfasstDatum);
		values.put(COL_STATUS, result.Status);
		values.put(COL_QUELLE, result.Quelle);
		DaoHelper.putValue(values, "mod_status", result.ModFlag);

		return values;
	}
}
