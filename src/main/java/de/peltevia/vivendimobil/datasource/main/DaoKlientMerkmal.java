/*
 * Persists KlientMerkmal objects in the klient_merkmal table. SQL_CREATE builds the table, and
 * columns34 fixes the order of its nine columns. toObject and toContentValues convert between a
 * cursor row and the object by stepping through that order with a single counter. Here mod_status
 * comes eighth, between EndDatum and Bemerkung, so its position differs from the other tables in
 * this package and must not be copied from them.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientMerkmal extends AbstractGenericDao<KlientMerkmal> {

	public static final String TABLE_NAME = "klient_merkmal";

	public static final String COL_KlientId = "KlientId";
	public static final String COL_MerkmalId = "MerkmalId";
	public static final String COL_Handzeichen = "Handzeichen";
	public static final String COL_StartDatum = "StartDatum";
	public static final String COL_EndDatum = "EndDatum";
	public static final String COL_Bemerkung = "Bemerkung";
	
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, "
			+ DaoKlientMerkmal.COL_KlientId + " INTEGER, " + DaoKlientMerkmal.COL_MerkmalId + " INTEGER, "
			+ DaoKlientMerkmal.COL_Handzeichen + " TEXT,"  + DaoKlientMerkmal.COL_StartDatum + " TEXT,"  + DaoKlientMerkmal.COL_EndDatum + " TEXT,"
			+ "mod_status" + " TEXT," + DaoKlientMerkmal.COL_Bemerkung + " TEXT)";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Order: _ID, ext_id, KlientId, MerkmalId, Handzeichen, StartDatum, EndDatum, mod_status,
	 * Bemerkung. toObject reads indexes 0 to 8 in exactly this sequence.
	 */
	public static final String[] columns34 = new String[] { BaseColumns._ID, "ext_id",
		DaoKlientMerkmal.COL_KlientId,DaoKlientMerkmal.COL_MerkmalId,DaoKlientMerkmal.COL_Handzeichen, DaoKlientMerkmal.COL_StartDatum,DaoKlientMerkmal.COL_EndDatum,
		"mod_status",DaoKlientMerkmal.COL_Bemerkung };

	public DaoKlientMerkmal(Class<KlientMerkmal> forClass, String tableName, String[] colArray) {
		super(forClass, tableName, colArray);
	}

	@Override
	public final KlientMerkmal toObject(Cursor cursor) {
		KlientMerkmal k = new KlientMerkmal();
		int col = 0;
		k.externalId = cursor.getInt(col++);
		k.ext_id = cursor.getLong(col++);
		k.KlientId = cursor.getInt(col++);
		k.MerkmalId = cursor.getInt(col++);
		k.Handzeichen = cursor.getString(col++);
		// StartDatum and EndDatum are stored as TEXT and converted into date-time values by
		// DaoHelper.getMyDateTime, at indexes 5 and 6.
		k.StartDatum = DaoHelper.getMyDateTime(cursor, col++);
		k.EndDatum = DaoHelper.getMyDateTime(cursor, col++);
		k.ModFlag = cursor.getInt(col++);
		k.Bemerkung = cursor.getString(col++);
		return k;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB pObject) {
		KlientMerkmal object = (KlientMerkmal) pObject;
		ContentValues values = new ContentValues();
		int col = 0;
		DaoHelper.putValue(values, columns34[col++], object.externalId);
		DaoHelper.putValue(values, columns34[col++], object.ext_id);
		DaoHelper.putValue(values, columns34[col++], object.KlientId);
		DaoHelper.putValue(values, columns34[col++], object.MerkmalId);
		DaoHelper.putValue(values, columns34[col++], object.Handzeichen);
		DaoHelper.putValue(values, columns34[col++], object.StartDatum);
		DaoHelper.putValue(values, columns34[col++], object.EndDatum);
		DaoHelper.putValue(values, columns34[col++], object.ModFlag);
		DaoHelper.putValue(values, columns34[col++], object.Bemerkung);		
		return values;
	}
}
