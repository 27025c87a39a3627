/*
 * Maps rows of the easyplanKonfigSet table to EasyplanKonfigSet objects and back, and supplies its
 * create and drop SQL. Besides its two ids, a row holds a bezeichnung, a text column bereiche and
 * an istgueltig flag. toObject reads by position in the order of the columns array, and
 * toContentValues writes by name.
 */
package de.peltevia.vivendimobil.datasource.main.readonly;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.EasyplanKonfigSet;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

/**
 * Datenbank-Tabelle für easyplanKonfigSet Data Access Object
 */
public class DaoEasyplanKonfigSet extends AbstractGenericDao<EasyplanKonfigSet> {

	// Spaltenname, DB-Tabelle, SQL-Create und -Drop
	public static final String TABLE_NAME = "easyplanKonfigSet";

	public static final String COL_BEZEICHNUNG = "bezeichnung";
	/**
	 * bereiche is a TEXT column that is read with cursor.getString and written with
	 * DaoHelper.putValue, so this DAO passes its content through without parsing it.
	 */
	public static final String COL_BEREICHE = "bereiche";
	public static final String COL_ISTGUELTIG = "istgueltig";

	// Spaltenliste für SQL Query
	public static final String[] columns = {
			"_id",
			"ext_id",
			COL_BEZEICHNUNG,
			COL_BEREICHE,
			COL_ISTGUELTIG
	};


	/**
	 * _id has no AUTOINCREMENT, making it the SQLite rowid alias. An explicit _id written from
	 * externalId is stored as given.
	 */
	public static final String SQL_CREATE = "CREATE TABLE "
			+ TABLE_NAME
			+ " ("
			+ "_id INTEGER PRIMARY KEY, "
			+ "ext_id INTEGER, "
			+ COL_BEZEICHNUNG + " TEXT, "
			+ COL_BEREICHE + " TEXT, "
			+ COL_ISTGUELTIG + " INTEGER "
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;


	public DaoEasyplanKonfigSet(Class dataClass, String tablename, String[] columns) {
		super(dataClass, tablename, columns);
	}

	/**
	 * Erstelle eine Datenbank-Zeile aus dem Cursor
	 *
	 * @param cursor : DB Cursor
	 * @return fertiges Datenobjekt
	 */
	@Override
	public final Object toObject(Cursor cursor) {
		EasyplanKonfigSet data = new EasyplanKonfigSet();
		data.externalId = cursor.getInt(0);
		data.ext_id = cursor.getLong(1);
		// bezeichnung and bereiche use cursor.getString directly, while istgueltig at position 4
		// goes through DaoHelper.getBoolean.
		data.Bezeichnung = cursor.getString(2);
		data.Bereiche = cursor.getString(3);
		data.IstGueltig = DaoHelper.getBoolean(cursor, 4);
		return data;
	}

	/**
	 * Erstelle aus dem Dataobjekt eine ContentValue-Struktur
	 *
	 * @param objectDB : DB Daten
	 * @return fertige ContentValues
	 */
	@Override
	public final ContentValues toContentValues(ObjectDB objectDB) {

		EasyplanKonfigSet data = (EasyplanKonfigSet)objectDB;
		ContentValues values = new ContentValues();
		// _id is written from externalId, which toObject filled from column 0, so a set read and
		// written back keeps its key.
		DaoHelper.putValue(values, "_id", data.externalId);
		DaoHelper.putValue(values, "ext_id", data.ext_id);
		DaoHelper.putValue(values, COL_BEZEICHNUNG, data.Bezeichnung);
		DaoHelper.putValue(values, COL_BEREICHE, data.Bereiche);
		// istgueltig is put straight into ContentValues, unlike the other fields, which are
		// written through DaoHelper.putValue.
		values.put(COL_ISTGUELTIG, data.IstGueltig);

		return values;
	}

}
