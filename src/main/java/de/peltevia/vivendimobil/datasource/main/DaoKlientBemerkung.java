/*
 * Keeps free-text remarks for clients in klient_bemerkung, with nine text slots per row tied to a
 * client by klient_ref. toObject and toContentValues convert between rows and KlientBemerkung in
 * the column order of columnNames, and the client reference is held in the iPflegebed field.
 * findByKlientRefs loads the rows for several clients in one query, sorted by client.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import java.util.ArrayList;
import java.util.List;

public class DaoKlientBemerkung extends AbstractGenericDao<KlientBemerkung> {

	public static final String TABLE_NAME = "klient_bemerkung";

	public static final String COL_KLIENT_REF = "klient_ref";
	public static final String COL_BEMERKUNG0 = "bemerkung0";
	public static final String COL_BEMERKUNG1 = "bemerkung1";
	public static final String COL_BEMERKUNG2 = "bemerkung2";
	public static final String COL_BEMERKUNG3 = "bemerkung3";
	public static final String COL_BEMERKUNG4 = "bemerkung4";
	public static final String COL_BEMERKUNG5 = "bemerkung5";
	public static final String COL_BEMERKUNG6 = "bemerkung6";
	public static final String COL_BEMERKUNG7 = "bemerkung7";
	public static final String COL_BEMERKUNG8 = "bemerkung8";

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ "klient_ref INTEGER, "
			+ "bemerkung0 TEXT, "
			+ "bemerkung1 TEXT, "
			+ "bemerkung2 TEXT, "
			+ "bemerkung3 TEXT, "
			+ "bemerkung4 TEXT, "
			+ "bemerkung5 TEXT, "
			+ "bemerkung6 TEXT, "
			+ "bemerkung7 TEXT, "
			+ "bemerkung8 TEXT, "
			+ "mod_status TEXT"
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	public static final String[] columnNames;
	static {
		// This order fixes toObject's indexes: klient_ref is at 2, bemerkung0 to bemerkung8 are at
		// 3 to 11, and mod_status is last at 12.
		columnNames = new String[] {
				"_id",
				"ext_id",
				COL_KLIENT_REF,
				COL_BEMERKUNG0,
				COL_BEMERKUNG1,
				COL_BEMERKUNG2,
				COL_BEMERKUNG3,
				COL_BEMERKUNG4,
				COL_BEMERKUNG5,
				COL_BEMERKUNG6,
				COL_BEMERKUNG7,
				COL_BEMERKUNG8,
				"mod_status"
		};
	}

	public DaoKlientBemerkung(Class entityClass, String tableName, String[] columnNames) {
		super(entityClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		KlientBemerkung bemerkung = new KlientBemerkung();
		int i = 0;
		bemerkung.externalId = cursor.getInt(i);
		i++;
		bemerkung.ext_id = cursor.getLong(i);
		i++;
		// klient_ref is read into iPflegebed, and toContentValues writes that same field back to
		// klient_ref.
		bemerkung.iPflegebed = cursor.getInt(i);
		i++;
		bemerkung.Bemerkung0 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung1 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung2 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung3 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung4 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung5 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung6 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung7 = cursor.getString(i);
		i++;
		bemerkung.Bemerkung8 = cursor.getString(i);
		i++;
		bemerkung.ModFlag = cursor.getInt(i);
		return bemerkung;
	}

	/**
	 * Returns the remarks of every client in klientRefs, ordered by klient_ref so that rows for
	 * one client sit next to each other. The refs are bound as query arguments; only the
	 * placeholders are built into the SQL text.
	 */
	public final List findByKlientRefs(MyArrayList klientRefs) {
		ArrayList<String> whereArgs = new ArrayList<String>();
		// klient_refs
		String joinedRefs = DaoHelper.joinWithSeparator(klientRefs, ", ");
		// The refs are joined with ", " and each ref is then bound to its own placeholder. For
		// refs 3 and 7 the arguments are "3" and "7".
		StringBuilder placeholders = new StringBuilder();
		// If the joined string is empty, split still returns one empty element, which gives a
		// single placeholder bound to an empty string.
		for (String ref : joinedRefs.split(", ")) {
			if (placeholders.length() > 0) {
				placeholders.append(", ");
			}
			placeholders.append("?");
			whereArgs.add(ref);
		}
		// For refs 3 and 7 the clause is klient_ref IN (?, ?) order by klient_ref, with whereArgs
		// in the same order as the placeholders.
		return findList(COL_KLIENT_REF + " IN (" + placeholders + ") order by " + COL_KLIENT_REF, null, whereArgs.toArray(new String[whereArgs.size()]));
	}




	@Override
	public final ContentValues toContentValues(ObjectDB obType) {
		KlientBemerkung o = (KlientBemerkung) obType;
		ContentValues values = new ContentValues();
		DaoHelper.putValue(values, "_id", o.externalId);
		DaoHelper.putValue(values, "ext_id", o.ext_id);
		DaoHelper.putValue(values, COL_KLIENT_REF, o.iPflegebed);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG0, o.Bemerkung0, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG1, o.Bemerkung1, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG2, o.Bemerkung2, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG3, o.Bemerkung3, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG4, o.Bemerkung4, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG5, o.Bemerkung5, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG6, o.Bemerkung6, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG7, o.Bemerkung7, values);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG8, o.Bemerkung8, values);
		DaoHelper.putValue(values, "mod_status", o.ModFlag);
		return values;
	}

}
