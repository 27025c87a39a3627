/*
 * Maps EasyplanZiel objects, with their KlientId, Kurztext, Langtext, Hdz stamps, type, catalogue
 * and successor references, flags and dates, to rows of the easyplanziel table and back. The
 * seventeen entries of columnNames fix the cursor positions 0 to 16 that toObject reads, and
 * toContentValues writes the same columns by name. Text columns are written through
 * putStringOrEmpty and the rest through putValue. Boolean and date fields pass through DaoHelper
 * in both directions. A schema change therefore touches SQL_CREATE, columnNames and both methods.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanZiel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanZiel extends AbstractGenericDao<EasyplanZiel> {
	
	public static final String TABLE_NAME = "easyplanziel";
	
	public static final String COL_KlientId = "klientId";
	public static final String COL_Kurztext = "kurztext";
	public static final String COL_Langtext = "langtext";
	
	public static final String COL_HdzErstellt = "hdzErstellt";
	public static final String COL_HdzGeandert = "hdzGeandert";
	public static final String COL_HdzBeendet = "hdzBeendet";
	public static final String COL_Type = "type";
	public static final String COL_PlanungKatalogId = "planungKatalogId";
	public static final String COL_SuccessorId = "successorId";
	public static final String COL_SpecificDisplayName = "specificDisplayName";
	public static final String COL_IsMainFocus = "isMainFocus";
	
	public static final String COL_AbDatum = "abDatum";
	public static final String COL_BisDatum = "bisDatum";
	public static final String COL_GeaendertAm = "geaendertAm";
	
	/**
	 * These positions are the cursor indexes used in toObject, for example isMainFocus at 12 and
	 * mod_status at 16, so inserting a column shifts every later index.
	 */
	public static final String[] columnNames = { "_id", "ext_id", COL_KlientId
												, COL_Kurztext, COL_Langtext, COL_HdzErstellt, COL_HdzGeandert
												, COL_HdzBeendet, COL_Type, COL_PlanungKatalogId, COL_SuccessorId
												, COL_SpecificDisplayName, COL_IsMainFocus, COL_AbDatum, COL_BisDatum
												,  COL_GeaendertAm, "mod_status"};
	
	public DaoEasyplanZiel(Class<EasyplanZiel> clazz, String table_name, String[] column_names) {
		super(clazz, table_name, column_names);
	}
	
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * SpecificDisplayName and IsMainFocus are booleans kept in INTEGER columns, and the three date
	 * fields are stored as TEXT. AUTOINCREMENT keeps SQLite from reusing the _id of a deleted row.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT"
			+ ", ext_id INTEGER"
			+ ", " + COL_KlientId + " INTEGER"
			+ ", " + COL_Kurztext + " TEXT"
			+ ", " + COL_Langtext + " TEXT"
			+ ", " + COL_HdzErstellt + " TEXT"
			+ ", " + COL_HdzGeandert + " TEXT"
			+ ", " + COL_HdzBeendet + " TEXT"
			+ ", " + COL_Type + " INTEGER"
			+ "," + COL_PlanungKatalogId + " INTEGER"
			+ ", " + COL_SuccessorId + " INTEGER"
			+ ", " + COL_SpecificDisplayName + " INTEGER"
			+ ","+ COL_IsMainFocus + " INTEGER"
			+ ", " + COL_AbDatum + " TEXT"
			+ ", " + COL_BisDatum + " TEXT"
			+ ", " + COL_GeaendertAm + " TEXT"
			+ ", mod_status TEXT)";
	
	@Override
	public final Object toObject(Cursor cursor) {
		EasyplanZiel easyplanZiel = new EasyplanZiel();
		
		easyplanZiel.externalId = cursor.getInt(0);
		easyplanZiel.ext_id = cursor.getLong(1);
		// KlientId, PlanungKatalogId and SuccessorId are read through DaoHelper.getInteger, while
		// Type and mod_status are read with cursor.getInt directly.
		easyplanZiel.KlientId = DaoHelper.getInteger(cursor, 2);
		easyplanZiel.Kurztext = cursor.getString(3);
		easyplanZiel.Langtext = cursor.getString(4);
		
		easyplanZiel.HdzErstellt = cursor.getString(5);
		easyplanZiel.HdzGeandert = cursor.getString(6);
		easyplanZiel.HdzBeendet = cursor.getString(7);
		easyplanZiel.Type = cursor.getInt(8);
		easyplanZiel.PlanungKatalogId = DaoHelper.getInteger(cursor, 9);
		easyplanZiel.SuccessorId = DaoHelper.getInteger(cursor, 10);
		// Indexes 11 and 12 hold the flags stored as INTEGER, and DaoHelper.getBoolean turns them
		// back into booleans.
		easyplanZiel.SpecificDisplayName = DaoHelper.getBoolean(cursor, 11);
		easyplanZiel.IsMainFocus = DaoHelper.getBoolean(cursor, 12);
		easyplanZiel.AbDatum = DaoHelper.getMyDateTime(cursor, 13);
		easyplanZiel.BisDatum = DaoHelper.getMyDateTime(cursor, 14);
		// The three date columns at indexes 13 to 15 are converted by DaoHelper.getMyDateTime, the
		// same helper the other Easyplan DAOs use for TEXT dates.
		easyplanZiel.GeaendertAm = DaoHelper.getMyDateTime(cursor, 15);
		// mod_status, the last column at index 16, fills ModFlag.
		easyplanZiel.ModFlag = cursor.getInt(16);

		return easyplanZiel; 
	}
	
	@Override
	public final ContentValues toContentValues(ObjectDB data) {
		
		EasyplanZiel easyplanZiel = (EasyplanZiel) data;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", easyplanZiel.externalId);
		DaoHelper.putValue(values, "ext_id", easyplanZiel.ext_id);
		DaoHelper.putValue(values, COL_KlientId, easyplanZiel.KlientId);
		// putStringOrEmpty takes the column name first and the ContentValues last, the reverse of
		// putValue, so the arguments must be reordered when a line is moved from one helper to the
		// other.
		DaoHelper.putStringOrEmpty(COL_Kurztext, easyplanZiel.Kurztext, values);
		DaoHelper.putStringOrEmpty(COL_Langtext, easyplanZiel.Langtext, values);
		
		DaoHelper.putStringOrEmpty(COL_HdzErstellt, easyplanZiel.HdzErstellt, values);
		DaoHelper.putStringOrEmpty(COL_HdzGeandert, easyplanZiel.HdzGeandert, values);
		DaoHelper.putStringOrEmpty(COL_HdzBeendet, easyplanZiel.HdzBeendet, values);
		DaoHelper.putValue(values, COL_Type, easyplanZiel.Type);
		DaoHelper.putValue(values, COL_PlanungKatalogId, easyplanZiel.PlanungKatalogId);
		DaoHelper.putValue(values, COL_SuccessorId, easyplanZiel.SuccessorId);
		// The two boolean fields are passed to putValue for the INTEGER columns declared in
		// SQL_CREATE, and toObject reads them back with getBoolean.
		DaoHelper.putValue(values, COL_SpecificDisplayName, easyplanZiel.SpecificDisplayName);
	    DaoHelper.putValue(values, COL_IsMainFocus, easyplanZiel.IsMainFocus);
		DaoHelper.putValue(values, COL_AbDatum, easyplanZiel.AbDatum);
		DaoHelper.putValue(values, COL_BisDatum, easyplanZiel.BisDatum);
		DaoHelper.putValue(values, COL_GeaendertAm, easyplanZiel.GeaendertAm);
		DaoHelper.putValue(values, "mod_status", easyplanZiel.ModFlag);
		
		return values;
	}

}
