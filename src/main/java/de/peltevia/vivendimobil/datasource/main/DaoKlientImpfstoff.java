/*
 * Maps rows of the klientImpfstoff table to ImpfungKlientImpfstoff objects and back. SQL_CREATE
 * defines the table and columns31 lists its seven columns in one fixed order. toObject and
 * toContentValues both walk that order with a running index, so all three must change together.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientImpfstoff extends AbstractGenericDao<ImpfungKlientImpfstoff> {

	public static final String TABLE_NAME = "klientImpfstoff";
	public static final String COL_KLIENT_IMPFUNG = "klientImpfung";
	public static final String COL_HANDELSNAME = "handelsname";
	public static final String COL_CHARGE = "charge";
	public static final String COL_KEYFAM = "keyfam";
	
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, " + "mod_status" + " TEXT, " + COL_KLIENT_IMPFUNG + " INTEGER, " + COL_HANDELSNAME + " TEXT, "
			+ COL_CHARGE + " TEXT, " + COL_KEYFAM + " INTERGER)";
	
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Position matters here: index 0 is the row id, 1 is ext_id and 2 is mod_status. Each later
	 * entry lines up with exactly one field, read in toObject and written in toContentValues.
	 */
	public final static String[] columns31 = new String[] { BaseColumns._ID, "ext_id", "mod_status", DaoKlientImpfstoff.COL_KLIENT_IMPFUNG, DaoKlientImpfstoff.COL_HANDELSNAME,
			DaoKlientImpfstoff.COL_CHARGE, DaoKlientImpfstoff.COL_KEYFAM };
	
	public DaoKlientImpfstoff(Class<ImpfungKlientImpfstoff> forClass, String tableName, String[] colombs) {
		super(forClass, tableName, colombs);
	}

	@Override
	public final ImpfungKlientImpfstoff toObject(Cursor cursor) {
		ImpfungKlientImpfstoff impfstoff = new ImpfungKlientImpfstoff();
		int col = 0;
		impfstoff.externalId = cursor.getInt(col++);
		impfstoff.ext_id = cursor.getLong(col++);
		impfstoff.ModFlag = cursor.getInt(col++);
		impfstoff.KlientImpfung = DaoHelper.getInteger(cursor, col++);
		impfstoff.Handelsname = cursor.getString(col++);
		impfstoff.Charge = cursor.getString(col++);
		impfstoff.KeyFam = cursor.getDouble(col++);
		return impfstoff;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB pObject) {
		ImpfungKlientImpfstoff object = (ImpfungKlientImpfstoff) pObject;
		ContentValues values = new ContentValues();
		int col = 0;
		DaoHelper.putValue(values, columns31[col++], object.externalId);
		DaoHelper.putValue(values, columns31[col++], object.ext_id);
		DaoHelper.putValue(values, columns31[col++], object.ModFlag);
		DaoHelper.putValue(values, columns31[col++], object.KlientImpfung);
		DaoHelper.putValue(values, columns31[col++], object.Handelsname);
		DaoHelper.putValue(values, columns31[col++], object.Charge);
		DaoHelper.putValue(values, columns31[col++], object.KeyFam);
		return values;
	}
}
