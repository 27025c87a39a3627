/*
 * Maps PflegeberichtBezug objects to and from the pflegebericht_auto_bezug table. Each row holds a
 * ReportId, an AutoReferenceType and three AutoReferenceId values next to _id, ext_id and
 * mod_status. toObject reads columns 0 to 7 in the order of `columns`, and toContentValues writes
 * the same fields by name. The constructor passes the class, table name and column list to
 * AbstractGenericDao.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PflegeberichtBezug;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPflegeberichtBezug extends AbstractGenericDao<PflegeberichtBezug> {
	public static final String TABLE_NAME = "pflegebericht_auto_bezug";
	public static final String COL_ReportId = "ReportId";
	public static final String COL_AutoReferenceType = "AutoReferenceType";
	public static final String COL_AutoReferenceId1 = "AutoReferenceId1";
	public static final String COL_AutoReferenceId2 = "AutoReferenceId2";
	public static final String COL_AutoReferenceId3 = "AutoReferenceId3";

	/**
	 * Keep the column sequence here, `columns` and the indices in toObject aligned; a new column
	 * has to be added to all three and to toContentValues.
	 */
	final public static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER, "
						+ COL_ReportId + " INTEGER, " + COL_AutoReferenceType + " INTEGER, " + COL_AutoReferenceId1 + " INTEGER, " + COL_AutoReferenceId2
						+ " INTEGER, " + COL_AutoReferenceId3 + " INTEGER, "
						+ "mod_status TEXT)";

	final public static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * toObject reads by this order: index 2 is ReportId, 3 AutoReferenceType, 4 to 6 the three
	 * reference ids and 7 mod_status.
	 */
	final public static String[] columns = new String[] { "_id", "ext_id", COL_ReportId, COL_AutoReferenceType,
		COL_AutoReferenceId1, COL_AutoReferenceId2, COL_AutoReferenceId3, "mod_status" };
	
	public DaoPflegeberichtBezug(Class<? extends PflegeberichtBezug> objectClass, String tabelle, String[] columns) {
		super(objectClass, tabelle, columns);
	}

	@Override
	public final Object toObject(Cursor c) {
		PflegeberichtBezug pflegeberichtBezug = new PflegeberichtBezug();
		pflegeberichtBezug.externalId = c.getInt(0);
		pflegeberichtBezug.ext_id = c.getLong(1);
		// All five value columns go through DaoHelper.getInteger; only _id, ext_id and mod_status
		// are read straight from the cursor.
		pflegeberichtBezug.ReportId = DaoHelper.getInteger(c, 2);
		pflegeberichtBezug.AutoReferenceType = DaoHelper.getInteger(c, 3);
		pflegeberichtBezug.AutoReferenceId1 = DaoHelper.getInteger(c, 4);
		pflegeberichtBezug.AutoReferenceId2 = DaoHelper.getInteger(c, 5);
		pflegeberichtBezug.AutoReferenceId3 = DaoHelper.getInteger(c, 6);
		pflegeberichtBezug.ModFlag =c.getInt(7);
		
		return pflegeberichtBezug;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objDb) {
		// The cast throws ClassCastException when a different ObjectDB subtype is passed.
		PflegeberichtBezug pflegeberichtBezug = (PflegeberichtBezug) objDb;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id",  pflegeberichtBezug.externalId);
		DaoHelper.putValue(values, "ext_id", pflegeberichtBezug.ext_id);
		DaoHelper.putValue(values, COL_ReportId, pflegeberichtBezug.ReportId);
		DaoHelper.putValue(values, COL_AutoReferenceType, pflegeberichtBezug.AutoReferenceType);
		DaoHelper.putValue(values, COL_AutoReferenceId1, pflegeberichtBezug.AutoReferenceId1);
		DaoHelper.putValue(values, COL_AutoReferenceId2, pflegeberichtBezug.AutoReferenceId2);
		DaoHelper.putValue(values, COL_AutoReferenceId3, pflegeberichtBezug.AutoReferenceId3);
		// ModFlag is stored in mod_status, the column toObject reads back at index 7.
		DaoHelper.putValue(values, "mod_status",  pflegeberichtBezug.ModFlag);

		return values;
	}

}
