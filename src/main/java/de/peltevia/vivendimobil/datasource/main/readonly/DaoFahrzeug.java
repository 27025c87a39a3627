/*
 * Maps fahrzeug rows to Fahrzeug objects and back, on top of the caching variant of the generic
 * DAO. Several column names differ from the fields they fill: km_stand feeds KMStandMax,
 * FAHRTBUCH_MODE feeds iTyp, and modell feeds Model. Reads use fixed indices 0 to 9 that follow
 * the columns array, and writes use the same names.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFahrzeug extends AbstractGenericCachingDao<Fahrzeug>
{

	public final static String TABLE_NAME = "fahrzeug";

	public static final String COL_KNZ = "knz";
	public static final String COL_HERSTELLER = "hersteller";
	public static final String COL_MODELL = "modell";
	public static final String COL_TOUR_REF = "tour_ref";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_KM_STAND = "km_stand";
	public static final String COL_FAHRTBUCH_MODE = "FAHRTBUCH_MODE";
	public static final String COL_ABSCHLUSS = "Abschluss";

	public static final String[] columns = { "_id", "ext_id", COL_KNZ,
			COL_HERSTELLER, COL_MODELL, COL_TOUR_REF, COL_MITARBEITER_REF,
			COL_KM_STAND, COL_FAHRTBUCH_MODE, COL_ABSCHLUSS };

	public DaoFahrzeug(Class clazz, String tableName, String[] columnNames)
	{
		super(clazz, tableName, columnNames);
	}

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * _id has no AUTOINCREMENT, so its value comes from externalId in toContentValues.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY, ext_id INTEGER, knz TEXT, hersteller TEXT, modell TEXT, tour_ref INTEGER, mitarbeiter_ref INTEGER, km_stand INTEGER, FAHRTBUCH_MODE INTEGER, Abschluss TEXT)";

	@Override
	public final Object toObject(Cursor cur)
	{
		Fahrzeug fz = new Fahrzeug();
		fz.externalId = cur.getInt(0);
		// ext_id goes through DaoHelper.getLong here, while the other DAOs in this package read it
		// with cur.getLong.
		fz.ext_id = DaoHelper.getLong(cur, 1);
		fz.Knz = cur.getString(2);
		fz.Hersteller = cur.getString(3);
		fz.Model = cur.getString(4);
		// tour_ref, mitarbeiter_ref, km_stand and FAHRTBUCH_MODE are read with plain getInt,
		// without a DaoHelper wrapper.
		fz.iTour = cur.getInt(5);
		fz.iMitarbeiter = cur.getInt(6);
		fz.KMStandMax = cur.getInt(7);
		fz.iTyp = cur.getInt(8);
		// Abschluss is a TEXT column converted to the object's date type by
		// DaoHelper.getMyDateTime.
		fz.Abschluss = DaoHelper.getMyDateTime(cur, 9);
		
		return fz;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		Fahrzeug fz = (Fahrzeug) ob;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", fz.externalId);
		DaoHelper.putValue(values, "ext_id", fz.ext_id);

		// The three text columns are written with DaoHelper.putStringOrEmpty, whose argument order
		// (column, value, map) differs from putValue's (map, column, value).
		DaoHelper.putStringOrEmpty(COL_KNZ, fz.Knz, values);
		DaoHelper.putStringOrEmpty(COL_HERSTELLER, fz.Hersteller, values);
		DaoHelper.putStringOrEmpty(COL_MODELL, fz.Model, values);

		// These four integer fields are put into the map directly, mirroring the plain getInt
		// reads in toObject.
		values.put(COL_TOUR_REF, fz.iTour);
		values.put(COL_MITARBEITER_REF, fz.iMitarbeiter);
		values.put(COL_KM_STAND, fz.KMStandMax);
		values.put(COL_FAHRTBUCH_MODE, fz.iTyp);
		DaoHelper.putValue(values, COL_ABSCHLUSS, fz.Abschluss);

		return values;
	}
}
