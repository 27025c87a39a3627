/*
 * Converts EasyplanFreigabe objects to and from rows of the easyplanfreigabe table, which holds a
 * user name, a date-time, an error code and a modification status. toObject reads a cursor by
 * position in the order of columnNames, and toContentValues writes the same six columns by name.
 * Because of this, the array, SQL_CREATE and both methods must be changed together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanFreigabe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanFreigabe extends AbstractGenericDao<EasyplanFreigabe> {
	
	public static final String TABLE_NAME = "easyplanfreigabe";
	
	public static final String COL_UserName = "UserName";
	public static final String COL_DateTime = "DateTime";
	public static final String COL_ErrorCode = "ErrorCode";
	
	public static final String[] columnNames = { "_id", "ext_id", COL_UserName, COL_DateTime, COL_ErrorCode, "mod_status"};
	
	public DaoEasyplanFreigabe(Class<EasyplanFreigabe> clazz, String table_name, String[] column_names) {
		super(clazz, table_name, column_names);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * With AUTOINCREMENT, SQLite never reuses the _id of a deleted row for a new one. mod_status
	 * is declared TEXT but is read back with getInt and written from the ModFlag field.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", ext_id INTEGER"
			+ ", " + COL_UserName + " TEXT"
			+ ", " + COL_DateTime + " TEXT"
			+ ", " + COL_ErrorCode + " INTEGER"
			+ ", mod_status TEXT)";

	
	@Override
	public final Object toObject(Cursor cursor) {
		
		EasyplanFreigabe easyplanFreigabe = new EasyplanFreigabe();
		
		easyplanFreigabe.externalId = cursor.getInt(0);
		easyplanFreigabe.ext_id = cursor.getLong(1);
		// UserName, DateTime and ErrorCode go through DaoHelper readers, while _id, ext_id and
		// mod_status are read from the cursor directly.
		easyplanFreigabe.UserName = DaoHelper.getString(cursor, 2);
		easyplanFreigabe.DateTime = DaoHelper.getMyDateTime(cursor, 3);
		easyplanFreigabe.ErrorCode = DaoHelper.getInteger(cursor, 4);
		easyplanFreigabe.ModFlag = cursor.getInt(5);

		return easyplanFreigabe; 
	}

	@Override
	public final ContentValues toContentValues(ObjectDB data) {
		
		EasyplanFreigabe easyplanFreigabe = (EasyplanFreigabe) data;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", easyplanFreigabe.externalId);
		DaoHelper.putValue(values, "ext_id", easyplanFreigabe.ext_id);
		DaoHelper.putValue(values, COL_UserName, easyplanFreigabe.UserName);
		DaoHelper.putValue(values, COL_DateTime, easyplanFreigabe.DateTime);
		DaoHelper.putValue(values, COL_ErrorCode, easyplanFreigabe.ErrorCode);
		DaoHelper.putValue(values, "mod_status", easyplanFreigabe.ModFlag);
		
		return values;
	}

}
