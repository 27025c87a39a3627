/*
 * Maps DienstPep entries to and from the dienstpep table: bezeichnung, kuerzel, an icon as a BLOB,
 * a farbe as INTEGER, and a pseudokuerzel. The table has no ext_id column, so externalId, stored
 * as _ID, is the only key. toObject reads the row back by position in dienstPepColumns order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDienstPep extends AbstractGenericDao<DienstPep>
{
	/**
	 * TABLE_NAME is declared further down. The qualified reference is allowed as a forward
	 * reference, and because TABLE_NAME is a compile-time constant it already holds "dienstpep"
	 * here.
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + DaoDienstPep.TABLE_NAME;

	public static final String COL_BEZEICHNUNG = "bezeichnung";
	public static final String COL_KUERZEL = "kuerzel";
	public static final String COL_ICON = "icon";
	public static final String COL_FARBE = "farbe";
	public static final String COL_PSEUDOKUERZEL = "pseudokuerzel";

	public static final String TABLE_NAME = "dienstpep";

	public static final String dienstPepColumns [] = {
		BaseColumns._ID,
		COL_BEZEICHNUNG,
		COL_KUERZEL,
		COL_ICON,
		COL_FARBE,
		COL_PSEUDOKUERZEL
	};

	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_BEZEICHNUNG
			+ " TEXT, "
			+ COL_KUERZEL
			+ " TEXT, "
			+ COL_ICON
			+ " BLOB,"
			+ COL_FARBE
			+ " INTEGER,"
			+ COL_PSEUDOKUERZEL
			+ " TEXT" + ")";

	public DaoDienstPep(Class<DienstPep> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		ContentValues values = new ContentValues();

		DienstPep pep = (DienstPep) object;

		DaoHelper.putValue(values, BaseColumns._ID, pep.externalId);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, pep.Bezeichnung);
		DaoHelper.putValue(values, COL_KUERZEL, pep.Kuerzel);
		// The icon bytes are put directly rather than through DaoHelper, and toObject reads them
		// back with DaoHelper.getBlob at index 3.
		values.put(COL_ICON, pep.Image);
		DaoHelper.putValue(values, COL_FARBE, pep.HintergrundFarbe);
		DaoHelper.putValue(values, COL_PSEUDOKUERZEL, pep.PseudoKuerzel);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DienstPep dienst = new DienstPep();

		dienst.externalId = c.getInt(0);
		dienst.Bezeichnung = c.getString(1);
		dienst.Kuerzel = c.getString(2);
		dienst.Image = DaoHelper.getBlob(c, 3);
		// farbe is index 4 in both SQL_CREATE and dienstPepColumns. A NULL value reads back as 0.
		dienst.HintergrundFarbe = c.getInt(4);
		dienst.PseudoKuerzel = c.getString(5);

		return dienst;
	}

}
