/*
 * Converts rows of the schmerz_bemerkung table to SchmerzBemerkung objects and back, for a DAO on
 * AbstractGenericDao. A row holds _id, ext_id, seven text columns from Bemerkung through
 * Bemerkung6, and a mod_status flag. toObject reads the ten columns by position in COLUMNS order,
 * and toContentValues writes the same ten by name through DaoHelper.putValue. SQL_CREATE declares
 * _id without AUTOINCREMENT, and both methods carry _id through externalId, so a stored row's key
 * is the externalId of the object written.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBemerkung;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoSchmerzBemerkung extends AbstractGenericDao<SchmerzBemerkung>
{
	public final static String TABLE_NAME = "schmerz_bemerkung";

	// spaltennamen
	public static final String COL_Bemerkung = "Bemerkung";
	public static final String COL_Bemerkung1 = "Bemerkung1";
	public static final String COL_Bemerkung2 = "Bemerkung2";
	public static final String COL_Bemerkung3 = "Bemerkung3";
	public static final String COL_Bemerkung4 = "Bemerkung4";
	public static final String COL_Bemerkung5 = "Bemerkung5";
	public static final String COL_Bemerkung6 = "Bemerkung6";


	public static final String SQL_CREATE = "CREATE TABLE "+ TABLE_NAME + " (" +
			"_id INTEGER PRIMARY KEY, "+
			"ext_id INTEGER, "+
			COL_Bemerkung + " TEXT, "+
			COL_Bemerkung1 + " TEXT, "+
			COL_Bemerkung2 + " TEXT, "+
			COL_Bemerkung3 + " TEXT, "+
			COL_Bemerkung4 + " TEXT, "+
			COL_Bemerkung5 + " TEXT, "+
			COL_Bemerkung6 + " TEXT, "+
			"mod_status TEXT" +
			")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS "+TABLE_NAME;

	/**
	 * The order here fixes the indices in toObject: _id is 0, ext_id is 1, Bemerkung through
	 * Bemerkung6 are 2 to 8, and mod_status is 9. This holds provided the cursor's columns follow
	 * this array.
	 */
	public static final String[] COLUMNS = {
			"_id",
			"ext_id",
			COL_Bemerkung,
			COL_Bemerkung1,
			COL_Bemerkung2,
			COL_Bemerkung3,
			COL_Bemerkung4,
			COL_Bemerkung5,
			COL_Bemerkung6,
			"mod_status"
	};

	@Override
	public final Object toObject(Cursor cursor) {
		SchmerzBemerkung schmerzBemerkung = new SchmerzBemerkung();

		schmerzBemerkung.externalId = cursor.getInt(0);
		schmerzBemerkung.ext_id = DaoHelper.getLong(cursor,1);
		// The seven text columns are read with Cursor.getString directly, not through
		// DaoHelper.getString as in DaoOption. On write they still go through DaoHelper.putValue.
		schmerzBemerkung.Bemerkung = cursor.getString(2);
		schmerzBemerkung.Bemerkung1 = cursor.getString(3);
		schmerzBemerkung.Bemerkung2 = cursor.getString(4);
		schmerzBemerkung.Bemerkung3 = cursor.getString(5);
		schmerzBemerkung.Bemerkung4 = cursor.getString(6);
		schmerzBemerkung.Bemerkung5 = cursor.getString(7);
		schmerzBemerkung.Bemerkung6 = cursor.getString(8);
		// mod_status is declared TEXT but is read with Cursor.getInt and written from the int
		// ModFlag. The stored text therefore has to parse as a whole number.
		schmerzBemerkung.ModFlag=cursor.getInt(9);

		return schmerzBemerkung;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		SchmerzBemerkung schmerzBemerkung = (SchmerzBemerkung) objectDB;
		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", schmerzBemerkung.externalId);
		DaoHelper.putValue(contentValues, "ext_id", schmerzBemerkung.ext_id);
		DaoHelper.putValue(contentValues, COL_Bemerkung, schmerzBemerkung.Bemerkung);
		DaoHelper.putValue(contentValues, COL_Bemerkung1, schmerzBemerkung.Bemerkung1);
		DaoHelper.putValue(contentValues, COL_Bemerkung2, schmerzBemerkung.Bemerkung2);
		DaoHelper.putValue(contentValues, COL_Bemerkung3, schmerzBemerkung.Bemerkung3);
		DaoHelper.putValue(contentValues, COL_Bemerkung4, schmerzBemerkung.Bemerkung4);
		DaoHelper.putValue(contentValues, COL_Bemerkung5, schmerzBemerkung.Bemerkung5);
		DaoHelper.putValue(contentValues, COL_Bemerkung6, schmerzBemerkung.Bemerkung6);
		DaoHelper.putValue(contentValues, "mod_status",schmerzBemerkung.ModFlag);

		return contentValues;
	}

	public DaoSchmerzBemerkung(Class clazz, String tableName, String[] columns) {
		super(clazz, tableName, columns);
	}
}
