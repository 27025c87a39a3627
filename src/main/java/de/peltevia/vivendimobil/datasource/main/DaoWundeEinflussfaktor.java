/*
 * Maps rows of the wunde_einflussfaktor table to WundeDetail objects and back, and holds the
 * table's create and drop statements. Each row stores a gruppe value, a string value and an int
 * value, plus a wunde_ref pointing to a wunde row. The column layout and the mapping match
 * DaoWundeEinschraenkung exactly, and only the table name differs.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.WundeDetail;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoWundeEinflussfaktor extends AbstractGenericDao<WundeDetail> {
	public final static String TABLE_NAME = "wunde_einflussfaktor";

	public DaoWundeEinflussfaktor(Class type, String tableName, String[] fields) {
		super(type, tableName, fields);
	}

	/**
	 * Reads six columns by position, so the projection must follow columnNames: gruppe at index 2,
	 * value_string at 3, value_int at 4 and wunde_ref at 5. This order differs from
	 * DaoWunddatenDetail, where the reference sits at index 2.
	 */
	@Override
	public final Object toObject(Cursor cursor) {
		WundeDetail detail = new WundeDetail();
		detail.externalId = cursor.getInt(0);
		detail.ext_id = cursor.getLong(1);
		detail.GruppeId = cursor.getInt(2);
		detail.sValue = cursor.getString(3);
		detail.iValue = cursor.getInt(4);
		detail.WundeId = DaoHelper.getInteger(cursor, 5);
		return detail;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB genericModel) {
		// cast the object to WundeDetail
		WundeDetail detail = (WundeDetail) genericModel;
		// put the relative attributes and it's values into a ContentValues
		// object
		ContentValues values = new ContentValues();
		// _id receives externalId, so an insert that carries it stores that value as the key
		// instead of an AUTOINCREMENT one.
		DaoHelper.putValue(values, "_id", detail.externalId);
		DaoHelper.putValue(values, "ext_id", detail.ext_id);
		values.put(COL_GRUPPE, detail.GruppeId);
		DaoHelper.putStringOrEmpty(COL_VALUE_STRING, detail.sValue, values);
		values.put(COL_VALUE_INT, detail.iValue);
		DaoHelper.putValue(values, COL_WUNDE_ID, detail.WundeId);
		return values;
	}

	// WundeDetail columns
	public final static String COL_WUNDE_ID = "wunde_ref";
	public final static String COL_GRUPPE = "gruppe";
	public final static String COL_VALUE_STRING = "value_string";
	public final static String COL_VALUE_INT = "value_int";

	// column order matches the cursor indices used in toObject
	public final static String[] columnNames = { "_id", "ext_id", COL_GRUPPE,
			COL_VALUE_STRING, COL_VALUE_INT, COL_WUNDE_ID };

	/**
	 * Six columns in columnNames order; wunde_ref links each row to a wunde row by its _id value.
	 */
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT" + ", ext_id INTEGER"
			+ ", gruppe TEXT" + ", value_string TEXT" + ", value_int TEXT"
			+ ", wunde_ref INTEGER" + ")";

	/**
	 * IF EXISTS keeps the drop from failing when the table is missing.
	 */
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

}
