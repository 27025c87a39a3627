/*
 * Persists Dienst objects in the arbeitszeit table, supplying its DDL, its column list and the row
 * conversions used by the generic base DAO. Each row holds a date range, four integer references,
 * an Ursprung value and a status. toObject reads them by position from a cursor queried with
 * COLUMNS, and toContentValues writes them back by name. The four references, Ursprung and Status
 * are read with getInt and written with ContentValues.put directly, so they are handled as plain
 * ints, whereas the dates and ids pass through DaoHelper.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoArbeitszeit extends AbstractGenericDao<Dienst> {
	public static final String TABLE_NAME = "arbeitszeit";

	public static final String COL_DATUM_AB = "datum_ab";
	public static final String COL_DATUM_BIS = "datum_bis";
	public static final String COL_MITARBEITER_REF = "mitarbeiter_ref";
	public static final String COL_TOUR_REF = "tour_ref";
	public static final String COL_AUFGABE_REF = "aufgabe_ref";
	public static final String COL_FAHRZEUG_REF = "fahrzeug_ref";
	public static final String COL_URSPRUNG = "ursprung";
	public static final String COL_STATUS = "status";

	// Column order matches the cursor indices read in toObject
	public static final String[] COLUMNS = { "_id", "ext_id", COL_DATUM_AB, COL_DATUM_BIS, COL_MITARBEITER_REF, COL_TOUR_REF,
			COL_AUFGABE_REF, COL_FAHRZEUG_REF, COL_URSPRUNG, COL_STATUS, "mod_status" };

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * _id uses AUTOINCREMENT, so deleted ids are not reused; mod_status is the last column in both
	 * the DDL and COLUMNS, at index 10.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
		"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id INTEGER, " +
		COL_DATUM_AB + " TEXT, " +
		COL_DATUM_BIS + " TEXT, " +
		COL_MITARBEITER_REF + " INTEGER, " +
		COL_TOUR_REF + " INTEGER, " +
		COL_AUFGABE_REF + " INTEGER, " +
		COL_FAHRZEUG_REF + " INTEGER, " +
		COL_URSPRUNG + " INTEGER, " +
		COL_STATUS + " INTEGER, " +
		"mod_status TEXT)";

	public DaoArbeitszeit(Class entityClass, String tableName, String[] columns) {
		super(entityClass, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		Dienst arbeitszeit = new Dienst();

		// Indices follow COLUMNS from _id at 0 to mod_status at 10, so inserting a column into
		// COLUMNS would shift every later read here.
		arbeitszeit.externalId = cursor.getInt(0);
		arbeitszeit.ext_id = cursor.getLong(1);
		// Both ends of the date range are read with DaoHelper.getMyDateTime and written back with
		// putValue under the same column names.
		arbeitszeit.AbDatum = DaoHelper.getMyDateTime(cursor, 2);
		arbeitszeit.BisDatum = DaoHelper.getMyDateTime(cursor, 3);
		arbeitszeit.iMitarbeiter = cursor.getInt(4);
		arbeitszeit.iTour = cursor.getInt(5);
		arbeitszeit.iAufgabe = cursor.getInt(6);
		arbeitszeit.iFahrzeug = cursor.getInt(7);
		arbeitszeit.Ursprung = cursor.getInt(8);
		arbeitszeit.Status = cursor.getInt(9);
		arbeitszeit.ModFlag = cursor.getInt(10);

		return arbeitszeit;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		Dienst arbeitszeit = (Dienst)object;

		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", arbeitszeit.externalId);
		DaoHelper.putValue(cv, "ext_id", arbeitszeit.ext_id);
		DaoHelper.putValue(cv, COL_DATUM_AB, arbeitszeit.AbDatum);
		DaoHelper.putValue(cv, COL_DATUM_BIS, arbeitszeit.BisDatum);
		// These six values skip DaoHelper and use the int overload of ContentValues.put, pairing
		// with the getInt reads at indices 4 to 9 in toObject.
		cv.put(COL_MITARBEITER_REF, arbeitszeit.iMitarbeiter);
		cv.put(COL_TOUR_REF, arbeitszeit.iTour);
		cv.put(COL_AUFGABE_REF, arbeitszeit.iAufgabe);
		cv.put(COL_FAHRZEUG_REF, arbeitszeit.iFahrzeug);
		cv.put(COL_URSPRUNG, arbeitszeit.Ursprung);
		cv.put(COL_STATUS, arbeitszeit.Status);
		DaoHelper.putValue(cv, "mod_status", arbeitszeit.ModFlag);

		return cv;
	}
}
