/*
 * Maps rows of the klientImpfung table to KlientImpfung objects and back. Here mod_status sits
 * last, both in SQL_CREATE and in columns32, whereas the klientImpfstoff and klientImpfungArt
 * tables keep it third. toObject and toContentValues rely on this exact order through a counter
 * that rises by one per field. A new column has to be inserted at the same place in SQL_CREATE,
 * columns32, toObject and toContentValues.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientImpfung extends AbstractGenericDao<KlientImpfung> {

	public DaoKlientImpfung(Class<KlientImpfung> forClass, String tableName, String[] colArray) {
		super(forClass, tableName, colArray);
	}

	public static final String TABLE_NAME = "klientImpfung";
	public static final String COL_KLIENT_ID = "klientId";
	public static final String COL_DATUM = "datum";
	public static final String COL_ARZT_ID = "arztId";
	public static final String COL_ARZT_NAME = "arztName";
	public static final String COL_SYSTEMZEIT = "systemzeit";
	public static final String COL_HDZ = "hdz";
	public static final String COL_BEMERKUNG = "bemerkung";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, " + DaoKlientImpfung.COL_KLIENT_ID
			+ " INTEGER, " + DaoKlientImpfung.COL_DATUM + " TEXT, " + DaoKlientImpfung.COL_ARZT_ID + " INTEGER, " + DaoKlientImpfung.COL_ARZT_NAME + " TEXT, " + DaoKlientImpfung.COL_SYSTEMZEIT
			+ " TEXT,"  + DaoKlientImpfung.COL_HDZ + " TEXT, " + DaoKlientImpfung.COL_BEMERKUNG + " TEXT, " + "mod_status" + " TEXT)";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * Ten entries. Index 9 is mod_status, which toObject reads last into ModFlag.
	 */
	public static final String[] columns32 = new String[] { BaseColumns._ID, "ext_id", DaoKlientImpfung.COL_KLIENT_ID, DaoKlientImpfung.COL_DATUM, DaoKlientImpfung.COL_ARZT_ID,
			DaoKlientImpfung.COL_ARZT_NAME, DaoKlientImpfung.COL_SYSTEMZEIT, DaoKlientImpfung.COL_HDZ, DaoKlientImpfung.COL_BEMERKUNG, "mod_status" };
	
	@Override
	public final KlientImpfung toObject(Cursor cursor) {
		KlientImpfung k = new KlientImpfung();
		int col = 0;
		k.externalId = cursor.getInt(col++);
		k.ext_id = cursor.getLong(col++);
		k.KlientId = DaoHelper.getInteger(cursor, col++);
		k.Datum = DaoHelper.getMyDateTime(cursor, col++);
		k.ArztId = DaoHelper.getInteger(cursor, col++);
		k.ArztName = cursor.getString(col++);
		k.Systemzeit = DaoHelper.getMyDateTime(cursor, col++);
		k.Hdz = cursor.getString(col++);
		k.Bemerkung = cursor.getString(col++);
		k.ModFlag = cursor.getInt(col++);
		return k;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB pObject) {
		KlientImpfung object = (KlientImpfung) pObject;
		ContentValues values = new ContentValues();
		int col = 0;
		DaoHelper.putValue(values, columns32[col++], object.externalId);
		DaoHelper.putValue(values, columns32[col++], object.ext_id);
		DaoHelper.putValue(values, columns32[col++], object.KlientId);
		DaoHelper.putValue(values, columns32[col++], object.Datum);
		DaoHelper.putValue(values, columns32[col++], object.ArztId);
		DaoHelper.putValue(values, columns32[col++], object.ArztName);
		DaoHelper.putValue(values, columns32[col++], object.Systemzeit);
		DaoHelper.putValue(values, columns32[col++], object.Hdz);
		DaoHelper.putValue(values, columns32[col++], object.Bemerkung);
		DaoHelper.putValue(values, columns32[col++], object.ModFlag);
		return values;
	}
}
