/*
 * Maps feiertag rows, each holding an _id, a bezeichnung and a datum, to Feiertag objects and
 * back. Unlike the neighbouring tables it has no ext_id or mod_status column. So toObject reads
 * only indices 0 to 2, and toContentValues writes just those three names.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Feiertag;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFeiertag extends
		AbstractGenericDao<Feiertag>
{

	public static final String TABLE_NAME = "feiertag";
	
	public static final String COL_BEZEICHNUNG = "bezeichnung";
	public static final String COL_DATUM = "datum";

	public static final String[] columns = { 
			"_id",
			COL_BEZEICHNUNG, 
			COL_DATUM };
	
	public DaoFeiertag(Class clazz, String tableName, String[] cl)
	{
		super(clazz, tableName, cl);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * datum is TEXT; toObject converts it with getMyDateTime, and toContentValues writes it back
	 * through DaoHelper.putValue.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "+TABLE_NAME+" (_id INTEGER PRIMARY KEY AUTOINCREMENT, bezeichnung TEXT, datum TEXT)";	

	@Override
	public final Object toObject(Cursor cur)
	{
		int i = 0;
		Feiertag feiertag = new Feiertag();
		feiertag.externalId = cur.getInt(i++);
		// bezeichnung is read with cur.getString directly, while the write side uses
		// DaoHelper.putValue.
		feiertag.Bezeichnung = cur.getString(i++);
		feiertag.Datum = DaoHelper.getMyDateTime(cur, i++);

		return feiertag;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob)
	{
		Feiertag feiertag = (Feiertag) ob;
		ContentValues values = new ContentValues();

		// _id is AUTOINCREMENT, yet externalId is still passed for it.
		DaoHelper.putValue(values, "_id", feiertag.externalId);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, feiertag.Bezeichnung);
		DaoHelper.putValue(values, COL_DATUM, feiertag.Datum);

		return values;
	}

}
