/*
 * Maps Barcode records to and from the barcode table, providing its DDL, its column list and the
 * two conversions the generic base DAO relies on. A row holds the Input string with its Datum,
 * Benutzer, Device and Scanner, plus KlientId, AktionId and KlientExternId references read through
 * DaoHelper.getInteger. toObject reads by position from a cursor selected with COLUMNS.
 * toContentValues writes the same columns by name, with the text fields going through
 * putStringOrEmpty.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoBarcode extends AbstractGenericDao<Barcode> {
	
	public static final String COL_KlientId="KlientId"; 
	public static final String COL_AktionId="AktionId"; 
	public static final String COL_Input="Input"; 
	public static final String COL_Datum="Datum"; 
	public static final String COL_Benutzer="Benutzer";
	public static final String COL_Device="Device";
	public static final String COL_Scanner="Scanner";
	public static final String COL_KlientExternId ="KlientExternId";
	
	
	 /**
	  * The DDL spells out the table name barcode literally instead of using TABLE_NAME, which is
	  * declared below, so renaming the table means changing both.
	  */
	 public static final String SQL_CREATE =
			 "CREATE TABLE barcode (" +
			 "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			 "ext_id INTEGER, " +
			 COL_KlientId + " INTEGER, " +
			 COL_AktionId + " INTEGER, " +
			 COL_Input + " TEXT, " +
			 COL_Datum + " TEXT, " +
			 COL_Benutzer + " TEXT, " +
			 COL_Device + " TEXT," +
			 COL_Scanner + " TEXT," +
			 COL_KlientExternId + " INTEGER, "+
			 "mod_status TEXT" + 
			 ")";


	public static final String TABLE_NAME = "barcode";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	

	// Column order matches the cursor indices read in toObject
	public static final String [] COLUMNS = { "_id", "ext_id", COL_KlientId, COL_AktionId, 
		COL_Input, COL_Datum, COL_Benutzer, COL_Device, COL_Scanner, COL_KlientExternId, "mod_status" };

	public DaoBarcode(Class dataClass, String tableName, String[] columns) {
		super(dataClass, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		Barcode barcode = new Barcode();


		// Indices run from 0 to 10 in COLUMNS order, with KlientExternId at 9 and mod_status last
		// at 10.
		barcode.externalId = cursor.getInt(0);
		barcode.ext_id = cursor.getLong(1);
		barcode.KlientId = DaoHelper.getInteger(cursor, 2);
		barcode.AktionId = DaoHelper.getInteger(cursor, 3);
		barcode.Input = cursor.getString(4);
		// Datum is rebuilt with getMyDateTime, the same helper used for the date columns of
		// DaoArbeitszeit and DaoBesonderes.
		barcode.Datum = DaoHelper.getMyDateTime(cursor, 5);
		barcode.Benutzer = cursor.getString(6);
		barcode.Device = cursor.getString(7);
		barcode.Scanner = cursor.getString(8);
		barcode.KlientExternId = DaoHelper.getInteger(cursor, 9);
		barcode.ModFlag = cursor.getInt(10);

		return barcode;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		Barcode barcode = (Barcode)object;

		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", barcode.externalId);
		DaoHelper.putValue(cv, "ext_id", barcode.ext_id);
		DaoHelper.putValue(cv, COL_KlientId, barcode.KlientId);
		DaoHelper.putValue(cv, COL_AktionId, barcode.AktionId);
		DaoHelper.putStringOrEmpty(COL_Input, barcode.Input, cv);
		// Datum goes through putValue like the ids, while Input, Benutzer, Device and Scanner use
		// putStringOrEmpty.
		DaoHelper.putValue(cv, COL_Datum, barcode.Datum);
		DaoHelper.putStringOrEmpty(COL_Benutzer, barcode.Benutzer, cv);
		DaoHelper.putStringOrEmpty(COL_Device, barcode.Device, cv);
		
		DaoHelper.putStringOrEmpty(COL_Scanner, barcode.Scanner, cv);
		DaoHelper.putValue(cv,COL_KlientExternId, barcode.KlientExternId);
		
		DaoHelper.putValue(cv, "mod_status", barcode.ModFlag);

		
		return cv;
	}
}
