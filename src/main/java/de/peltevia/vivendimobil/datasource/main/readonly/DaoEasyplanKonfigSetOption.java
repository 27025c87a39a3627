/*
 * Maps rows of the easyplanKonfigSetOption table to EasyplanKonfigSetOption objects and back.
 * toObject reads a cursor row by fixed column positions, and toContentValues builds the matching
 * column-to-value map for writes. Both methods, the columns array and SQL_CREATE must therefore
 * list the same eight columns in the same order. Querying and storing are left to
 * AbstractGenericDao, which receives the class, table name and column list through the
 * constructor.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSetOption;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanKonfigSetOption extends
		AbstractGenericDao<EasyplanKonfigSetOption>
{

	public static final String TABLE_NAME = "easyplanKonfigSetOption";
	public static final String COL_KonfigSetId = "KonfigSetId";
	public static final String COL_Option = "Option";
	public static final String COL_Num1 = "Num1";
	public static final String COL_Num2 = "Num2";
	public static final String COL_Reihenfolge = "Reihenfolge";
	public static final String COL_Str1 = "Str1";
	/**
	 * Order matters here: toObject reads index 0 as _id, 1 as ext_id and so on up to 7 as Str1.
	 * Reordering this array without changing those indices would load values into the wrong
	 * fields.
	 */
	public static final String[] columns = {"_id", "ext_id",
			COL_KonfigSetId, COL_Option, COL_Num1, COL_Num2, COL_Reihenfolge,
			COL_Str1 };
	/**
	 * _id has no AUTOINCREMENT, and toContentValues fills _id from externalId, so the row key is
	 * the object's externalId.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY, ext_id INTEGER, KonfigSetId INTEGER, Option INTEGER, Num1 INTEGER, Num2 INTEGER, Reihenfolge INTEGER, Str1 TEXT )";
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	@Override
	public final Object toObject(Cursor cur)
	{
		final EasyplanKonfigSetOption easyplanKonfigSetOption = new EasyplanKonfigSetOption();
		// Index 0 is the _id column, which lands in externalId; the separate ext_id column follows
		// at index 1.
		easyplanKonfigSetOption.externalId = cur.getInt(0);
		easyplanKonfigSetOption.ext_id = cur.getLong(1);
		easyplanKonfigSetOption.KonfigSetId = DaoHelper.getInteger(cur, 2);
		easyplanKonfigSetOption.Option = DaoHelper.getInteger(cur, 3);
		easyplanKonfigSetOption.Num1 = DaoHelper.getInteger(cur, 4);
		easyplanKonfigSetOption.Num2 = DaoHelper.getInteger(cur, 5);
		easyplanKonfigSetOption.Reihenfolge = DaoHelper.getInteger(cur, 6);
		// Str1 is read straight from the cursor instead of through DaoHelper like the integer
		// columns.
		easyplanKonfigSetOption.Str1 = cur.getString(7);

		return easyplanKonfigSetOption;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object)
	{
		final EasyplanKonfigSetOption option = (EasyplanKonfigSetOption) object;

		final ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", option.externalId);
		DaoHelper.putValue(cv, "ext_id", option.ext_id);
		DaoHelper.putValue(cv, COL_KonfigSetId, option.KonfigSetId);
		DaoHelper.putValue(cv, COL_Option, option.Option);
		DaoHelper.putValue(cv, COL_Num1, option.Num1);
		DaoHelper.putValue(cv, COL_Num2, option.Num2);
		DaoHelper.putValue(cv, COL_Reihenfolge, option.Reihenfolge);
		// Str1 goes in with ContentValues.put directly, matching the direct read in toObject.
		cv.put(COL_Str1, option.Str1);

		return cv;
	}

	public DaoEasyplanKonfigSetOption(Class clazz, String tableName, String[] columnNames1)
	{
		super(clazz, tableName, columnNames1);
	}

}
