/*
 * Maps EasyplanDomainModel objects to and from rows of the easyplandomainmodel SQLite table. The
 * column constants feed both SQL_CREATE and the columnNames array. toObject reads a cursor by
 * fixed position in that array's order, while toContentValues writes the same columns by name.
 * Reading and writing stay in step only while columnNames, SQL_CREATE and the two methods list the
 * same nine columns. The generic base class receives the class, table name and column list through
 * the constructor.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainModel;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoEasyplanDomainModel extends AbstractGenericDao<EasyplanDomainModel> {
	
	public static final String TABLE_NAME = "easyplandomainmodel";
	
	public static final String COL_KONFIGMODEL_REF = "konfigmodel_ref";
	public static final String COL_KLIENT_REF  = "klient_ref";
	public static final String COL_HDZ_GEAENDERT  = "hdz_geaendert";
	public static final String COL_DATUM_GEANDERT  = "datum_geaendert";
	public static final String COL_HDZ_ERSTELLT  = "hdz_erstellt";
	public static final String COL_DATUM_ERSTELLT  = "datum_erstellt";
	public static final String COL_DATUM_BEENDET = "datum_beendet";
	
	/**
	 * toObject relies on this index order: position 0 is _id, 1 is ext_id, 2 is konfigmodel_ref,
	 * and so on up to 8 for datum_beendet, so a column inserted in the middle shifts every later
	 * index.
	 */
	public static final String[] columnNames = { "_id", "ext_id", COL_KONFIGMODEL_REF, COL_KLIENT_REF, COL_HDZ_GEAENDERT, COL_DATUM_GEANDERT, COL_HDZ_ERSTELLT, COL_DATUM_ERSTELLT,COL_DATUM_BEENDET };

	public DaoEasyplanDomainModel(Class<EasyplanDomainModel> clazz,	String table_name, String[] column_names) {
		super(clazz, table_name, column_names);
	}

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME; 
	/**
	 * _id is declared INTEGER PRIMARY KEY without AUTOINCREMENT, so in SQLite it is the rowid
	 * alias. The date columns are kept as TEXT and converted by DaoHelper on both read and write.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME
			+ " (_id INTEGER PRIMARY KEY" 
			+ ", ext_id INTEGER"
			+ ", " + COL_KONFIGMODEL_REF + " INTEGER"
			+ ", " + COL_KLIENT_REF + " INTEGER"
			+ ", " + COL_HDZ_GEAENDERT + " TEXT"
			+ ", " + COL_DATUM_GEANDERT + " TEXT"
			+ ", " + COL_HDZ_ERSTELLT + " TEXT"
			+ ", " + COL_DATUM_ERSTELLT + " TEXT"
			+ ", " + COL_DATUM_BEENDET + " TEXT"
			+ " )"; 

	@Override
	public final Object toObject(Cursor cursor) {
		
		 EasyplanDomainModel easyplanDomainModel = new EasyplanDomainModel();
		 // Column 0 (_id) goes into externalId and column 1 into ext_id, matching the first two
		 // entries of columnNames.
		 easyplanDomainModel.externalId = cursor.getInt(0);
		 easyplanDomainModel.ext_id = cursor.getLong(1);
		 
		 easyplanDomainModel.KonfigModelId = cursor.getInt(2);
		 easyplanDomainModel.KlientId = cursor.getInt(3);
		 easyplanDomainModel.HdzGeaendert = cursor.getString(4);
		 // The three date columns are read through DaoHelper.getMyDateTime at indexes 5, 7 and 8,
		 // the same positions they hold in columnNames.
		 easyplanDomainModel.DatumGeandert = DaoHelper.getMyDateTime(cursor, 5);
		 easyplanDomainModel.HdzErstellt = cursor.getString(6);
		 easyplanDomainModel.DatumErstellt = DaoHelper.getMyDateTime(cursor, 7);
		 easyplanDomainModel.DatumBeendet = DaoHelper.getMyDateTime(cursor, 8);
		 
		return easyplanDomainModel;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB data) {
	
		EasyplanDomainModel easyplanDomainModel = (EasyplanDomainModel) data;
		ContentValues values = new ContentValues();

		DaoHelper.putValue(values, "_id", easyplanDomainModel.getExtId());
		DaoHelper.putValue(values, "ext_id", easyplanDomainModel.ext_id);
		DaoHelper.putValue(values, COL_KONFIGMODEL_REF, easyplanDomainModel.KonfigModelId);
		DaoHelper.putValue(values, COL_KLIENT_REF, easyplanDomainModel.KlientId);
		DaoHelper.putValue(values, COL_HDZ_GEAENDERT, easyplanDomainModel.HdzGeaendert);
		DaoHelper.putValue(values, COL_DATUM_GEANDERT, easyplanDomainModel.DatumGeandert);
		DaoHelper.putValue(values, COL_HDZ_ERSTELLT, easyplanDomainModel.HdzErstellt);
		DaoHelper.putValue(values, COL_DATUM_ERSTELLT, easyplanDomainModel.DatumErstellt);
		DaoHelper.putValue(values, COL_DATUM_BEENDET, easyplanDomainModel.DatumBeendet);

		return values;
	}
}
