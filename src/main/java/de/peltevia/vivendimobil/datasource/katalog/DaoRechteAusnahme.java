/*
 * Maps rows of the rechte_ausnahmen SQLite table to RechteAusnahme objects and back. SQL_CREATE
 * and SQL_DROP define and remove the table. COLUMNS lists its fifteen columns in the order
 * toObject reads them by position. toContentValues builds a ContentValues holding every field
 * under its column name, with externalId written to _ID.
 */
package de.peltevia.vivendimobil.datasource.katalog;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.RechteAusnahme;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoRechteAusnahme extends AbstractGenericDao<RechteAusnahme> {
	public static final String TABLE_NAME = "rechte_ausnahmen";
	
	public static final String COL_BEREICH_ID      = "bereich_id";
	public static final String COL_KATEGORIE       = "kategorie";
	public static final String COL_VORGANG         = "vorgang";
	public static final String COL_AB_DATUM        = "ab_datum";
	public static final String COL_BIS_DATUM       = "bis_datum";
	public static final String COL_SYSTEMZEIT      = "systemzeit";
	public static final String COL_HDZ             = "hdz";
	public static final String COL_TYP             = "typ";
	public static final String COL_INDEX_TYP       = "index_typ";
	public static final String COL_PFLEGEBEDS      = "pflegebeds";
	public static final String COL_BENUTZER        = "benutzer";
	public static final String COL_RECHTE_GRUPPEN  = "rechte_gruppen";
	public static final String COL_BEMERKUNG       = "bemerkung";
	
	/**
	 * Position in this array is the cursor index that toObject uses. _ID is 0, ext_id is 1, and so
	 * on up to bemerkung at 14. Inserting or moving a column shifts every later index in toObject.
	 */
	public static final String[] COLUMNS = {BaseColumns._ID, "ext_id", 
											 COL_BEREICH_ID, COL_KATEGORIE,
											 COL_VORGANG, COL_AB_DATUM,
											 COL_BIS_DATUM, COL_SYSTEMZEIT,
											 COL_HDZ, COL_TYP,
											 COL_INDEX_TYP, COL_PFLEGEBEDS,
											 COL_BENUTZER, COL_RECHTE_GRUPPEN,
											 COL_BEMERKUNG
	};
	
	/**
	 * The three date and time fields are TEXT columns. _ID uses AUTOINCREMENT, so SQLite never
	 * gives out an id it has already used, even after that row is deleted.
	 */
	public static final String SQL_CREATE = 
        "CREATE TABLE " + TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "ext_id" + " INTEGER, " +
            COL_BEREICH_ID + " INTEGER, " +
            COL_KATEGORIE + " INTEGER, " +
            COL_VORGANG + " INTEGER, " +
            COL_AB_DATUM + " TEXT, " +
            COL_BIS_DATUM + " TEXT, " +
            COL_SYSTEMZEIT + " TEXT, " +
            COL_HDZ + " TEXT, " +
            COL_TYP + " INTEGER, " +
            COL_INDEX_TYP + " INTEGER, " +
            COL_PFLEGEBEDS + " TEXT, " +
            COL_BENUTZER + " TEXT, " +
            COL_RECHTE_GRUPPEN + " TEXT, " +
            COL_BEMERKUNG + " TEXT )";
	
	/**
	 * IF EXISTS lets this run even where the table was never created. Running it and then
	 * SQL_CREATE leaves an empty table.
	 */
	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * This only forwards to the base class, and the table name and column list come from the
	 * caller. toObject's fixed indices only line up when the columns passed follow COLUMNS' order.
	 */
	public DaoRechteAusnahme(Class cls, String tableName, String[] columns, Class primaryKeyClass) {
		super(cls, tableName, columns, primaryKeyClass);
	}

	@Override
	public final Object toObject(Cursor c) {
		RechteAusnahme ra = new RechteAusnahme();
		// Index 0 is the _ID column and goes into externalId; index 1 is the ext_id column.
		// toContentValues writes both back in the same pairing.
		ra.externalId = c.getInt(0); // FIXME Hardcoded index
		ra.ext_id = c.getLong(1); // FIXME Hardcoded index
		ra.BereichId    = DaoHelper.getInteger(c, 2); // FIXME Hardcoded index
		ra.Kategorie    = DaoHelper.getInteger(c, 3); // FIXME Hardcoded index
		// Vorgang, and Typ at index 9, are read with Cursor.getInt into plain int values, while
		// their neighbours go through DaoHelper.
		ra.Vorgang      = c.getInt(4);
		ra.AbDatum      = DaoHelper.getMyDateTime(c, 5);
		ra.BisDatum     = DaoHelper.getMyDateTime(c, 6);
		// Systemzeit at index 7 goes through the seconds variant of the date reader, while AbDatum
		// and BisDatum use getMyDateTime.
		ra.Systemzeit   = DaoHelper.getMyDateTimeSeconds(c, 7);
		ra.Hdz          = DaoHelper.getString(c, 8);
		ra.Typ          = c.getInt(9);
		ra.IndexTyp     = DaoHelper.getInteger(c, 10);
		ra.Pflegebeds   = DaoHelper.getString(c, 11);
		ra.Benutzer     = DaoHelper.getString(c, 12);
		ra.RechteGruppen = DaoHelper.getString(c, 13);
		ra.Bemerkung    = DaoHelper.getString(c, 14);

		return ra;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB obj) {
		RechteAusnahme ra = (RechteAusnahme) obj;
		ContentValues values = new ContentValues();
		// _ID is filled from externalId, so the written row carries the id the object already
		// holds.
		DaoHelper.putValue(values, BaseColumns._ID,    ra.externalId);
		DaoHelper.putValue(values, "ext_id",           ra.ext_id);
		DaoHelper.putValue(values, COL_BEREICH_ID,     ra.BereichId);
		DaoHelper.putValue(values, COL_KATEGORIE,      ra.Kategorie);
		DaoHelper.putValue(values, COL_VORGANG,        ra.Vorgang);
		DaoHelper.putValue(values, COL_AB_DATUM,       ra.AbDatum);
		DaoHelper.putValue(values, COL_BIS_DATUM,      ra.BisDatum);
		DaoHelper.putValue(values, COL_SYSTEMZEIT,     ra.Systemzeit);
		DaoHelper.putValue(values, COL_HDZ,            ra.Hdz);
		DaoHelper.putValue(values, COL_TYP,            ra.Typ);
		DaoHelper.putValue(values, COL_INDEX_TYP,      ra.IndexTyp);
		DaoHelper.putValue(values, COL_PFLEGEBEDS,     ra.Pflegebeds);
		DaoHelper.putValue(values, COL_BENUTZER,       ra.Benutzer);
		DaoHelper.putValue(values, COL_RECHTE_GRUPPEN, ra.RechteGruppen);
		DaoHelper.putValue(values, COL_BEMERKUNG,      ra.Bemerkung);

		return values;
	}
}
