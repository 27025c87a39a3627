/*
 * Maps rows of the PlanungMassnahmeSort table to PlanungMassnahmeSort objects and back, on top of
 * AbstractGenericDao, which receives the class, table name and column list through the
 * constructor. SQL_CREATE, the two index statements and SQL_DROP hold the schema. toObject reads a
 * cursor row by fixed column position, and toContentValues writes the same fields back by column
 * name. The columns array and the indexes in toObject must therefore list the fields in the same
 * order.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoPlanungMassnahmeSort extends AbstractGenericDao<PlanungMassnahmeSort> {

	public static final String TABLE_NAME = "PlanungMassnahmeSort";
	
	public static final String COL_KlientId = "KlientId";
	public static final String COL_Reihenfolge = "Reihenfolge";
	public static final String COL_Zeitraum = "Zeitraum";
	public static final String COL_IndexParam = "IndexParam";
	public static final String COL_SortTyp = "SortTyp";
	public static final String COL_Uhrzeit = "Uhrzeit";
	public static final String COL_MOD_STATUS = "mod_status";
	
	/**
	 * Order matters: toObject reads by position, so _id is index 0, ext_id is 1 and mod_status is
	 * 8. Inserting a name in the middle shifts every later index in toObject.
	 */
	public static final String[] columns = { 
		"_id", "ext_id", 
		COL_KlientId, COL_Reihenfolge, COL_Zeitraum, COL_IndexParam, COL_SortTyp,
		COL_Uhrzeit, COL_MOD_STATUS
    };

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME 
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ext_id INTEGER"
			+ ", KlientId INTEGER"
			+ ", Reihenfolge INTEGER"
			+ ", Zeitraum INTEGER"
			+ ", IndexParam INTEGER"
			+ ", SortTyp INTEGER"
			+ ", Uhrzeit TEXT"
			+ ", mod_status TEXT" 
        + ")";
	
	/**
	 * This statement needs the table from SQL_CREATE to exist first, so it runs after it. It
	 * indexes KlientId so that queries filtering on that column can use the index instead of a
	 * full scan.
	 */
	public static final String SQL_CREATE_INDEX = "CREATE INDEX planungSortKlientId_index ON " + TABLE_NAME + " (" + COL_KlientId + ")";
	public static final String SQL_CREATE_INDEX_INDEXPARAM = "CREATE INDEX planungSortIndexParam_index ON " + TABLE_NAME + " (" + COL_IndexParam + ")";
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	public DaoPlanungMassnahmeSort(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		PlanungMassnahmeSort pr = new PlanungMassnahmeSort();
		pr.externalId = cursor.getInt(0);
		pr.ext_id = cursor.getLong(1);
		pr.KlientId = DaoHelper.getInteger(cursor, 2);
		pr.Reihenfolge = cursor.getInt(3);
		pr.Zeitraum = cursor.getInt(4);
		pr.IndexParam = cursor.getInt(5);
		pr.SortTyp = cursor.getInt(6);
		pr.Uhrzeit = DaoHelper.getString(cursor, 7);
		pr.ModFlag = cursor.getInt(8);
		return pr;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB ob) {
		PlanungMassnahmeSort pr = (PlanungMassnahmeSort) ob;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", pr.externalId);
		DaoHelper.putValue(values, "ext_id", pr.ext_id);
		DaoHelper.putValue(values, COL_KlientId, pr.KlientId);
		values.put(COL_Reihenfolge, pr.Reihenfolge);
		values.put(COL_Zeitraum, pr.Zeitraum);
		values.put(COL_IndexParam, pr.IndexParam);
		values.put(COL_SortTyp, pr.SortTyp);
		DaoHelper.putValue(values, COL_Uhrzeit, pr.Uhrzeit);
		DaoHelper.putValue(values, COL_MOD_STATUS, pr.ModFlag);
		return values;
	}
}
