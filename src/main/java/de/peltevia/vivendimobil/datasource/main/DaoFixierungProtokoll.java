/*
 * Maps rows of fixierung_protokoll to FixierungProtokoll objects and back. A row refers to a
 * client, a type and a measure by id, and carries a date, a system time, several free-text fields,
 * a signature and a modification status. toObject reads cursor positions in the order of
 * columns30, and toContentValues writes the same fields under their column names. Text fields are
 * written through putStringOrEmpty, while ids, dates and the status go through putValue.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoFixierungProtokoll extends AbstractGenericDao<FixierungProtokoll> {
	public static final String TABLE_NAME = "fixierung_protokoll";
	public static final String COL_KLIENT_ID = "klient_id";
	public static final String COL_TYPE_ID = "type_id";
	public static final String COL_MASSNAHME_ID = "massnahme_id";
	public static final String COL_ART = "art";
	public static final String COL_DATUM = "datum";
	public static final String COL_SYSTEMZEIT = "systemzeit";
	public static final String COL_BEMERKUNG = "bemerkung";
	public static final String COL_BEMERKUNG_IN_SD = "bemerkung_in_sd";
	public static final String COL_MASSNAHME = "massnahme";
	public static final String COL_BEOBACHTUNG = "beobachtung";
	public static final String COL_SIGNATURE = "signature";

	/**
	 * This order fixes the indexes 0 to 13 used in toObject and matches SQL_CREATE.
	 */
	public static final String[] columns30 = {
		"_id",
		"ext_id",
		COL_KLIENT_ID,
		COL_TYPE_ID,
		COL_MASSNAHME_ID,
		COL_ART,
		COL_DATUM,
		COL_SYSTEMZEIT,
		COL_BEMERKUNG,
		COL_BEMERKUNG_IN_SD,
		COL_MASSNAHME,
		COL_BEOBACHTUNG,
		COL_SIGNATURE,
		"mod_status"
	};

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;
	/**
	 * art is TEXT here, unlike the INTEGER art column of the fahrtenbuch table, so Art is read
	 * with getString.
	 */
	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
		"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
		"ext_id INTEGER, " +
		COL_KLIENT_ID + " INTEGER, " +
		COL_TYPE_ID + " INTEGER, " +
		COL_MASSNAHME_ID + " INTEGER, " +
		COL_ART + " TEXT, " +
		COL_DATUM + " TEXT, " +
		COL_SYSTEMZEIT + " TEXT, " +
		COL_BEMERKUNG + " TEXT, " +
		COL_BEMERKUNG_IN_SD + " TEXT, " +
		COL_MASSNAHME + " TEXT, " +
		COL_BEOBACHTUNG + " TEXT, " +
		COL_SIGNATURE + " TEXT, " +
		"mod_status TEXT)";

	public DaoFixierungProtokoll(Class classInstance, String tableName, String[] columns) {
		super(classInstance, tableName, columns);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		FixierungProtokoll fixierungProtokoll = new FixierungProtokoll();

		fixierungProtokoll.externalId = cursor.getInt(0);
		fixierungProtokoll.ext_id = cursor.getLong(1);
		fixierungProtokoll.KlientId = DaoHelper.getInteger(cursor, 2);
		// type_id is read with cursor.getInt, while the other two ids go through
		// DaoHelper.getInteger.
		fixierungProtokoll.TypeId = cursor.getInt(3);
		fixierungProtokoll.MassnahmeId = DaoHelper.getInteger(cursor, 4);
		fixierungProtokoll.Art = cursor.getString(5);
		fixierungProtokoll.Datum = DaoHelper.getMyDateTime(cursor, 6);
		fixierungProtokoll.Systemzeit = DaoHelper.getMyDateTime(cursor, 7);
		fixierungProtokoll.Bemerkung = cursor.getString(8);
		// The bemerkung_in_sd column is held in BemerkungInStammdaten.
		fixierungProtokoll.BemerkungInStammdaten = cursor.getString(9);
		fixierungProtokoll.Massnahme = cursor.getString(10);
		fixierungProtokoll.Beobachtung = cursor.getString(11);
		fixierungProtokoll.Signature = cursor.getString(12);
		// mod_status is TEXT in SQL_CREATE; SQLite converts a numeric text value when it is read
		// as an int.
		fixierungProtokoll.ModFlag = cursor.getInt(13);

		return fixierungProtokoll;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB db) {
		// Throws ClassCastException for any other ObjectDB subtype.
		FixierungProtokoll fixierungProtokoll = (FixierungProtokoll)db;

		ContentValues contentValues = new ContentValues();

		DaoHelper.putValue(contentValues, "_id", fixierungProtokoll.externalId);
		DaoHelper.putValue(contentValues, "ext_id", fixierungProtokoll.ext_id);
		DaoHelper.putValue(contentValues, COL_KLIENT_ID, fixierungProtokoll.KlientId);
		DaoHelper.putValue(contentValues, COL_TYPE_ID, fixierungProtokoll.TypeId);
		DaoHelper.putValue(contentValues, COL_MASSNAHME_ID, fixierungProtokoll.MassnahmeId);
		DaoHelper.putStringOrEmpty(COL_ART, fixierungProtokoll.Art, contentValues);
		DaoHelper.putValue(contentValues, COL_DATUM, fixierungProtokoll.Datum);
		DaoHelper.putValue(contentValues, COL_SYSTEMZEIT, fixierungProtokoll.Systemzeit);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG, fixierungProtokoll.Bemerkung, contentValues);
		DaoHelper.putStringOrEmpty(COL_BEMERKUNG_IN_SD, fixierungProtokoll.BemerkungInStammdaten, contentValues);
		DaoHelper.putStringOrEmpty(COL_MASSNAHME, fixierungProtokoll.Massnahme, contentValues);
		DaoHelper.putStringOrEmpty(COL_BEOBACHTUNG, fixierungProtokoll.Beobachtung, contentValues);
		DaoHelper.putStringOrEmpty(COL_SIGNATURE, fixierungProtokoll.Signature, contentValues);
		// ModFlag goes into the TEXT column mod_status, where SQLite's TEXT affinity stores a
		// number as its text form, so 0 is stored as "0".
		DaoHelper.putValue(contentValues, "mod_status", fixierungProtokoll.ModFlag);

		return contentValues;
	}
}
