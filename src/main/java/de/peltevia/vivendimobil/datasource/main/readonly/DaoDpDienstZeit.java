/*
 * Maps DpDienstZeit objects to the dpDienstZeit table: an ext_id, a dienst_ref, beginn and ende
 * times stored as TEXT, a status, an aufgabe_ref and a pause value. Unlike the order of the COL_
 * declarations, both dpDienstZeitColumns and SQL_CREATE put dienst_ref right after ext_id.
 * toObject relies on that order when it reads index 2 as DienstId and indices 3 and 4 as times.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DpDienstZeit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDpDienstZeit extends AbstractGenericDao<DpDienstZeit>
{
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + DaoDpDienstZeit.TABLE_NAME;

	public static final String COL_BEGINN = "beginn";
	public static final String COL_ENDE = "ende";
	public static final String COL_STATUS = "status";
	public static final String COL_DIENST_REF = "dienst_ref";
	public static final String COL_AUFGABE_REF = "aufgabe_ref";
	public static final String COL_PAUSE = "pause";

	public static final String TABLE_NAME = "dpDienstZeit";

	/**
	 * Positions are 0 _ID, 1 ext_id, 2 dienst_ref, 3 beginn, 4 ende, 5 status, 6 aufgabe_ref, 7
	 * pause, exactly as toObject reads them.
	 */
	public static final String dpDienstZeitColumns [] = {
		BaseColumns._ID,
		COL_EXT_ID,
		COL_DIENST_REF,
		COL_BEGINN,
		COL_ENDE,
		COL_STATUS,
		COL_AUFGABE_REF,
		COL_PAUSE
	};

	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_EXT_ID
			+ " INTEGER, "
			+ COL_DIENST_REF
			+ " INTEGER, "
			+ COL_BEGINN
			+ " TEXT, "
			+ COL_ENDE
			+ " TEXT, "
			+ COL_STATUS
			+ " INTEGER, "
			+ COL_AUFGABE_REF
			+ " INTEGER, "
			+ COL_PAUSE
			+ " INTEGER" + ")";

	public DaoDpDienstZeit(Class<DpDienstZeit> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		DpDienstZeit zeit = (DpDienstZeit) object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, BaseColumns._ID, zeit.externalId);
		DaoHelper.putValue(values, COL_EXT_ID, zeit.ext_id);
		values.put(COL_DIENST_REF, zeit.DienstId);
		// Beginn and Ende use DaoHelper.putValue, matching the DaoHelper.getMyDateTime reads in
		// toObject.
		DaoHelper.putValue(values, COL_BEGINN, zeit.Beginn);
		DaoHelper.putValue(values, COL_ENDE, zeit.Ende);
		values.put(COL_STATUS, zeit.Status);
		// The aufgabe_ref column receives AufgabenId, and toObject reads index 6 back into the
		// same field.
		values.put(COL_AUFGABE_REF, zeit.AufgabenId);
		values.put(COL_PAUSE, zeit.Pause);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DpDienstZeit zeit = new DpDienstZeit();

		zeit.externalId = c.getInt(0);
		zeit.ext_id = c.getLong(1);
		zeit.DienstId = c.getInt(2);
		zeit.Beginn = DaoHelper.getMyDateTime(c, 3);
		zeit.Ende = DaoHelper.getMyDateTime(c, 4);
		zeit.Status = c.getInt(5);
		zeit.AufgabenId = c.getInt(6);
		// Pause is read with getInt from an INTEGER column, and a NULL reads as 0.
		zeit.Pause = c.getInt(7);

		return zeit;
	}

}
