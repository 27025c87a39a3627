/*
 * Converts rows of the options table to Option objects and back, for a DAO built on
 * AbstractGenericCachingDao. SQL_CREATE and SQL_DROP define the table, and COLUMNS fixes the
 * column order. toObject reads a cursor row by position in that order, and toContentValues writes
 * the same six columns by name. Both methods must be changed together, or a value written under
 * one column is read back from another.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Option;
import de.peltevia.vivendimobil.datasource.AbstractGenericCachingDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoOption extends AbstractGenericCachingDao<Option>
{
	public final static String TABLE_NAME = "options";

	// spaltennamen
	public static final String COL_ENABLED = "enabled";
	public static final String COL_MODE = "mode";
	public static final String COL_TYPE = "type";
	public static final String COL_VALUE = "value";

	/**
	 * The indices in toObject follow this order: _id is 0, ext_id is 1, enabled is 2, and so on.
	 * Inserting or reordering a name here shifts every later field unless toObject changes with
	 * it.
	 */
	public static final String[] COLUMNS = { "_id", "ext_id", COL_ENABLED, COL_MODE, COL_TYPE, COL_VALUE };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"ext_id INTEGER, " +

			COL_ENABLED + " INTEGER, " +
			COL_MODE + " INTEGER, " +
			COL_TYPE + " TEXT, " +
			COL_VALUE + " TEXT " +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	@Override
	public final Object toObject(Cursor cursor) {

		Option object = new Option();

		// The row key _id is read into externalId, and toContentValues writes externalId back to
		// _id, so both directions share one key.
		object.externalId = cursor.getInt(0);
		object.ext_id = DaoHelper.getLong(cursor, 1);
		object.enabled = DaoHelper.getBoolean(cursor, 2);
		object.mode = cursor.getInt(3);
		object.type = (Option.OptionType)DaoHelper.getEnum(cursor, 4, Option.OptionType.class);
		object.value = DaoHelper.getString(cursor, 5);

		return object;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		Option object = (Option)objectDB;
		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", object.externalId);
		DaoHelper.putValue(contentValues, "ext_id", object.ext_id);
		DaoHelper.putValue(contentValues, COL_ENABLED, object.enabled);
		DaoHelper.putValue(contentValues, COL_MODE, object.mode);
		// The enum is stored as its toString() text, which getEnum maps back from index 4. type
		// must be non-null, because toString() is called on it directly.
		DaoHelper.putValue(contentValues, COL_TYPE, object.type.toString());
		DaoHelper.putValue(contentValues, COL_VALUE, object.value);

		return contentValues;
	}

	public DaoOption(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}



}
