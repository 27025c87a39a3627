/*
 * Maps DienstplanAnsichtPep records to the three-column dienstplanAnsichtPep table: _ID taken from
 * externalId, bezeichnung as TEXT, and formattyp as INTEGER. toObject reads the row back by
 * positions 0 to 2, in dienstplanAnsichtPepColumns order.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtPep;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDienstplanAnsichtPep extends AbstractGenericDao<DienstplanAnsichtPep>
{
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + DaoDienstplanAnsichtPep.TABLE_NAME;

	public static final String COL_BEZEICHNUNG = "bezeichnung";
	public static final String COL_FORMATTYP = "formattyp";

	public static final String TABLE_NAME = "dienstplanAnsichtPep";

	public static final String dienstplanAnsichtPepColumns [] = {
		BaseColumns._ID,
		COL_BEZEICHNUNG,
		COL_FORMATTYP
	};


	/**
	 * _ID is AUTOINCREMENT, yet rows built by toContentValues pass externalId for it, so SQLite
	 * keeps that value as the key instead of generating one.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_BEZEICHNUNG
			+ " TEXT, "
			+ COL_FORMATTYP
			+ " INTEGER" + ")";

	public DaoDienstplanAnsichtPep(Class<DienstplanAnsichtPep> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		DienstplanAnsichtPep ansicht = (DienstplanAnsichtPep) object;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, BaseColumns._ID, ansicht.externalId);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, ansicht.Bezeichnung);
		DaoHelper.putValue(values, COL_FORMATTYP, ansicht.FormatTyp);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DienstplanAnsichtPep ansicht = new DienstplanAnsichtPep();

		ansicht.externalId = c.getInt(0);
		// bezeichnung is read with getString, which yields null for a NULL column.
		ansicht.Bezeichnung = c.getString(1);
		ansicht.FormatTyp = c.getInt(2);

		return ansicht;
	}

}
