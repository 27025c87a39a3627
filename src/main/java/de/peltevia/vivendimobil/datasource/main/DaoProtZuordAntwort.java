/*
 * Maps ProtZuordAntwort rows to objects and back for the generic DAO. Each row holds a string
 * value, an integer value, a NodeId and a ZuordId. toObject reads by position and toContentValues
 * writes by name, both following the order of columns.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtZuordAntwort extends AbstractGenericDao<ProtZuordAntwort> {

	public static final String TABLE_NAME = "ProtZuordAntwort";
	
	public static final String COL_StringWert = "StringWert";
	public static final String COL_IntegerWert = "IntegerWert";
	public static final String COL_NodeId = "NodeId";
	public static final String COL_ZuordId = "ZuordId";
	
	/**
	 * Here mod_status comes third, right after the keys, so toObject reads it at index 2 and the
	 * value fields start at 3. This differs from the Planung tables in this package, where
	 * mod_status comes last.
	 */
	public static final String[] columns = { "_id", "ext_id", "mod_status", COL_StringWert, COL_IntegerWert, COL_NodeId, COL_ZuordId };

	/**
	 * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a deleted
	 * highest row for a new row. Rows inserted with an explicit _id keep that value.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY, ext_id INTEGER, mod_status TEXT, " + COL_StringWert + " TEXT, " 
			+ COL_IntegerWert + " INTEGER, " + COL_NodeId + " INTEGER, " + COL_ZuordId + " INTEGER )";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoProtZuordAntwort(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		ProtZuordAntwort pr = new ProtZuordAntwort();
		pr.externalId = cursor.getInt(0);
		// ext_id is read through DaoHelper.getLong here, whereas the Planung DAOs use
		// cursor.getLong. StringWert and IntegerWert are separate columns and are read
		// independently of each other.
		pr.ext_id = DaoHelper.getLong(cursor, 1);
		pr.ModFlag = cursor.getInt(2);
		pr.StringWert = DaoHelper.getString(cursor, 3);
		pr.IntegerWert = DaoHelper.getInteger(cursor, 4);
		pr.NodeId = DaoHelper.getInteger(cursor, 5);
		pr.ZuordId = DaoHelper.getInteger(cursor, 6);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		ProtZuordAntwort pr = (ProtZuordAntwort) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, "mod_status", pr.ModFlag);
		DaoHelper.putValue(values, DaoProtZuordAntwort.COL_StringWert, pr.StringWert);
		DaoHelper.putValue(values, DaoProtZuordAntwort.COL_IntegerWert, pr.IntegerWert);
		DaoHelper.putValue(values, DaoProtZuordAntwort.COL_NodeId, pr.NodeId);
		DaoHelper.putValue(values, DaoProtZuordAntwort.COL_ZuordId, pr.ZuordId);
		return values;
	}
}
