/*
 * Maps rows of the wunddaten_detail SQLite table to WunddatenDetail objects and back, and holds
 * the statements that create and drop the table. toObject reads a cursor by column position, while
 * toContentValues builds a map keyed by column name, so only reading depends on column order. Both
 * methods override methods inherited through AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWunddatenDetail extends AbstractGenericDao<WunddatenDetail> {
	public final static String TABLE_NAME = "wunddaten_detail";

	public DaoWunddatenDetail(Class type, String tableName, String[] fields) {
		super(type, tableName, fields);
	}

	/**
	 * Reads indices 0 to 5 by position, so the cursor must be queried with the six columns of
	 * columnNames in that order. Any other projection puts values into the wrong fields. ext_id is
	 * read as a 64-bit long, while the _id value is read as an int.
	 */
	@Override
	public final Object toObject(Cursor cursor) {
		WunddatenDetail detail = new WunddatenDetail();
		detail.externalId = cursor.getInt(0);
		detail.ext_id = cursor.getLong(1);
		detail.WunddatenId = DaoHelper.getInteger(cursor, 2);
		detail.GruppeId = cursor.getInt(3);
		detail.iValue = cursor.getInt(4);
		detail.sValue = cursor.getString(5);
		return detail;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB genericModel) {
		WunddatenDetail detail = (WunddatenDetail) genericModel;
		// put the relative attributes and it's values into a ContentValues
		// object
		ContentValues values = new ContentValues();
		// The primary key column _id receives externalId; AUTOINCREMENT only makes SQLite pick a
		// key for inserts whose values leave _id out.
		DaoHelper.putValue(values, "_id", detail.externalId);
		DaoHelper.putValue(values, "ext_id", detail.ext_id);
		DaoHelper.putValue(values, COL_WUNDDATEN_ID, detail.WunddatenId);
		values.put(COL_GRUPPE_REF, detail.GruppeId);
		values.put(COL_INT_VALUE, detail.iValue);
		DaoHelper.putStringOrEmpty(COL_STRING_VALUE, detail.sValue, values);
		return values;
	}

	public final static String COL_WUNDDATEN_ID = "wunddaten_ref";
	public final static String COL_GRUPPE_REF = "gruppe";
	public final static String COL_INT_VALUE = "int_value";
	public final static String COL_STRING_VALUE = "string_value";

	// column order matches the cursor indices used in toObject
	public final static String[] columnNames = { "_id", "ext_id",
			COL_WUNDDATEN_ID, COL_GRUPPE_REF, COL_INT_VALUE, COL_STRING_VALUE };

	/**
	 * Declares the same six columns as columnNames, with _id as the integer primary key.
	 */
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT" + ", ext_id INTEGER"
			+ ", wunddaten_ref INTEGER" + ", gruppe TEXT" + ", int_value INTEGER"
			+ ", string_value TEXT"
			+ ")";

	/**
	 * IF EXISTS keeps the drop from failing when the table was never created, for example on a
	 * fresh database.
	 */
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
}
