/*
 * Maps rows of the CRMKontakte table to CRMKontakt objects and back, and holds its create and drop
 * SQL; no index statement is defined. A row carries a local "_id", a separate "ext_id", client,
 * status, date, type and text fields, and a trailing "mod_status". toObject reads the cursor by
 * position following columnNames. It uses DaoHelper for the date and string columns and for
 * Sachbearbeiter, and plain cursor getters for the other numbers. toContentValues writes every
 * field back by column name.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.ContentValues;
import android.database.Cursor;

import de.peltevia.vivendimobil.data.classes.CRMKontakt;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;
import de.peltevia.vivendimobil.datasource.DaoHelper;

public class DaoCRMKontakt extends AbstractGenericDao<CRMKontakt> {
	public static final String TABLE_NAME = "CRMKontakte";
	public static final String COL_KlientId = "KlientId";
	public static final String COL_STATUS = "Status";
	public static final String COL_DATUM_UHRZEIT = "DatumUhrzeit";
	public static final String COL_KONTAKTART = "KontaktArt";
	public static final String COL_KONTAKTTYP = "KontaktTyp";
	public static final String COL_KATEGORIE = "Kategorie";
	public static final String COL_HDZ = "HDZ";
	public static final String COL_BETREFF = "Betreff";
	public static final String COL_HDZGEAENDERT = "HDZGeandert";
	public static final String COL_DATUMGEANDERT = "DatumGeaendert";
	public static final String COL_MITTEILUNG = "Mitteilung";
	/**
	 * COL_GRUPPE names the column "Dauer"; toObject fills the Gruppe field from it at position 13,
	 * and toContentValues writes Gruppe back under the same name.
	 */
	public static final String COL_GRUPPE = "Dauer";
	public static final String COL_KONTAKTBEZUG = "KontaktBezug";
	public static final String COL_KONTAKT = "Kontakt";
	public static final String COL_SACHBEARBEITER = "Sachbearbeiter";
	/**
	 * These 18 names fix positions 0 to 17 for toObject. Adding a column means changing this
	 * array, SQL_CREATE, both mapping methods and every later index together.
	 */
	public static final String[] columnNames = new String[] {
		"_id", "ext_id", COL_KlientId, COL_STATUS, COL_DATUM_UHRZEIT, COL_KONTAKTART, COL_KONTAKTTYP,
		COL_KATEGORIE, COL_HDZ, COL_BETREFF, COL_HDZGEAENDERT, COL_DATUMGEANDERT,
		COL_MITTEILUNG, COL_GRUPPE, COL_KONTAKTBEZUG, COL_KONTAKT, COL_SACHBEARBEITER, "mod_status"
	};

	public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ "ext_id INTEGER, "
			+ COL_KlientId + " INTEGER, "
			+ COL_STATUS + " INTEGER, "
			+ COL_DATUM_UHRZEIT + " TEXT, "
			+ COL_KONTAKTART + " INTEGER, "
			+ COL_KONTAKTTYP + " INTEGER, "
			+ COL_KATEGORIE + " INTEGER, "
			+ COL_HDZ + " TEXT, "
			+ COL_BETREFF + " TEXT, "
			+ COL_HDZGEAENDERT + " TEXT, "
			+ COL_DATUMGEANDERT + " TEXT, "
			+ COL_MITTEILUNG + " TEXT, "
			+ COL_GRUPPE + " INTEGER, "
			+ COL_KONTAKTBEZUG + " INTEGER, "
			+ COL_KONTAKT + " INTEGER, "
			+ COL_SACHBEARBEITER + " INTEGER, "
			+ "mod_status TEXT"
			+ ")";

	public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * The arguments go unchanged to AbstractGenericDao; nothing here checks them against
	 * TABLE_NAME or columnNames.
	 */
	public DaoCRMKontakt(Class objectClass, String tableName, String[] columnNames) {
		super(objectClass, tableName, columnNames);
	}

	@Override
	public final Object toObject(Cursor cursor) {
		CRMKontakt crmKontakt = new CRMKontakt();
		crmKontakt.externalId = cursor.getInt(0);
		// Two identifiers are kept apart: "_id" at position 0 as an int in externalId, and
		// "ext_id" at position 1 as a long in ext_id.
		crmKontakt.ext_id = cursor.getLong(1);
		crmKontakt.KlientId = cursor.getInt(2);
		crmKontakt.Status = cursor.getInt(3);
		// DatumUhrzeit at position 4 and DatumGeaendert at position 11 both go through
		// getMyDateTime, and both are written back through putValue in toContentValues.
		crmKontakt.Datum = DaoHelper.getMyDateTime(cursor, 4);
		crmKontakt.KontaktArt = cursor.getInt(5);
		crmKontakt.KontaktTyp = cursor.getInt(6);
		crmKontakt.Kategorie = cursor.getInt(7);
		crmKontakt.HDZ = DaoHelper.getString(cursor, 8);
		crmKontakt.Betreff = DaoHelper.getString(cursor, 9);
		crmKontakt.HDZGeaendert = DaoHelper.getString(cursor, 10);
		crmKontakt.DatumGeaendert = DaoHelper.getMyDateTime(cursor, 11);
		crmKontakt.Mitteilung = DaoHelper.getString(cursor, 12);
		crmKontakt.Gruppe = cursor.getInt(13);
		crmKontakt.KontaktBezug = cursor.getInt(14);
		// The column "Kontakt" at position 15 fills the field KontaktId, and toContentValues
		// writes KontaktId back under "Kontakt".
		crmKontakt.KontaktId = cursor.getInt(15);
		// Sachbearbeiter is the only integer column in this mapping read through
		// DaoHelper.getInteger rather than cursor.getInt.
		crmKontakt.Sachbearbeiter = DaoHelper.getInteger(cursor, 16);
		crmKontakt.ModFlag = cursor.getInt(17);
		return crmKontakt;
	}

	@Override
	public final ContentValues toContentValues(ObjectDB object) {
		CRMKontakt crmKontakt = (CRMKontakt)object;
		ContentValues cv = new ContentValues();
		DaoHelper.putValue(cv, "_id", crmKontakt.externalId);
		DaoHelper.putValue(cv, "ext_id", crmKontakt.ext_id);
		DaoHelper.putValue(cv, COL_KlientId, crmKontakt.KlientId);
		DaoHelper.putValue(cv, COL_STATUS, crmKontakt.Status);
		DaoHelper.putValue(cv, COL_DATUM_UHRZEIT, crmKontakt.Datum);
		DaoHelper.putValue(cv, COL_KONTAKTART, crmKontakt.KontaktArt);
		DaoHelper.putValue(cv, COL_KONTAKTTYP, crmKontakt.KontaktTyp);
		DaoHelper.putValue(cv, COL_KATEGORIE, crmKontakt.Kategorie);
		DaoHelper.putValue(cv, COL_HDZ, crmKontakt.HDZ);
		DaoHelper.putValue(cv, COL_BETREFF, crmKontakt.Betreff);
		DaoHelper.putValue(cv, COL_HDZGEAENDERT, crmKontakt.HDZGeaendert);
		DaoHelper.putValue(cv, COL_DATUMGEANDERT, crmKontakt.DatumGeaendert);
		DaoHelper.putValue(cv, COL_MITTEILUNG, crmKontakt.Mitteilung);
		DaoHelper.putValue(cv, COL_GRUPPE, crmKontakt.Gruppe);
		DaoHelper.putValue(cv, COL_KONTAKTBEZUG, crmKontakt.KontaktBezug);
		DaoHelper.putValue(cv, COL_KONTAKT, crmKontakt.KontaktId);
		DaoHelper.putValue(cv, COL_SACHBEARBEITER, crmKontakt.Sachbearbeiter);
		// ModFlag goes to "mod_status", the last entry in columnNames, which toObject reads back
		// at position 17.
		DaoHelper.putValue(cv, "mod_status", crmKontakt.ModFlag);
		return cv;
	}
}
