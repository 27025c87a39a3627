/*
 * Converts rows of the optionpep table to OptionPep objects and back, for a DAO on
 * AbstractGenericDao. Each row is an _id plus three integer columns. toObject reads the columns by
 * position in COLUMNS order, and toContentValues writes the same four columns by name. A column
 * added to SQL_CREATE needs matching changes in COLUMNS and in both methods.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.OptionPep;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoOptionPep extends AbstractGenericDao<OptionPep>
{
	public final static String TABLE_NAME = "optionpep";

	// spaltennamen
	public static final String COL_TYP = "typ";
	public static final String COL_NUM1 = "num1";
	public static final String COL_NUM2 = "num2";

	public static final String[] COLUMNS = { "_id", COL_TYP, COL_NUM1, COL_NUM2 };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +

			COL_TYP + " INTEGER, " +
			COL_NUM1 + " INTEGER, " +
			COL_NUM2 + " INTEGER " +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	@Override
	public final Object toObject(Cursor cursor) {

		OptionPep optionPep = new OptionPep();

		// All four columns are read with Cursor.getInt directly rather than through DaoHelper. _id
		// lands in externalId, which toContentValues writes back as _id.
		optionPep.externalId = cursor.getInt(0);
		optionPep.Typ = cursor.getInt(1);
		optionPep.Num1 = cursor.getInt(2);
		optionPep.Num2 = cursor.getInt(3);

		return optionPep;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		OptionPep optionPep = (OptionPep)objectDB;

		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", optionPep.externalId);
		DaoHelper.putValue(contentValues, COL_TYP, optionPep.Typ);
		DaoHelper.putValue(contentValues, COL_NUM1, optionPep.Num1);
		DaoHelper.putValue(contentValues, COL_NUM2, optionPep.Num2);

		return contentValues;
	}

	/**
	 * The table name and columns come from the caller. The fixed indices in toObject hold only if
	 * the columns passed follow the order of COLUMNS.
	 */
	public DaoOptionPep(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

}
