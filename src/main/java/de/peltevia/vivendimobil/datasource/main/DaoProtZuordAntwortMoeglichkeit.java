/*
 * Stores ProtZuordAntwortMoeglichkeit rows, each pairing an AntwortZuordId with an
 * AntwortMoeglichkeitId, and converts them to and from objects for the generic DAO. Columns are
 * read by position in the order of columns and written back by name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwortMoeglichkeit;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoProtZuordAntwortMoeglichkeit extends AbstractGenericDao<ProtZuordAntwortMoeglichkeit> {

	public static final String TABLE_NAME = "ProtZuordAntwortMoeglichkeit";
	
	public static final String COL_AntwortZuordId = "AntwortZuordId";
	public static final String COL_AntwortMoeglichkeitId = "AntwortMoeglichkeitId";
	
	/**
	 * Uses the same key and mod_status layout as DaoProtZuordAntwort: _id is 0, ext_id 1 and
	 * mod_status 2, followed by AntwortZuordId at 3 and AntwortMoeglichkeitId at 4.
	 */
	public static final String[] columns = { "_id", "ext_id", "mod_status", COL_AntwortZuordId, COL_AntwortMoeglichkeitId };

	/**
	 * Neither id column is indexed and no UNIQUE constraint is declared, so the same pair can be
	 * stored in more than one row.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY, ext_id INTEGER, mod_status TEXT, " + COL_AntwortZuordId + " INTEGER, " 
			+ COL_AntwortMoeglichkeitId + " INTEGER )";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoProtZuordAntwortMoeglichkeit(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		ProtZuordAntwortMoeglichkeit pr = new ProtZuordAntwortMoeglichkeit();
		pr.externalId = cursor.getInt(0);
		pr.ext_id = DaoHelper.getLong(cursor, 1);
		pr.ModFlag = cursor.getInt(2);
		pr.AntwortZuordId = DaoHelper.getInteger(cursor, 3);
		pr.AntwortMoeglichkeitId = DaoHelper.getInteger(cursor, 4);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		ProtZuordAntwortMoeglichkeit pr = (ProtZuordAntwortMoeglichkeit) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, "mod_status", pr.ModFlag);
		DaoHelper.putValue(values, DaoProtZuordAntwortMoeglichkeit.COL_AntwortZuordId, pr.AntwortZuordId);
		DaoHelper.putValue(values, DaoProtZuordAntwortMoeglichkeit.COL_AntwortMoeglichkeitId, pr.AntwortMoeglichkeitId);
		return values;
	}
}
