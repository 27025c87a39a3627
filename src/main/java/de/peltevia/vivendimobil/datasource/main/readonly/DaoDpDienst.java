/*
 * Maps DpDienst objects to the dpdienst table. Each row stores an ext_id, a datum_ab to datum_bis
 * range as TEXT, mitarbeiter and dienst references, soll and ist integers, bestaetigt and
 * uebergeordnet flags, and a nummer. toContentValues builds the row keyed by the COL_ constants.
 * toObject restores a DpDienst from a cursor by index 0 to 10, following dpDienstColumns, which
 * matches the column order of SQL_CREATE.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoDpDienst extends AbstractGenericDao<DpDienst>
{
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + DaoDpDienst.TABLE_NAME;

	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_DIENST_REF = "dienst_ref";
	public static final String COL_SOLL = "soll";
	public static final String COL_IST = "ist";
	public static final String COL_BESTAETIGT = "bestaetigt";
	/**
	 * This holds the column name "uebergeordnet". toContentValues writes UebergeordnetErfasst
	 * under it, and toObject reads it at index 9.
	 */
	public static final String COL_UEBERGEORNDETET = "uebergeordnet";
	public static final String COL_NUMMER = "nummer";

	public static final String TABLE_NAME = "dpdienst";

	public static final String dpDienstColumns [] = {

		BaseColumns._ID,
		COL_EXT_ID,
		COL_DATUM_AB,
		COL_DATUM_BIS,
		COL_MITARBEITER_REF,
		COL_DIENST_REF,
		COL_SOLL,
		COL_IST,
		COL_BESTAETIGT,
		COL_UEBERGEORNDETET,
		COL_NUMMER
};

	/**
	 * bestaetigt and uebergeordnet are INTEGER columns holding flags, which toObject turns back
	 * into values through DaoHelper.getBoolean.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ COL_EXT_ID
			+ " INTEGER, "
			+ COL_DATUM_AB
			+ " TEXT, "
			+ COL_DATUM_BIS
			+ " TEXT, "
			+ COL_MITARBEITER_REF
			+ " INTEGER, "
			+ COL_DIENST_REF
			+ " INTEGER, "
			+ COL_SOLL
			+ " INTEGER, "
			+ COL_IST
			+ " INTEGER, "
			+ COL_BESTAETIGT
			+ " INTEGER,"
			+ COL_UEBERGEORNDETET
			+ " INTEGER,"
			+ COL_NUMMER
			+ " INTEGER" + ")";

	public DaoDpDienst(Class<DpDienst> clazz, String table_name,
			String[] columns)
	{
		super(clazz, table_name, columns);
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		ContentValues values = new ContentValues();

		DpDienst dienst = (DpDienst) object;

		DaoHelper.putValue(values, BaseColumns._ID, dienst.externalId);
		DaoHelper.putValue(values, COL_EXT_ID, dienst.ext_id);
		DaoHelper.putValue(values, COL_DATUM_AB, dienst.AbDatum);
		DaoHelper.putValue(values, COL_DATUM_BIS, dienst.BisDatum);
		values.put(COL_MITARBEITER_REF, dienst.MitarbeiterId);
		values.put(COL_DIENST_REF, dienst.DienstId);
		values.put(COL_SOLL, dienst.Soll);
		values.put(COL_IST, dienst.Ist);
		// The two flags go through DaoHelper.putValue, while the plain integers around them use
		// values.put directly.
		DaoHelper.putValue(values, COL_BESTAETIGT, dienst.Bestaetigt);
		DaoHelper.putValue(values, COL_UEBERGEORNDETET, dienst.UebergeordnetErfasst);
		values.put(COL_NUMMER, dienst.Nummer);

		return values;
	}

	@Override
	public final Object toObject(Cursor c)
	{
		DpDienst dienst = new DpDienst();

		dienst.externalId = c.getInt(0);
		dienst.ext_id = c.getLong(1);
		dienst.AbDatum = DaoHelper.getMyDateTime(c, 2);
		dienst.BisDatum = DaoHelper.getMyDateTime(c, 3);
		dienst.MitarbeiterId = c.getInt(4);
		dienst.DienstId = c.getInt(5);
		// soll and ist come back through getInt, and a NULL in either reads as 0 from a SQLite
		// cursor.
		dienst.Soll = c.getInt(6);
		dienst.Ist = c.getInt(7);
		dienst.Bestaetigt = DaoHelper.getBoolean(c, 8);
		dienst.UebergeordnetErfasst = DaoHelper.getBoolean(c, 9);
		// nummer is the last column, at index 10. A new column appended to dpDienstColumns and
		// SQL_CREATE would be read at index 11 here.
		dienst.Nummer = c.getInt(10);

		return dienst;
	}

}
