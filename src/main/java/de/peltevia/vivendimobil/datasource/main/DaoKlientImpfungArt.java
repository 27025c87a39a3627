/*
 * Stores ImpfungKlientArt objects in the klientImpfungArt table and reads them back, with
 * ImmunisierungsType kept as an integer id. toObject turns that id into an ImmunisierungTypEnum
 * through getById, and toContentValues writes the enum's Id, so the column holds only the number.
 * Both methods index the columns by position in the order of columns33.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ImmunisierungTypEnum;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoKlientImpfungArt extends AbstractGenericDao<ImpfungKlientArt> {	
	public static final String TABLE_NAME = "klientImpfungArt";
	public static final String COL_KLIENT_IMPFUNG = "klientImpfung";
	public static final String COL_IMPFUNG_ID = "impfungId";
	public static final String COL_IMMUNISIERUNGTYP = "immunisierungTyp";
	
	public final static String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" + BaseColumns._ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "ext_id" + " INTEGER, " + "mod_status"
			+ " TEXT, " + COL_KLIENT_IMPFUNG + " INTEGER, " + COL_IMPFUNG_ID + " INTEGER, " + COL_IMMUNISIERUNGTYP + " INTEGER)";
	
	public final static String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Six columns. The last one, immunisierungTyp, holds the Id of an ImmunisierungTypEnum
	 * constant, not its name.
	 */
	public final static String[] columns33 = new String[] { BaseColumns._ID, "ext_id", "mod_status",
			DaoKlientImpfungArt.COL_KLIENT_IMPFUNG, DaoKlientImpfungArt.COL_IMPFUNG_ID, DaoKlientImpfungArt.COL_IMMUNISIERUNGTYP };
	
	public DaoKlientImpfungArt(Class<ImpfungKlientArt> forClass, String tableName, String[] colCombined) {
		super(forClass, tableName, colCombined);
	}

	@Override
	public final ImpfungKlientArt toObject(Cursor cursor) {
		ImpfungKlientArt impfungArt = new ImpfungKlientArt();
		int col = 0;
		impfungArt.externalId = cursor.getInt(col++);
		impfungArt.ext_id = cursor.getLong(col++);
		impfungArt.ModFlag = cursor.getInt(col++);
		impfungArt.KlientImpfung = DaoHelper.getInteger(cursor,col++);
		impfungArt.ImpfungId = DaoHelper.getInteger(cursor, col++);
		// Column 5 is read as a plain int and passed to getById to obtain the enum constant.
		impfungArt.ImmunisierungsType = ImmunisierungTypEnum.getById(cursor.getInt(col++));
		return impfungArt;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB pObject) {
		ImpfungKlientArt object = (ImpfungKlientArt) pObject;
		ContentValues values = new ContentValues();
		int col = 0;
		DaoHelper.putValue(values, columns33[col++], object.externalId);
		DaoHelper.putValue(values, columns33[col++], object.ext_id);
		DaoHelper.putValue(values, columns33[col++], object.ModFlag);
		DaoHelper.putValue(values, columns33[col++], object.KlientImpfung);
		DaoHelper.putValue(values, columns33[col++], object.ImpfungId);
		// Dereferences ImmunisierungsType, so that field must be set before the object is saved.
		// Only its Id reaches the database.
		DaoHelper.putValue(values, columns33[col++], object.ImmunisierungsType.Id);
		return values;
	}

  
}
